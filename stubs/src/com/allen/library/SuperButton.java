// Stand-in for SuperTextView's SuperButton (com.allen.library): a TextView whose background is a solid shape,
// set by setShapeSolidColor and applied by setUseShape. The shrunk names e() / h() and the made-up setSolidColor /
// setBgColor and applyStyle / refreshStyle / refresh that the screens use hand on to them.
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
        shape.setColor(solidColor);
        setBackground(shape);
    }

    public SuperButton e(int color) {
        return setShapeSolidColor(color);
    }

    public void h() {
        setUseShape();
    }

    public SuperButton setSolidColor(int color) {
        return setShapeSolidColor(color);
    }

    public SuperButton setBgColor(int color) {
        return setShapeSolidColor(color);
    }

    public void applyStyle() {
        setUseShape();
    }

    public void refreshStyle() {
        setUseShape();
    }

    public void refresh() {
        setUseShape();
    }
}
