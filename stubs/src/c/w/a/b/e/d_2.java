// Stand-in for SmartRefreshLayout's listener.OnRefreshListener (shrunk name, com.scwang.smartrefresh.layout 1.x):
// d() = onRefresh; hands on to com.scwang.smartrefresh.layout.listener.OnRefreshListener.
package c.w.a.b.e;

import c.w.a.b.a.j_2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface d_2 extends OnRefreshListener {
    void d(j_2 refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        d(refreshLayout);
    }
}
