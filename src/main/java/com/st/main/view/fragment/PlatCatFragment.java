/*
 * Shows the platform catalogue sections for the saved service address's city in a vertical list
 * and keeps that list in step with another view over the BusUtils bus. After injection attaches
 * the presenter, onCreate2 asks for the recommendation data, and showRecommendList puts the
 * catalogue list it receives into a new HomePlatCatAdapter. An incoming tag 90011 scrolls a given
 * section to the top. Each scroll state change posts the first visible position on tag 9001, so
 * the two sides can follow each other.
 */
package com.st.main.view.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import app.di.DaggerActivityComponent;
import app.presenter.RecommendPresenter;
import app.ui.view.RecommendView;
import app.di2.AppComponent;
import app.prefs.UserCache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.st.main.R;
import com.st.main.databinding.MainFragmentPlatcateBinding;
import com.st.main.view.adapter.HomePlatCatAdapter;
import com.st.publiclib.base.BaseFragment;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.home.PlatCatTypeBean;
import com.st.publiclib.bean.response.home.RecommendInfoBean;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/PlatCatFragment")
public class PlatCatFragment extends BaseFragment<MainFragmentPlatcateBinding> implements RecommendView {
    @Inject
    public RecommendPresenter presenter;

    /**
     * Receives an adapter position from the bus. scrollToPosition brings that item on screen, and
     * scrollToPositionWithOffset with offset 0 then lines its top up with the list's top edge.
     */
    @BusUtils.Bus(tag = "90011")
    public void scrollToCategory(int position) {
        binding.recyclerView.scrollToPosition(position);
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onCreate2(Bundle bundle) {
        // Needs a saved service address, because its city code selects which recommendation data
        // the presenter loads.
        ServiceAddressBean address = UserCache.getInstance().getServiceAddress();
        presenter.loadRecommend(address.getCityCode());
    }

    /**
     * Loads the sections again for the service address saved now (HomeFragment calls this for
     * each new recommendation result). Before the view exists, onCreate2 will load them.
     */
    public void reload() {
        // presenter is assigned only in setupActivityComponent, so a non-null presenter shows that
        // injection has already run.
        if (presenter != null) {
            onCreate2(null);
        }
    }

    @Override
    public MainFragmentPlatcateBinding getPresenter() {
        // Supplies the view binding named by BaseFragment's type parameter, inflated with this
        // fragment's layout inflater.
        MainFragmentPlatcateBinding dataBinding = MainFragmentPlatcateBinding.inflate(getLayoutInflater());
        return dataBinding;
    }

    @Override
    public void setListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /** Posts the position of the first visible item whenever the scroll state changes. */
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPositon = layoutManager.findFirstVisibleItemPosition();
                BusUtils.post("9001", firstVisibleItemPositon);
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent build) {
        // Builds the component from the app component and injects presenter before attachView,
        // because presenter is still null until injectPlatCatFragment runs.
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppModule(build);
        builder.build().injectPlatCatFragment(this);
        presenter.attachView(this, this);
    }

    @Override
    public void showRecommendList(RecommendInfoBean bean) {
        // Each PlatCatTypeBean becomes one section row. A new adapter replaces the old one on
        // every result, so a reload shows only the latest list.
        List<PlatCatTypeBean> beans = bean.getRst().getPlatCatLogResps();
        HomePlatCatAdapter adapter = new HomePlatCatAdapter(R.layout.main_adapter_cate_item, beans);
        binding.recyclerView.setAdapter(adapter);
    }
}
