// Stand-in for AndroidUtilCode's PhoneUtils (com.blankj:utilcode).
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** Callers hold CALL_PHONE first. */
    public static void call(String phoneNumber) {
        Utils.getApp().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
