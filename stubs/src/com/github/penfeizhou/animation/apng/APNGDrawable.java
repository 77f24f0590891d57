// Stand-in for APNG4Android's apng.APNGDrawable (com.github.penfeizhou.animation): an animated PNG, shown by its
// default frame. Its type argument stays the shrunk c.n.b.a.a.a.b_2 (APNGDecoder) while HomeFragment declares
// FrameAnimationDrawable<b_2>; both change to APNGDecoder together.
package com.github.penfeizhou.animation.apng;

import c.n.b.a.a.a.b_2;

import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;

public class APNGDrawable extends FrameAnimationDrawable<b_2> {
    public APNGDrawable(AssetStreamLoader loader) {
        super(loader);
    }
}
