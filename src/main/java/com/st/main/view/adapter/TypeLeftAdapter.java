package com.st.main.view.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.type.LeftTabBean;

import java.util.List;

/**
 * Left category list. The first row carries the hot icon and a top-specific selected background.
 */
public class TypeLeftAdapter extends BaseQuickAdapter<LeftTabBean, BaseViewHolder> {

    public TypeLeftAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    public void m(BaseViewHolder helper, LeftTabBean item) {
        TextView tv = helper.i(R.id.nameTv);

        // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) during layout changes. That
        // row then counts as not first.
        if (helper.getAdapterPosition() == 0) {
            helper.m(R.id.hotIv, true);
        } else {
            helper.m(R.id.hotIv, false);
        }
        tv.setText(item.getName());
        // Both branches set typeface, size and color, since recycled rows must drop the other
        // style.
        if (item.isSelect()) {
            if (helper.getAdapterPosition() == 0) {
                helper.l(R.id.itemBg, R.drawable.type_left_top_select_item);
            } else {
                helper.l(R.id.itemBg, R.drawable.type_left_select_item);
            }
            helper.m(R.id.leftIv, true);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // setTextSize(float) is in sp: 17 when selected, 15 otherwise.
            tv.setTextSize(17);
            tv.setTextColor(w_2.getResources().getColor(R.color.ui_c_333333));
        } else {
            helper.m(R.id.leftIv, false);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(15);
            tv.setTextColor(w_2.getResources().getColor(R.color.ui_c_787A81));
            helper.k(R.id.itemBg, w_2.getResources().getColor(R.color.ui_c_f8f8f8));
        }
    }

}
