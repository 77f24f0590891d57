/*
 * Holds the six TextViews of the public_popup_trend_comment_option layout under a LinearLayout
 * root: a content line and five option entries. inflate produces the tree and bind finds each text
 * by ID, throwing a NullPointerException with the ID's resource name on the first one missing.
 * Every field is required, so a layout that hides an option must keep the view and change its
 * visibility rather than remove it.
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

public final class PublicPopupTrendCommentOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView topTv;

    @NonNull
    public final TextView replyTv;

    @NonNull
    public final TextView deleteTv;

    @NonNull
    public final TextView reportTv;

    @NonNull
    public final TextView cancelTv;

    /**
     * The constructor only stores the references; it does not check that the views belong to
     * rootView.
     */
    public PublicPopupTrendCommentOptionBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView contentTv,
                                                @NonNull TextView topTv,
                                                @NonNull TextView replyTv,
                                                @NonNull TextView deleteTv,
                                                @NonNull TextView reportTv,
                                                @NonNull TextView cancelTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.topTv = topTv;
        this.replyTv = replyTv;
        this.deleteTv = deleteTv;
        this.reportTv = reportTv;
        this.cancelTv = cancelTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPopupTrendCommentOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is for a popup whose root is not placed in a container right away; no
        // parent layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPopupTrendCommentOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The root is inflated against parent with attach set to false, and addView runs only when
        // attachToParent is true. Both paths then pass through bind, so the checks are the same.
        View root = inflater.inflate(R.layout.public_popup_trend_comment_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicPopupTrendCommentOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The six lookups run from contentTv to cancelTv and break out at the first null. Only
            // the first missing ID is ever reported, even when several are absent.
            id = R.id.contentTv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.topTv;
            TextView topTv = rootView.findViewById(id);
            if (topTv == null) {
                break missingId;
            }

            id = R.id.replyTv;
            TextView replyTv = rootView.findViewById(id);
            if (replyTv == null) {
                break missingId;
            }

            id = R.id.deleteTv;
            TextView deleteTv = rootView.findViewById(id);
            if (deleteTv == null) {
                break missingId;
            }

            id = R.id.reportTv;
            TextView reportTv = rootView.findViewById(id);
            if (reportTv == null) {
                break missingId;
            }

            id = R.id.cancelTv;
            TextView cancelTv = rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            // This line is reached only with all six texts found; the root must be a LinearLayout
            // or the cast throws.
            return new PublicPopupTrendCommentOptionBinding((LinearLayout) rootView,
                    contentTv, topTv, replyTv, deleteTv, reportTv, cancelTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
