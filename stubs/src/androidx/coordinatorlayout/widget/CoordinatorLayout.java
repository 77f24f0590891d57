// Stand-in for androidx.coordinatorlayout's CoordinatorLayout: a FrameLayout that places an AppBarLayout child at
// its collapse offset and the children with app:layout_behavior (the scrolling content) right below it.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private AppBarLayout appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout && getChildAt(i).getVisibility() != GONE) {
                return (AppBarLayout) getChildAt(i);
            }
        }
        return null;
    }

    private static boolean belowAppBar(View child) {
        return child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).behavior != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppBarLayout bar = appBar();
        if (bar == null) {
            return;
        }
        // The content gets the height left under the bar, plus what the bar can collapse by.
        int available = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - bar.getMeasuredHeight()
                + bar.getTotalScrollRange();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any layout_behavior value puts a child under the bar and sizes it this way; in the
            // library only a scrolling-view behavior does this.
            if (child == bar || child.getVisibility() == GONE || !belowAppBar(child)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int widthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int heightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.EXACTLY),
                    lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        AppBarLayout bar = appBar();
        if (bar == null) {
            return;
        }
        bar.offsetTopAndBottom(getPaddingTop() + bar.getOffset() - bar.getTop());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != bar && child.getVisibility() != GONE && belowAppBar(child)) {
                child.offsetTopAndBottom(bar.getBottom() + ((LayoutParams) child.getLayoutParams()).topMargin - child.getTop());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        /** app:layout_behavior as written in the layout; only its presence matters here. */
        String behavior;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    // The value is kept as text and never loaded as a class, so a misspelled
                    // behavior raises no error here; the library instantiates it during inflation
                    // and throws if it cannot.
                    behavior = attrs.getAttributeValue(i);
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
}
