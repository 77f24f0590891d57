/*
 * View contract receiving login information as a LoginInfoBean.
 */
package app.ui.view;

import com.st.publiclib.bean.response.home.LoginInfoBean;

import app.mvp.BaseView;

/**
 * 登录View
 *
 */
public interface LoginView extends BaseView {

    void showLoginInfo(LoginInfoBean bean);
}
