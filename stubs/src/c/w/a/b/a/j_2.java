// Stand-in for SmartRefreshLayout's api.RefreshLayout (shrunk name; com.scwang.smartrefresh.layout 1.x): the
// finish calls under both their names; SmartRefreshLayout implements it.
package c.w.a.b.a;

public interface j_2 {
    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    /** Shrunk name of finishRefresh(). */
    default void h() {
        finishRefresh();
    }

    /** Shrunk name of finishLoadMore(). */
    default void b() {
        finishLoadMore();
    }

    /** Shrunk name of finishLoadMoreWithNoMoreData(). */
    default void d() {
        finishLoadMoreWithNoMoreData();
    }
}
