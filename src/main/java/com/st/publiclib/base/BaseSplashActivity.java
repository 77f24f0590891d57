/*
 * Base for the launch screen, following the BaseActivity flow. onCreate sets up the router
 * injection and component, sets the binding root as content, looks up the optional load, refresh
 * and title views, registers with BusUtils and runs the onCreate2 and setListener hooks before
 * swipe-back. Unlike BaseActivity, it configures no immersive status bar, keeps no context field
 * and binds no title bar listener, although titleBar is still looked up. Back press and full swipe
 * both finish the activity, and back press falls back to the main route when few activities
 * remain.
 */
package com.st.publiclib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.BaseActivityView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.blankj.swipepanel.SwipePanel;
import com.st.publiclib.R;

/**
 * 启动页Activity基类
 */

public abstract class BaseSplashActivity<T extends ViewBinding> extends BaseLoadActivity implements BaseActivityView<T> {

    /**
     * Set in onCreate from getPresenter; initSwipeBack reads it, so it must be set first.
     */
    public T binding;

    @Override
    public void finish() {
        super.finish();
        // The closing animation applies to every finish, including swipe-back and exitToMain.
        overridePendingTransition(R.anim.ui_slide_top_in_anim, R.anim.ui_slide_bottom_out_anim);
    }

    public final void initSwipeBack() {
        // Returning false from isSwipeBackEnabled skips the panel entirely.
        if (!isSwipeBackEnabled()) {
            return;
        }
        SwipePanel swipePanel = new SwipePanel(this);
        swipePanel.setLeftDrawable(R.drawable.public_swipe_back);
        swipePanel.setLeftEdgeSize(SizeUtils.dp2px(50.0F));
        swipePanel.wrapView(binding.getRoot());
        swipePanel.setOnFullSwipeListener(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(int direction) {
                finishOnSwipe(swipePanel, direction);
            }
        });
    }

    private void finishOnSwipe(SwipePanel swipePanel, int direction) {
        // The panel is closed in the swipe direction before the activity finishes.
        swipePanel.close(direction);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back press skips super.onBackPressed and uses the main-route fallback in exitToMain.
        exitToMain();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.ui_slide_bottom_in_anim, R.anim.ui_slide_top_out_anim);
        //注册Arouter
        ARouter.getInstance().inject(this);
        // The app-wide component is supplied before getPresenter builds the binding.
        setupActivityComponent(BaseApplication.getAppComponent());
        //视图绑定
        binding = getPresenter();
        setContentView(binding.getRoot());
        loadFrameLayout = binding.getRoot().findViewById(R.id.loadFrameLayout);
        refreshLayout = binding.getRoot().findViewById(R.id.refreshLayout);
        titleBar = binding.getRoot().findViewById(R.id.titlebar);
        //注册事件发布器
        BusUtils.register(this);
        // Subclass hooks run after the views are looked up and the bus is registered.
        onCreate2(savedInstanceState);
        setListener();
        initSwipeBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate.
        BusUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("onResume() : " + getClass().getSimpleName());
    }

    /**
     * 退出到主页面
     */
    public void exitToMain() {
        // The check runs after finish(). With fewer than two entries in ActivityUtils.getActivityList(), the
        // main activity route is opened.
        finish();
        if (ActivityUtils.getActivityList().size() < 2) {
            Postcard postcard = ARouter.getInstance().build("/main/mainActivity");
            postcard.navigation();
        }
    }

    /**
     * Default is true; subclasses return false to turn off swipe-back.
     */
    public boolean isSwipeBackEnabled() {
        return true;
    }


}
