// Stand-in for AndroidUtilCode's PhoneUtils (shrunk name); hands on to com.blankj.utilcode.util.PhoneUtils.
package c.f.a.a;

import com.blankj.utilcode.util.PhoneUtils;

public final class z {
    private z() {
    }

    public static void a(String phoneNumber) {
        PhoneUtils.call(phoneNumber);
    }
}
