package com.st.main.view.adapter;

import android.text.TextUtils;

import app.config.UrlHosts;
import app.login.ImageUtils;
import app.login.NumberFormatUtil;
import app.login.OrderStatus;
import com.app.base.util.PriceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.order.OrderListBean;

import java.util.List;

/**
 * Binds one order row: product info, an action-button set chosen by order status, and the paid
 * total.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public OrderListAdapter(int layoutResId, List<OrderListBean> data) {
        super(layoutResId, data);
    }


    /**
     * Rows are recycled, so every status branch below writes deleteIv and stateIv1 to stateIv3
     * again. A branch that skipped one would keep the previous order's state on it.
     */
    @Override
    public void m(BaseViewHolder helper, OrderListBean item) {
        //图片
        ImageUtils.loadRoundedBitmap(w_2, helper.i(R.id.headIv), ImageUtils.zip50Url(UrlHosts.getOssHost() + item.getProductImage()));
        //标题
        helper.q(R.id.titleNameTv, item.getProductName());
        //订单状态名称
        helper.q(R.id.stateTv, OrderStatus.getStatusText(item.getOrderStatus()));
        //规格
        if (TextUtils.isEmpty(item.getSpecValue())) {
            // A null or empty spec passes false for contentLl and leaves contentTv unwritten.
            helper.m(R.id.contentLl, false);
        } else {
            helper.m(R.id.contentLl, true);
            helper.q(R.id.contentTv, item.getSpecValue());
        }

        //商城商品标签
        if (item.isMarket() == 0) {
            // Only isMarket() == 0 passes true for marketTv. Every other value passes false.
            helper.m(R.id.marketTv, true);
        } else {
            helper.m(R.id.marketTv, false);
        }

        //服务时长
        if (item.getSkuServTime() == 0) {
            // A zero service time passes false and writes no time text.
            helper.m(R.id.serviceTimeLl, false);
        } else {
            helper.m(R.id.serviceTimeLl, true);
            // Quantity 0 shows the unit time as is. Otherwise it shows unit time times quantity,
            // e.g. 30 × 3 gives "90分钟".
            if (item.getQuantity() == 0) {
                helper.q(R.id.serviceTimeTv, item.getSkuServTime() + "分钟");
            } else {
                helper.q(R.id.serviceTimeTv, NumberFormatUtil.format(PriceUtils.multiply(item.getSkuServTime(), item.getQuantity())) + "分钟");
            }
        }
        //时间
        if (TextUtils.isEmpty(item.getBookDate())) {
            helper.m(R.id.dateLl, false);
        } else {
            helper.m(R.id.dateLl, true);
            helper.q(R.id.dateTv, item.getBookDate());
        }
        //按钮
        if (item.getOrderStatus() == 1) {
            helper.m(R.id.deleteIv, false);
            helper.m(R.id.stateIv1, false);
            helper.m(R.id.stateIv2, true);
            helper.m(R.id.stateIv3, true);
            helper.p(R.id.stateIv2, "取消订单");
            helper.p(R.id.stateIv3, "立即支付");
            helper.l(R.id.stateIv2, R.drawable.order_cancel_ic);
            helper.l(R.id.stateIv3, R.drawable.order_pay_btn);
        } else if (item.getOrderStatus() == 2) {
            helper.m(R.id.deleteIv, false);
            helper.m(R.id.stateIv1, false);
            helper.m(R.id.stateIv2, true);
            helper.m(R.id.stateIv3, true);
            helper.p(R.id.stateIv2, "申请退款");
            helper.l(R.id.stateIv2, R.drawable.order_apply_refund_btn);
            // Only orderSource 0 keeps the 补差价 action. For other sources, stateIv3 is turned back
            // to false after being set true above.
            if (item.getOrderSource() == 0) {
                helper.p(R.id.stateIv3, "补差价");
                helper.l(R.id.stateIv3, R.drawable.order_bcj_btn);
            } else {
                helper.m(R.id.stateIv3, false);
            }
        } else if (item.getOrderStatus() == 3) {
            helper.m(R.id.deleteIv, false);
            helper.m(R.id.stateIv1, true);
            helper.p(R.id.stateIv1, "完成订单");
            helper.l(R.id.stateIv1, R.drawable.order_complete_btn);
            helper.m(R.id.stateIv3, true);
            helper.p(R.id.stateIv3, "补差价");
            helper.l(R.id.stateIv3, R.drawable.order_bcj_btn);
            // The refund action needs accountNum above zero. At zero or below, stateIv2 gets
            // false.
            if (item.getAccountNum() > 0) {
                helper.m(R.id.stateIv2, true);
                helper.p(R.id.stateIv2, "申请退款");
                helper.l(R.id.stateIv2, R.drawable.order_apply_refund_btn);
            } else {
                helper.m(R.id.stateIv2, false);
            }
        } else if (item.getOrderStatus() == 4) {
            helper.m(R.id.deleteIv, false);
            helper.m(R.id.stateIv1, true);
            helper.p(R.id.stateIv1, "完成订单");
            helper.l(R.id.stateIv1, R.drawable.order_complete_btn);
            helper.m(R.id.stateIv3, true);
            helper.p(R.id.stateIv3, "补差价");
            helper.l(R.id.stateIv3, R.drawable.order_bcj_btn);
            if (item.getAccountNum() > 0) {
                helper.p(R.id.stateIv2, "申请退款");
                helper.m(R.id.stateIv2, true);
                helper.l(R.id.stateIv2, R.drawable.order_apply_refund_btn);
            } else {
                helper.m(R.id.stateIv2, false);
            }
        } else if (item.getOrderStatus() == 5) {
            helper.m(R.id.deleteIv, true);
            helper.m(R.id.stateIv1, true);
            helper.p(R.id.stateIv1, "立即评价");
            helper.l(R.id.stateIv1, R.drawable.order_comment_btn);
            helper.m(R.id.stateIv3, true);
            helper.p(R.id.stateIv3, "补差价");
            helper.l(R.id.stateIv3, R.drawable.order_bcj_btn);
            if (item.getAccountNum() > 0) {
                helper.m(R.id.stateIv2, true);
                helper.p(R.id.stateIv2, "申请退款");
                helper.l(R.id.stateIv2, R.drawable.order_apply_refund_btn);
            } else {
                helper.m(R.id.stateIv2, false);
            }
        } else if (item.getOrderStatus() == 6) {
            helper.m(R.id.deleteIv, true);
            // stateIv1 starts false and turns on only when accountNum > 0 and orderSource is 0.
            // Every inner path still writes it.
            helper.m(R.id.stateIv1, false);
            helper.m(R.id.stateIv2, true);
            helper.p(R.id.stateIv2, "再来一单");
            helper.l(R.id.stateIv2, R.drawable.order_again_btn);
            helper.m(R.id.stateIv3, true);
            helper.p(R.id.stateIv3, "补差价");
            helper.l(R.id.stateIv3, R.drawable.order_bcj_btn);
            if (item.getAccountNum() > 0) {
                if (item.getOrderSource() == 0) {
                    helper.m(R.id.stateIv1, true);
                    helper.p(R.id.stateIv1, "申请退款");
                    helper.l(R.id.stateIv1, R.drawable.order_apply_refund_btn);
                } else {
                    helper.m(R.id.stateIv1, false);
                }
            } else {
                helper.m(R.id.stateIv1, false);
            }
        } else if (item.getOrderStatus() == 7) {
            helper.m(R.id.deleteIv, false);
            helper.m(R.id.stateIv1, true);
            helper.p(R.id.stateIv1, "联系客服");
            helper.l(R.id.stateIv1, R.drawable.order_call_service_btn);
            helper.m(R.id.stateIv2, true);
            helper.p(R.id.stateIv2, "取消申请");
            helper.l(R.id.stateIv2, R.drawable.order_cancel_apply_btn);
            helper.m(R.id.stateIv3, true);
            helper.p(R.id.stateIv3, "补差价");
            helper.l(R.id.stateIv3, R.drawable.order_bcj_btn);
        } else if (item.getOrderStatus() == 8) {
            helper.m(R.id.deleteIv, false);
            helper.m(R.id.stateIv1, true);
            helper.p(R.id.stateIv1, "联系客服");
            helper.l(R.id.stateIv1, R.drawable.order_call_service_btn);
            helper.m(R.id.stateIv2, true);
            helper.p(R.id.stateIv2, "再来一单");
            helper.l(R.id.stateIv2, R.drawable.order_again_btn);
            helper.m(R.id.stateIv3, true);
            helper.p(R.id.stateIv3, "补差价");
            helper.l(R.id.stateIv3, R.drawable.order_bcj_btn);
        } else if (item.getOrderStatus() == 9 || item.getOrderStatus() == 10) {
            helper.m(R.id.deleteIv, true);
            helper.m(R.id.stateIv1, false);
            helper.m(R.id.stateIv2, true);
            helper.p(R.id.stateIv2, "再来一单");
            helper.l(R.id.stateIv2, R.drawable.order_again_btn);
            helper.m(R.id.stateIv3, true);
            helper.p(R.id.stateIv3, "补差价");
            helper.l(R.id.stateIv3, R.drawable.order_bcj_btn);
        } else if (item.getOrderStatus() == 11 || item.getOrderStatus() == 12 || item.getOrderStatus() == 13 || item.getOrderStatus() == 14) {
            helper.m(R.id.deleteIv, true);
            helper.m(R.id.stateIv1, false);
            helper.m(R.id.stateIv2, false);
            helper.m(R.id.stateIv3, true);
            helper.p(R.id.stateIv3, "重新下单");
            helper.l(R.id.stateIv3, R.drawable.order_again_order_btn);
        } else {
            // Any other status is shown as closed ("已关闭") and offers no action.
            helper.m(R.id.deleteIv, false);
            helper.m(R.id.stateIv1, false);
            helper.m(R.id.stateIv2, false);
            helper.m(R.id.stateIv3, false);
        }
        //实付款金额
        // Null or empty amounts count as "0". Any other non-numeric text makes parseDouble throw
        // NumberFormatException.
        String payAmt = TextUtils.isEmpty(item.getPayAmt()) ? "0" : item.getPayAmt();
        String memberAmt = TextUtils.isEmpty(item.getMemberAmt()) ? "0" : item.getMemberAmt();
        // Both amounts are in hundredths. For example, payAmt "1990" plus an empty memberAmt gives
        // 1990, which becomes 19.9 after dividing by 100.
        double amt = PriceUtils.add(Double.parseDouble(payAmt), Double.parseDouble(memberAmt));
        helper.q(R.id.priceTv, String.format("实付款\u00a5 %s", NumberFormatUtil.format(PriceUtils.divide(amt, 100.0))));

        helper.c(R.id.stateIv1);
        helper.c(R.id.stateIv2);
        helper.c(R.id.stateIv3);
        helper.c(R.id.deleteIv);
    }

}
