/*
 * View contract for order and payment screens: version info, orders on load, more, update or
 * refresh, cancel, complete, delete and refund-cancel results, and Wx or Zfb payment data.
 */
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

    void showAppVersion(HomeAppVersionBean bean);

    void showOrderCancelled(HomeObjectBean bean);

    void showOrderCompleted(HomeObjectBean bean);

    void showOrder(OrderBean bean);

    void showMoreOrders(OrderBean bean);

    void showOrderUpdate(OrderBean bean);

    void showOrderRefresh(OrderBean bean);

    void showWxPay(WxPayBean bean);

    void showZfbPay(ZfbPayBean bean);

    /**
     * Deletion is the only callback here that carries a list position alongside its result.
     */
    void showOrderDeleted(HomeObjectBean bean, int position);

    void showRefundCancelled(HomeObjectBean bean);
}
