// Stand-in for the shrunk JavaScript object c.x.c.g.g.WebJsInterface (added to WebActivity's page as "obj"): the
// page hands over an image as base64 and the app saves it; posted on the main thread under bus tag "9012"
// (WebActivity.saveImage(String)).
package c.x.c.g.g;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.BusUtils;

public class WebJsInterface {
    private static final String TAG_SAVE_IMAGE = "9012";
    private final Handler main = new Handler(Looper.getMainLooper());

    public WebJsInterface(Context context) {
    }

    /** window.obj.saveImage(base64) from the page. */
    @JavascriptInterface
    public void saveImage(String base64) {
        main.post(() -> BusUtils.post(TAG_SAVE_IMAGE, base64));
    }
}
