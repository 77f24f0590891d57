/*
 * Bottom popup that lists coupons in one of two modes: 1 claims coupons, and any other value picks
 * one for an order. Callers set coupons, mode, orderPrice and selectedCouponId before onCreate,
 * which passes them to CouponAdapter together with an empty-list view. In mode 2, row taps toggle
 * a single selected id, which is kept in both this popup and the adapter. Child taps post the
 * row's coupon on tag 6001. Confirm outside mode 1 posts the chosen coupon on tag 6002.
 */
package com.st.publiclib.view.popup;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.st.publiclib.R;
import com.st.publiclib.bean.response.order.CouponBean;
import com.st.publiclib.databinding.PublicPopupCouponBinding;
import com.st.publiclib.view.adapter.CouponAdapter;

import java.util.List;

public class CouponPop extends BottomPopupView {

    public List<CouponBean> coupons;
    public int mode; //1-领取优惠券 2-下单界面使用优惠券
    public Double orderPrice;  //下单界面总金额
    /**
     * -1 means no coupon is chosen; both selectCoupon and onConfirmClick test for this value.
     */
    public int selectedCouponId;   //选中优惠券id

    public PublicPopupCouponBinding binding;
    public CouponAdapter adapter;

    /**
     * The superclass gets a null context, and the public fields are filled in after construction.
     */
    protected CouponPop() {
        super(null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = PublicPopupCouponBinding.bind(getPopupImplView());
        setListener();

        if (mode == 1) {
            binding.titleTv.setText(" 领取优惠券 ");
        } else {
            binding.titleTv.setText(" 选择优惠券 ");
        }

        adapter = new CouponAdapter(R.layout.public_adapter_coupon, coupons, mode, selectedCouponId, orderPrice);
        binding.recyclerView.setAdapter(adapter);
        View inflate = View.inflate(getContext(), R.layout.public_adapter_empty_pop, null);
        TextView textView = inflate.findViewById(R.id.dataTv);
        textView.setVisibility(VISIBLE);
        textView.setText("暂无优惠券");
        adapter.setEmptyView(inflate);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_coupon;
    }

    public void setListener() {
        binding.closeIv.setOnClickListener(this::onCloseClick);
        binding.confirmTv.setOnClickListener(this::onConfirmClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BusUtils.post("6001", coupons.get(position));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View v) {

        if (mode == 1) {
            dismiss();
        } else {
            dismiss();
            // With no selection, an empty CouponBean is posted on 6002 instead of a listed coupon.
            if (selectedCouponId == -1) {
                BusUtils.post("6002", new CouponBean());
            } else {
                // Every coupon whose id matches is posted. If none matches, nothing is posted, yet
                // the popup is still dismissed.
                for (CouponBean couponBean : coupons) {
                    if (couponBean.getId() == selectedCouponId) {
                        BusUtils.post("6002", couponBean);
                    }
                }
            }
        }
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Rows only react in mode 2, and coupons whose user status is 1 or 2 are never selectable.
        // orderPrice is unboxed here, so it must be set in mode 2. Example: an order of 80 against
        // a threshold of 100 returns without selecting.
        if (mode == 2 && coupons.get(position).getUserCouponStatus() != 1
                && coupons.get(position).getUserCouponStatus() != 2) {
            //订单金额未达到满减门槛时不可选
            if (orderPrice < coupons.get(position).getFullDiscountPrice()) {
                return;
            }
            selectCoupon(position);
        }
    }

    public void selectCoupon(int position) {
        // Tapping the selected coupon again clears the choice to -1, and tapping another replaces
        // it, so at most one id is ever selected. Example: with 7 selected, tapping 7 gives -1 and
        // tapping 9 gives 9.
        if (coupons.get(position).getId() == selectedCouponId) {
            selectedCouponId = -1;
            adapter.setSelectedCouponId(selectedCouponId);
        } else {
            selectedCouponId = coupons.get(position).getId();
            adapter.setSelectedCouponId(selectedCouponId);
        }
        // All rows are redrawn so the previously selected row loses its mark.
        adapter.notifyDataSetChanged();
    }
}
