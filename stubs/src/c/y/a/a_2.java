// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions), shrunk to c.y.a.a_2: b = granted;
// hands on to com.tbruyelle.rxpermissions2.Permission.
package c.y.a;

import com.tbruyelle.rxpermissions2.Permission;

public class a_2 extends Permission {
    public final boolean b;

    public a_2(Permission permission) {
        super(permission.granted);
        b = permission.granted;
    }
}
