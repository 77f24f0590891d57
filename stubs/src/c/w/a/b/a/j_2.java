// Stand-in for SmartRefreshLayout's api.RefreshLayout (shrunk name; com.scwang.smartrefresh.layout 1.x): h() =
// finishRefresh(), b() = finishLoadMore(), d() = finishLoadMoreWithNoMoreData(); com.scwang.smartrefresh.layout.api
// .RefreshLayout extends it and hands them on.
package c.w.a.b.a;

public interface j_2 {
    void h();

    void b();

    void d();
}
