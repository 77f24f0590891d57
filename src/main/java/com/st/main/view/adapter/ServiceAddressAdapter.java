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
    public void convert(BaseViewHolder helper, Object row) {
        if (row instanceof MyAddressBean) {
            MyAddressBean address = (MyAddressBean) row;
            helper.setText(R.id.sdkAddressTv, TextUtils.isEmpty(address.getAddressDesc()) ? address.getHotelAddress()
                    : address.getHotelAddress() + " " + address.getAddressDesc());
            helper.setText(R.id.contactTv, address.getContactPerson());
            helper.setText(R.id.phoneTv, address.getMobilePhone());
            helper.addOnClickListener(R.id.editIv);
            return;
        }
        ServiceAddressInfoBean item = (ServiceAddressInfoBean) row;
        helper.setGone(R.id.editIv, false);
        helper.setText(R.id.sdkAddressTv, item.getAddressDesc());
        helper.setText(R.id.contactTv, item.getContactPerson());
        helper.setText(R.id.phoneTv, item.getMobilePhone());
    }

}
