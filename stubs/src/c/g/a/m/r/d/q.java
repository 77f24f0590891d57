// Stand-in for Glide's CircleCrop transformation (com.github.bumptech.glide), shrunk to c.g.a.m.r.d.q; hands on to
// com.bumptech.glide.load.resource.bitmap.CircleCrop.
package c.g.a.m.r.d;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class q extends CircleCrop {
}
