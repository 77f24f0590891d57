/*
 * View contract receiving Wx login data and a separate login result, each through its own
 * callback.
 */
package app.ui.view;

import com.st.publiclib.bean.response.home.LoginInfoBean;
import com.st.publiclib.bean.response.home.WxLoginInfoBean;

import app.mvp.BaseView;

/**
 * WxLoginView
 *
 */
public interface WxLoginView extends BaseView {

    void showWxLogin(WxLoginInfoBean bean);

    void showLoginResult(LoginInfoBean bean);
}
