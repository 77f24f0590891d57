/*
 * View contract receiving app version information as a HomeAppVersionBean.
 */
package app.ui.view;

import com.st.publiclib.bean.response.home.HomeAppVersionBean;

import app.mvp.BaseView;

/**
 * App版本View
 *
 */
public interface AppVersionView extends BaseView {

    void showAppVersion(HomeAppVersionBean bean);
}
