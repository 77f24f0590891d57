/*
 * View contract receiving city data through two callbacks, one for a list and one for picker
 * options.
 */
package app.ui.view;

import com.st.publiclib.bean.response.common.CommonCityInfoBean;

import app.mvp.BaseView;

/**
 * 城市选择View
 *
 */
public interface CityPickerView extends BaseView {

    void showCityList(CommonCityInfoBean bean);

    void showCityOptions(CommonCityInfoBean bean);
}
