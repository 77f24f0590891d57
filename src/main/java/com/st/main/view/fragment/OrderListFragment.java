/*
 * Shows one paged list of the user's orders for the queryType in its arguments, and runs the
 * actions behind each order card. lazyLoad resets to page 1 and asks OrderPresenter for the list.
 * The presenter answers through the PayView callbacks: showOrderRefresh appends the rows and
 * builds the adapter with its empty view, showOrder and showOrderUpdate replace the list, and
 * showMoreOrders appends the next page. Card buttons are told apart by their tag text in
 * handleOrderAction. A button either opens a web page through the router, or confirms, shows the
 * shared loading dialog and calls the presenter, whose callback dismisses that dialog and mostly
 * reloads from page 1. The orders list is shared by the adapter and by every position lookup.
 */
package com.st.main.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import app.di2.AppComponent;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.config.WebUrls;
import app.pay.alipay.AliPayHelper;
import app.pay.wechat.WeChatPayHelper;
import com.app.common.widget.dialog.ConfirmDialog;
import com.app.common.widget.dialog.TipDialog;
import app.ui.view.PayView;
import app.di.DaggerActivityComponent;
import app.presenter.OrderPresenter;
import com.app.ui.widget.dialog.loading.LoadingDialog.TypeDialogBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.st.main.databinding.OrderFragmentOrderListBinding;
import com.st.main.view.adapter.OrderListAdapter;
import com.st.publiclib.base.BaseLazyFragment;
import com.st.publiclib.bean.response.common.HomeObjectBean;
import com.st.publiclib.bean.response.common.WeiXinPayBean;
import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.st.publiclib.bean.response.order.OrderBean;
import com.st.publiclib.bean.response.order.OrderListBean;
import com.st.publiclib.bean.response.order.WxPayBean;
import com.st.publiclib.bean.response.order.ZfbPayBean;
import com.st.publiclib.enums.OrderTypeEnum;
import com.st.publiclib.view.popup.CallPhonePop;
import com.st.publiclib.view.popup.PayPop;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements PageLoadListener so the load frame can call onRetry after a failed full-page load.
 */
public class OrderListFragment extends BaseLazyFragment<OrderFragmentOrderListBinding> implements PayView, PageLoadFrameLayout.PageLoadListener {

    /**
     * Set from the arguments in lazyLoad and sent with every list request.
     */
    public int queryType;
    /**
     * The adapter holds this same list object, so the code changes it in place (clear, addAll,
     * remove) and then calls notifyDataSetChanged. Positions from click callbacks index straight
     * into it.
     */
    public List<OrderListBean> orders = new ArrayList<>();
    /**
     * Null until showOrderRefresh creates it. showOrder, showOrderUpdate, showMoreOrders and
     * showOrderDeleted all call it, so they rely on showOrderRefresh having run first.
     */
    public OrderListAdapter adapter;
    @Inject
    public OrderPresenter presenter;
    /**
     * Set from the response in showAppVersion and handed to the call-phone popup.
     */
    public String phoneNumber;//客服电话

    @Override
    public void lazyLoad() {
        // Reads the argument OrderFragment put in the bundle it sets on each page.
        queryType = getArguments().getInt("queryType");
        // A rebuilt view starts over from page 1, as the first view does.
        currentPage = 1;
        orders.clear();
        // Attaches the load frame to the refresh layout so the loading and retry states can cover
        // the list, and registers this fragment as the retry listener.
        loadFrameLayout.attach(refreshLayout, this);
        loadOrders(BasePresenter.ErrorType.PAGE);
    }

    /**
     * Requests page currentPage for queryType, so callers set currentPage first. Only PAGE
     * switches the frame to its loading state here; the error type is also passed on to the
     * presenter.
     */
    public final void loadOrders(BasePresenter.ErrorType errorType) {
        // A logged-out user triggers no request and no loading state, and the page stays as it
        // was.
        if (!UserCache.getInstance().isLoggedIn()) return;
        if (errorType == BasePresenter.ErrorType.PAGE) {
            loadFrameLayout.showLoading();
        }
        presenter.loadOrderList(errorType, queryType, currentPage);
    }

