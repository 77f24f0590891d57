/*
 * View contract for an address list, receiving addresses either as loaded or in sorted order.
 */
package app.ui.view;

import com.st.publiclib.bean.response.main.MyAddressBean;

import app.mvp.BaseView;

import java.util.ArrayList;

/**
 * 地址管理View
 *
 */
public interface AddressListView extends BaseView {

    void showAddresses(ArrayList<MyAddressBean> bean);

    void showSortedAddresses(ArrayList<MyAddressBean> bean);
}
