// Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd:jsbridge), shrunk to c.n.a.a.a_2.
package c.n.a.a;

public interface a_2 {
    /** handler(data, function): the page called this handler; function answers the page. */
    void a(String data, d_2 function);
}
