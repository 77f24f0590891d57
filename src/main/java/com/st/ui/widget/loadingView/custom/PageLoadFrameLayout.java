/*
 * Builds three full-size state overlays in code, keeps at most one of them visible, and sets the
 * attached content's visibility to match. Every show method goes through showState. showState
 * records the state for isShowingContent, raises the chosen overlay to the top, and checks where
 * the content sits in the view tree to decide whether the content or this layout may be hidden.
 * Content and listener are both optional: before attach is called, the overlays still toggle but
 * no content is touched.
 */
package com.st.ui.widget.loadingView.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.st.main.R;

/**
 * Page state container: shows a loading view, the content, an error view or a no-network view.
 * Tapping the error or no-network view shows the loading view and calls
 * {@link PageLoadListener#onRetry()}. The content given to {@link #attach} may be a child of this
 * layout or a sibling of it; the state views are drawn above the children.
 */
public class PageLoadFrameLayout extends FrameLayout {

    public interface PageLoadListener {
        void onRetry();
    }

    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_NO_NETWORK = 3;

    private final View loadingView;
    private final View errorView;
    private final View noNetworkView;
    private View contentView;
    private PageLoadListener listener;
    /**
     * Starts as content, so isShowingContent is true before any show call.
     */
    private int state = STATE_CONTENT;

    public PageLoadFrameLayout(Context context) {
        this(context, null);
    }

    public PageLoadFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The overlays are added during construction, before any children from XML, which is why
        // showState has to bring each one to the front.
        loadingView = stateView(true, R.string.page_load_loading);
        errorView = stateView(false, R.string.page_load_failure);
        noNetworkView = stateView(false, R.string.page_load_no_network);
        // Only these two overlays retry. The loading overlay is clickable but has no listener, so
        // it just absorbs taps.
        errorView.setOnClickListener(v -> retry());
        noNetworkView.setOnClickListener(v -> retry());
    }

    private View stateView(boolean progress, int messageId) {
        Context context = getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        // Clickable so that taps stop at the overlay and do not reach the content under it.
        view.setClickable(true);
        if (progress) {
            view.addView(new ProgressBar(context));
        }
        TextView message = new TextView(context);
        message.setText(messageId);
        message.setTextColor(0xFF666666);
        message.setGravity(Gravity.CENTER);
        view.addView(message);
        // Overlays without a progress bar get the retry hint line instead.
        if (!progress) {
            TextView retry = new TextView(context);
            retry.setText(R.string.page_load_retry);
            retry.setTextColor(0xFF999999);
            retry.setGravity(Gravity.CENTER);
            view.addView(retry);
        }
        // Stays hidden until showState picks it.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Sets the content view whose visibility this layout switches, and the retry listener.
     */
    public void attach(View content, PageLoadListener listener) {
        this.contentView = content;
        this.listener = listener;
    }

    public void showLoading() {
        showState(STATE_LOADING);
    }

    public void showContent() {
        showState(STATE_CONTENT);
    }

    public void showErrorView() {
        showState(STATE_ERROR);
    }

    public void showNoNetworkView() {
        showState(STATE_NO_NETWORK);
    }

    public boolean isShowingContent() {
        return state == STATE_CONTENT;
    }

    /**
     * Loading is shown before the callback, so a listener that calls showContent or showErrorView
     * at once still has the last word.
     */
    private void retry() {
        showLoading();
        if (listener != null) {
            listener.onRetry();
        }
    }

    private void showState(int newState) {
        state = newState;
        loadingView.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        errorView.setVisibility(newState == STATE_ERROR ? VISIBLE : GONE);
        noNetworkView.setVisibility(newState == STATE_NO_NETWORK ? VISIBLE : GONE);
        View stateView = newState == STATE_LOADING ? loadingView
                : newState == STATE_ERROR ? errorView
                : newState == STATE_NO_NETWORK ? noNetworkView : null;
        // The content is hidden only when that does not hide this layout too.
        boolean canHideContent = contentView != null && contentView != this
                && !isAncestor(contentView, this);
        // Example: when the content is a child of this layout, isAncestor(content, this) is false,
        // so showing an overlay also hides the content. When the content is this layout's parent,
        // hiding it would hide the overlay as well, so the content stays visible and the overlay
        // covers it.
        if (stateView != null) {
            // Needed on every show, because children added after the overlays would otherwise be
            // drawn above them.
            stateView.bringToFront();
            // Shows this layout again in case an earlier showContent hid it for a sibling content.
            setVisibility(VISIBLE);
            if (canHideContent) {
                contentView.setVisibility(GONE);
            }
        } else if (contentView != null) {
            // The content is made visible even if this layout never hid it.
            contentView.setVisibility(VISIBLE);
            // A sibling content takes this layout's place.
            if (canHideContent && !isAncestor(this, contentView)) {
                // For a child content, isAncestor(this, content) is true and this layout stays
                // visible, since hiding it would hide the content too.
                setVisibility(GONE);
            }
        }
    }

    /**
     * Whether {@code ancestor} contains {@code view} (at any depth).
     */
    private static boolean isAncestor(View ancestor, View view) {
        // Starts from the parent, so a view is never its own ancestor, and a detached view gives
        // false.
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == ancestor) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
