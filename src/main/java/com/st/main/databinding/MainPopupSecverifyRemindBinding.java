/*
 * Binds R.layout.main_popup_secverify_remind, keeping only its LinearLayout root. None of the
 * layout's children are referenced, so the caller reaches them, if at all, through getRoot.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.st.main.R;

public final class MainPopupSecverifyRemindBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public MainPopupSecverifyRemindBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPopupSecverifyRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPopupSecverifyRemindBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false, and parent only shapes layout params; a true attachToParent
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.main_popup_secverify_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPopupSecverifyRemindBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at run time, so a null root throws here with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException.
        return new MainPopupSecverifyRemindBinding((LinearLayout) rootView);
    }
}
