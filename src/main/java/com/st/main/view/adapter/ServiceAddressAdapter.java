package com.st.main.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.home.ServiceAddressInfoBean;

import java.util.List;

/**
 * Service address row. It binds the address description, contact person and mobile phone as given,
 * with no formatting.
 */
public class ServiceAddressAdapter extends BaseQuickAdapter<ServiceAddressInfoBean, BaseViewHolder> {

    public ServiceAddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    public void m(BaseViewHolder helper, ServiceAddressInfoBean item) {
        helper.q(R.id.sdkAddressTv, item.getAddressDesc());
        helper.q(R.id.contactTv, item.getContactPerson());
        helper.q(R.id.phoneTv, item.getMobilePhone());
    }

}
