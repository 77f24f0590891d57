// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions), shrunk to c.y.a.a_2.
package c.y.a;

public class a_2 {
    /** name. */
    public final String a;
    /** granted. */
    public final boolean b;

    public a_2(String name, boolean granted) {
        a = name;
        b = granted;
    }
}
