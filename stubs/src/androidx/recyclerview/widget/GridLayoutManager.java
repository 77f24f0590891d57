// Stand-in for androidx.recyclerview's GridLayoutManager: items in lines of spanCount cells.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    /** From layout XML: app:spanCount (default 1) and android:orientation. */
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // app:reverseLayout is not read and false is passed, unlike the library, which honours it
        // from XML.
        this(context, intAttribute(attrs, "spanCount", 1), intAttribute(attrs, "orientation", VERTICAL), false);
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
