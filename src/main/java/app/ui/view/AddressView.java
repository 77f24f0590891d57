/*
 * View contract receiving an address list, with a separate callback for more addresses.
 */
package app.ui.view;

import com.st.publiclib.bean.response.main.MyAddressBean;

import app.mvp.BaseView;

import java.util.ArrayList;

/**
 * 地址View
 *
 */
public interface AddressView extends BaseView {

    void showAddresses(ArrayList<MyAddressBean> bean);

    void showMoreAddresses(ArrayList<MyAddressBean> bean);
}
