// Stand-in for androidx.viewpager's ViewPager: a ViewGroup that keeps the pages around the current one
// (from its PagerAdapter) side by side and shows the current page; pages change through setCurrentItem.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages change only through setCurrentItem or setAdapter: this stub has no touch or drag handling
 * and never scrolls smoothly, unlike the library's ViewPager, which pages by swiping.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    /** Instantiated pages: index = position, null where the page is not kept. */
    private final List<Object> items = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.startUpdate(this);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    adapter.destroyItem(this, i, items.get(i));
                }
            }
            adapter.finishUpdate(this);
            items.clear();
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        currentItem = 0;
        if (adapter != null) {
            populate();
        }
        requestLayout();
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        requestLayout();
        // Every listener gets all three calls at once, with no offset, so
        // onPageScrollStateChanged(IDLE) arrives even though the state was already idle; the
        // library reports a state change only when the state actually differs.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(item, 0f, 0);
            listener.onPageSelected(item);
            listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Keeps the pages within the offscreen limit of the current one, and marks the current one primary. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        while (items.size() < count) {
            items.add(null);
        }
        adapter.startUpdate(this);
        for (int i = 0; i < items.size(); i++) {
            boolean keep = i < count && Math.abs(i - currentItem) <= offscreenPageLimit;
            Object item = items.get(i);
            if (keep && item == null) {
                items.set(i, adapter.instantiateItem(this, i));
            } else if (!keep && item != null) {
                adapter.destroyItem(this, i, item);
                items.set(i, null);
            }
        }
        while (items.size() > count) {
            items.remove(items.size() - 1);
        }
        if (currentItem < count) {
            adapter.setPrimaryItem(this, currentItem, items.get(currentItem));
        }
        adapter.finishUpdate(this);
    }

    private int positionOf(View child) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && adapter.isViewFromObject(child, items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int pageWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int pageHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(pageWidth, pageHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = adapter == null ? -1 : positionOf(child);
            // Pages sit side by side, one width apart; a view that is no page is put out of sight.
            int left = (position < 0 ? items.size() + 1 : position) * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        scrollTo(currentItem * width, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollTo(currentItem * w, 0);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
