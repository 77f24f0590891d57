/*
 * View contract receiving service address data and common city data, each through its own
 * callback.
 */
package app.ui.view;

import com.st.publiclib.bean.response.common.CommonCityInfoBean;
import com.st.publiclib.bean.response.home.HomeServiceAddressBean;

import app.mvp.BaseView;

/**
 * 服务地址View
 *
 */
public interface ServiceAddressView extends BaseView {

    void showServiceAddress(HomeServiceAddressBean bean);

    void showCommonCity(CommonCityInfoBean bean);
}
