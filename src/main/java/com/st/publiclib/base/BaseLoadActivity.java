/*
 * Default error and failure handling for activities, shared by BaseActivity and
 * BaseSplashActivity. It covers three surfaces: the page-level loadFrameLayout, the
 * pull-to-refresh refreshLayout and the loadingDialog, plus a silent variant. The Failure methods
 * take no arguments and pick their message or view from NetworkUtils.isConnected(). The Error
 * methods receive a server code and message. In each Error method, code 50014 opens the main route
 * with task-clearing flags and posts bus event 9004. The view fields are filled by subclasses, and
 * a method that uses one needs it to be non-null.
 */
package com.st.publiclib.base;

import com.alibaba.android.arouter.launcher.ARouter;
import app.mvp.BaseView;
import com.app.ui.widget.dialog.loading.LoadingDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.blankj.utilcode.util.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.st.publiclib.R;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * description：普通加载基类；
 */
public class BaseLoadActivity extends RxAppCompatActivity implements BaseView {
    //标题实例
    public BGATitleBar titleBar;
    //页面刷新加载布局
    public PageLoadFrameLayout loadFrameLayout;
    //下拉刷新布局
    public SmartRefreshLayout refreshLayout;
    //初始页
    public int firstPage = 1;
    /**
     * Never assigned here; the dialog methods check it for null before dismissing.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void showFailure() {

    }

    /**
     * Assumes the layout supplied a loadFrameLayout; a null field throws here. Which view is shown
     * depends on NetworkUtils.isConnected().
     */
    @Override
    public void showPageFailure() {
        if (NetworkUtils.isConnected()) {
            loadFrameLayout.showErrorView();
        } else {
            loadFrameLayout.showNoNetworkView();
        }
    }

    @Override
    public void showPageError(String code, String msg) {
        // The error view is shown for every code, including 50014.
        loadFrameLayout.showErrorView();
        // code must be non-null, since equals is called on it.
        if (code.equals("50014")) {//请登录
            // CLEAR_TOP together with SINGLE_TOP brings back an existing main activity instance
            // rather than stacking a new one.
            ARouter.getInstance()
                    .build("/main/mainActivity")
                    .withFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
            BusUtils.post("9004");
        }
    }

    /**
     * Both finishRefresh() and finishLoadMore() are called on refreshLayout, so the layout must contain a refreshLayout
     * view.
     */
    @Override
    public void showRefreshFailure() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.public_onFailure);
        } else {
            ToastUtils.showShort(R.string.public_noNetWork);
        }
    }

    @Override
    public void showRefreshError(String code, String msg) {
        // Unlike showRefreshFailure, only the refresh is finished; a pending load-more is left
        // running.
        refreshLayout.finishRefresh();
        ToastUtils.showShort(msg);
        if (code.equals("50014")) {//请登录
            ARouter.getInstance()
                    .build("/main/mainActivity")
                    .withFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
            BusUtils.post("9004");
        }
    }

    @Override
    public void showDialogFailure() {
        // The dialog is dismissed only if it is currently showing, so a dialog that is already
        // closed or was never created is skipped.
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
    public void showDialogError(String code, String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The server message is shown as-is, with no check for a network connection.
        ToastUtils.showShort(msg);
        if (code.equals("50014")) {//请登录
            ARouter.getInstance()
                    .build("/main/mainActivity")
                    .withFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
            BusUtils.post("9004");
        }
    }


    @Override
    public void showJingmoError(String code, String msg) {
        // Silent variant: no view change and no toast; only code 50014 leads to any action.
        if (code.equals("50014")) {//请登录
            ARouter.getInstance()
                    .build("/main/mainActivity")
                    .withFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
            BusUtils.post("9004");
        }
    }
}
