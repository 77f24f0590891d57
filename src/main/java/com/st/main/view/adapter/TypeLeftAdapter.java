/*
 * Styles the left category list from each bean's isSelect() flag. A selected row gets a bold 17sp
 * dark label, a left marker and a highlighted background. Other rows get a normal 15sp grey label
 * on a flat f8f8f8 background. The first row always shows the hotIv badge and uses its own
 * selected background.
 */
package com.st.main.view.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.type.LeftTabBean;

import java.util.List;

public class TypeLeftAdapter extends BaseQuickAdapter<LeftTabBean, BaseViewHolder> {

    public TypeLeftAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, LeftTabBean item) {
        TextView tv = helper.getView(R.id.nameTv);

        // First-row checks use getAdapterPosition(), which counts any header views, so adding a
        // header would change which row gets the badge and top background.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.hotIv, true);
        } else {
            helper.setGone(R.id.hotIv, false);
        }
        tv.setText(item.getName());
        if (item.isSelect()) {
            if (helper.getAdapterPosition() == 0) {
                helper.setBackgroundRes(R.id.itemBg, R.drawable.type_left_top_select_item);
            } else {
                helper.setBackgroundRes(R.id.itemBg, R.drawable.type_left_select_item);
            }
            helper.setGone(R.id.leftIv, true);
            // setTextSize(float) takes sp units.
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextSize(17);
            tv.setTextColor(mContext.getResources().getColor(R.color.ui_c_333333));
        } else {
            helper.setGone(R.id.leftIv, false);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(15);
            tv.setTextColor(mContext.getResources().getColor(R.color.ui_c_787A81));
            // Unselected rows set a plain color, replacing any selected drawable a recycled holder
            // still has.
            helper.setBackgroundColor(R.id.itemBg, mContext.getResources().getColor(R.color.ui_c_f8f8f8));
        }
    }

}
