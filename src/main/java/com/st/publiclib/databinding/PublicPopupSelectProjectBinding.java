/*
 * Holds typed references to the seventeen views of the public_popup_select_project layout, under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind finds each child by ID in
 * the order the fields are declared and builds the binding only once every lookup has succeeded.
 * If a view is missing, the result is a NullPointerException naming its ID. If the view found
 * under an ID has another type, the assignment from findViewById fails with ClassCastException
 * instead. All fields are final, so a binding never switches to another tree.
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

import com.st.publiclib.widget.ProductSelectView;

import com.st.publiclib.R;

public final class PublicPopupSelectProjectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ImageView pictureIv;

    @NonNull
    public final TextView categoryNameTv;

    @NonNull
    public final TextView selectedNameTv;

    @NonNull
    public final TextView serviceTimeTv;

    @NonNull
    public final LinearLayout vipLayout;

    @NonNull
    public final LinearLayout activityLayout;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView subPriceTv;

    /**
     * This field is typed as the library's own ProductSelectView widget, so the layout must use
     * that class under this ID or the lookup in bind fails with a ClassCastException.
     */
    @NonNull
    public final ProductSelectView productSelectView;

    /**
     * minusIv, countTv and plusIv are separate lookups, and nothing here links them to each other;
     * any clicks or text changes are wired by the caller.
     */
    @NonNull
    public final ImageView minusIv;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final ImageView plusIv;

    @NonNull
    public final TextView totalPriceTv;

    @NonNull
    public final TextView saveTv;

    @NonNull
    public final TextView confirmTv;

    /**
     * The constructor assigns the views as given, with no lookups or checks of its own; only bind
     * guarantees that they come from one tree.
     */
    public PublicPopupSelectProjectBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView closeIv,
                                           @NonNull ImageView pictureIv,
                                           @NonNull TextView categoryNameTv,
                                           @NonNull TextView selectedNameTv,
                                           @NonNull TextView serviceTimeTv,
                                           @NonNull LinearLayout vipLayout,
                                           @NonNull LinearLayout activityLayout,
                                           @NonNull TextView priceTv,
                                           @NonNull TextView subPriceTv,
                                           @NonNull ProductSelectView productSelectView,
                                           @NonNull ImageView minusIv,
                                           @NonNull TextView countTv,
                                           @NonNull ImageView plusIv,
                                           @NonNull TextView totalPriceTv,
                                           @NonNull TextView saveTv,
                                           @NonNull TextView confirmTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.pictureIv = pictureIv;
        this.categoryNameTv = categoryNameTv;
        this.selectedNameTv = selectedNameTv;
        this.serviceTimeTv = serviceTimeTv;
        this.vipLayout = vipLayout;
        this.activityLayout = activityLayout;
        this.priceTv = priceTv;
        this.subPriceTv = subPriceTv;
        this.productSelectView = productSelectView;
        this.minusIv = minusIv;
        this.countTv = countTv;
        this.plusIv = plusIv;
        this.totalPriceTv = totalPriceTv;
        this.saveTv = saveTv;
        this.confirmTv = confirmTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPopupSelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload builds a detached tree with no parent, so layout parameters on the XML
        // root are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPopupSelectProjectBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The layout is always inflated with attach set to false and is added to parent afterwards
        // only when attachToParent is true. That order lets bind run on the same root in both
        // cases, while parent still supplies the layout parameters. With attachToParent true,
        // parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.public_popup_select_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicPopupSelectProjectBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that fails breaks out of this labeled block, leaving id set to the ID that
        // failed. For example, if pictureIv is absent, closeIv has already been found, id holds
        // the pictureIv ID, and the code after the block reports it without looking up the other
        // views.
        missingId:
        {
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.pictureIv;
            ImageView pictureIv = rootView.findViewById(id);
            if (pictureIv == null) {
                break missingId;
            }

            id = R.id.categoryNameTv;
            TextView categoryNameTv = rootView.findViewById(id);
            if (categoryNameTv == null) {
                break missingId;
            }

            id = R.id.selectedNameTv;
            TextView selectedNameTv = rootView.findViewById(id);
            if (selectedNameTv == null) {
                break missingId;
            }

            id = R.id.serviceTimeTv;
            TextView serviceTimeTv = rootView.findViewById(id);
            if (serviceTimeTv == null) {
                break missingId;
            }

            id = R.id.vipLayout;
            LinearLayout vipLayout = rootView.findViewById(id);
            if (vipLayout == null) {
                break missingId;
            }

            id = R.id.activityLayout;
            LinearLayout activityLayout = rootView.findViewById(id);
            if (activityLayout == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.subPriceTv;
            TextView subPriceTv = rootView.findViewById(id);
            if (subPriceTv == null) {
                break missingId;
            }

            // The generic findViewById casts to ProductSelectView here, so a plain View under this
            // ID ends bind with a ClassCastException rather than the missing-ID error.
            id = R.id.productSelectView;
            ProductSelectView productSelectView = rootView.findViewById(id);
            if (productSelectView == null) {
                break missingId;
            }

            id = R.id.minusIv;
            ImageView minusIv = rootView.findViewById(id);
            if (minusIv == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = rootView.findViewById(id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.plusIv;
            ImageView plusIv = rootView.findViewById(id);
            if (plusIv == null) {
                break missingId;
            }

            id = R.id.totalPriceTv;
            TextView totalPriceTv = rootView.findViewById(id);
            if (totalPriceTv == null) {
                break missingId;
            }

            id = R.id.saveTv;
            TextView saveTv = rootView.findViewById(id);
            if (saveTv == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = rootView.findViewById(id);
            if (confirmTv == null) {
                break missingId;
            }

            // Only a complete set of seventeen non-null views gets this far. The argument order
            // must match the constructor's parameter order, because several neighbouring
            // parameters share the TextView type, and swapping two of them would still compile.
            return new PublicPopupSelectProjectBinding((LinearLayout) rootView,
                    closeIv, pictureIv, categoryNameTv, selectedNameTv, serviceTimeTv, vipLayout,
                    activityLayout, priceTv, subPriceTv, productSelectView, minusIv, countTv,
                    plusIv, totalPriceTv, saveTv, confirmTv);
        }
        // The message carries the resource name rather than the int, so it stays readable across
        // builds where ID values differ.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
