/*
 * Wraps the public_popup_select_tech_project layout, which is bound only through its LinearLayout
 * root, with no child fields. Whatever the popup shows is found or added by the caller through
 * getRoot.
 */
package com.st.publiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.st.publiclib.R;

public final class PublicPopupSelectTechProjectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public PublicPopupSelectTechProjectBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPopupSelectTechProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPopupSelectTechProjectBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_popup_select_tech_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicPopupSelectTechProjectBinding bind(@NonNull View rootView) {
        // The binding has no child views to find, so the only checks are this explicit null test
        // and the cast below. A root that is not a LinearLayout fails with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PublicPopupSelectTechProjectBinding((LinearLayout) rootView);
    }
}
