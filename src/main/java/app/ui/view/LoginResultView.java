/*
 * View contract receiving the LoginInfoBean of a successful login.
 */
package app.ui.view;

import com.st.publiclib.bean.response.home.LoginInfoBean;

import app.mvp.BaseView;

/**
 * 登陆结果View
 *
 */
public interface LoginResultView extends BaseView {

    void showLoginSuccess(LoginInfoBean bean);
}
