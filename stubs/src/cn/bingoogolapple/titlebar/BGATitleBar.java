// Stand-in for BGATitleBar (cn.bingoogolapple.titlebar): a bar with a left button (a back mark by default),
// a centred title and a right button, each a CheckedTextView; texts from the bgatitlebar_*Text attributes.
package cn.bingoogolapple.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

public class BGATitleBar extends RelativeLayout {
    private final CheckedTextView leftCtv;
    private final CheckedTextView titleCtv;
    private final CheckedTextView rightCtv;

    public BGATitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        leftCtv = newCtv(context, pad);
        leftCtv.setText("‹");
        leftCtv.setTextSize(28);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_LEFT);
        addView(leftCtv, left);

        titleCtv = newCtv(context, pad);
        titleCtv.setTextSize(17);
        titleCtv.setSingleLine(true);
        titleCtv.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        title.addRule(CENTER_IN_PARENT);
        addView(titleCtv, title);

        rightCtv = newCtv(context, pad);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        right.addRule(ALIGN_PARENT_RIGHT);
        addView(rightCtv, right);

        // Only the three *Text attributes are read here; the library's BGATitleBar also takes
        // drawables, colours and sizes from its other bgatitlebar_* attributes, which this stub
        // ignores.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("bgatitlebar_titleText".equals(name)) {
                    titleCtv.setText(text(attrs, i));
                } else if ("bgatitlebar_leftText".equals(name)) {
                    leftCtv.setTextSize(15);
                    leftCtv.setText(text(attrs, i));
                } else if ("bgatitlebar_rightText".equals(name)) {
                    rightCtv.setText(text(attrs, i));
                }
            }
        }
    }

    /** The attribute's text, a string resource or a literal. */
    private CharSequence text(AttributeSet attrs, int index) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        return resId != 0 ? getResources().getText(resId) : attrs.getAttributeValue(index);
    }

    private static CheckedTextView newCtv(Context context, int pad) {
        CheckedTextView ctv = new CheckedTextView(context);
        ctv.setGravity(Gravity.CENTER);
        ctv.setPadding(pad, 0, pad, 0);
        ctv.setTextColor(Color.parseColor("#333333"));
        return ctv;
    }

    public CheckedTextView getLeftCtv() {
        return leftCtv;
    }

    public CheckedTextView getRightCtv() {
        return rightCtv;
    }

    /** The left button shows this icon instead of the back mark. */
    public void setLeftDrawable(int resId) {
        leftCtv.setText("");
        leftCtv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightIcon(int resId) {
        rightCtv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setTitleText(CharSequence text) {
        titleCtv.setText(text);
    }

    public void setTitle(CharSequence text) {
        setTitleText(text);
    }
}
