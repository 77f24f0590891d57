// Stand-in for SmartRefreshLayout's api.RefreshLayout under its shrunk package (com.scwang.smartrefresh.layout 1.x).
package c.w.a.b.a;

public interface RefreshLayout extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
