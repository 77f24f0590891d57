/*
 * Bottom popup for choosing one of two payment options for an order. onCreate marks the first
 * option's icon as selected, matching selectedPayType's default of 0. Each row sets that value and
 * the selected state of both icons, so exactly one icon stays selected. Confirm dismisses and then
 * passes the chosen type and the order id to the listener given to the constructor.
 */
package com.st.publiclib.view.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.st.publiclib.R;
import com.st.publiclib.databinding.PublicPopupPayBinding;

public class PayPop extends BottomPopupView {

    public int orderId;
    public int selectedPayType = 0;  //选中的支付方式：0-第一项 1-第二项
    /**
     * Called on confirm with no null check, so it must be non-null.
     */
    public PayConfirmListener payListener;

    public PublicPopupPayBinding binding;

    public interface PayConfirmListener {

        void onConfirm(int payType, int orderId);
    }

    public PayPop(Context context, int orderId, PayConfirmListener payListener) {
        super(context);
        this.orderId = orderId;
        this.payListener = payListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = PublicPopupPayBinding.bind(getPopupImplView());
        setListener();
        // Keeps the icons in step with the initial selectedPayType of 0.
        binding.firstTypeIv.setSelected(true);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_pay;
    }

    public void setListener() {
        binding.closeIv.setOnClickListener(this::onCloseClick);
        binding.firstTypeLayout.setOnClickListener(this::onSelectFirstType);
        binding.secondTypeLayout.setOnClickListener(this::onSelectSecondType);
        binding.confirmTv.setOnClickListener(this::onConfirmClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSelectFirstType(View view) {
        selectedPayType = 0;
        binding.firstTypeIv.setSelected(true);
        binding.secondTypeIv.setSelected(false);
    }

    private void onSelectSecondType(View view) {
        selectedPayType = 1;
        binding.firstTypeIv.setSelected(false);
        binding.secondTypeIv.setSelected(true);
    }

    private void onConfirmClick(View view) {
        dismiss();
        // The listener runs after dismiss has been requested, so it should not depend on the popup
        // still being shown.
        payListener.onConfirm(selectedPayType, orderId);
    }
}
