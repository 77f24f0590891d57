// Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd:jsbridge), shrunk to c.n.a.a.d_2.
package c.n.a.a;

public interface d_2 {
    /** onCallBack(data). */
    void a(String data);
}
