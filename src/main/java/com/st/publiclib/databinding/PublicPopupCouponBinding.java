/*
 * View binding for the public_popup_coupon layout: a LinearLayout root holding a title, a close
 * icon, a RecyclerView and a confirm text. inflate only creates the tree, optionally attaches it,
 * and delegates to bind. bind checks the four children in a fixed order and stops at the first one
 * that is absent. A returned binding therefore always has every field non-null.
 */
package com.st.publiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.st.publiclib.R;

public final class PublicPopupCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView closeIv;

    /**
     * This binding sets no adapter on the RecyclerView, so the caller supplies one.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView confirmTv;

    public PublicPopupCouponBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView titleTv,
                                    @NonNull ImageView closeIv,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull TextView confirmTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.closeIv = closeIv;
        this.recyclerView = recyclerView;
        this.confirmTv = confirmTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPopupCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPopupCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent, if given, only supplies layout params here. With attachToParent true it must
        // be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.public_popup_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicPopupCouponBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order titleTv, closeIv, recyclerView, confirmTv. The first miss
        // breaks out with id still set to that view's id, so only one missing view is reported
        // even when several are absent. For example, with both closeIv and confirmTv missing, the
        // message names closeIv.
        missingId:
        {
            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = rootView.findViewById(id);
            if (confirmTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new PublicPopupCouponBinding((LinearLayout) rootView,
                    titleTv, closeIv, recyclerView, confirmTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
