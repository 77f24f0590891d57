// Stand-in for AndroidUtilCode's ThreadUtils (com.blankj:utilcode, shrunk to c.f.a.a.p0).
package c.f.a.a;

import android.os.Handler;
import android.os.Looper;

public final class p0 {
    private p0() {
    }

    /** runOnUiThreadDelayed. */
    public static void a(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
