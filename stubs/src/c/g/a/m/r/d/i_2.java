// Stand-in for Glide's CenterCrop transformation (com.github.bumptech.glide), shrunk to c.g.a.m.r.d.i_2; hands on to
// com.bumptech.glide.load.resource.bitmap.CenterCrop.
package c.g.a.m.r.d;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class i_2 extends CenterCrop {
}
