// Stand-in for SuperTextView's shape.ShapeTextView (com.allen.library): a plain TextView.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        // Shape attributes in attrs are ignored, unlike the library's ShapeTextView, which builds
        // its background from them.
        super(context, attrs);
    }
}
