/*
 * Shows the outcome of a payment and offers the next step. onCreate2 picks the icon, title,
 * description and which of the three buttons show, based on the routed payResult and orderType,
 * and setListener wires the buttons. After that, button visibility doubles as state: a back press
 * goes to exitToMain, which reads it to send the user where the visible button would. The web
 * entry opens an invite page with the cached user's session and secret as query parameters.
 */
package com.st.main.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import app.di2.AppComponent;
import app.prefs.UserCache;
import app.config.WebUrls;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.st.main.R;
import com.st.main.databinding.MainActivityPayResultBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.enums.OrderTypeEnum;
import com.st.publiclib.enums.PayResultEnum;

import java.util.Arrays;
import java.util.List;

@Route(path = "/main/payResultActivity")
public class PayResultActivity extends BaseActivity<MainActivityPayResultBinding> {

    /**
     * Passed on to the order detail screen by both the check-order button and the back press.
     */
    @Autowired
    public int orderId;

    /**
     * Compared by identity against the enum constants; a value that matches none of them leaves
     * the layout as inflated.
     */
    @Autowired
    public PayResultEnum payResult;
    @Autowired
    public OrderTypeEnum orderType;


    private void onCheckOrderClick(View view) {
        ARouter.getInstance()
                .build("/order/orderDetailActivity")
                .withInt("orderId", orderId)
                .navigation();
        finish();
    }
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Each of the three buttons is shown only if its id is among the arguments, and the rest are
     * hidden, so every call sets all three. For example, setButtonsVisible(R.id.returnSb) hides
     * checkOrderSb and returnMainSb and shows returnSb, and a call with no ids hides all three.
     */
    public void setButtonsVisible(Integer... ids) {
        List<Integer> idList = Arrays.asList(ids);
        binding.checkOrderSb.setVisibility(idList.contains(R.id.checkOrderSb) ? View.VISIBLE : View.GONE);
        binding.returnMainSb.setVisibility(idList.contains(R.id.returnMainSb) ? View.VISIBLE : View.GONE);
        binding.returnSb.setVisibility(idList.contains(R.id.returnSb) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        if (payResult == PayResultEnum.SUCCESS) {
            binding.resultIv.setImageResource(R.drawable.main_pay_success_logo);
            binding.resultTitleTv.setText(StringUtils.getString(R.string.main_text_28));
            // Only a successful product order offers the order detail. An order type outside these
            // four sets no description and leaves the buttons at their layout defaults.
            if (orderType == OrderTypeEnum.ProductOrder) {
                binding.resultDescTv.setText(StringUtils.getString(R.string.main_text_31));
                setButtonsVisible(R.id.checkOrderSb);
            } else if (orderType == OrderTypeEnum.UserRewardOrder) {
                binding.resultDescTv.setText(StringUtils.getString(R.string.main_text_35));
                setButtonsVisible(R.id.returnSb);
            } else if (orderType == OrderTypeEnum.UserAddClock) {
                binding.resultDescTv.setText(StringUtils.getString(R.string.main_text_36));
                setButtonsVisible(R.id.returnSb);
            } else if (orderType == OrderTypeEnum.VipPay) {
                binding.resultDescTv.setText(StringUtils.getString(R.string.main_text_37));
                setButtonsVisible(R.id.returnMainSb);
            }
        } else if (payResult == PayResultEnum.FAILED) {
            binding.resultIv.setImageResource(R.drawable.main_pay_failed_logo);
            binding.resultTitleTv.setText(StringUtils.getString(R.string.main_text_29));
            binding.resultDescTv.setText(StringUtils.getString(R.string.main_text_32));
            setButtonsVisible(R.id.returnSb);
        } else if (payResult == PayResultEnum.CONFIRMING) {
            binding.resultIv.setImageResource(R.drawable.main_pay_confirming_logo);
            binding.resultTitleTv.setText(StringUtils.getString(R.string.main_text_30));
            binding.resultDescTv.setText(StringUtils.getString(R.string.main_text_33));
            setButtonsVisible(R.id.returnMainSb);
        }
    }

    /**
     * Back never falls through to the default behaviour; exitToMain decides where it goes.
     */
    @Override
    public void onBackPressed() {
        exitToMain();
    }

    @Override
    public void setListener() {
        binding.checkOrderSb.setOnClickListener(this::onCheckOrderClick);
        // withFlags replaces any earlier flags, then SINGLE_TOP is added. With CLEAR_TOP, an
        // existing main screen in the task is reused and everything above it is removed, so this
        // handler does not call finish.
        binding.returnMainSb.setOnClickListener(v ->
                ARouter.getInstance()
                        .build("/main/mainActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation());
        binding.returnSb.setOnClickListener(this::onCloseClick);
        binding.webEntryView.setOnClickListener(v -> {
            // Session and secret are read from the cached user info at click time, so they reflect
            // the current login.
            String session = UserCache.getInstance().getUserInfo().getSession();
            String secret = UserCache.getInstance().getUserInfo().getSecret();
            ARouter.getInstance()
                    .build("/main/webActivity")
                    .withString("url", WebUrls.INVITE_URL + "?session=" + session + "&secret=" + secret)
                    .navigation();
        });
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Back follows the first visible button, in the order check order, return to main, then
     * return. If none is visible, back just closes the screen. Like the button, the order-detail
     * branch finishes, so going back from the detail does not come here again.
     */
    @Override
    public void exitToMain() {
        if (binding.checkOrderSb.getVisibility() == View.VISIBLE) {
            ARouter.getInstance()
                    .build("/order/orderDetailActivity")
                    .withInt("orderId", orderId)
                    .navigation();
            finish();
        } else if (binding.returnMainSb.getVisibility() == View.VISIBLE) {
            // As with the button, there is no finish here; the clear-top navigation is what takes
            // this screen off a task that already holds the main screen.
            ARouter.getInstance()
                    .build("/main/mainActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        } else {
            finish();
        }
    }

    /**
     * Inflates the view binding for this screen's layout.
     */
    @Override
    public MainActivityPayResultBinding getPresenter() {
        return MainActivityPayResultBinding.inflate(getLayoutInflater());
    }


}
