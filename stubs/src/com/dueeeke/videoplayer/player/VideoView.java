// Stand-in for DKPlayer's VideoView (com.github.dueeeke.dkplayer): a framework android.widget.VideoView with the
// controller laid over it. No full-screen mode here.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView player;
    private StandardVideoController controller;
    private boolean pausedWhilePlaying;

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoController(StandardVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        if (url != null && !url.isEmpty()) {
            player.setVideoURI(Uri.parse(url));
        }
    }

    public void start() {
        player.start();
        // The controller hears STATE_PLAYING at once, before the video is prepared; DKPlayer's
        // VideoView reports preparing first and playing only once playback begins.
        setState(StandardVideoController.STATE_PLAYING);
    }

    public void pause() {
        pausedWhilePlaying = player.isPlaying();
        // The controller is not told of the pause here, so its thumb stays hidden; DKPlayer's
        // VideoView hands its controller a paused state.
        player.pause();
    }

    /** Plays on if pause() stopped a playing video. */
    public void resume() {
        if (pausedWhilePlaying) {
            pausedWhilePlaying = false;
            player.start();
        }
    }

    public void release() {
        player.stopPlayback();
        setState(StandardVideoController.STATE_IDLE);
    }

    /** True when the back press was used up (leaving full screen); never full screen here. */
    public boolean onBackPressed() {
        return false;
    }

    private void setState(int state) {
        if (controller != null) {
            controller.setPlayState(state);
        }
    }
}
