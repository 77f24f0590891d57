// Stand-in for SmartRefreshLayout's api.RefreshLayout (com.scwang.smartrefresh.layout 1.x); SmartRefreshLayout
// implements it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * Returns void here; the library's version returns the layout for chaining.
     */
    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();
}
