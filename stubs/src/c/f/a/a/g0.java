// Stand-in for AndroidUtilCode's SizeUtils (com.blankj:utilcode, shrunk to c.f.a.a.g0).
package c.f.a.a;

public final class g0 {
    private g0() {
    }

    /** dp2px. */
    public static int a(float dp) {
        return (int) (dp * m0.a().getResources().getDisplayMetrics().density + 0.5f);
    }
}
