/*
 * Binds three required views of main_activity_apply_unseal (an EditText, a RecyclerView and a
 * TextView) under a LinearLayout root; bind checks them in that order and throws, naming the first
 * id it cannot find.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.st.main.R;

public final class MainActivityApplyUnsealBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText reasonEt;

    @NonNull
    public final RecyclerView mediaRecyclerView;

    @NonNull
    public final TextView submitBtn;

    /**
     * Plain field assignment; only bind ensures the arguments came from a real layout.
     */
    public MainActivityApplyUnsealBinding(@NonNull LinearLayout rootView,
                                          @NonNull EditText reasonEt,
                                          @NonNull RecyclerView mediaRecyclerView,
                                          @NonNull TextView submitBtn) {
        this.rootView = rootView;
        this.reasonEt = reasonEt;
        this.mediaRecyclerView = mediaRecyclerView;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityApplyUnsealBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityApplyUnsealBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Here the parent supplies only layout params; attaching is done by hand below, so a null
        // parent works when attachToParent is false.
        View root = inflater.inflate(R.layout.main_activity_apply_unseal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityApplyUnsealBinding bind(@NonNull View rootView) {
        // Set to the current id before each lookup; after a break it tells which view was missing.
        int id;
        missingId:
        {
            id = R.id.reasonEt;
            EditText reasonEt = rootView.findViewById(id);
            if (reasonEt == null) {
                break missingId;
            }

            id = R.id.mediaRecyclerView;
            // The RecyclerView comes back bare: this binding sets no adapter or layout manager on
            // it.
            RecyclerView mediaRecyclerView = rootView.findViewById(id);
            if (mediaRecyclerView == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            // Requires a LinearLayout root.
            return new MainActivityApplyUnsealBinding((LinearLayout) rootView,
                    reasonEt, mediaRecyclerView, submitBtn);
        }
        // Turns the id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
