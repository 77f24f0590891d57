/*
 * Default error and failure handling for fragments, matching the activity version with paging
 * added. The page, refresh, dialog and silent variants report load problems. The Failure methods
 * choose their message or view from NetworkUtils.isConnected(), and the Error methods act on the
 * server code and message. In each Error method, code 50014 opens the main route and posts bus
 * event 9004. The refresh variants also reset currentPage to firstPage. The view fields are filled
 * by BaseFragment, and methods that use them need them to be present.
 */
package com.st.publiclib.base;

import com.alibaba.android.arouter.launcher.ARouter;
import app.mvp.BaseView;
import com.app.ui.widget.dialog.loading.LoadingDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.st.publiclib.R;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * description：通用加载Fragment基类
 */

public class BaseLoadFragment extends RxFragment implements BaseView {
    //页面刷新加载布局
    public PageLoadFrameLayout loadFrameLayout;
    //下拉刷新加载布局
    public SmartRefreshLayout refreshLayout;
    //当前页面
    public int currentPage = 1;
    //第一页
    public int firstPage = 1;
    //加载弹窗
    public LoadingDialog loadingDialog;



    @Override
    public void showFailure() {

    }

    @Override
    public void showPageFailure() {
        // loadFrameLayout must be present in the layout; the choice between the error view and the
        // no-network view depends only on connectivity.
        if (NetworkUtils.isConnected()) {
            loadFrameLayout.showErrorView();
        } else {
            loadFrameLayout.showNoNetworkView();
        }
    }

    @Override
    public void showPageError(String code, String msg) {
        loadFrameLayout.showErrorView();
        // code must be non-null, since equals is called on it.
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
    public void showRefreshFailure() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Resets paging after a failed load; for example, a failure while loading page 3 sets
        // currentPage back to 1, so the next request starts from the first page.
        currentPage = firstPage;
        if (NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.public_onFailure);
        } else {
            ToastUtils.showShort(R.string.public_noNetWork);
        }
    }

    @Override
    public void showRefreshError(String code, String msg) {
        // Only the refresh is finished here; unlike showRefreshFailure, finishLoadMore is not
        // called.
        refreshLayout.finishRefresh();
        ToastUtils.showShort(msg);
        currentPage = firstPage;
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
        // The dialog is dismissed only if it exists and is showing.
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
        // Silent variant: no toast and no view change; only code 50014 triggers navigation and the
        // bus event.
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
