/*
 * Binds the video preview layout, a FrameLayout root with one player VideoView. inflate creates
 * the tree and bind requires the videoView id. The holder does not start, configure or release
 * playback; that stays with the caller.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dueeeke.videoplayer.player.VideoView;

import com.st.main.R;

public final class MainActivityVideoPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final VideoView videoView;

    public MainActivityVideoPreviewBinding(@NonNull FrameLayout rootView,
                                           @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Parent, if given, only supplies the root's layout params; adding to it happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.main_activity_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityVideoPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the only required lookup; a view with this id that is not a VideoView makes
            // the assignment throw ClassCastException.
            id = R.id.videoView;
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            return new MainActivityVideoPreviewBinding((FrameLayout) rootView, videoView);
        }
        // The id here is always R.id.videoView, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
