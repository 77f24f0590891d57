package app.ui.view;

import com.st.publiclib.bean.response.common.HomeObjectBean;
import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.st.publiclib.bean.response.order.OrderBean;
import com.st.publiclib.bean.response.order.WxPayBean;
import com.st.publiclib.bean.response.order.ZfbPayBean;

import app.mvp.BaseView;

/**
 * PayView
 *
 */
public interface PayView extends BaseView {

    /**
     * Same signature as showAppVersion in HomeView, MineView and AppVersionView, so one method
     * satisfies all.
     */
    void showAppVersion(HomeAppVersionBean bean);

    void showPayHome(HomeObjectBean bean);

    void showPayHomeList(HomeObjectBean bean);

    void showOrder(OrderBean bean);

    void showOrderCancel(OrderBean bean);

    void showOrderUpdate(OrderBean bean);

    void showOrderRefresh(OrderBean bean);

    /**
     * Each payment callback has its own bean type, so a single handler cannot accept both.
     */
    void showWxPay(WxPayBean bean);

    void showZfbPay(ZfbPayBean bean);

    void showPayHomeAt(HomeObjectBean bean,int i);

    void showPayHomeItem(HomeObjectBean bean);
}
