// Stand-in for DKPlayer's StandardVideoController (com.github.dueeeke.dkplayer): the control layer over the
// video; here only the cover thumb, shown until playback starts.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Only a cover image here; DKPlayer's controller also adds play, progress, error, title and
 * gesture controls.
 */
public class StandardVideoController extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    private final ImageView thumb;

    public StandardVideoController(Context context) {
        super(context);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /** Adds the default control views (the cover thumb). */
    public void a() {
        if (thumb.getParent() == null) {
            addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public ImageView getThumb() {
        return thumb;
    }

    /** Called by the VideoView: the thumb hides while playing. */
    public void setPlayState(int state) {
        thumb.setVisibility(state == STATE_PLAYING ? GONE : VISIBLE);
    }
}
