/*
 * View binding for the public_popup_call_phone layout: a LinearLayout root with the callTv and
 * cancelTv text views. inflate creates the view tree, optionally adds it to a parent, and passes
 * it to bind. bind looks up each required child by id and fails at once if one is absent, so a
 * returned binding always has both fields set.
 */
package com.st.publiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.st.publiclib.R;

public final class PublicPopupCallPhoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView callTv;

    @NonNull
    public final TextView cancelTv;

    public PublicPopupCallPhoneBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView callTv,
                                       @NonNull TextView cancelTv) {
        this.rootView = rootView;
        this.callTv = callTv;
        this.cancelTv = cancelTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPopupCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPopupCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates without attaching, so the parent only provides layout params. When
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.public_popup_call_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicPopupCallPhoneBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block, each failed lookup breaks out past the return while id still
        // holds the id that was not found. For example, if callTv exists but cancelTv does not, id
        // is R.id.cancelTv and the message names that resource in package:id/name form.
        missingId:
        {
            id = R.id.callTv;
            TextView callTv = rootView.findViewById(id);
            if (callTv == null) {
                break missingId;
            }

            id = R.id.cancelTv;
            TextView cancelTv = rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new PublicPopupCallPhoneBinding((LinearLayout) rootView, callTv, cancelTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
