/*
 * Binds one order row: product image, name and status text, then the spec, service duration and
 * booking date, each shown only when it has a value. Next, up to three action buttons and a delete
 * icon are chosen by the numeric order status. Each button's tag holds its action label and its
 * background holds its artwork. Last comes the paid total. Rows are recycled, so each branch sets
 * every view it depends on, and click events for the four action views go to the adapter's
 * child-click listener.
 */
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

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public OrderListAdapter(int layoutResId, List<OrderListBean> data) {
        super(layoutResId, data);
    }


    /**
     * In this library setGone(id, true) makes a view VISIBLE and setGone(id, false) makes it GONE.
     * Keep that in mind when reading the branches below. Because a holder may still show the
     * previous order, every view toggled in one branch has to be toggled again in the others.
     */
    @Override
    public void convert(BaseViewHolder helper, OrderListBean item) {
        //图片
        ImageUtils.loadRoundedBitmap(mContext, helper.getView(R.id.headIv), ImageUtils.zip50Url(UrlHosts.getOssHost() + item.getProductImage()));
        //标题
        helper.setText(R.id.titleNameTv, item.getProductName());
        //订单状态名称
        helper.setText(R.id.stateTv, OrderStatus.getStatusText(item.getOrderStatus()));
        //规格
        if (TextUtils.isEmpty(item.getSpecValue())) {
            // An empty or null spec hides the whole spec row, label included, not just the text.
            helper.setGone(R.id.contentLl, false);
        } else {
            helper.setGone(R.id.contentLl, true);
            helper.setText(R.id.contentTv, item.getSpecValue());
        }

        //商城商品标签
        if (item.isMarket() == 0) {
            helper.setGone(R.id.marketTv, true);
        } else {
            helper.setGone(R.id.marketTv, false);
        }

        //服务时长
        if (item.getSkuServTime() == 0) {
            helper.setGone(R.id.serviceTimeLl, false);
        } else {
            helper.setGone(R.id.serviceTimeLl, true);
            // A zero quantity shows the unit service time alone. Otherwise the time is multiplied
            // by the quantity, e.g. 60 and 2 give 120, which NumberFormatUtil formats before 分钟 is
            // appended.
            if (item.getQuantity() == 0) {
                helper.setText(R.id.serviceTimeTv, item.getSkuServTime() + "分钟");
            } else {
                helper.setText(R.id.serviceTimeTv, NumberFormatUtil.format(PriceUtils.multiply(item.getSkuServTime(), item.getQuantity())) + "分钟");
            }
        }
        //时间
        if (TextUtils.isEmpty(item.getBookDate())) {
            helper.setGone(R.id.dateLl, false);
        } else {
            helper.setGone(R.id.dateLl, true);
            helper.setText(R.id.dateTv, item.getBookDate());
        }
        //按钮
        if (item.getOrderStatus() == 1) {
            // Status 1 shows two buttons: cancel on stateIv2 and pay on stateIv3.
            helper.setGone(R.id.deleteIv, false);
            helper.setGone(R.id.stateIv1, false);
            helper.setGone(R.id.stateIv2, true);
            helper.setGone(R.id.stateIv3, true);
            helper.setTag(R.id.stateIv2, "取消订单");
            helper.setTag(R.id.stateIv3, "立即支付");
            helper.setBackgroundRes(R.id.stateIv2, R.drawable.order_cancel_ic);
            helper.setBackgroundRes(R.id.stateIv3, R.drawable.order_pay_btn);
        } else if (item.getOrderStatus() == 2) {
            helper.setGone(R.id.deleteIv, false);
            helper.setGone(R.id.stateIv1, false);
            helper.setGone(R.id.stateIv2, true);
            helper.setGone(R.id.stateIv3, true);
            helper.setTag(R.id.stateIv2, "申请退款");
            helper.setBackgroundRes(R.id.stateIv2, R.drawable.order_apply_refund_btn);
            // Only orderSource 0 gets the price-difference (补差价) button here; any other source
            // hides stateIv3.
            if (item.getOrderSource() == 0) {
                helper.setTag(R.id.stateIv3, "补差价");
                helper.setBackgroundRes(R.id.stateIv3, R.drawable.order_bcj_btn);
            } else {
                helper.setGone(R.id.stateIv3, false);
            }
        } else if (item.getOrderStatus() == 3) {
            helper.setGone(R.id.deleteIv, false);
            helper.setGone(R.id.stateIv1, true);
            helper.setTag(R.id.stateIv1, "完成订单");
            helper.setBackgroundRes(R.id.stateIv1, R.drawable.order_complete_btn);
            helper.setGone(R.id.stateIv3, true);
            helper.setTag(R.id.stateIv3, "补差价");
            helper.setBackgroundRes(R.id.stateIv3, R.drawable.order_bcj_btn);
            // The refund button appears only when getAccountNum() is above zero; otherwise
            // stateIv2 is hidden.
            if (item.getAccountNum() > 0) {
                helper.setGone(R.id.stateIv2, true);
                helper.setTag(R.id.stateIv2, "申请退款");
                helper.setBackgroundRes(R.id.stateIv2, R.drawable.order_apply_refund_btn);
            } else {
                helper.setGone(R.id.stateIv2, false);
            }
        } else if (item.getOrderStatus() == 4) {
            helper.setGone(R.id.deleteIv, false);
            helper.setGone(R.id.stateIv1, true);
            helper.setTag(R.id.stateIv1, "完成订单");
            helper.setBackgroundRes(R.id.stateIv1, R.drawable.order_complete_btn);
            helper.setGone(R.id.stateIv3, true);
            helper.setTag(R.id.stateIv3, "补差价");
            helper.setBackgroundRes(R.id.stateIv3, R.drawable.order_bcj_btn);
            if (item.getAccountNum() > 0) {
                helper.setTag(R.id.stateIv2, "申请退款");
                helper.setGone(R.id.stateIv2, true);
                helper.setBackgroundRes(R.id.stateIv2, R.drawable.order_apply_refund_btn);
            } else {
                helper.setGone(R.id.stateIv2, false);
            }
        } else if (item.getOrderStatus() == 5) {
            // Status 5 is the first branch so far to show the delete icon, alongside a review
            // button on stateIv1.
            helper.setGone(R.id.deleteIv, true);
            helper.setGone(R.id.stateIv1, true);
            helper.setTag(R.id.stateIv1, "立即评价");
            helper.setBackgroundRes(R.id.stateIv1, R.drawable.order_comment_btn);
            helper.setGone(R.id.stateIv3, true);
            helper.setTag(R.id.stateIv3, "补差价");
            helper.setBackgroundRes(R.id.stateIv3, R.drawable.order_bcj_btn);
            if (item.getAccountNum() > 0) {
                helper.setGone(R.id.stateIv2, true);
                helper.setTag(R.id.stateIv2, "申请退款");
                helper.setBackgroundRes(R.id.stateIv2, R.drawable.order_apply_refund_btn);
            } else {
                helper.setGone(R.id.stateIv2, false);
            }
        } else if (item.getOrderStatus() == 6) {
            helper.setGone(R.id.deleteIv, true);
            // stateIv1 starts hidden and is shown as a refund button only when getAccountNum() > 0
            // and orderSource is 0. Both other paths hide it again.
            helper.setGone(R.id.stateIv1, false);
            helper.setGone(R.id.stateIv2, true);
            helper.setTag(R.id.stateIv2, "再来一单");
            helper.setBackgroundRes(R.id.stateIv2, R.drawable.order_again_btn);
            helper.setGone(R.id.stateIv3, true);
            helper.setTag(R.id.stateIv3, "补差价");
            helper.setBackgroundRes(R.id.stateIv3, R.drawable.order_bcj_btn);
            if (item.getAccountNum() > 0) {
                if (item.getOrderSource() == 0) {
                    helper.setGone(R.id.stateIv1, true);
                    helper.setTag(R.id.stateIv1, "申请退款");
                    helper.setBackgroundRes(R.id.stateIv1, R.drawable.order_apply_refund_btn);
                } else {
                    helper.setGone(R.id.stateIv1, false);
                }
            } else {
                helper.setGone(R.id.stateIv1, false);
            }
        } else if (item.getOrderStatus() == 7) {
            // Statuses 7 and 8 share the contact-service and price-difference buttons and differ
            // only in stateIv2: cancel-application for 7, order-again for 8.
            helper.setGone(R.id.deleteIv, false);
            helper.setGone(R.id.stateIv1, true);
            helper.setTag(R.id.stateIv1, "联系客服");
            helper.setBackgroundRes(R.id.stateIv1, R.drawable.order_call_service_btn);
            helper.setGone(R.id.stateIv2, true);
            helper.setTag(R.id.stateIv2, "取消申请");
            helper.setBackgroundRes(R.id.stateIv2, R.drawable.order_cancel_apply_btn);
            helper.setGone(R.id.stateIv3, true);
            helper.setTag(R.id.stateIv3, "补差价");
            helper.setBackgroundRes(R.id.stateIv3, R.drawable.order_bcj_btn);
        } else if (item.getOrderStatus() == 8) {
            helper.setGone(R.id.deleteIv, false);
            helper.setGone(R.id.stateIv1, true);
            helper.setTag(R.id.stateIv1, "联系客服");
            helper.setBackgroundRes(R.id.stateIv1, R.drawable.order_call_service_btn);
            helper.setGone(R.id.stateIv2, true);
            helper.setTag(R.id.stateIv2, "再来一单");
            helper.setBackgroundRes(R.id.stateIv2, R.drawable.order_again_btn);
            helper.setGone(R.id.stateIv3, true);
            helper.setTag(R.id.stateIv3, "补差价");
            helper.setBackgroundRes(R.id.stateIv3, R.drawable.order_bcj_btn);
        } else if (item.getOrderStatus() == 9 || item.getOrderStatus() == 10) {
            helper.setGone(R.id.deleteIv, true);
            helper.setGone(R.id.stateIv1, false);
            helper.setGone(R.id.stateIv2, true);
            helper.setTag(R.id.stateIv2, "再来一单");
            helper.setBackgroundRes(R.id.stateIv2, R.drawable.order_again_btn);
            helper.setGone(R.id.stateIv3, true);
            helper.setTag(R.id.stateIv3, "补差价");
            helper.setBackgroundRes(R.id.stateIv3, R.drawable.order_bcj_btn);
        } else if (item.getOrderStatus() == 11 || item.getOrderStatus() == 12 || item.getOrderStatus() == 13 || item.getOrderStatus() == 14) {
            helper.setGone(R.id.deleteIv, true);
            helper.setGone(R.id.stateIv1, false);
            helper.setGone(R.id.stateIv2, false);
            helper.setGone(R.id.stateIv3, true);
            helper.setTag(R.id.stateIv3, "重新下单");
            helper.setBackgroundRes(R.id.stateIv3, R.drawable.order_again_order_btn);
        } else {
            // Any other status is shown as closed ("已关闭") and offers no action.
            helper.setGone(R.id.deleteIv, false);
            helper.setGone(R.id.stateIv1, false);
            helper.setGone(R.id.stateIv2, false);
            helper.setGone(R.id.stateIv3, false);
        }
        //实付款金额
        // Null or empty amounts count as "0". Any other non-numeric text makes parseDouble throw
        // NumberFormatException.
        String payAmt = TextUtils.isEmpty(item.getPayAmt()) ? "0" : item.getPayAmt();
        String memberAmt = TextUtils.isEmpty(item.getMemberAmt()) ? "0" : item.getMemberAmt();
        // Both amounts are in hundredths and are summed before scaling. For example, payAmt "1990"
        // and memberAmt "500" give 2490, then 24.9 after divide(…, 100.0), shown as 实付款¥ followed
        // by the formatted number.
        double amt = PriceUtils.add(Double.parseDouble(payAmt), Double.parseDouble(memberAmt));
        helper.setText(R.id.priceTv, String.format("实付款\u00a5 %s", NumberFormatUtil.format(PriceUtils.divide(amt, 100.0))));

        // The click registrations run on every bind. They route taps on these four views to the
        // adapter's child-click listener, where the tag set above identifies the action.
        helper.addOnClickListener(R.id.stateIv1);
        helper.addOnClickListener(R.id.stateIv2);
        helper.addOnClickListener(R.id.stateIv3);
        helper.addOnClickListener(R.id.deleteIv);
    }

}
