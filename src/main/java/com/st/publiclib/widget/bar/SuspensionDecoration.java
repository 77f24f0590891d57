/*
 * Adds a title bar above each row that starts a new suspension group and pins the current group's
 * title at the top of the list. getItemOffsets reserves the space, onDraw paints titles into that
 * space under the rows, and onDrawOver paints the floating title over them. Every step looks tags
 * up in datas by adapter position, so datas must stay in step with the adapter.
 */
package com.st.publiclib.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.index.bean.BaseIndexBean;

import java.util.List;

/**
 * Group titles for an indexed list: a title bar above the first row of each suspension tag, and a
 * floating copy of the current group's title pinned at the top. Adapter position i shows
 * datas.get(i); the list is read on every draw, so it may be refilled in place.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final List<BaseIndexBean> datas;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final int textPadding;
    /**
     * Used both for the space reserved above group rows and for the height of the drawn bars; it
     * can be changed after construction.
     */
    private int titleHeight;

    public SuspensionDecoration(Context context, List<BaseIndexBean> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        textPadding = (int) (15 * density);
        backgroundPaint.setColor(0xFFF6F6F6);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(13 * density);
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setTitleBgColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setTitleFontSize(int size) {
        textPaint.setTextSize(size);
    }

    public void setTitleFontColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * Positions out of range, including RecyclerView.NO_POSITION (-1) for views being removed,
     * return null and so never start a group.
     */
    private String tagAt(int position) {
        if (position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position).getSuspensionTag();
    }

    /**
     * Whether the row at this position starts a new group.
     */
    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        // Example: tags A, A, B mark positions 0 and 2 as group starts. A row with an empty tag
        // never starts one.
        return !TextUtils.isEmpty(tag) && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only group-starting rows get extra top space, exactly titleHeight tall.
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                // The title is drawn in the space reserved above the child, so it scrolls together
                // with the row.
                drawTitle(c, left, right, child.getTop() - titleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        View first = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The first child whose bottom is below the top padding is the top visible row, and
            // its group supplies the floating title.
            if (child.getBottom() > top) {
                first = child;
                break;
            }
        }
        if (first == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(first);
        String tag = tagAt(position);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int offset = 0;
        // The next group's title pushes the floating one up.
        String next = tagAt(position + 1);
        // Example: titleHeight 90, top 0 and the first row ending at 60 with a different tag below
        // give an offset of -30, so the next title pushes the pinned one up.
        if (next != null && !next.equals(tag) && first.getBottom() < top + titleHeight) {
            offset = first.getBottom() - top - titleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top + offset, tag);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String tag) {
        c.drawRect(left, top, right, top + titleHeight, backgroundPaint);
        textPaint.getTextBounds(tag, 0, tag.length(), textBounds);
        // Centers the text vertically using its measured bounds; the text is indented by
        // textPadding from the left.
        float baseline = top + titleHeight / 2f + textBounds.height() / 2f;
        c.drawText(tag, left + textPadding, baseline, textPaint);
    }
}
