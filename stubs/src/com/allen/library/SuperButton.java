// Stand-in for SuperTextView's SuperButton (com.allen.library): a TextView whose background is a solid shape;
// e() = setShapeSolidColor, h() = setUseShape (applies it); setSolidColor / setBgColor and applyStyle /
// refreshStyle / refresh are the same calls under the readable names that the screens use.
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

    /** setShapeSolidColor(int). */
    public SuperButton e(int color) {
        solidColor = color;
        return this;
    }

    /** setUseShape(): paints the background with the solid colour, keeping the shape's corners. */
    public void h() {
        Drawable background = getBackground();
        GradientDrawable shape = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        shape.setColor(solidColor);
        setBackground(shape);
    }

    public SuperButton setSolidColor(int color) {
        return e(color);
    }

    public SuperButton setBgColor(int color) {
        return e(color);
    }

    public void applyStyle() {
        h();
    }

    public void refreshStyle() {
        h();
    }

    public void refresh() {
        h();
    }
}
