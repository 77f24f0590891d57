/*
 * Binds coupon rows in one of two modes fixed at construction. Mode 1 shows a receive button whose
 * clicks reach the adapter's item-child click listener. Any other mode shows a check box and dims
 * coupons that can't be used. selectedCouponId and orderPrice are read only while rows bind, so
 * after setSelectedCouponId the caller must refresh the adapter to move the tick.
 */
package com.st.publiclib.view.adapter;

import app.login.NumberFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.publiclib.R;
import com.st.publiclib.bean.response.order.CouponBean;

import java.util.List;

/**
 * Coupon rows. Mode 1 (receive coupons): each row has a receive button (item-child click). Mode 2
 * (pick a coupon for an order): the chosen coupon is ticked; used (1), expired (2) and coupons whose
 * threshold the order doesn't reach are greyed out.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    /**
     * Only the value 1 takes the receive branch; every other value takes the pick branch.
     */
    public int mode;
    public int selectedCouponId;
    /**
     * When null, no order total is known, so no coupon is dimmed for its threshold; only its
     * status can dim it.
     */
    public Double orderPrice;

    public CouponAdapter(int layoutResId, List<CouponBean> data, int mode, int selectedCouponId, Double orderPrice) {
        super(layoutResId, data);
        this.mode = mode;
        this.selectedCouponId = selectedCouponId;
        this.orderPrice = orderPrice;
    }

    public void setSelectedCouponId(int selectedCouponId) {
        this.selectedCouponId = selectedCouponId;
    }

    @Override
    public void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.conditionTv, mContext.getString(R.string.coupon_condition,
                NumberFormatUtil.format(item.getFullDiscountPrice())));
        // Status 1 and 2 get a label. Any other value sets empty text, so a recycled row doesn't
        // keep an old label.
        int status = item.getUserCouponStatus();
        helper.setText(R.id.statusTv, status == 1 ? mContext.getString(R.string.coupon_used)
                : status == 2 ? mContext.getString(R.string.coupon_expired) : "");
        if (mode == 1) {
            // The second argument of setGone is visibility: true shows the view and false hides
            // it.
            helper.setGone(R.id.receiveTv, true);
            helper.setGone(R.id.selectIv, false);
            helper.setText(R.id.receiveTv, mContext.getString(R.string.coupon_receive));
            helper.addOnClickListener(R.id.receiveTv);
            helper.getConvertView().setAlpha(1f);
        } else {
            helper.setGone(R.id.receiveTv, false);
            helper.setGone(R.id.selectIv, true);
            helper.setImageResource(R.id.selectIv, item.getId() == selectedCouponId
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            // Example: orderPrice 80 and threshold 100 give 80 >= 100 false, so the row is drawn
            // at 0.4 alpha. Status 1 or 2 dims a row whatever the price.
            boolean usable = status != 1 && status != 2
                    && (orderPrice == null || orderPrice >= item.getFullDiscountPrice());
            helper.getConvertView().setAlpha(usable ? 1f : 0.4f);
        }
    }
}
