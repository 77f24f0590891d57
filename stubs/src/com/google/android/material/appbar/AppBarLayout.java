// Stand-in for Material's AppBarLayout: a vertical LinearLayout with a collapse offset. Leading children with
// app:layout_scrollFlags make up the range it can collapse by; setExpanded moves it (a CoordinatorLayout parent
// places it by the offset) and tells the OnOffsetChangedListeners.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling content never collapses the bar here; only setExpanded moves it, whereas Material's
 * behaviour follows nested scrolls.
 */
public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;
    private Integer dispatchedOffset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setExpanded(boolean expanded) {
        // Jumps straight to the new offset; Material's AppBarLayout animates setExpanded by
        // default.
        setOffset(expanded ? 0 : -getTotalScrollRange());
    }

    /** Current offset: 0 expanded, -getTotalScrollRange() fully collapsed. */
    public int getOffset() {
        return offset;
    }

    /** Height of the leading children that scroll away (those with scroll flags). */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Any nonzero flags count here; Material counts a child only when its scroll bit is
            // set, and for exit-until-collapsed subtracts the child's minimum height and stops.
            if (!(params instanceof LayoutParams) || ((LayoutParams) params).scrollFlags == 0) {
                break;
            }
            if (child.getVisibility() != GONE) {
                range += child.getHeight() + ((LayoutParams) params).topMargin + ((LayoutParams) params).bottomMargin;
            }
        }
        return range;
    }

    private void setOffset(int newOffset) {
        if (newOffset == offset) {
            return;
        }
        offset = newOffset;
        if (getParent() instanceof View) {
            ((View) getParent()).requestLayout();
        }
        dispatchOffset();
    }

    private void dispatchOffset() {
        dispatchedOffset = offset;
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Keep the offset within the (possibly changed) range; the listeners hear the first offset after layout.
        int clamped = Math.max(-getTotalScrollRange(), Math.min(0, offset));
        if (clamped != offset) {
            setOffset(clamped);
        } else if (dispatchedOffset == null) {
            dispatchOffset();
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        /** app:layout_scrollFlags; 0 = stays when the bar collapses. */
        public int scrollFlags;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                if ("layout_scrollFlags".equals(attrs.getAttributeName(i))) {
                    scrollFlags = attrs.getAttributeIntValue(i, 0);
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
