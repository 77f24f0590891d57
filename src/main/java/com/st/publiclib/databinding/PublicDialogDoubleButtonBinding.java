/*
 * View binding for the two-button dialog layout. Both inflate overloads inflate the layout and
 * pass the root to bind, which looks up the content, left, right and title text views by id and
 * builds the binding only when all four exist. The fields are final and are set only through the
 * constructor.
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

/**
 * 双按钮dialog
 */
public final class PublicDialogDoubleButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView leftTv;
    @NonNull
    public final TextView rightTv;
    @NonNull
    public final TextView titleTv;

    public PublicDialogDoubleButtonBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView contentTv,
                                           @NonNull TextView leftTv,
                                           @NonNull TextView rightTv,
                                           @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.leftTv = leftTv;
        this.rightTv = rightTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicDialogDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicDialogDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The layout is always inflated with attach false and added by hand afterwards, so parent
        // must be non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.public_dialog_double_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicDialogDoubleButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the id it was looking for, which
        // skips the return, so the code after the block reports the first missing view.
        missingId:
        {
            id = R.id.contentTv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.leftTv;
            TextView leftTv = rootView.findViewById(id);
            if (leftTv == null) {
                break missingId;
            }

            id = R.id.rightTv;
            TextView rightTv = rootView.findViewById(id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new PublicDialogDoubleButtonBinding((LinearLayout) rootView, contentTv, leftTv,
                    rightTv, titleTv);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
