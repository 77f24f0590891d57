/*
 * Builds one styled TextView row per product variant in a vertical list. Styling is redone for
 * every row whenever the selection changes. setProducts clears and rebuilds everything, and the
 * initial highlight is decided by id, not by position. A tap highlights its row and then reports
 * the row's position to the listener.
 */
package com.st.publiclib.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shared.lib.widget.callback.ProductSelectListener;

import com.st.publiclib.bean.response.home.ProductDetailBean;

import java.util.List;

/**
 * The variants of a product, one selectable row each; the selected one is highlighted. Tapping a
 * variant selects it and tells the listener its position.
 */
public class ProductSelectView extends LinearLayout {
    /**
     * Text and border color of the selected row.
     */
    private static final int COLOR_SELECTED = 0xFFFF6A3C;
    private static final int COLOR_NORMAL = 0xFF333333;

    public ProductSelectView(Context context) {
        this(context, null);
    }

    public ProductSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * If no product matches selectedId, no row is highlighted. If several match, the last one
     * wins, because each select call restyles all rows added so far.
     */
    public void setProducts(List<ProductDetailBean.CategoryProductBean> products, ProductSelectListener listener, int selectedId) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < products.size(); i++) {
            // The index is copied into a final local so the click lambda captures this row's
            // position.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(products.get(i).getName());
            item.setGravity(Gravity.CENTER_VERTICAL);
            // Padding and margin are given in dp and turned into pixels with the display density;
            // example: 12 dp at density 3 is 36 px.
            item.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) (8 * density);
            addView(item, params);
            item.setOnClickListener(v -> {
                select(position);
                if (listener != null) {
                    listener.onProductSelect(position);
                }
            });
            // select only restyles rows already added. Rows added later are styled by their own
            // iteration, so one full pass leaves every row styled.
            if (products.get(i).getId() == selectedId) {
                select(i);
            } else {
                style(item, false);
            }
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i), i == position);
        }
    }

    private void style(TextView item, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        // The stroke width is 2 raw pixels, not scaled by density; unselected rows get a grey
        // border.
        background.setStroke(2, selected ? COLOR_SELECTED : 0xFFDDDDDD);
        item.setBackground(background);
        item.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }
}
