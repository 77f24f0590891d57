// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout 1.x): a FrameLayout around its content; a pull
// down at the top starts a refresh, a pull up at the bottom a load-more (until no more data is set).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View header;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMoreData;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Any View is accepted as the header and is only shown or hidden as refreshing changes; the
     * library takes a RefreshHeader and moves it into view as the content is pulled.
     */
    public void setRefreshHeader(View refreshHeader) {
        if (header != null) {
            removeView(header);
        }
        header = refreshHeader;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        loadingMore = false;
        noMoreData = true;
    }

    /** Load-more works again. */
    public void resetNoMoreData() {
        noMoreData = false;
    }

    private void setRefreshing(boolean value) {
        refreshing = value;
        if (header != null) {
            header.setVisibility(value ? VISIBLE : GONE);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPullDown(float dy) {
        View content = content();
        return dy > touchSlop && refreshListener != null && !refreshing && !loadingMore
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp(float dy) {
        View content = content();
        return -dy > touchSlop && loadMoreListener != null && !noMoreData && !loadingMore && !refreshing
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return canPullDown(dy) || canPullUp(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            // A refresh or load-more starts on release once the finger has moved past the touch
            // slop, with no drag animation; the library moves the header with the finger and
            // starts only past its trigger distance.
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (canPullDown(dy)) {
                    setRefreshing(true);
                    refreshListener.onRefresh(this);
                } else if (canPullUp(dy)) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore(this);
                }
                return true;
            default:
                return true;
        }
    }
}
