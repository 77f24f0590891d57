/*
 * Shows each open-area entry as one row holding only its city name from getCity(); the adapter
 * registers no click listeners of its own.
 */
package com.st.main.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.main.bean.OpenAreaIndexBean;

import java.util.List;

public class SearchAreaAdapter extends BaseQuickAdapter<OpenAreaIndexBean, BaseViewHolder> {

    public SearchAreaAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, OpenAreaIndexBean item) {
        helper.setText(R.id.cityNameTv, item.getCity());
    }

}
