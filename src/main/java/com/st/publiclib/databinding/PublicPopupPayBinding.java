/*
 * Holds typed references to the views of the public_popup_pay layout, whose root is a
 * LinearLayout. Both inflate methods build the view tree and pass it to bind. bind looks up the
 * close icon, two LinearLayout and ImageView pairs and the confirm text by ID under that root, and
 * it stops with a NullPointerException that names the first ID it cannot find. The fields are
 * final and set once in the constructor, so each binding always points into a single tree, and the
 * whole popup is reached through getRoot.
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

import com.st.publiclib.R;

public final class PublicPopupPayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final LinearLayout firstTypeLayout;

    @NonNull
    public final ImageView firstTypeIv;

    @NonNull
    public final LinearLayout secondTypeLayout;

    @NonNull
    public final ImageView secondTypeIv;

    @NonNull
    public final TextView confirmTv;

    /**
     * The constructor takes views that were already found and does not check that they sit under
     * rootView, so a caller other than bind must pass matching views.
     */
    public PublicPopupPayBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView closeIv,
                                 @NonNull LinearLayout firstTypeLayout,
                                 @NonNull ImageView firstTypeIv,
                                 @NonNull LinearLayout secondTypeLayout,
                                 @NonNull ImageView secondTypeIv,
                                 @NonNull TextView confirmTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.firstTypeLayout = firstTypeLayout;
        this.firstTypeIv = firstTypeIv;
        this.secondTypeLayout = secondTypeLayout;
        this.secondTypeIv = secondTypeIv;
        this.confirmTv = confirmTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPopupPayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters on the XML root are not applied, which matters if
        // the returned root is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPopupPayBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The layout is inflated against parent with attach set to false, so the root takes its
        // layout parameters from parent without being added. It is then added by hand only when
        // asked; passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.public_popup_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicPopupPayBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below it.
        // Because id always holds the last ID tried, the message names exactly the view that was
        // missing. Lookups run in a fixed order and stop at the first miss.
        missingId:
        {
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.firstTypeLayout;
            LinearLayout firstTypeLayout = rootView.findViewById(id);
            if (firstTypeLayout == null) {
                break missingId;
            }

            id = R.id.firstTypeIv;
            ImageView firstTypeIv = rootView.findViewById(id);
            if (firstTypeIv == null) {
                break missingId;
            }

            id = R.id.secondTypeLayout;
            LinearLayout secondTypeLayout = rootView.findViewById(id);
            if (secondTypeLayout == null) {
                break missingId;
            }

            id = R.id.secondTypeIv;
            ImageView secondTypeIv = rootView.findViewById(id);
            if (secondTypeIv == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = rootView.findViewById(id);
            if (confirmTv == null) {
                break missingId;
            }

            // This line is reached only when all six lookups succeed. The cast throws
            // ClassCastException if the view passed in is not a LinearLayout.
            return new PublicPopupPayBinding((LinearLayout) rootView,
                    closeIv, firstTypeLayout, firstTypeIv, secondTypeLayout, secondTypeIv, confirmTv);
        }
        // getResourceName turns the int ID into Android's package:type/name form, so a missing
        // close icon is reported by its closeIv entry rather than by a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
