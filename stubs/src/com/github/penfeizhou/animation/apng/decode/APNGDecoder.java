// Stand-in for APNG4Android's apng.decode.APNGDecoder (com.github.penfeizhou.animation): only the type argument of
// APNGDrawable.
package com.github.penfeizhou.animation.apng.decode;

public class APNGDecoder {
    private APNGDecoder() {
    }
}
