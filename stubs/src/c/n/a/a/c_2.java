// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd:jsbridge), shrunk to c.n.a.a.c_2; hands on to
// com.github.lzyzsd.jsbridge.BridgeWebViewClient.
package c.n.a.a;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class c_2 extends BridgeWebViewClient {
    public c_2(BridgeWebView webView) {
        super(webView);
    }
}
