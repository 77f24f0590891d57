/*
 * Centre popup offering a coupon. The use button posts bus event 9006 and dismisses. The close
 * icon and the back key both post 90061 and dismiss, so closing either way sends the same event.
 */
package com.st.publiclib.view.popup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;

import com.lxj.xpopup.core.CenterPopupView;
import com.st.publiclib.R;
import com.st.publiclib.databinding.PublicPopupHomeCouponBinding;

public class HomeCouponPop extends CenterPopupView {

    public PublicPopupHomeCouponBinding binding;

    public HomeCouponPop(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = PublicPopupHomeCouponBinding.bind(getPopupImplView());
        setListener();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_home_coupon;
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键关闭
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BusUtils.post("90061");
            dismiss();
            // Returning true consumes the back key, so the superclass's default back handling does
            // not run as well.
            return true;
        }
        // Keys other than back are left to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    public final void setListener() {
        binding.useTv.setOnClickListener(this::onUseClick);
        binding.closeIv.setOnClickListener(this::onCloseClick);
    }

    private void onUseClick(View view) {
        BusUtils.post("9006");
        dismiss();
    }

    private void onCloseClick(View view) {
        BusUtils.post("90061");
        dismiss();
    }
}
