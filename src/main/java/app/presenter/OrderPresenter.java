/*
 * Order actions for a pay and order-list screen: WeChat or Alipay payment, cancelling an order or
 * a refund, confirming receipt, deleting an order, fetching the service phone setting and paging
 * the order list. Each action sends an order id or query map, runs the response through
 * responseTransformer and hands the bean to one view method. Action failures use DIALOG and the
 * phone lookup uses JINGMO. The order list lets the caller's type drive both success routing in
 * dispatchOrders and error handling.
 */
package app.presenter;

import app.config.AppConfig;
import app.di.ApiService;
import app.mvp.BasePresenter;
import app.ui.view.PayView;

import com.st.publiclib.bean.response.common.HomeObjectBean;
import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.st.publiclib.bean.response.order.OrderBean;
import com.st.publiclib.bean.response.order.WxPayBean;
import com.st.publiclib.bean.response.order.ZfbPayBean;

import java.util.HashMap;

public class OrderPresenter extends BasePresenter<PayView> {
    public ApiService api;

    private void onWxPay(WxPayBean wxPayBean) throws Exception {
        getView().showWxPay(wxPayBean);
    }

    private void onZfbPay(ZfbPayBean zfbPayBean) throws Exception {
        getView().showZfbPay(zfbPayBean);
    }

    private void onCancelRefundResult(HomeObjectBean bean) throws Exception {
        getView().showRefundCancelled(bean);
    }

    private void onCancelOrderResult(HomeObjectBean bean) throws Exception {
        getView().showOrderCancelled(bean);
    }

    private void onConfirmReceiptResult(HomeObjectBean bean) throws Exception {
        getView().showOrderCompleted(bean);
    }

    /**
     * position is the list position from deleteOrder, handed back so the view can update that row.
     */
    private void onDeleteOrderResult(int position, HomeObjectBean bean) throws Exception {
        getView().showOrderDeleted(bean, position);
    }

    /**
     * The value fetched under JW_KEFU_PHONE arrives as a HomeAppVersionBean and is shown through
     * showAppVersion.
     */
    private void onServicePhone(HomeAppVersionBean obj) throws Exception {
        getView().showAppVersion(obj);
    }

    /**
     * On a REFRESH, page 1 goes to showOrder and any later page goes to
     * showMoreOrders. PAGE and JINGMO ignore the page, and any other type leaves the view
     * unchanged.
     */
    private void dispatchOrders(ErrorType type, int page, OrderBean obj) throws Exception {
        // Worked case: loadOrderList(REFRESH, status, 1) reaches showOrder, and the same call with
        // page 2 reaches showMoreOrders. PAGE with page 3 still reaches showOrderRefresh.
        if (type == ErrorType.PAGE) {
            getView().showOrderRefresh(obj);
        } else if (type == ErrorType.REFRESH) {
            if (page == 1) {
                getView().showOrder(obj);
            } else {
                getView().showMoreOrders(obj);
            }
        } else if (type == ErrorType.JINGMO) {
            getView().showOrderUpdate(obj);
        }
    }

    public void requestWxPay(String orderId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Payment requests key the id as orderId, unlike the order_id used by cancel, confirm and
        // delete.
        hashMap.put("orderId", orderId);
        this.api.wxPayOrder(hashMap).compose(responseTransformer()).subscribe(wxPayBean -> onWxPay(wxPayBean), errorConsumer(ErrorType.DIALOG));
    }

    public void requestZfbPay(String orderId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        this.api.aliPayOrder(hashMap).compose(responseTransformer()).subscribe(zfbPayBean -> onZfbPay(zfbPayBean), errorConsumer(ErrorType.DIALOG));
    }

    public void cancelRefund(String orderId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("order_id", orderId);
        this.api.cancelRefund(hashMap).compose(responseTransformer()).subscribe(homeObjectBean -> onCancelRefundResult(homeObjectBean), errorConsumer(ErrorType.DIALOG));
    }

    public void cancelOrder(String orderId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // A fixed reason text is always sent with the order id, and callers cannot supply their
        // own.
        hashMap.put("cancal_reason", "订单已被取消");
        hashMap.put("order_id", orderId);
        this.api.cancelOrder(hashMap).compose(responseTransformer()).subscribe(homeObjectBean -> onCancelOrderResult(homeObjectBean), errorConsumer(ErrorType.DIALOG));
    }

    public void confirmReceipt(String orderId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("order_id", orderId);
        this.api.completeOrder(hashMap).compose(responseTransformer()).subscribe(homeObjectBean -> onConfirmReceiptResult(homeObjectBean), errorConsumer(ErrorType.DIALOG));
    }

    /**
     * Only order_id goes into the request. position never leaves the client.
     */
    public void deleteOrder(String orderId, int position) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("order_id", orderId);
        this.api.deleteOrder(hashMap).compose(responseTransformer()).subscribe(homeObjectBean -> onDeleteOrderResult(position, homeObjectBean), errorConsumer(ErrorType.DIALOG));
    }

    public void loadServicePhone() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parmKey", "JW_KEFU_PHONE");
        this.api.selectValueByKey(hashMap).compose(responseTransformer()).subscribe(homeAppVersionBean -> onServicePhone(homeAppVersionBean), errorConsumer(ErrorType.JINGMO));
    }

    /**
     * The same type decides both how a success
     * is dispatched and how an error is handled.
     */
    public void loadOrderList(ErrorType type, int status, int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // page is sent as c_page, counting from 1 as dispatchOrders expects, with
        // AppConfig.PAGE_SIZE as page_size.
        hashMap.put("query_order_status", status);
        hashMap.put("c_page", page);
        hashMap.put("page_size", AppConfig.PAGE_SIZE);
        this.api.pageQueryOrderListByType(hashMap).compose(responseTransformer()).subscribe(orderBean -> dispatchOrders(type, page, orderBean), errorConsumer(type));
    }
}
