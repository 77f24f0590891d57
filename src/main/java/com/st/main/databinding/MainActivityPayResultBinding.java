/*
 * Holds typed references to the pay-result screen's views. inflate builds the tree from
 * R.layout.main_activity_pay_result and always ends in bind. bind finds the seven required
 * children by id and stores them, with the LinearLayout root, in final fields. Code that already
 * has the tree can call bind directly and skip inflation. Either way, a single absent id stops the
 * whole binding, so a caller never receives a holder with a null view.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;

import com.st.main.R;

public final class MainActivityPayResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView resultIv;

    @NonNull
    public final TextView resultTitleTv;

    @NonNull
    public final TextView resultDescTv;

    @NonNull
    public final SuperButton checkOrderSb;

    @NonNull
    public final SuperButton returnMainSb;

    @NonNull
    public final SuperButton returnSb;

    @NonNull
    public final TextView webEntryView;

    /**
     * Stores the views as given, without checks; bind is the path that makes sure none of them is
     * null.
     */
    public MainActivityPayResultBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView resultIv,
                                        @NonNull TextView resultTitleTv,
                                        @NonNull TextView resultDescTv,
                                        @NonNull SuperButton checkOrderSb,
                                        @NonNull SuperButton returnMainSb,
                                        @NonNull SuperButton returnSb,
                                        @NonNull TextView webEntryView) {
        this.rootView = rootView;
        this.resultIv = resultIv;
        this.resultTitleTv = resultTitleTv;
        this.resultDescTv = resultDescTv;
        this.checkOrderSb = checkOrderSb;
        this.returnMainSb = returnMainSb;
        this.returnSb = returnSb;
        this.webEntryView = webEntryView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree: with no parent, the root's layout_* attributes are not
        // turned into layout params when it is inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is passed even when not attaching, so the inflater can build layout params of
        // the parent's type for the root; the attaching itself is left to the next step.
        View root = inflater.inflate(R.layout.main_activity_pay_result, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this addView call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityPayResultBinding bind(@NonNull View rootView) {
        // id always holds the id looked up most recently, so after a break it names the first
        // required view that findViewById could not find in the root or its descendants.
        int id;
        missingId:
        {
            id = R.id.resultIv;
            ImageView resultIv = rootView.findViewById(id);
            if (resultIv == null) {
                break missingId;
            }

            id = R.id.resultTitleTv;
            TextView resultTitleTv = rootView.findViewById(id);
            if (resultTitleTv == null) {
                break missingId;
            }

            id = R.id.resultDescTv;
            TextView resultDescTv = rootView.findViewById(id);
            if (resultDescTv == null) {
                break missingId;
            }

            id = R.id.checkOrderSb;
            SuperButton checkOrderSb = rootView.findViewById(id);
            if (checkOrderSb == null) {
                break missingId;
            }

            id = R.id.returnMainSb;
            SuperButton returnMainSb = rootView.findViewById(id);
            if (returnMainSb == null) {
                break missingId;
            }

            id = R.id.returnSb;
            SuperButton returnSb = rootView.findViewById(id);
            if (returnSb == null) {
                break missingId;
            }

            id = R.id.webEntryView;
            TextView webEntryView = rootView.findViewById(id);
            if (webEntryView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new MainActivityPayResultBinding((LinearLayout) rootView,
                    resultIv, resultTitleTv, resultDescTv, checkOrderSb, returnMainSb, returnSb,
                    webEntryView);
        }
        // getResourceName gives the full package:type/entry name. For example, a layout lacking
        // resultDescTv fails after resultIv and resultTitleTv were found, and the message ends in
        // id/resultDescTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
