/*
 * Holds the views of main_activity_account_forbidden_remind once each required id has been found.
 * inflate creates the layout, adds it to a parent if asked, and passes the root to bind. bind
 * looks up each id in order and either builds the binding or throws, naming the first id it could
 * not find. Every field is final and fixed once the binding is built.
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

public final class MainActivityAccountForbiddenRemindBinding implements ViewBinding {
    /**
     * The inflated root itself; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView remindTv;

    @NonNull
    public final LinearLayout rejectLayout;

    @NonNull
    public final TextView rejectReasonTv;

    @NonNull
    public final TextView forbidReasonTv;

    @NonNull
    public final TextView contactTv;

    @NonNull
    public final TextView closeBtn;

    @NonNull
    public final TextView applyBtn;

    /**
     * Stores the views as given, with no checks; bind is the path that confirms each one exists.
     */
    public MainActivityAccountForbiddenRemindBinding(@NonNull LinearLayout rootView,
                                                     @NonNull TextView remindTv,
                                                     @NonNull LinearLayout rejectLayout,
                                                     @NonNull TextView rejectReasonTv,
                                                     @NonNull TextView forbidReasonTv,
                                                     @NonNull TextView contactTv,
                                                     @NonNull TextView closeBtn,
                                                     @NonNull TextView applyBtn) {
        this.rootView = rootView;
        this.remindTv = remindTv;
        this.rejectLayout = rejectLayout;
        this.rejectReasonTv = rejectReasonTv;
        this.forbidReasonTv = forbidReasonTv;
        this.contactTv = contactTv;
        this.closeBtn = closeBtn;
        this.applyBtn = applyBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityAccountForbiddenRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout params in the root's XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityAccountForbiddenRemindBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // The inflater is always told not to attach, and addView is called separately; passing
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.main_activity_account_forbidden_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityAccountForbiddenRemindBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the first view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.remindTv;
            TextView remindTv = rootView.findViewById(id);
            // Lookups run in field order and stop at the first null, so the views after it are
            // never searched.
            if (remindTv == null) {
                break missingId;
            }

            id = R.id.rejectLayout;
            LinearLayout rejectLayout = rootView.findViewById(id);
            if (rejectLayout == null) {
                break missingId;
            }

            id = R.id.rejectReasonTv;
            TextView rejectReasonTv = rootView.findViewById(id);
            if (rejectReasonTv == null) {
                break missingId;
            }

            id = R.id.forbidReasonTv;
            TextView forbidReasonTv = rootView.findViewById(id);
            if (forbidReasonTv == null) {
                break missingId;
            }

            id = R.id.contactTv;
            TextView contactTv = rootView.findViewById(id);
            if (contactTv == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            TextView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.applyBtn;
            TextView applyBtn = rootView.findViewById(id);
            if (applyBtn == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new MainActivityAccountForbiddenRemindBinding((LinearLayout) rootView,
                    remindTv, rejectLayout, rejectReasonTv, forbidReasonTv, contactTv, closeBtn,
                    applyBtn);
        }
        // getResourceName gives the full name in package:type/entry form, and that name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown whenever any required view is absent, so a root that lacks any of the seven ids
        // cannot be bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
