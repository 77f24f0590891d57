// Stand-in for AndroidUtilCode's ConvertUtils (com.blankj:utilcode, shrunk to c.f.a.a.j_2).
package c.f.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class j_2 {
    private j_2() {
    }

    /** bytes2Bitmap (null for no bytes). */
    public static Bitmap a(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** dp2px. */
    public static int e(float dp) {
        return g0.a(dp);
    }
}
