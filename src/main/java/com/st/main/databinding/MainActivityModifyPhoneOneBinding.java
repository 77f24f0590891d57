/*
 * Binds main_activity_modify_phone_one: two TextViews under a LinearLayout root, looked up by
 * bind, which throws and names the first missing id.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.st.main.R;

public final class MainActivityModifyPhoneOneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found through the id phoneTv, not an id named phoneText, so a missing-view message names
     * phoneTv.
     */
    @NonNull
    public final TextView phoneText;

    /**
     * Found through the id nextTv; the field name and the id differ the same way as for phoneText.
     */
    @NonNull
    public final TextView nextText;

    /**
     * Keeps the references unchecked; bind passes them in after both lookups succeed.
     */
    public MainActivityModifyPhoneOneBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView phoneText,
                                             @NonNull TextView nextText) {
        this.rootView = rootView;
        this.phoneText = phoneText;
        this.nextText = nextText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityModifyPhoneOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityModifyPhoneOneBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The inflater is always told not to attach; when attachToParent is true the root is then
        // added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.main_activity_modify_phone_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityModifyPhoneOneBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; at a break it is either phoneTv or nextTv.
        int id;
        missingId:
        {
            id = R.id.phoneTv;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.nextTv;
            TextView nextText = rootView.findViewById(id);
            if (nextText == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root.
            return new MainActivityModifyPhoneOneBinding((LinearLayout) rootView,
                    phoneText, nextText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
