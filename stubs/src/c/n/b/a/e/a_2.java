// Stand-in for APNG4Android's loader.AssetStreamLoader (shrunk name; com.github.penfeizhou.animation):
// opens an asset by name.
package c.n.b.a.e;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    private final Context context;
    private final String assetName;

    public a_2(Context context, String assetName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.assetName = assetName;
    }

    public InputStream open() throws IOException {
        return context.getAssets().open(assetName);
    }
}
