// Stand-in for Blankj's SwipePanel (com.blankj:swipe-panel): a swipe-back panel; it keeps its settings and
// listener and wraps nothing (no gesture handling here).
package com.blankj.swipepanel;

import android.content.Context;
import android.widget.FrameLayout;
import android.view.View;

public class SwipePanel extends FrameLayout {
    private int leftDrawableId;
    private int leftEdgeSize;
    private OnFullSwipeListener listener;

    public SwipePanel(Context context) {
        super(context);
    }

    public interface OnFullSwipeListener {
        void onFullSwipe(int direction);
    }

    public void setLeftDrawable(int drawableRes) {
        leftDrawableId = drawableRes;
    }

    public void setLeftEdgeSize(int size) {
        leftEdgeSize = size;
    }

    /**
     * The listener is only stored and never called here, while the library's panel calls
     * onFullSwipe after a full edge swipe.
     */
    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        this.listener = listener;
    }

    /** The content stays where it is. */
    public void wrapView(View view) {
    }

    /** Resets the panel after a full swipe. */
    public void close(int direction) {
    }
}
