// Stand-in for Glide's Glide class (com.github.bumptech.glide), shrunk to c.g.a.b_2.
package c.g.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class b_2 {
    /** with(context). */
    public static RequestManager t(Context context) {
        return new RequestManager(context);
    }
}
