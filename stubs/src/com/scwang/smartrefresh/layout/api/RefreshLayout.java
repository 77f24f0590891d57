// Stand-in for SmartRefreshLayout's api.RefreshLayout (com.scwang.smartrefresh.layout 1.x); its members live in the
// shrunk twin c.w.a.b.a.j_2.
package com.scwang.smartrefresh.layout.api;

import c.w.a.b.a.j_2;

public interface RefreshLayout extends j_2 {
}
