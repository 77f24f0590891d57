/*
 * Bottom popup for choosing one variant of a product and a quantity, and showing the resulting
 * price. onCreate starts from the product's own id and minimum count, and hands the variant list
 * to productSelectView with this popup as the selection listener. refreshSelectedProduct then
 * finds the matching variant, fills in its picture, name, time and prices, and calls refreshPrice.
 * Count changes post 4011 with the new count. Variant picks post 4015 or 4010 depending on mode
 * before the selection switches. refreshPrice reads selectedProduct, so a variant must already
 * have been matched.
 */
package com.st.publiclib.view.popup;

import android.graphics.Paint;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import app.login.ImageUtils;
import app.shared.lib.widget.callback.ProductSelectListener;
import com.app.base.util.PriceUtils;

import com.lxj.xpopup.core.BottomPopupView;
import com.st.publiclib.R;
import com.st.publiclib.bean.response.home.ProductDetailBean;
import com.st.publiclib.databinding.PublicPopupSelectProjectBinding;

import java.util.HashMap;

/**
 * product must be set before onCreate. Confirm posts 3004 in mode 1 and 4012 in mode 2. Any other mode
 * only calls dismiss.
 */
public class SelectProjectPop extends BottomPopupView implements ProductSelectListener {

    public PublicPopupSelectProjectBinding binding;

    public ProductDetailBean product;
    /**
     * Row index supplied by the caller; it is echoed back in the 3004 and 4015 maps.
     */
    public int position;
    public int mode;
    /**
     * Starts as the parent product's own id, so the first refresh only finds a variant if that id
     * appears among refProducts.
     */
    public int selectedProductId;
    public int count;
    /**
     * Set only by refreshSelectedProduct, and read without a null check by refreshPrice.
     */
    public ProductDetailBean.CategoryProductBean selectedProduct;

    protected SelectProjectPop() {
        super(null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        selectedProductId = product.getId();
        // A minimum of 0 or less starts the count at 1. Example: a minimum of 3 starts it at 3.
        if (product.getMinimum() <= 0) {
            count = 1;
        } else {
            count = product.getMinimum();
        }
        binding = PublicPopupSelectProjectBinding.bind(getPopupImplView());
        // The popup registers itself as the listener, so variant taps arrive in onProductSelect.
        binding.productSelectView.setProducts(product.getRefProducts(), this, selectedProductId);
        setListener();
        refreshSelectedProduct();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_select_project;
    }

    public final void setListener() {
        binding.minusIv.setOnClickListener(this::onDecreaseClick);
        binding.plusIv.setOnClickListener(this::onIncreaseClick);
        binding.closeIv.setOnClickListener(this::onCloseClick);
        binding.confirmTv.setOnClickListener(this::onConfirmClick);
    }

    private void onDecreaseClick(View view) {
        // The minus button never takes the count below 1.
        if (count > 1) {
            count = count - 1;
        }
        refreshPrice();
        // Posted on every tap, even when the count stayed at 1.
        BusUtils.post("4011", count);
    }

    private void onIncreaseClick(View view) {
        count = count + 1;
        refreshPrice();
        BusUtils.post("4011", count);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Mode 1 sends the product, count and row position as a map on 3004. Mode 2 posts 4012
        // with no payload.
        if (mode == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("productDetail", product);
            map.put("productCount", count);
            map.put("productPosition", position);
            BusUtils.post("3004", map);
        } else if (mode == 2) {
            BusUtils.post("4012");
        }
        dismiss();
    }

    public final void refreshSelectedProduct() {
        // The loop variable shadows the product field, which is why the category name is read
        // through SelectProjectPop.this.product.
        for (ProductDetailBean.CategoryProductBean product : product.getRefProducts()) {
            if (selectedProductId == product.getId()) {
                selectedProduct = product;
                ImageUtils.loadRoundedImage(getContext(), binding.pictureIv, product.getPicture());
                binding.categoryNameTv.setText(SelectProjectPop.this.product.getCategoryName());
                binding.selectedNameTv.setText("已选：" + product.getName());
                binding.serviceTimeTv.setText(product.getServiceTimeMins() + "分钟");
                refreshPrice();

                // A variant with activity status 1 shows the activity layout with its old price.
                // Otherwise the VIP layout shows its VIP price.
                if (product.getActivityStatus() == 1) {
                    binding.vipLayout.setVisibility(View.GONE);
                    binding.activityLayout.setVisibility(View.VISIBLE);
                    binding.priceTv.setText(product.getPrice() + "");
                    binding.subPriceTv.setText("原价：" + product.getOldPrice());
                    // setFlags replaces every paint flag. This adds the strike-through here, and
                    // the else branch clears it again with 0.
                    binding.subPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    binding.vipLayout.setVisibility(View.VISIBLE);
                    binding.activityLayout.setVisibility(View.GONE);
                    binding.priceTv.setText(product.getPrice() + "");
                    binding.subPriceTv.setText(product.getVipPrice() + "");
                    binding.subPriceTv.getPaint().setFlags(0);
                }
            }
        }
    }

    public final void refreshPrice() {
        binding.countTv.setText(count + "");

        double totalPrice;
        // The price source follows the parent product's flags. With activity status 1 it uses the
        // parent's price. Otherwise isVip 1 uses the selected variant's VIP price, and any other
        // value uses the variant's regular price. Example: status 0 and isVip 1 use the variant's
        // VIP price times the count.
        if (product.getActivityStatus() == 1) {
            totalPrice = PriceUtils.multiply(product.getPrice(), count);
        } else {
            if (product.isVip() == 1) {
                totalPrice = PriceUtils.multiply(selectedProduct.getVipPrice(), count);
            } else {
                totalPrice = PriceUtils.multiply(selectedProduct.getPrice(), count);
            }
        }
        // Savings are always computed from the variant, but they are only shown when the parent
        // product is not in an activity.
        double savePrice = PriceUtils.multiply(selectedProduct.getSavePrice(), count);

        binding.totalPriceTv.setText(totalPrice + "");
        if (product.getActivityStatus() == 1) {
            binding.saveTv.setText("");
        } else {
            binding.saveTv.setText("可省￥" + savePrice);
        }
    }

    @Override
    public void onProductSelect(int position) {
        if (mode == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cateDetail", product.getRefProducts().get(position));
            map.put("productPosition", this.position);
            BusUtils.post("4015", map);
        } else if (mode == 2) {
            BusUtils.post("4010", product.getRefProducts().get(position).getId());
        }

        // The new id is stored only after the bus event is posted. refreshSelectedProduct then
        // redraws the views for it.
        selectedProductId = product.getRefProducts().get(position).getId();

        refreshSelectedProduct();
    }
}
