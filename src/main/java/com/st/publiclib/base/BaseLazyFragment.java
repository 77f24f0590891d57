package com.st.publiclib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * description：Fragment懒加载基类；
 */

public abstract class BaseLazyFragment<T extends ViewBinding> extends BaseFragment<T> {

    /**
     * lazyLoad runs once per view: only when visible, only after onActivityCreated. Both flags are
     * reset when the view is destroyed, so a rebuilt view loads again once it is created.
     */
    public boolean isLoaded;
    public boolean isActivityCreated;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        dispatchLazyLoad();
    }

    public final void dispatchLazyLoad() {
        // Both callbacks dispatch, so loading starts from whichever of visibility or activity
        // creation happens last.
        if (getUserVisibleHint() && isActivityCreated && !isLoaded) {
            lazyLoad();
            isLoaded = true;
        }
    }

    public abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
        isActivityCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchLazyLoad();
    }
}
