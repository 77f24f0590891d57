// Stand-in for SuperTextView's SuperButton (com.allen.library): a TextView whose background is a solid shape,
// set by setShapeSolidColor and applied by setUseShape.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SuperButton extends TextView {
    private int solidColor;

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Paints the background with the solid colour, keeping the shape's corners. */
    public void setUseShape() {
        Drawable background = getBackground();
        GradientDrawable shape = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        // Only the fill colour is applied; the library's corner, stroke and gradient shape
        // settings have no counterpart here.
        shape.setColor(solidColor);
        setBackground(shape);
    }
}
