package com.st.main.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.home.ServiceAddressInfoBean;
import com.st.publiclib.bean.response.main.MyAddressBean;

import java.util.List;

/**
 * Service address row. It binds the address description, contact person and mobile phone as given,
 * with no formatting. The picker lists ServiceAddressInfoBean rows; the address book
 * (ServiceAddressActivity) lists MyAddressBean rows, whose text is the location and house number and
 * whose edit icon is clickable.
 */
public class ServiceAddressAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ServiceAddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    public void m(BaseViewHolder helper, Object row) {
        if (row instanceof MyAddressBean) {
            MyAddressBean address = (MyAddressBean) row;
            helper.q(R.id.sdkAddressTv, TextUtils.isEmpty(address.getAddressDesc()) ? address.getHotelAddress()
                    : address.getHotelAddress() + " " + address.getAddressDesc());
            helper.q(R.id.contactTv, address.getContactPerson());
            helper.q(R.id.phoneTv, address.getMobilePhone());
            helper.c(R.id.editIv);
            return;
        }
        ServiceAddressInfoBean item = (ServiceAddressInfoBean) row;
        helper.m(R.id.editIv, false);
        helper.q(R.id.sdkAddressTv, item.getAddressDesc());
        helper.q(R.id.contactTv, item.getContactPerson());
        helper.q(R.id.phoneTv, item.getMobilePhone());
    }

}
