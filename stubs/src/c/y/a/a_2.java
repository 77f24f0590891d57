// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions), shrunk to c.y.a.a_2.
package c.y.a;

public class a_2 {
    /** granted. */
    public final boolean b;

    public a_2(boolean granted) {
        b = granted;
    }
}
