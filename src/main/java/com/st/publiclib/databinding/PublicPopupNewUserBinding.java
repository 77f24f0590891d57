/*
 * View binding for the public_popup_new_user layout: a LinearLayout root with a close icon and the
 * receiveTv text. inflate creates the view tree, attaches it only when asked, and hands it to
 * bind. bind checks both required children and throws naming the first missing one, so every
 * returned binding has both views.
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

public final class PublicPopupNewUserBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView receiveTv;

    public PublicPopupNewUserBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView closeIv,
                                     @NonNull TextView receiveTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.receiveTv = receiveTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPopupNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPopupNewUserBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The view is inflated unattached so the parent contributes layout params only. Passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.public_popup_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicPopupNewUserBinding bind(@NonNull View rootView) {
        int id;
        // closeIv is checked before receiveTv, and id tracks the view being looked up. If both are
        // missing, the message names closeIv, because the first miss ends the block.
        missingId:
        {
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.receiveTv;
            TextView receiveTv = rootView.findViewById(id);
            if (receiveTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new PublicPopupNewUserBinding((LinearLayout) rootView, closeIv, receiveTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
