// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), shrunk to c.y.a.b_2: h() = isGranted(), n() =
// requestEach(); hands on to com.tbruyelle.rxpermissions2.RxPermissions.
package c.y.a;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class b_2 extends RxPermissions {
    public b_2(Activity activity) {
        super(activity);
    }

    public boolean h(String permission) {
        return isGranted(permission);
    }

    public Observable<a_2> n(String... permissions) {
        return requestEach(permissions).map(a_2::new);
    }
}
