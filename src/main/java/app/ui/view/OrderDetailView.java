/*
 * View contract for order details, a raw map of order data, and an order status result with its
 * info.
 */
package app.ui.view;

import com.st.publiclib.bean.response.order.OrderDetailBean;

import app.mvp.BaseView;

import java.util.Map;

/**
 * 订单详情View
 *
 */
public interface OrderDetailView extends BaseView {

    void showOrderDetail(OrderDetailBean bean, int from);

    void showOrderMap(Map bean);

    void showOrderStatus(String result, String info);
}
