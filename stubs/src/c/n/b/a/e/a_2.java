// Stand-in for APNG4Android's loader.AssetStreamLoader (shrunk name; com.github.penfeizhou.animation); hands on to
// com.github.penfeizhou.animation.loader.AssetStreamLoader.
package c.n.b.a.e;

import android.content.Context;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

public class a_2 extends AssetStreamLoader {
    public a_2(Context context, String assetName) {
        super(context, assetName);
    }
}
