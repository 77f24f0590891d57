// Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd:jsbridge).
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    /** The page called this handler; function answers the page. */
    void handler(String data, CallBackFunction function);
}
