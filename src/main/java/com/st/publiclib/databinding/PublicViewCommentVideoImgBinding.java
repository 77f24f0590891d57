/*
 * Holds a video ImageView, two image ImageViews and a count TextView from the
 * public_view_comment_video_img layout, under a LinearLayout root. inflate builds that tree and
 * bind resolves the four children by ID. A missing child ends bind with a NullPointerException
 * naming its ID, and a child of the wrong type ends it with a ClassCastException. What each view
 * shows is set by the caller.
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

public final class PublicViewCommentVideoImgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView ivFirstImage;

    @NonNull
    public final ImageView ivSecondImage;

    @NonNull
    public final TextView tvMoreCount;

    public PublicViewCommentVideoImgBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView ivVideo,
                                            @NonNull ImageView ivFirstImage,
                                            @NonNull ImageView ivSecondImage,
                                            @NonNull TextView tvMoreCount) {
        this.rootView = rootView;
        this.ivVideo = ivVideo;
        this.ivFirstImage = ivFirstImage;
        this.ivSecondImage = ivSecondImage;
        this.tvMoreCount = tvMoreCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicViewCommentVideoImgBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent, so the root's XML layout parameters are not
        // applied until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicViewCommentVideoImgBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attach is always false here, and the manual addView below is skipped unless requested;
        // requesting it with a null parent throws.
        View root = inflater.inflate(R.layout.public_view_comment_video_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicViewCommentVideoImgBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups follow the order ivVideo, ivFirstImage, ivSecondImage, tvMoreCount, and the
            // first null stops the search with id still set to that view's ID.
            id = R.id.ivVideo;
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.ivFirstImage;
            ImageView ivFirstImage = rootView.findViewById(id);
            if (ivFirstImage == null) {
                break missingId;
            }

            id = R.id.ivSecondImage;
            ImageView ivSecondImage = rootView.findViewById(id);
            if (ivSecondImage == null) {
                break missingId;
            }

            id = R.id.tvMoreCount;
            TextView tvMoreCount = rootView.findViewById(id);
            if (tvMoreCount == null) {
                break missingId;
            }

            // The binding is built only when all four children exist, and the root must be a
            // LinearLayout.
            return new PublicViewCommentVideoImgBinding((LinearLayout) rootView,
                    ivVideo, ivFirstImage, ivSecondImage, tvMoreCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
