/*
 * Adds a tap-to-clear icon at the end of a text field. The icon is the end compound drawable given
 * in XML, or a platform icon when none is given. It is put into or taken out of the end slot each
 * time focus or text changes. A touch that is released inside the icon's strip empties the text,
 * and the text watcher then hides the icon again.
 */
package com.st.publiclib.widget.editText;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its end, shown while it has focus and text; tapping the icon
 * empties the field.
 */
public class ClearEditText extends EditText {
    /**
     * Kept while hidden, because hiding takes it out of the compound drawables. It is null only
     * when neither XML nor the platform supplies an icon.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative drawables is the end slot; the order is start, top, end, bottom.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null) {
            // Drawables set through setCompoundDrawablesRelative are drawn at their bounds, so
            // without this the fallback icon would have zero size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state: with no focus yet, the icon is removed even when XML supplied
        // one.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Start, top and bottom drawables are passed back unchanged, so only the end slot toggles.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reads the live slot rather than clearDrawable, so a hidden icon never catches taps.
        Drawable end = getCompoundDrawablesRelative()[2];
        // The hit test uses x only. For example, width 400, end padding 16 and a 48-wide icon give
        // a hit for any x of 336 or more.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width()) {
            setText("");
            // Returning true here means super never sees this release.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
