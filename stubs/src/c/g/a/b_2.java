// Stand-in for Glide's Glide class (com.github.bumptech.glide), shrunk to c.g.a.b_2: t() = with(); hands on to
// com.bumptech.glide.Glide.
package c.g.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class b_2 {
    public static RequestManager t(Context context) {
        return Glide.with(context);
    }
}
