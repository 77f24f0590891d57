/*
 * Holds a LinearLayout root and the single RecyclerView of the public_popup_select_remind layout.
 * inflate produces the tree and bind checks that the list is present, throwing a
 * NullPointerException that names the ID when it is not. Adapters, layout managers and items are
 * left to whoever owns the binding.
 */
package com.st.publiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.st.publiclib.R;

public final class PublicPopupSelectRemindBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public PublicPopupSelectRemindBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPopupSelectRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPopupSelectRemindBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The layout is inflated against parent for its layout parameters but added only when
        // attachToParent is true; in that case parent must be non-null.
        View root = inflater.inflate(R.layout.public_popup_select_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicPopupSelectRemindBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If this single lookup fails, bind throws with the recyclerView ID. If it succeeds,
            // the only other failure left is the cast of a root that is not a LinearLayout.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new PublicPopupSelectRemindBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