    @Override
    public OrderFragmentOrderListBinding getPresenter() {
        return OrderFragmentOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().appModule(appComponent).build().injectOrderListFragment(this);
        presenter.attachView(this,this);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
    }

    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1.
                currentPage = 1;
                loadOrders(BasePresenter.ErrorType.REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting, so the request asks for the next one, e.g.
                // page 3 after pages 1 and 2.
                currentPage++;
                loadOrders(BasePresenter.ErrorType.REFRESH);
            }
        });
    }

    @Override
    public void showOrder(OrderBean bean) {
        // Replaces the whole list, ends the pull-to-refresh animation and jumps to the top;
        // firstPage records the page just shown.
        orders.clear();
        orders.addAll(bean.getRst());
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        binding.recyclerView.scrollToPosition(0);
        firstPage = currentPage;
    }

    @Override
    public void showZfbPay(ZfbPayBean bean) {
        // Dismisses the loading dialog opened in the pay popup step, then hands the order string
        // from the response to the Alipay helper. Its callbacks reuse the same success and failure
        // dialogs as a WeChat result.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        AliPayHelper.getInstance().pay(getContext(), bean.getRst(), new AliPayHelper.PayCallback() {
            @Override
            public void onFailure(String errorMsg) {
                showPayFailed();
            }

            @Override
            public void onSuccess() {
                showPaySuccess();
            }
        });
    }

    @Override
    public void showRefundCancelled(HomeObjectBean bean) {
        ToastUtils.showShort("取消申请成功");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Reloads from page 1 with REFRESH, so the changed order shows without the full-page
        // loader.
        currentPage = 1;
        loadOrders(BasePresenter.ErrorType.REFRESH);
    }

    @Override
    public void showAppVersion(HomeAppVersionBean bean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The customer-service number arrives as the parameter value of this response; it is kept
        // in phoneNumber and passed to CallPhonePop.
        phoneNumber = bean.getRst().getParmValue();
        XPopup.Builder popupBuilder = new XPopup.Builder(context2);
        BasePopupView popupView = new CallPhonePop(context2, phoneNumber);
        popupBuilder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Shows a tip dialog only. Unlike showPaySuccess it does not reload, so the list keeps its
     * current rows.
     */
    public final void showPayFailed() {
        TipDialog tipDialog = new TipDialog(context2);
        tipDialog.setTitle("温馨提示");
        tipDialog.setContent("支付失败");
        tipDialog.setButtonText("确认");
        tipDialog.show();
    }

    @Override
    public void showWxPay(WxPayBean bean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Copies the payment parameters from the response field by field into the bean the WeChat
        // helper takes. No callback is passed: the result comes back later through OrderFragment,
        // which forwards it to onPayResult.
        WeiXinPayBean weiXinPayBean = new WeiXinPayBean();
        weiXinPayBean.setAppId(bean.getRst().getAppid());
        weiXinPayBean.setNonceStr(bean.getRst().getNoncestr());
        weiXinPayBean.setPartnerid(bean.getRst().getPartnerid());
        weiXinPayBean.setPkg(bean.getRst().getPkg());
        weiXinPayBean.setSign(bean.getRst().getSign());
        weiXinPayBean.setPrepayid(bean.getRst().getPrepayid());
        weiXinPayBean.setTimeStamp(bean.getRst().getTimestamp());
        WeChatPayHelper.pay(getContext(), OrderTypeEnum.OrderList, weiXinPayBean);
    }

    @Override
    public void showOrderCompleted(HomeObjectBean bean) {
        ToastUtils.showShort("订单已完成");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Reloads from page 1 so the completed order shows its new state.
        currentPage = 1;
        loadOrders(BasePresenter.ErrorType.REFRESH);
    }

    public final void showPaySuccess() {
        TipDialog tipDialog = new TipDialog(context2);
        tipDialog.setTitle("温馨提示");
        tipDialog.setContent("支付成功");
        tipDialog.setButtonText("确认");
        tipDialog.show();
        // A successful payment reloads from page 1 so the paid order leaves its unpaid state in
        // the list.
        currentPage = 1;
        loadOrders(BasePresenter.ErrorType.REFRESH);
    }


    @Override
    public void showOrderCancelled(HomeObjectBean bean) {
        ToastUtils.showShort("订单取消成功");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        currentPage = 1;
        // Reloads from page 1 so the cancelled order shows its new state.
        loadOrders(BasePresenter.ErrorType.REFRESH);
    }

    @Override
    public void showOrderDeleted(HomeObjectBean bean, int position) {
        ToastUtils.showShort("删除订单成功");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Removes only the row at the position captured when delete was tapped, instead of
        // reloading the page.
        orders.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderUpdate(OrderBean bean) {
        // Same replacement as showOrder, but it leaves the pull-to-refresh animation untouched.
        orders.clear();
        orders.addAll(bean.getRst());
        adapter.notifyDataSetChanged();
        binding.recyclerView.scrollToPosition(0);
        firstPage = currentPage;
    }

    @Override
    public void showMoreOrders(OrderBean bean) {
        orders.addAll(bean.getRst());
        adapter.notifyDataSetChanged();
        // An empty page ends paging. The footer shows no more data and further load-more gestures
        // stop; for example, asking for page 4 after three full pages and getting 0 rows.
        if (bean.getRst().size() == 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        firstPage = currentPage;
    }

    @Override
    public void showOrderRefresh(OrderBean bean) {
        // Appends the rows rather than replacing them, which starts from an empty list after
        // lazyLoad clears orders. It then builds a new adapter over that shared list.
        loadFrameLayout.showContent();
        orders.addAll(bean.getRst());
        adapter = new OrderListAdapter(com.st.main.R.layout.order_item_order_list, orders);
        binding.recyclerView.setAdapter(adapter);
        // Reuses the shared empty layout with this screen's picture and text; the adapter shows it
        // when orders is empty.
        View emptyView = View.inflate(context2, com.st.main.R.layout.public_adapter_empty, null);
        ImageView imgIv = emptyView.findViewById(com.st.main.R.id.imgIv);
        TextView dataTv = emptyView.findViewById(com.st.main.R.id.dataTv);
        imgIv.setBackgroundResource(com.st.main.R.drawable.order_empty_data);
        dataTv.setText("暂无订单");
        adapter.setEmptyView(emptyView);
        // Tapping a card outside its buttons opens the order detail page.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openOrderDetail(adapter, view, position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onChildClick(adapter, view, position);
        });
    }


    /**
     * Each of the three state buttons goes through handleOrderAction, which reads the button's
     * tag. findViewById on the clicked view returns that view itself, because a view matches its
     * own id.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == com.st.main.R.id.stateIv1) {
            ImageView stateIv1 = view.findViewById(com.st.main.R.id.stateIv1);
            handleOrderAction(stateIv1, position);
        }
        if (view.getId() == com.st.main.R.id.stateIv2) {
            ImageView stateIv2 = view.findViewById(com.st.main.R.id.stateIv2);
            handleOrderAction(stateIv2, position);
        }
        if (view.getId() == com.st.main.R.id.stateIv3) {
            ImageView stateIv3 = view.findViewById(com.st.main.R.id.stateIv3);
            handleOrderAction(stateIv3, position);
        }
        // Delete asks for confirmation first; only the right button goes on to delete.
        if (view.getId() == com.st.main.R.id.deleteIv) {
            ConfirmDialog confirmDialog = new ConfirmDialog(context2);
            confirmDialog.setTitle("温馨提示");
            confirmDialog.setContent("确定删除此订单?");
            confirmDialog.setRightText("确定");
            confirmDialog.show();
            // The position is captured now and used when the user confirms.
            confirmDialog.setOnRightClickListener(view1 -> deleteOrder(confirmDialog, position, view1));
        }
    }

    private void deleteOrder(ConfirmDialog confirmDialog, int position, View view) {
        confirmDialog.dismiss();
        TypeDialogBuilder typeDialogBuilder = new TypeDialogBuilder(context2);
        typeDialogBuilder.setType(1);
        // Stored in the shared loadingDialog field so the showOrderDeleted callback can dismiss
        // it.
        loadingDialog = typeDialogBuilder.build();
        loadingDialog.show();
        presenter.deleteOrder(orders.get(position).getId(), position);
    }

    /**
     * Dispatches on the tag text set on the tapped button; a tag that matches no branch does
     * nothing.
     */
    public final void handleOrderAction(ImageView stateIv1, int position) {

        if (stateIv1.getTag().equals("取消订单")) {
            ConfirmDialog confirmDialog = new ConfirmDialog(context2);
            confirmDialog.setTitle("确认取消?");
            confirmDialog.setContent("若因商家原因需要取消服务，您可以选择重新下单");
            confirmDialog.setLeftText("确认取消");
            confirmDialog.setRightText("再考虑一下");
            confirmDialog.show();
            // In this dialog the left button confirms the cancel, unlike the other dialogs here,
            // where the right one confirms.
            confirmDialog.setOnLeftClickListener(view -> {
                cancelOrder(confirmDialog, position, view);
            });
        } else if (stateIv1.getTag().equals("立即支付")) {
            XPopup.Builder popupBuilder = new XPopup.Builder(context2);
            BasePopupView popupView = new PayPop(context2, position, new PayPop.PayConfirmListener() {
                @Override
                public void onConfirm(int type, int position) {
                    TypeDialogBuilder typeDialogBuilder = new TypeDialogBuilder(context2);
                    typeDialogBuilder.setType(1);
                    loadingDialog = typeDialogBuilder.build();
                    loadingDialog.show();
                    // type comes from PayPop: 0 requests WeChat parameters and 1 Alipay, and the
                    // answer arrives in showWxPay or showZfbPay; any other value sends no request.
                    if (type == 0) {//微信支付
                        presenter.requestWxPay(orders.get(position).getId());
                    } else if (type == 1) {
                        presenter.requestZfbPay(orders.get(position).getId());
                    }
                }
            });
            popupBuilder.asCustom(popupView);
            popupView.show();
        } else if (stateIv1.getTag().equals("申请退款")) {
            // Web pages open through the router with the order id added as a query parameter.
            // These base URLs are joined with '&id=', while the product page URL below uses
            // '?id='.
            ARouter.getInstance().build("/main/webViewActivity")
                    .withString("url", WebUrls.APPLY_REFUND_URL + "&id=" + orders.get(position).getId())
                    .navigation();
        } else if (stateIv1.getTag().equals("查看详情")) {
            ARouter.getInstance().build("/main/webViewActivity")
                    .withString("url", WebUrls.MY_ORDER_DETAIL_URL + "&id=" + orders.get(position).getId())
                    .navigation();
        } else if (stateIv1.getTag().equals("补差价")) {
            // With an outstanding difference (getDiffWaitPay() > 0) the detail page opens;
            // otherwise the price-difference page opens with the order and store ids.
            if (orders.get(position).getDiffWaitPay() > 0) {
                ARouter.getInstance().build("/main/webViewActivity")
                        .withString("url", WebUrls.MY_ORDER_DETAIL_URL + "&id=" + orders.get(position).getId())
                        .navigation();
            } else {
                ARouter.getInstance().build("/main/webViewActivity")
                        .withString("url", WebUrls.PRICE_DIFFERENCE_URL + "&id=" + orders.get(position).getId() + "&storeId=" + orders.get(position).getStoreId())
                        .navigation();
            }
        } else if (stateIv1.getTag().equals("补差价待支付")) {
            ARouter.getInstance().build("/main/webViewActivity")
                    .withString("url", WebUrls.MY_ORDER_DETAIL_URL + "&id=" + orders.get(position).getId())
                    .navigation();
        } else if (stateIv1.getTag().equals("完成订单")) {
            ConfirmDialog confirmDialog = new ConfirmDialog(context2);
            confirmDialog.setTitle("确认服务完成");
            confirmDialog.setContent("服务确认完成后，平台将把订单款项结算给商家。请确认服务已经完成，以免造成经济损失");
            confirmDialog.setRightText("确认完成");
            confirmDialog.show();
            confirmDialog.setOnRightClickListener(view -> {
                completeOrder(confirmDialog, position, view);
            });
        } else if (stateIv1.getTag().equals("立即评价")) {
            ARouter.getInstance().build("/main/webViewActivity")
                    .withString("url", WebUrls.ORDER_EVALUATION_URL + "&id=" + orders.get(position).getId() + "&storeId=" + orders.get(position).getStoreId())
                    .navigation();
        } else if (stateIv1.getTag().equals("再来一单")) {
            // isMarket() == 0 shows the taken-down dialog and opens no page.
            if (orders.get(position).isMarket() == 0) {
                TipDialog messageDialog = new TipDialog(context2);
                messageDialog.setTitle("当前服务项目已下架");
                messageDialog.setContent("已下架项目不存在");
                messageDialog.show();
            } else {
                // Uses the cached tech category id, or "22" when none is cached. An order whose
                // first category equals it goes to the technician list; any other goes to its
                // product page with isFirstPage=1.
                String serviceTypeCatId = TextUtils.isEmpty(UserCache.getInstance().getTechCid()) ? "22" : UserCache.getInstance().getTechCid();
                if (orders.get(position).getFirstCatLog().equals(serviceTypeCatId)) {
                    ARouter.getInstance().build("/main/webViewActivity")
                            .withString("url", WebUrls.TECHNICIAN_LIST_URL)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/main/webViewActivity")
                            .withString("url", WebUrls.PRODUCT_DETAIL_URL + "?id=" + orders.get(position).getProductId() + "&isFirstPage=1")
                            .navigation();
                }
            }
        } else if (stateIv1.getTag().equals("取消申请")) {
            ConfirmDialog confirmDialog = new ConfirmDialog(context2);
            confirmDialog.setTitle("温馨提示");
            confirmDialog.setContent("确定取消申请退款?");
            confirmDialog.setRightText("确定");
            confirmDialog.show();
            confirmDialog.setOnRightClickListener(view -> cancelRefund(confirmDialog, position, view));
        } else if (stateIv1.getTag().equals("重新下单")) {
            // Handled exactly like the repeat-order branch above.
            if (orders.get(position).isMarket() == 0) {
                TipDialog messageDialog = new TipDialog(context2);
                messageDialog.setTitle("当前服务项目已下架");
                messageDialog.setContent("已下架项目不存在");
                messageDialog.show();
            } else {
                String serviceTypeCatId = TextUtils.isEmpty(UserCache.getInstance().getTechCid()) ? "22" : UserCache.getInstance().getTechCid();
                if (orders.get(position).getFirstCatLog().equals(serviceTypeCatId)) {
                    ARouter.getInstance().build("/main/webViewActivity")
                            .withString("url", WebUrls.TECHNICIAN_LIST_URL)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/main/webViewActivity")
                            .withString("url", WebUrls.PRODUCT_DETAIL_URL + "?id=" + orders.get(position).getProductId() + "&isFirstPage=1")
                            .navigation();
                }
            }
        } else if (stateIv1.getTag().equals("联系客服")) {
            // The loading dialog stays up until showAppVersion dismisses it once the phone number
            // arrives.
            TypeDialogBuilder typeDialogBuilder = new TypeDialogBuilder(context2);
            typeDialogBuilder.setType(1);
            loadingDialog = typeDialogBuilder.build();
            loadingDialog.show();
            contactService();
        }
    }

    public final void contactService() {
        presenter.loadServicePhone();
    }

    private void cancelRefund(ConfirmDialog confirmDialog, int position, View view) {
        confirmDialog.dismiss();
        TypeDialogBuilder typeDialogBuilder = new TypeDialogBuilder(context2);
        typeDialogBuilder.setType(1);
        loadingDialog = typeDialogBuilder.build();
        loadingDialog.show();
        // The loading dialog stays up until a presenter callback dismisses it.
        presenter.cancelRefund(orders.get(position).getId());
    }

    private void completeOrder(ConfirmDialog confirmDialog, int position, View view) {
        confirmDialog.dismiss();
        TypeDialogBuilder typeDialogBuilder = new TypeDialogBuilder(context2);
        typeDialogBuilder.setType(1);
        loadingDialog = typeDialogBuilder.build();
        loadingDialog.show();
        // The loading dialog stays up until a presenter callback dismisses it.
        presenter.confirmReceipt(orders.get(position).getId());
    }

    private void cancelOrder(ConfirmDialog confirmDialog, int position, View view) {
        confirmDialog.dismiss();
        TypeDialogBuilder typeDialogBuilder = new TypeDialogBuilder(context2);
        typeDialogBuilder.setType(1);
        loadingDialog = typeDialogBuilder.build();
        loadingDialog.show();
        // Left-button confirmation from the cancel dialog leads here, and the loading dialog stays
        // up until a presenter callback dismisses it.
        presenter.cancelOrder(orders.get(position).getId());
    }

    private void openOrderDetail(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance().build("/main/webViewActivity")
                .withString("url", WebUrls.MY_ORDER_DETAIL_URL + "&id=" + orders.get(position).getId())
                .navigation();
    }

    @Override
    public void onRetry() {
        // Retries with the full-page loader at the current page, which is 1 right after lazyLoad.
        loadOrders(BasePresenter.ErrorType.PAGE);
    }

    /**
     * Called by OrderFragment when it comes back into view. Reloads page 1 with JINGMO, but only
     * once isLoaded is set and while content is showing, so a page that is still loading or
     * showing an error is left alone.
     */
    public void refreshIfVisible() {
        if (isLoaded && loadFrameLayout.isShowingContent()) {
            currentPage = 1;
            loadOrders(BasePresenter.ErrorType.JINGMO);
        }
    }

    public void onPayResult(String id) {
        // Only the exact text "success=1" counts as paid; any other text shows the failure dialog.
        if (id.equals("success=1")) {
            showPaySuccess();
        } else {
            showPayFailed();
        }
    }
}
