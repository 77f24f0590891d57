/*
 * Bottom popup for picking at most one technician coupon against an order total. The selection
 * lives in each coupon's select flag rather than in a separate id. onCreate flags the coupon whose
 * id matches selectedCoupon. Row taps toggle the tapped coupon and clear all the others. Confirm
 * posts the flagged coupon on tag 4016, or a fresh TechCouponBean when none is flagged, and then
 * dismisses.
 */
package com.st.publiclib.view.popup;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.st.publiclib.R;
import com.st.publiclib.bean.response.technician.TechCouponBean;
import com.st.publiclib.databinding.PublicPopupSelectTechCouponBinding;
import com.st.publiclib.view.adapter.SelectTechCouponAdapter;

import java.util.List;

public class SelectTechCouponPop extends BottomPopupView {

    public List<TechCouponBean> coupons;
    /**
     * Unboxed in onItemClick, so it must be set before any row is tapped.
     */
    public Double orderPrice;    //下单界面总金额
    public TechCouponBean selectedCoupon;

    public PublicPopupSelectTechCouponBinding binding;
    public SelectTechCouponAdapter adapter;

    protected SelectTechCouponPop() {
        super(null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = PublicPopupSelectTechCouponBinding.bind(getPopupImplView());
        setListener();

        // An id of 0 is treated as no earlier selection.
        if (selectedCoupon != null && selectedCoupon.getId() != 0) {
            // Flags are set on the caller's coupon objects, and this loop only turns flags on,
            // never off.
            for (int i = 0; i < coupons.size(); i++) {
                if (selectedCoupon.getId() == coupons.get(i).getId()) {
                    coupons.get(i).setSelect(true);
                }
            }
        }

        adapter = new SelectTechCouponAdapter(R.layout.public_adapter_select_tech_coupon, coupons, orderPrice);
        binding.recyclerView.setAdapter(adapter);
        View inflate = View.inflate(getContext(), R.layout.public_adapter_empty_pop, null);
        TextView textView = inflate.findViewById(R.id.dataTv);
        textView.setVisibility(VISIBLE);
        textView.setText("暂无优惠券");
        adapter.setEmptyView(inflate);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_select_tech_coupon;
    }

    public final void setListener() {
        binding.closeIv.setOnClickListener(this::onCloseClick);
        binding.confirmTv.setOnClickListener(this::onConfirmClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // -1 marks that nothing is flagged. If several coupons are flagged, the last one in the
        // list is sent.
        int selectedId = -1;
        TechCouponBean couponBean = new TechCouponBean();
        for (int j = 0; j < coupons.size(); j++) {
            if (coupons.get(j).isSelect()) {
                selectedId = coupons.get(j).getId();
                couponBean = coupons.get(j);
            }
        }

        if (selectedId == -1) {
            BusUtils.post("4016", new TechCouponBean());
        } else {
            BusUtils.post("4016", couponBean);
        }

        dismiss();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        //订单金额未达到满减门槛时不可选
        if (orderPrice < coupons.get(position).getFullDiscountPrice()) {
            return;
        }
        // Tapping the flagged coupon clears it and leaves nothing selected. Tapping any other
        // coupon flags only that one.
        for (int j = 0; j < coupons.size(); j++) {
            if (j == position) {
                if (coupons.get(j).isSelect()) {
                    coupons.get(j).setSelect(false);
                } else {
                    coupons.get(j).setSelect(true);
                }
            } else {
                coupons.get(j).setSelect(false);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
