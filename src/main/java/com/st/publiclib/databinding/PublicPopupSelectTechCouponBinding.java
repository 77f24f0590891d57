/*
 * Holds the close icon, a RecyclerView and the confirm text of the public_popup_select_tech_coupon
 * layout, under a LinearLayout root. inflate builds the tree and always goes through bind. bind
 * looks the three views up in order and either returns a complete binding or throws a
 * NullPointerException naming the first missing ID. The binding holds no list data or listeners;
 * it only exposes the views.
 */
package com.st.publiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.st.publiclib.R;

public final class PublicPopupSelectTechCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView confirmTv;

    public PublicPopupSelectTechCouponBinding(@NonNull LinearLayout rootView,
                                              @NonNull ImageView closeIv,
                                              @NonNull RecyclerView recyclerView,
                                              @NonNull TextView confirmTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.recyclerView = recyclerView;
        this.confirmTv = confirmTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPopupSelectTechCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPopupSelectTechCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The root is created with attach set to false and is added to parent only on request, so
        // a non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.public_popup_select_tech_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicPopupSelectTechCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups stop at the first miss. For example, a layout without closeIv is reported
            // under closeIv even if the other two views are also absent.
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = rootView.findViewById(id);
            if (confirmTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind also fails, with a ClassCastException,
            // when it is given a view of another root type.
            return new PublicPopupSelectTechCouponBinding((LinearLayout) rootView,
                    closeIv, recyclerView, confirmTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
