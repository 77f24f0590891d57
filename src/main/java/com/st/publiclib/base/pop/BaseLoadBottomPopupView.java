/*
 * Base for bottom popups that sets up injection, view binding and event-bus registration, then
 * turns presenter error and failure callbacks into on-screen feedback. onCreate first calls
 * setupActivityComponent, then takes the binding from getPresenter, finds loadFrameLayout and
 * refreshLayout in the binding's root, registers with BusUtils, and only then calls
 * onCreate2(null) and setListener, so subclass setup already sees these fields set. onDismiss
 * undoes the BusUtils registration. The page handlers use loadFrameLayout, the refresh handlers
 * use refreshLayout and the dialog handlers use loadingDialog, so each group depends on that field
 * being set.
 */
package com.st.publiclib.base.pop;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.BaseActivityView;
import app.di2.AppComponent;
import app.mvp.BaseView;
import com.app.ui.widget.dialog.loading.LoadingDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.st.publiclib.R;
import com.st.publiclib.base.BaseApplication;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

public abstract class BaseLoadBottomPopupView<T extends ViewBinding> extends BottomPopupView implements BaseView, BaseActivityView<T> {

    /*binding*/
    public T binding;
    /**
     * Found by id in onCreate; findViewById gives null when the layout has no such id, and the
     * handlers that use this field then throw NullPointerException.
     */
    public PageLoadFrameLayout loadFrameLayout;
    public SmartRefreshLayout refreshLayout;
    /**
     * Starts at 1 and is neither read nor changed in this class.
     */
    public int pageIndex = 1;

    public BaseLoadBottomPopupView( @NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before getPresenter, so a getPresenter that relies on injected members already sees
        // them set.
        setupActivityComponent(BaseApplication.getAppComponent());
        /*绑定View*/
        binding = getPresenter();
        /*获取根布局中的控件*/
        loadFrameLayout = binding.getRoot().findViewById(R.id.loadFrameLayout);
        refreshLayout = binding.getRoot().findViewById(R.id.refreshLayout);
        BGATitleBar titleBar = binding.getRoot().findViewById(R.id.titlebar);
        // Paired with the unregister in onDismiss, so the popup gets bus events only while it is
        // shown.
        BusUtils.register(this);
        /*初始化*/
        onCreate2(null);
        /*添加监听事件*/
        setListener();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        /*取消注册事件*/
        BusUtils.unregister(this);
    }

    @Override
    public void showJingmoError(String code, String message) {
        // code must be non-null, because equals is called on it.
        if (code.equals("50014")){
            // Code 50014 opens the main activity route with NEW_TASK, CLEAR_TOP and SINGLE_TOP,
            // then passes "9004" to BusUtils.post. The same block repeats in the other error handlers.
            ARouter.getInstance().build("/main/mainActivity").withFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            ).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            ).navigation();
            BusUtils.post("9004");
        }
    }

    @Override
    public void showPageError(String code, String message) {
        // The error view is shown before the code check, so it appears for every code, 50014
        // included.
        loadFrameLayout.showErrorView();
        if (code.equals("50014")){
            ARouter.getInstance().build("/main/mainActivity").withFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            ).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            ).navigation();
            BusUtils.post("9004");
        }
    }

    @Override
    public void showPageFailure() {
        // When NetworkUtils.isConnected() is false, the no-network view is shown instead of the error view.
        if (NetworkUtils.isConnected()) {//有网络
            loadFrameLayout.showErrorView();
        } else {
            loadFrameLayout.showNoNetworkView();
        }
    }

    @Override
    public void showRefreshFailure() {
        // Both are ended because this handler cannot tell whether a pull-to-refresh or a load-more
        // was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.public_onFailure);
        } else {
            // 没有网络
            ToastUtils.showShort(R.string.public_noNetWork);
        }
    }

    @Override
    public void showRefreshError(String code, String message) {
        //刷新失败
        refreshLayout.finishRefresh();
        ToastUtils.showShort(message);
        if (code.equals("50014")){
            ARouter.getInstance().build("/main/mainActivity").withFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            ).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            ).navigation();
            BusUtils.post("9004");
        }
    }

    /**
     * Not created in this class; the dialog handlers accept null and dismiss it only when it is
     * set and showing.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void showDialogFailure() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.public_onFailure);
        } else {
            ToastUtils.showShort(R.string.public_noNetWork);
        }

    }

    @Override
    public void showDialogError(String code, String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtils.showShort(message);
        if (code.equals("50014")){
            ARouter.getInstance().build("/main/mainActivity").withFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            ).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            ).navigation();
            BusUtils.post("9004");
        }
    }

    @Override
    public void showFailure() {

    }

    /**
     * Redeclared abstract so that each subclass must supply it; onCreate calls it with the
     * application's component.
     */
    @Override
    public abstract void setupActivityComponent(AppComponent appComponent);
}
