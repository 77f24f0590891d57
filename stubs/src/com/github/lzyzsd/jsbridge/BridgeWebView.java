// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge): a framework WebView that keeps the native
// handlers by name and sends messages to the page's WebViewJavascriptBridge. No bridge script is injected, so
// the page's calls arrive through callFromPage (what a test calls, as the page would).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private List<String> startupMessages = new ArrayList<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** A later registration under the same name replaces the earlier one. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler. Before the first page has loaded
     * the message waits. The page cannot answer without the bridge script, so responseCallback is not called.
     */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        // No callbackId goes into the message, unlike JsBridge, so nothing from the page is ever
        // routed back to a callback.
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handlerName);
        message.addProperty("data", data);
        if (startupMessages != null) {
            startupMessages.add(message.toString());
        } else {
            send(message.toString());
        }
    }

    /** Test hook: the page calls the native handler handlerName; its answer goes to responseCallback. */
    public void callFromPage(String handlerName, String data, CallBackFunction responseCallback) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler != null) {
            handler.handler(data, responseCallback != null ? responseCallback : answer -> { });
        }
    }

    /** Called by the bridge's WebViewClient when a page has loaded. */
    public void flushStartupMessages() {
        if (startupMessages != null) {
            List<String> waiting = startupMessages;
            startupMessages = null;
            for (String m : waiting) {
                send(m);
            }
        }
    }

    private void send(String json) {
        String quoted = json.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative('" + quoted + "');");
    }
}
