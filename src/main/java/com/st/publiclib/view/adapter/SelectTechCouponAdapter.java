/*
 * Binds technician coupon rows from flags the caller keeps on the beans. The tick comes from each
 * bean's isSelect, and rows whose threshold exceeds orderPrice are dimmed. Changing a selection
 * therefore means updating the flags and refreshing the adapter.
 */
package com.st.publiclib.view.adapter;

import app.login.NumberFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.publiclib.R;
import com.st.publiclib.bean.response.technician.TechCouponBean;

import java.util.List;

/**
 * Technician coupon rows: the threshold, a tick for the marked coupon, and coupons whose threshold
 * the order doesn't reach greyed out.
 */
public class SelectTechCouponAdapter extends BaseQuickAdapter<TechCouponBean, BaseViewHolder> {
    public Double orderPrice;

    public SelectTechCouponAdapter(int layoutResId, List<TechCouponBean> data, Double orderPrice) {
        super(layoutResId, data);
        this.orderPrice = orderPrice;
    }

    @Override
    public void convert(BaseViewHolder helper, TechCouponBean item) {
        helper.setText(R.id.conditionTv, mContext.getString(R.string.coupon_condition,
                NumberFormatUtil.format(item.getFullDiscountPrice())));
        helper.setImageResource(R.id.selectIv, item.isSelect()
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        // A null orderPrice counts as usable. Example: orderPrice 50 and threshold 30 give alpha
        // 1; threshold 60 gives 0.4.
        boolean usable = orderPrice == null || orderPrice >= item.getFullDiscountPrice();
        helper.getConvertView().setAlpha(usable ? 1f : 0.4f);
    }
}
