/*
 * View contract receiving a single CityInfoBean of city information.
 */
package app.ui.view;

import com.st.publiclib.bean.response.main.CityInfoBean;

import app.mvp.BaseView;

/**
 * 城市View
 *
 */
public interface CityView extends BaseView {

    void showCityInfo(CityInfoBean bean);
}
