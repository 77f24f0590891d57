// Stand-in for AndroidUtilCode's ConvertUtils (shrunk name); hands on to com.blankj.utilcode.util.ConvertUtils.
package c.f.a.a;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ConvertUtils;

public final class j_2 {
    private j_2() {
    }

    public static Bitmap a(byte[] bytes) {
        return ConvertUtils.bytes2Bitmap(bytes);
    }

    public static int e(float dp) {
        return ConvertUtils.dp2px(dp);
    }
}
