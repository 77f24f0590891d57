// Stand-in for androidx.recyclerview's RecyclerView: a small ViewGroup that creates and binds a view for
// every adapter item (no recycling) and lays them out as a linear list or a grid, as its LayoutManager says;
// the list scrolls by dragging and by scrollToPosition. The layout manager may come from app:layoutManager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator = new DefaultItemAnimator();
    /** Laid-out frame of each item in content coordinates (index = position), including its decoration. */
    private Rect[] frames = new Rect[0];
    private int contentLength;
    private int pendingPosition = NO_POSITION;
    private int pendingOffset;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastTouch;
    private float downTouch;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        String managerName = attrs == null ? null : LayoutManager.attribute(attrs, "layoutManager");
        if (managerName != null && !managerName.trim().isEmpty()) {
            setLayoutManager(LayoutManager.create(context, managerName.trim(), attrs, defStyleAttr));
        }
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.recyclerViews.remove(this);
        }
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        bindAll();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager manager) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = manager;
        if (manager != null) {
            // A manager still attached elsewhere is taken over silently, and the old view keeps
            // its reference; the library throws IllegalArgumentException for a manager already
            // attached to another RecyclerView.
            manager.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void scrollToPosition(int position) {
        // Always brings the item to the start edge; the library's LinearLayoutManager scrolls only
        // as far as needed to make the position visible.
        scrollToPositionWithOffset(position, 0);
    }

    void scrollToPositionWithOffset(int position, int offset) {
        if (isLayoutRequested() || position >= frames.length) {
            // Applied after the next layout, when the item frames are known.
            pendingPosition = position;
            pendingOffset = offset;
            requestLayout();
            return;
        }
        if (position < 0) {
            return;
        }
        Rect frame = frames[position];
        scrollContentTo((isVertical() ? frame.top : frame.left) - offset);
    }

    private ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getAdapterPosition();
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item is bound, so off-screen positions return a holder too; the library returns
        // null for a position with no laid-out view.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // ---- binding ----

    /** Rebinds every item: holders whose view type still matches are reused, the others are created anew. */
    void bindAll() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.itemViewType != type) {
                if (holder != null) {
                    // By view, not index: an adapter may already have taken a view it reuses out of this list.
                    removeView(holder.itemView);
                }
                ViewHolder created = adapter.createViewHolder(this, type);
                if (holder != null) {
                    holders.set(position, created);
                } else {
                    holders.add(created);
                }
                addView(created.itemView, Math.min(position, getChildCount()));
                holder = created;
            }
            adapter.bindViewHolder(holder, position);
        }
        while (holders.size() > count) {
            int last = holders.size() - 1;
            holders.get(last).position = NO_POSITION;
            removeView(holders.remove(last).itemView);
        }
        requestLayout();
        invalidate();
    }

    void bindRange(int start, int itemCount, Object payload) {
        if (adapter == null || adapter.getItemCount() != holders.size()) {
            bindAll();
            return;
        }
        for (int position = Math.max(0, start); position < Math.min(holders.size(), start + itemCount); position++) {
            ViewHolder holder = holders.get(position);
            if (holder.itemViewType != adapter.getItemViewType(position)) {
                bindAll();
                return;
            }
            List<Object> payloads = new ArrayList<>();
            if (payload != null) {
                payloads.add(payload);
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position, payloads);
        }
        requestLayout();
        invalidate();
    }

    // ---- layout ----

    boolean isVertical() {
        return layoutManager == null || layoutManager.getOrientation() == VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int count = holders.size();
        frames = new Rect[count];
        if (layoutManager == null) {
            // Like the real one: without a layout manager nothing is laid out.
            contentLength = 0;
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        boolean vertical = isVertical();
        int spans = Math.max(1, layoutManager.getSpanCount());
        int acrossSpec = vertical ? widthSpec : heightSpec;
        int acrossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        boolean acrossKnown = MeasureSpec.getMode(acrossSpec) != MeasureSpec.UNSPECIFIED;
        int across = Math.max(0, MeasureSpec.getSize(acrossSpec) - acrossPadding);
        // The remainder is dropped rather than spread over the cells as the library's
        // GridLayoutManager does: 1000 px over 3 spans gives cells of 333 px and leaves 1 px
        // unused at the end.
        int cell = acrossKnown ? across / spans : 0;
        int along = 0;
        int maxAcross = 0;
        int position = 0;
        Rect insets = new Rect();
        while (position < count) {
            // One line (a row of a vertical grid, a column of a horizontal one): as many items as fit the spans.
            int lineStart = position;
            int usedSpans = 0;
            int lineThickness = 0;
            int lineAcross = 0;
            while (position < count) {
                // Every item takes exactly one span; there is no SpanSizeLookup as in the library,
                // so an item cannot be made to fill a whole line.
                int span = 1;
                if (usedSpans > 0 && usedSpans + span > spans) {
                    break;
                }
                View child = holders.get(position).itemView;
                itemInsets(child, insets);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int slot = cell * span;
                int crossInset = vertical ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                        : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
                int alongInset = vertical ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                        : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
                int acrossChildSpec = acrossKnown
                        ? getChildMeasureSpec(MeasureSpec.makeMeasureSpec(slot, MeasureSpec.EXACTLY), crossInset,
                                vertical ? lp.width : lp.height)
                        : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), crossInset,
                                vertical ? lp.width : lp.height);
                int alongChildSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        alongInset, vertical ? lp.height : lp.width);
                if (vertical) {
                    child.measure(acrossChildSpec, alongChildSpec);
                } else {
                    child.measure(alongChildSpec, acrossChildSpec);
                }
                int childAlong = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + alongInset;
                int childAcross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossInset;
                int offsetAcross = acrossKnown ? cell * usedSpans : lineAcross;
                frames[position] = vertical
                        ? new Rect(offsetAcross, along, offsetAcross + childAcross, along + childAlong)
                        : new Rect(along, offsetAcross, along + childAlong, offsetAcross + childAcross);
                lineThickness = Math.max(lineThickness, childAlong);
                lineAcross = offsetAcross + childAcross;
                usedSpans += span;
                position++;
            }
            // Every frame of the line gets the line's thickness in the scroll direction.
            for (int i = lineStart; i < position; i++) {
                if (vertical) {
                    frames[i].bottom = frames[i].top + lineThickness;
                } else {
                    frames[i].right = frames[i].left + lineThickness;
                }
            }
            maxAcross = Math.max(maxAcross, lineAcross);
            along += lineThickness;
        }
        contentLength = along;
        int width;
        int height;
        if (vertical) {
            width = resolveSize((acrossKnown ? across : maxAcross) + acrossPadding, widthSpec);
            height = resolveSize(along + getPaddingTop() + getPaddingBottom(), heightSpec);
        } else {
            width = resolveSize(along + getPaddingLeft() + getPaddingRight(), widthSpec);
            height = resolveSize((acrossKnown ? across : maxAcross) + acrossPadding, heightSpec);
        }
        setMeasuredDimension(width, height);
    }

    private void itemInsets(View child, Rect out) {
        out.setEmpty();
        Rect one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.setEmpty();
            decoration.getItemOffsets(one, child, this, state);
            out.left += one.left;
            out.top += one.top;
            out.right += one.right;
            out.bottom += one.bottom;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Rect insets = new Rect();
        for (int position = 0; position < frames.length && position < holders.size(); position++) {
            View child = holders.get(position).itemView;
            Rect frame = frames[position];
            itemInsets(child, insets);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + frame.left + insets.left + lp.leftMargin;
            int top = getPaddingTop() + frame.top + insets.top + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (pendingPosition != NO_POSITION) {
            int position = pendingPosition;
            pendingPosition = NO_POSITION;
            if (position < frames.length) {
                Rect frame = frames[position];
                scrollContentTo((isVertical() ? frame.top : frame.left) - pendingOffset);
                return;
            }
        }
        scrollContentTo(isVertical() ? getScrollY() : getScrollX());
    }

    private int maxScroll() {
        int viewport = isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, contentLength - viewport);
    }

    /** Scrolls the content to the given offset (clamped). */
    private void scrollContentTo(int offset) {
        int target = Math.max(0, Math.min(offset, maxScroll()));
        // Uses View.scrollTo, so getScrollX and getScrollY carry the scroll offset; the library
        // offsets its children instead, keeps those values at 0 and reports each step through
        // OnScrollListener.onScrolled, which does not exist here.
        scrollTo(isVertical() ? 0 : target, isVertical() ? target : 0);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return isVertical() && (direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll());
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !isVertical() && (direction < 0 ? getScrollX() > 0 : getScrollX() < maxScroll());
    }

    /** Position of the first item whose frame reaches into the visible part, or NO_POSITION. */
    int firstVisiblePosition() {
        int start = isVertical() ? getScrollY() : getScrollX();
        for (int i = 0; i < frames.length; i++) {
            if ((isVertical() ? frames[i].bottom : frames[i].right) > start) {
                return i;
            }
        }
        return NO_POSITION;
    }

    // ---- touch ----

    private float touchCoordinate(MotionEvent event) {
        // Reads the first pointer only; the library follows the pointer that started the drag.
        return isVertical() ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTouch = lastTouch = touchCoordinate(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (maxScroll() > 0 && Math.abs(touchCoordinate(event) - downTouch) > touchSlop) {
                    lastTouch = touchCoordinate(event);
                    setScrollState(SCROLL_STATE_DRAGGING);
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTouch = lastTouch = touchCoordinate(event);
                return maxScroll() > 0;
            case MotionEvent.ACTION_MOVE:
                float now = touchCoordinate(event);
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(now - downTouch) > touchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    int delta = Math.round(lastTouch - now);
                    scrollContentTo((isVertical() ? getScrollY() : getScrollX()) + delta);
                    lastTouch = now;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The scroll stops when the finger lifts: there is no fling and no
                // SCROLL_STATE_SETTLING, unlike the library.
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    private void setScrollState(int newState) {
        if (newState == scrollState) {
            return;
        }
        scrollState = newState;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, newState);
        }
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this, state);
        }
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Always wrap_content, even with no layout manager; the library asks its LayoutManager and
        // throws IllegalStateException when there is none.
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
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

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(recyclerViews)) {
                // Rebinds synchronously inside the notify call; the library defers binding to its
                // next layout pass.
                view.bindAll();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (RecyclerView view : new ArrayList<>(recyclerViews)) {
                view.bindRange(positionStart, itemCount, payload);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Decides orientation and spans; the RecyclerView measures and places the items accordingly. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /**
         * Abstract and package-private, so no class outside this package can be a concrete
         * LayoutManager; in the library, apps can subclass LayoutManager freely.
         */
        abstract int getOrientation();

        int getSpanCount() {
            return 1;
        }

        /** The value of the attribute with this local name (any namespace), or null. */
        static String attribute(AttributeSet attrs, String name) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeValue(i);
                }
            }
            return null;
        }

        static int intAttribute(AttributeSet attrs, String name, int defaultValue) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeIntValue(i, defaultValue);
                }
            }
            return defaultValue;
        }

        /** Builds the manager named by app:layoutManager (".X" = in the app package, "X" = in this package). */
        static LayoutManager create(Context context, String name, AttributeSet attrs, int defStyleAttr) {
            String className = name.startsWith(".") ? context.getPackageName() + name
                    : name.contains(".") ? name : "androidx.recyclerview.widget." + name;
            try {
                Class<? extends LayoutManager> type = Class.forName(className, false, context.getClassLoader())
                        .asSubclass(LayoutManager.class);
                try {
                    Constructor<? extends LayoutManager> constructor =
                            type.getConstructor(Context.class, AttributeSet.class, int.class, int.class);
                    return constructor.newInstance(context, attrs, defStyleAttr, 0);
                } catch (NoSuchMethodException e) {
                    // Falls back to a Context-only constructor; the library falls back to a
                    // no-argument one, so a manager that has only that constructor fails here but
                    // not there.
                    return type.getConstructor(Context.class).newInstance(context);
                }
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("Cannot create layout manager " + className, e);
            }
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    /** No animations are run. */
    public abstract static class ItemAnimator {
    }

    /** Passed to the decorations; carries nothing the app reads. */
    public static class State {
    }
}
