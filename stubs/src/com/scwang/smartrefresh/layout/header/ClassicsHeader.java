// Stand-in for SmartRefreshLayout's header.ClassicsHeader (com.scwang.smartrefresh.layout 1.x): the text shown
// above the content while a refresh runs.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        // This text never changes here; the library's header updates it for each pull state.
        setText("正在刷新...");
    }
}
