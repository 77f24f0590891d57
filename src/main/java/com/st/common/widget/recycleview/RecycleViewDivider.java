/*
 * Reserves a strip of dividerSize pixels after every item in getItemOffsets and paints it in the
 * given color in onDraw. HORIZONTAL uses the strip below each item; any other orientation uses the
 * strip to its right. leftMargin only moves the start of horizontal lines.
 */
package com.st.common.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the items of a list. HORIZONTAL draws a horizontal line under each row
 * (for a vertical list); VERTICAL draws a vertical line after each column.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerSize;
    private final boolean drawLast;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 0, so lines span the full padded width until setLeftMargin is called; a later
     * change takes effect on the next draw.
     */
    private int leftMargin;

    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        this(context, orientation, dividerSize, dividerColor, true);
    }

    /**
     * @param drawLast whether the last item also gets a line
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor, boolean drawLast) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.drawLast = drawLast;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Space (px) left free before each horizontal line.
     */
    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayout.HORIZONTAL) {
            // The offset space is where onDraw paints, so the line sits between items rather than
            // over them.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Counts the child views that are attached now, not adapter items; with drawLast false and
        // 5 attached children, 4 lines are drawn.
        int count = drawLast ? parent.getChildCount() : parent.getChildCount() - 1;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayout.HORIZONTAL) {
                int left = parent.getPaddingLeft() + leftMargin;
                int right = parent.getWidth() - parent.getPaddingRight();
                // A child whose bottom is at 200 px, with dividerSize 2, gets a line from 200 to
                // 202, inside its own offset.
                int top = child.getBottom();
                c.drawRect(left, top, right, top + dividerSize, paint);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getRight();
                c.drawRect(left, top, left + dividerSize, bottom, paint);
            }
        }
    }
}
