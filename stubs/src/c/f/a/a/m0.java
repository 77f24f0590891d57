// Stand-in for AndroidUtilCode's Utils (shrunk name); hands on to com.blankj.utilcode.util.Utils.
package c.f.a.a;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public final class m0 {
    private m0() {
    }

    public static Application a() {
        return Utils.getApp();
    }
}
