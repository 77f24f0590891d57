/*
 * Fragment counterpart of BaseActivity. onCreateView takes the binding from getPresenter() and
 * looks up the optional loadFrameLayout and refreshLayout into the BaseLoadFragment fields. It
 * then registers with BusUtils, runs the subclass hooks onCreate2 and setListener, and returns the
 * binding root as the fragment's view. Bus registration happens once per created view and is
 * undone in onDestroyView, so a fragment whose view is rebuilt registers again.
 */
package com.st.publiclib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.BaseActivityView;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.st.publiclib.R;

/**
 * Fragment基类
 */

public abstract class BaseFragment<T extends ViewBinding> extends BaseLoadFragment implements BaseActivityView<T> {
    //视图绑定实例
    public T binding;
    //上下文环境
    public Context context2;
    public Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both context fields hold the host activity, which is null if the fragment is not
        // attached.
        context2 = getActivity();
        context = context2;
        //注册Arouter
        ARouter.getInstance().inject(this);
        // The app-wide component is supplied before getPresenter builds the binding.
        setupActivityComponent(BaseApplication.getAppComponent());
        //视图绑定
        binding = getPresenter();
        loadFrameLayout = binding.getRoot().findViewById(R.id.loadFrameLayout);
        refreshLayout = binding.getRoot().findViewById(R.id.refreshLayout);
        BGATitleBar titleBar = binding.getRoot().findViewById(R.id.titlebar);
        //注册事件发布器
        BusUtils.register(this);
        onCreate2(savedInstanceState);
        setListener();
        // The inflater and container are not passed on, so getPresenter must build the binding by
        // itself.
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in onCreateView.
        BusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("onResume() : " + getClass().getSimpleName());
    }

}
