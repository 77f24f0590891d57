/*
 * Binds a service city name into each cell and shows the hot marker only for cities with a
 * positive sort number.
 */
package com.st.main.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.common.ServiceCityInfoBean;

import java.util.List;

public class HotAreaAdapter extends BaseQuickAdapter<ServiceCityInfoBean, BaseViewHolder> {

    public HotAreaAdapter(int layoutResId, @Nullable List<ServiceCityInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceCityInfoBean item) {
        helper.setText(R.id.cityNameTv,item.getAreaName());
        // A sort number of 0 or below hides the marker, which also clears it on recycled cells.
        if(item.getSortNum()>0){
            helper.setGone(R.id.hotIv,true);
        }else {
            helper.setGone(R.id.hotIv,false);
        }
    }
}
