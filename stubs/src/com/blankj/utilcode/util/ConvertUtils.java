// Stand-in for AndroidUtilCode's ConvertUtils (com.blankj:utilcode).
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ConvertUtils {
    private ConvertUtils() {
    }

    /** Null for no bytes. */
    public static Bitmap bytes2Bitmap(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
