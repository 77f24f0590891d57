// Stand-in for SmartRefreshLayout's listener.OnRefreshListener (shrunk name, com.scwang.smartrefresh.layout 1.x):
// d() = onRefresh.
package c.w.a.b.e;

import c.w.a.b.a.j_2;

public interface d_2 {
    void d(j_2 refreshLayout);
}
