/*
 * Base activity for screens built on a ViewBinding. onCreate runs a fixed sequence: it sets up the
 * status bar, router injection and the app-wide component, then takes the binding from
 * getPresenter() and makes its root the content view. It then looks up the optional
 * loadFrameLayout, refreshLayout and titlebar views into the BaseLoadActivity fields and registers
 * with BusUtils. After that come the subclass hooks onCreate2 and setListener, and finally
 * swipe-back and the title bar listener. Back press and the title bar's left button both go
 * through exitToMain.
 */
package com.st.publiclib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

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
import com.gyf.immersionbar.ImmersionBar;
import com.st.publiclib.R;

/**
 * description：Activity基类
 */
public abstract class BaseActivity<T extends ViewBinding> extends BaseLoadActivity implements BaseActivityView<T> {
    //视图绑定实例
    public T binding;
    // 上下文环境
    public Context context;

    /**
     * Holds the activity itself; it is set in the constructor, so it is usable even before
     * onCreate runs.
     */
    public BaseActivity() {
        context = this;
    }

    @Override
    public void finish() {
        super.finish();
        // The closing animation applies to every finish, including those reached through
        // swipe-back and exitToMain.
        overridePendingTransition(R.anim.ui_slide_top_in_anim, R.anim.ui_slide_bottom_out_anim);
    }

    /**
     * Needs binding to be set already, because its root is wrapped; onCreate calls this only after
     * setContentView. Subclasses opt out by overriding isSwipeBackEnabled.
     */
    public final void initSwipeBack() {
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

    /**
     * The panel is closed in the swipe direction before the activity finishes.
     */
    private void finishOnSwipe(SwipePanel swipePanel, int direction) {
        swipePanel.close(direction);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back press gets the same main-route fallback as
        // the title bar button.
        exitToMain();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.ui_slide_bottom_in_anim, R.anim.ui_slide_top_out_anim);
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        //注册Arouter
        ARouter.getInstance().inject(this);
        // Runs before getPresenter, so the component is in place before the binding is built.
        setupActivityComponent(BaseApplication.getAppComponent());
        //视图绑定
        binding = getPresenter();
        setContentView(binding.getRoot());
        // findViewById returns null when the layout lacks the id; the field then stays null.
        loadFrameLayout = binding.getRoot().findViewById(R.id.loadFrameLayout);
        refreshLayout = binding.getRoot().findViewById(R.id.refreshLayout);
        titleBar = binding.getRoot().findViewById(R.id.titlebar);
        //注册事件发布器
        BusUtils.register(this);
        // Subclass hooks run only after the views are looked up and the bus is registered, so they
        // can use those fields.
        onCreate2(savedInstanceState);
        setListener();
        initSwipeBack();
        bindTitleBarListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放事件发布器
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
        finish();
        // The check runs after finish(). With fewer than two entries in ActivityUtils.getActivityList(), the
        // main activity route is opened.
        if (ActivityUtils.getActivityList().size() < 2) {
            //获取MainActivity
            Postcard postcard = ARouter.getInstance().build("/main/mainActivity");
            postcard.navigation();
        }
    }

    public final void bindTitleBarListener() {
        // The null check lets layouts without a titlebar view skip the listener.
        if (titleBar != null) {
            titleBar.getLeftCtv().setOnClickListener(this::onTitleBarLeftClick);
        }
    }

    private void onTitleBarLeftClick(View view) {
        exitToMain();
    }

    /**
     * Default is true; override it to return false to turn off swipe-back.
     */
    public boolean isSwipeBackEnabled() {
        return true;
    }
}
