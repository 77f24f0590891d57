// Stand-in for AndroidUtilCode's TimeUtils (com.blankj:utilcode, shrunk to c.f.a.a.k0).
package c.f.a.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class k0 {
    private k0() {
    }

    /** getNowMills. */
    public static long a() {
        return System.currentTimeMillis();
    }

    /** millis2String(millis, pattern). */
    public static String d(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
