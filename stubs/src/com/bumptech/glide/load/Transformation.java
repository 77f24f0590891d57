// Stand-in for Glide's Transformation (com.github.bumptech.glide): changes a loaded resource to the target size.
package com.bumptech.glide.load;

import android.content.Context;

public interface Transformation<T> {
    /**
     * Takes the bare resource; Glide's takes and returns Resource wrappers.
     */
    T transform(Context context, T resource, int outWidth, int outHeight);
}
