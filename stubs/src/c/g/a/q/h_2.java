// Stand-in for Glide's RequestOptions (com.github.bumptech.glide), shrunk to c.g.a.q.h_2: T() = placeholder(),
// i() = error(); hands on to com.bumptech.glide.request.RequestOptions.
package c.g.a.q;

import com.bumptech.glide.request.RequestOptions;

public class h_2 extends RequestOptions {
    public h_2 T(int resId) {
        placeholder(resId);
        return this;
    }

    public h_2 i(int resId) {
        error(resId);
        return this;
    }
}
