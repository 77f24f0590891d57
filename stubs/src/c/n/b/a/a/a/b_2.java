// Stand-in for APNG4Android's apng.decode.APNGDecoder (shrunk name; com.github.penfeizhou.animation): only the type
// argument of APNGDrawable until the app names com.github.penfeizhou.animation.apng.decode.APNGDecoder.
package c.n.b.a.a.a;

public final class b_2 {
    private b_2() {
    }
}
