// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd:jsbridge), shrunk to c.n.a.a.c_2: once the
// page has loaded, the messages the app sent before go out to it.
package c.n.a.a;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class c_2 extends WebViewClient {
    private final BridgeWebView webView;

    public c_2(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webView != null) {
            webView.flushStartupMessages();
        }
    }

    /** Page links load in the WebView itself. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
