// Stand-in for MagicIndicator's CommonPagerTitleView (net.lucode.hackware.magicindicator): a title holding any
// content view; its listener gets the selection and pager movement.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    private OnPagerTitleChangeListener listener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(int index, int totalCount) {
        if (listener != null) {
            listener.a(index, totalCount);
        }
    }

    @Override
    public void c(int index, int totalCount) {
        if (listener != null) {
            listener.c(index, totalCount);
        }
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (listener != null) {
            listener.b(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public void d(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (listener != null) {
            listener.d(index, totalCount, leavePercent, leftToRight);
        }
    }

    /** a = onDeselected, c = onSelected, b = onEnter, d = onLeave. */
    public interface OnPagerTitleChangeListener {
        void a(int index, int totalCount);

        void c(int index, int totalCount);

        void b(int index, int totalCount, float enterPercent, boolean leftToRight);

        void d(int index, int totalCount, float leavePercent, boolean leftToRight);
    }
}
