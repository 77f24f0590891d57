// Stand-in for SmartRefreshLayout's api.RefreshLayout (com.scwang.smartrefresh.layout 1.x); SmartRefreshLayout
// implements it. h(), b() and d() are the shrunk names of its shrunk twin c.w.a.b.a.j_2 and hand on.
package com.scwang.smartrefresh.layout.api;

import c.w.a.b.a.j_2;

public interface RefreshLayout extends j_2 {
    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    @Override
    default void h() {
        finishRefresh();
    }

    @Override
    default void b() {
        finishLoadMore();
    }

    @Override
    default void d() {
        finishLoadMoreWithNoMoreData();
    }
}
