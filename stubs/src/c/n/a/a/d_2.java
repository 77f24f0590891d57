// Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd:jsbridge), shrunk to c.n.a.a.d_2: a() = onCallBack();
// hands on to com.github.lzyzsd.jsbridge.CallBackFunction.
package c.n.a.a;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public interface d_2 extends CallBackFunction {
    void a(String data);

    @Override
    default void onCallBack(String data) {
        a(data);
    }
}
