// Stand-in for APNG4Android's apng.APNGDrawable (com.github.penfeizhou.animation): an animated PNG, shown by its
// default frame.
package com.github.penfeizhou.animation.apng;

import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;

public class APNGDrawable extends FrameAnimationDrawable<APNGDecoder> {
    public APNGDrawable(AssetStreamLoader loader) {
        super(loader);
    }
}
