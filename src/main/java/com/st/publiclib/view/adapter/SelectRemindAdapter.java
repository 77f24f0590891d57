/*
 * Fills each remind-option row with the label of its dictionary entry and does nothing else; taps
 * are handled through the base adapter's item click listener.
 */
package com.st.publiclib.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.publiclib.R;
import com.st.publiclib.bean.response.home.DictBean;

import java.util.List;

/**
 * One row per remind option, showing its label.
 */
public class SelectRemindAdapter extends BaseQuickAdapter<DictBean.InfoBean, BaseViewHolder> {

    public SelectRemindAdapter(int layoutResId, List<DictBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DictBean.InfoBean item) {
        helper.setText(R.id.labelTv, item.getLabel());
    }
}
