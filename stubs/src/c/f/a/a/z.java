// Stand-in for AndroidUtilCode's PhoneUtils (com.blankj:utilcode, shrunk to c.f.a.a.z).
package c.f.a.a;

import android.content.Intent;
import android.net.Uri;

public final class z {
    private z() {
    }

    /** call(phoneNumber): callers hold CALL_PHONE first. */
    public static void a(String phoneNumber) {
        m0.a().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
