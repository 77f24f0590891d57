// Stand-in for Glide (com.github.bumptech.glide): the readable entry point; hands on to the shrunk c.g.a.b_2.
package com.bumptech.glide;

import android.content.Context;

import c.g.a.b_2;

public class Glide {
    public static RequestManager with(Context context) {
        return b_2.t(context);
    }
}
