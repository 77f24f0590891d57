// Stand-in for AndroidUtilCode's ScreenUtils (com.blankj:utilcode, shrunk to c.f.a.a.f0).
package c.f.a.a;

public final class f0 {
    private f0() {
    }

    /** getScreenWidth in px. */
    public static int a() {
        return m0.a().getResources().getDisplayMetrics().widthPixels;
    }
}
