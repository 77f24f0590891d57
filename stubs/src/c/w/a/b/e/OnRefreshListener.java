// Stand-in for SmartRefreshLayout's listener.OnRefreshListener under its shrunk package (com.scwang.smartrefresh.layout 1.x).
package c.w.a.b.e;

import c.w.a.b.a.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
