/*
 * Binds the web page layout: a LinearLayout root with two text views, closeView and signInView,
 * and an inner LinearLayout, webContainer. bind looks up the three ids in order and builds the
 * holder only if all exist. What goes into webContainer is decided by the caller, not here.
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

public final class MainActivityWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView closeView;

    @NonNull
    public final TextView signInView;

    @NonNull
    public final LinearLayout webContainer;

    public MainActivityWebBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView closeView,
                                  @NonNull TextView signInView,
                                  @NonNull LinearLayout webContainer) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.signInView = signInView;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The root is created with attachToRoot false; parent, when given, only shapes the layout
        // params.
        View root = inflater.inflate(R.layout.main_activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id pointing at that view. For example, a layout with
        // closeView but without signInView fails on the second lookup and never checks
        // webContainer.
        missingId:
        {
            id = R.id.closeView;
            TextView closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.signInView;
            TextView signInView = rootView.findViewById(id);
            if (signInView == null) {
                break missingId;
            }

            id = R.id.webContainer;
            // webContainer must be a LinearLayout; a view of another type under this id throws
            // ClassCastException at this assignment.
            LinearLayout webContainer = rootView.findViewById(id);
            if (webContainer == null) {
                break missingId;
            }

            return new MainActivityWebBinding((LinearLayout) rootView,
                    closeView, signInView, webContainer);
        }
        // The message names the missing view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
