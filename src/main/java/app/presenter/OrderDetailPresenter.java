/*
 * Three requests serve an order detail screen: the order itself, the other party's phone for an
 * order, and whether the user may chat with another user. Each sends a small map as a JSON body
 * and routes its result to a matching view method. Caller values the server does not return are
 * passed along to the view. Detail failures use DIALOG, while the phone and chat checks fail
 * through JINGMO.
 */
package app.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.di.ApiService;
import app.login.UserHelper;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.ui.view.OrderDetailView;

import com.st.publiclib.bean.response.order.OrderDetailBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public ApiService api;

    /**
     * orderId is carried from loadOrderDetail into this callback, so the view receives both the
     * detail and the id it asked for.
     */
    private void onOrderDetailBean(int orderId, OrderDetailBean orderDetailBean) throws Exception {
        getView().showOrderDetail(orderDetailBean, orderId);
    }

    private void onOrderDetailLoaded(String str, String str2) throws Exception {
        // The argument order flips here: the server result comes first and the caller's phone
        // second in showOrderStatus.
        getView().showOrderStatus(str2, str);
    }

    private void onOrderSaved(Map map) throws Exception {
        getView().showOrderMap(map);
    }

    /**
     * myUserId is added only when cached user info passes ObjectUtils.isNotEmpty. oppositeUserId is
     * always sent, even when null.
     */
    public void loadChatRelation(String userId) {
        HashMap hashMap = new HashMap();
        if (ObjectUtils.isNotEmpty(UserCache.getInstance().getUserInfo())) {
            hashMap.put("myUserId", UserHelper.getUserId());
        }
        hashMap.put("oppositeUserId", userId);
        // The map returned by canChat is passed to showOrderMap as it arrives.
        this.api.canChat(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap))).compose(responseTransformer()).subscribe(result -> onOrderSaved(result), errorConsumer(ErrorType.JINGMO));
    }

    /**
     * phone is not sent to the server. It is only handed on to the view along with the result.
     */
    public void loadOrderInfo(int orderId, String phone) {
        HashMap hashMap = new HashMap();
        hashMap.put("orderId", orderId);
        this.api.getOrderUserPhone(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap))).compose(responseTransformer()).subscribe(result -> onOrderDetailLoaded(phone, result), errorConsumer(ErrorType.JINGMO));
    }

    public void loadOrderDetail(int orderId) {
        HashMap hashMap = new HashMap();
        hashMap.put("orderId", orderId);
        this.api.getUserOrderById(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap))).compose(responseTransformer()).subscribe(orderDetailBean -> onOrderDetailBean(orderId, orderDetailBean), errorConsumer(ErrorType.DIALOG));
    }
}
