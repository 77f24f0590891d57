// Stand-in for APNG4Android's loader.AssetStreamLoader (com.github.penfeizhou.animation): opens an asset by name.
package com.github.penfeizhou.animation.loader;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader {
    private final Context context;
    private final String assetName;

    public AssetStreamLoader(Context context, String assetName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.assetName = assetName;
    }

    public InputStream open() throws IOException {
        return context.getAssets().open(assetName);
    }
}
