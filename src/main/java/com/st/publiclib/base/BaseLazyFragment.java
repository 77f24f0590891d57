package com.st.publiclib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * description：Fragment懒加载基类；
 */

public abstract class BaseLazyFragment<T extends ViewBinding> extends BaseFragment<T> {

    /**
     * lazyLoad runs at most once per instance: only when visible, only after onActivityCreated,
     * and isLoaded is never reset here.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchLazyLoad();
    }
}
