// Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd:jsbridge), shrunk to c.n.a.a.a_2: a() = handler(); hands
// on to com.github.lzyzsd.jsbridge.BridgeHandler.
package c.n.a.a;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public interface a_2 extends BridgeHandler {
    void a(String data, d_2 function);

    @Override
    default void handler(String data, CallBackFunction function) {
        a(data, function::onCallBack);
    }
}
