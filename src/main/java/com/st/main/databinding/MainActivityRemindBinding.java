/*
 * Binds a layout made of a title, a content text and two text views, cancelBtn and confirmBtn,
 * inside a LinearLayout root. Both inflate overloads feed bind, which checks the four ids in order
 * and builds the holder only when all of them are present.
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

public final class MainActivityRemindBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView confirmBtn;

    public MainActivityRemindBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView titleTv,
                                     @NonNull TextView contentTv,
                                     @NonNull TextView cancelBtn,
                                     @NonNull TextView confirmBtn) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.contentTv = contentTv;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater never attaches the root itself; parent only supplies layout params.
        // Attaching happens below when asked for, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.main_activity_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityRemindBinding bind(@NonNull View rootView) {
        // The lookups run titleTv, contentTv, cancelBtn, then confirmBtn. Leaving the labeled
        // block early keeps id at the failing lookup, so a layout without confirmBtn reports that
        // id after the first three succeed.
        int id;
        missingId:
        {
            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            TextView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            TextView confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // with ClassCastException.
            return new MainActivityRemindBinding((LinearLayout) rootView,
                    titleTv, contentTv, cancelBtn, confirmBtn);
        }
        // The exception carries the resource name of the first missing view rather than its raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
