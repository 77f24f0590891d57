/*
 * Binds each open-area index entry into a row that shows only its city name.
 */
package com.st.main.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.main.bean.OpenAreaIndexBean;

import java.util.List;

public class OpenAreaAdapter extends BaseQuickAdapter<OpenAreaIndexBean, BaseViewHolder> {
    public OpenAreaAdapter(int layoutResId, @Nullable List<OpenAreaIndexBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OpenAreaIndexBean item) {
        helper.setText(R.id.cityNameTv,item.getCity());
    }
}
