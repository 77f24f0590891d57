// Stand-in for APNG4Android's apng.APNGDrawable (com.github.penfeizhou.animation): an animated PNG, shown by its
// default frame.
package com.github.penfeizhou.animation.apng;

import c.n.b.a.a.a.b_2;
import c.n.b.a.e.a_2;

import com.github.penfeizhou.animation.FrameAnimationDrawable;

public class APNGDrawable extends FrameAnimationDrawable<b_2> {
    public APNGDrawable(a_2 loader) {
        super(loader);
    }
}
