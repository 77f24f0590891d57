/*
 * Shows a two-pane category browser: a left list of tabs and a right list with the contents of the
 * chosen tab, inside a pull refresh layout with a page loading layer. loadData asks the presenter
 * for the hot groups. showTypeTab turns them into the first hotCount entries of allCategories and
 * then asks for the city's categories, and showRecommend appends the platform categories it gets,
 * builds leftTabs and shows tab 0. With hot groups, tab 0 stands for all of them and tab i for
 * allCategories[i + hotCount - 1]; without them, tab i maps to allCategories[i]. Tapping a tab,
 * pulling down or pulling up changes currentIndex and refills visibleCategories.
 */
package com.st.main.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.di.DaggerActivityComponent;
import app.presenter.CategoryPresenter;
import app.ui.view.TypeTabView;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.config.UrlHosts;
import app.login.ImageUtils;
import app.json.GsonUtils;
import app.di2.AppComponent;

import com.blankj.utilcode.util.BusUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.st.main.R;
import com.st.main.databinding.MainFragmentTypeBinding;
import com.st.main.view.adapter.TypeLeftAdapter;
import com.st.main.view.adapter.TypeRightAdapter;
import com.st.publiclib.base.BaseFragment;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.home.PlatCatTypeBean;
import com.st.publiclib.bean.response.home.ProductDirectBean;
import com.st.publiclib.bean.response.home.RecommendInfoBean;
import com.st.publiclib.bean.response.home.TypeTabBean;
import com.st.publiclib.bean.response.type.HotListBean;
import com.st.publiclib.bean.response.type.HotTypeDataBean;
import com.st.publiclib.bean.response.type.LeftTabBean;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/typeFragment")
public class TypeFragment extends BaseFragment<MainFragmentTypeBinding> implements TypeTabView,
        PageLoadFrameLayout.PageLoadListener {
    @Inject
    public CategoryPresenter presenter;
    /**
     * Both adapters are created anew on each showRecommend; the listeners always use the current
     * ones.
     */
    public TypeLeftAdapter leftAdapter;
    public TypeRightAdapter rightAdapter;
    //所有数据
    public List<PlatCatTypeBean> allCategories = new ArrayList<>();
    //显示的数据
    public List<PlatCatTypeBean> visibleCategories = new ArrayList<>();
    //标记数据读取指针位置
    public int currentIndex;
    //热门数量
    public int hotCount;
    /**
     * One entry per left tab, rebuilt by showRecommend. When there are hot groups, a single hot
     * tab comes first, followed by one tab per platform category. currentIndex indexes this list,
     * and hotCount counts the hot entries at the head of allCategories.
     */
    public List<LeftTabBean> leftTabs;

    /**
     * 数据加载,初始化等
     */
    public final void loadData(BasePresenter.ErrorType errorType) {
        // Only a PAGE load covers the page with the loading view; other ErrorType values reload
        // without it.
        if (errorType == BasePresenter.ErrorType.PAGE) {
            loadFrameLayout.showLoading();
        }
        presenter.loadCategories(errorType);
    }

    /**
     * Called by loadFrameLayout, which onCreate2 attaches with this fragment as its listener.
     */
    @Override
    public void onRetry() {
        //重试
        loadData(BasePresenter.ErrorType.PAGE);
    }

    @BusUtils.Bus(tag = "9003")
    public void onLoginTabChosen() {

    }

    @BusUtils.Bus(tag = "3013")
    public void onTabTappedTwice() {

    }

    @BusUtils.Bus(tag = "9002")
    public void onServiceAddressSelected(ServiceAddressBean address) {
        // The address is saved before the reload because showTypeTab reads the city code from
        // UserCache.
        UserCache.getInstance().setServiceAddress(address);
        loadData(BasePresenter.ErrorType.PAGE);
    }

    @Override
    public void onCreate2(Bundle bundle) {
        // The header and the loading layer are set up before the first loadData, which calls
        // showLoading on loadFrameLayout.
        ClassicsHeader classicsHeader = new ClassicsHeader(context2);
        refreshLayout.setRefreshHeader(classicsHeader);
        loadFrameLayout.attach(refreshLayout, this);
        loadData(BasePresenter.ErrorType.PAGE);
    }

    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down steps back one tab. The first tab has nothing before it, so the
                // gesture only ends.
                if (currentIndex == 0) {
                    refreshLayout.finishRefresh();
                    return;
                }
                currentIndex -= 1;
                visibleCategories.clear();
                // Going back to tab 0 shows every hot group, or the first category when there are
                // no hot groups.
                if (currentIndex == 0) {
                    if (hotCount > 0) {
                        visibleCategories.addAll(allCategories.subList(0, hotCount));
                    } else {
                        if (allCategories.size() > 0) {
                            visibleCategories.addAll(allCategories.subList(0, 1));
                        }
                    }
                } else {
                    if (hotCount > 0) {
                        // Example with hotCount 3: tab 2 maps to subList(4, 5), the second
                        // platform category, because the three hot groups share tab 0.
                        visibleCategories.addAll(allCategories.subList(currentIndex + hotCount - 1, currentIndex + hotCount));
                    } else {
                        visibleCategories.addAll(allCategories.subList(currentIndex, currentIndex + 1));
                    }
                }
                rightAdapter.notifyDataSetChanged();

                // Exactly one tab stays marked as selected, the one at currentIndex.
                for (LeftTabBean tab : leftTabs) {
                    tab.setSelect(false);
                }
                leftTabs.get(currentIndex).setSelect(true);
                leftAdapter.notifyDataSetChanged();
                // A tab before the last one has a next tab again, so pulling up works again.
                TypeFragment.this.refreshLayout.resetNoMoreData();
                refreshLayout.finishRefresh();


                // Tab 0 never shows the header. Other tabs show it only when their category has an
                // image, loaded from the OSS host followed by the image path, with the category
                // name as title.
                if (currentIndex == 0) {
                    binding.headLayout.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(visibleCategories.get(0).getCatLogImage())) {
                        binding.headLayout.setVisibility(View.GONE);
                    } else {
                        binding.headLayout.setVisibility(View.VISIBLE);
                        ImageUtils.loadRoundedImage(context2, binding.topIv, UrlHosts.getOssHost() + visibleCategories.get(0).getCatLogImage());
                        binding.titleTv.setText(visibleCategories.get(0).getCatLogName());
                    }
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The switch to the next tab runs one second later, through a Handler on the
                // calling thread.
                new Handler().postDelayed(() -> {
                    // The last tab has no next tab, so load more is closed until resetNoMoreData
                    // is called.
                    if (currentIndex == leftTabs.size() - 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        currentIndex += 1;

                        visibleCategories.clear();
                        if (hotCount > 0) {
                            visibleCategories.addAll(allCategories.subList(currentIndex + hotCount - 1, currentIndex + hotCount));
                        } else {
                            visibleCategories.addAll(allCategories.subList(currentIndex, currentIndex + 1));
                        }
                        rightAdapter.notifyDataSetChanged();

                        for (LeftTabBean tab : leftTabs) {
                            tab.setSelect(false);
                        }

                        leftTabs.get(currentIndex).setSelect(true);
                        leftAdapter.notifyDataSetChanged();

                        // Reaching the last tab marks no more data right away, so further pull-ups
                        // stop there.
                        if (currentIndex == leftTabs.size() - 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        // Same header rule as on pull-down.
                        if (currentIndex == 0) {
                            binding.headLayout.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(visibleCategories.get(0).getCatLogImage())) {
                                binding.headLayout.setVisibility(View.GONE);
                            } else {
                                binding.headLayout.setVisibility(View.VISIBLE);
                                ImageUtils.loadRoundedImage(context2, binding.topIv, UrlHosts.getOssHost() + visibleCategories.get(0).getCatLogImage());
                                binding.titleTv.setText(visibleCategories.get(0).getCatLogName());
                            }
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent build) {
        // Injection comes before attachView because presenter is null until injectTypeFragment
        // runs.
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppModule(build);
        builder.build().injectTypeFragment(this);
        presenter.attachView(this, this);
    }

    @Override
    public void showTypeTab(TypeTabBean bean) {
        // The hot groups arrive as a JSON string in the parameter value. Its parsed size becomes
        // hotCount, and each group becomes one PlatCatTypeBean at the head of allCategories.
        List<HotTypeDataBean> hotDatas = GsonUtils.parseList(bean.getRst().getParmValue(), HotTypeDataBean.class);
        hotCount = hotDatas.size();
        // Drops the old hot and category entries alike; showRecommend appends the categories
        // again.
        allCategories.clear();

        for (HotTypeDataBean hotDat : hotDatas) {
            PlatCatTypeBean typeBean = new PlatCatTypeBean();
            // Every hot entry carries the same type name, which showRecommend uses as the label of
            // the single hot tab.
            typeBean.setCatTypeName("热门");
            typeBean.setSelect(true);
            typeBean.setCatLogName(hotDat.getName());
            List<ProductDirectBean> products = new ArrayList<>();
            // Each hot item is copied into a ProductDirectBean, with jumpId as productId, so the
            // right pane shows hot groups and categories with one bean type.
            for (HotListBean hotListBean : hotDat.getList()) {
                ProductDirectBean product = new ProductDirectBean();
                product.setDefaultImage(hotListBean.getImage());
                product.setName(hotListBean.getTitle());
                product.setSalePrice(hotListBean.getSalePrice());
                product.setPriceTypeDesc(hotListBean.getPriceTypeDesc());
                product.setProductId(hotListBean.getJumpId());
                products.add(product);
            }
            typeBean.setDirectProductList(products);
            allCategories.add(typeBean);
        }

        // Before the home page has a service address there is no city: the hot groups show
        // alone, and the categories load when the tab is shown again with an address.
        waitingForAddress = UserCache.getInstance().getServiceAddress() == null;
        if (waitingForAddress) {
            // showRecommend gets a result with an empty RstBean, so it builds the tabs without
            // asking the presenter for categories.
            RecommendInfoBean none = new RecommendInfoBean();
            none.setRst(new RecommendInfoBean.RstBean());
            showRecommend(none);
            return;
        }
        presenter.loadHotProducts(UserCache.getInstance().getServiceAddress().getCityCode());
    }

    /**
     * Set by showTypeTab when it ran without a service address; onHiddenChanged reads it to reload
     * once an address exists.
     */
    private boolean waitingForAddress;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, it last loaded without an address, and
        // an address has been saved since.
        if (!hidden && waitingForAddress && UserCache.getInstance().getServiceAddress() != null) {
            loadData(BasePresenter.ErrorType.PAGE);
        }
    }

    @Override
    public MainFragmentTypeBinding getPresenter() {
        MainFragmentTypeBinding dataBinding = MainFragmentTypeBinding.inflate(getLayoutInflater());
        return dataBinding;
    }

    @Override
    public void showRecommend(RecommendInfoBean bean) {
        // Removes the loading layer that loadData showed.
        loadFrameLayout.showContent();
        // Keeps only the hot entries before appending, so two overlapping loads don't repeat the
        // categories.
        allCategories.subList(Math.min(hotCount, allCategories.size()), allCategories.size()).clear();
        // When the category list is null, only the hot entries remain.
        if (bean.getRst().getPlatCatLogResps() != null) {
            allCategories.addAll(bean.getRst().getPlatCatLogResps());
        }
        leftTabs = new ArrayList<>();
        for (int i = 0; i < allCategories.size(); i++) {
            LeftTabBean tabBean = new LeftTabBean();

            // Example: hotCount 3 and 5 categories give 8 entries. i 0 and 1 add nothing, i 2 adds
            // the hot tab, and i 3 to 7 add five category tabs, 6 tabs in all.
            if (hotCount > 0) {
                if (i == hotCount - 1) {
                    //热门里面的最后一个添加添加
                    tabBean.setName(allCategories.get(i).getCatTypeName());
                    leftTabs.add(tabBean);
                } else if (i >= hotCount) {
                    //热门之后的每个分类都添加
                    tabBean.setName(allCategories.get(i).getCatLogName());
                    leftTabs.add(tabBean);
                }
            } else {
                tabBean.setName(allCategories.get(i).getCatLogName());
                leftTabs.add(tabBean);
            }

        }

        // With no entries, leftTabs is empty, nothing is selected, and it still gets an adapter.
        if (leftTabs.size() > 0) {
            leftTabs.get(0).setSelect(true);
        }
        leftAdapter = new TypeLeftAdapter(R.layout.type_adapter_left_tab, leftTabs);
        binding.tabRecyclerView.setAdapter(leftAdapter);
        // A tap re-enables pull-up, since the tapped tab may come before the last one. It then
        // applies the same tab-to-entry mapping as the pull gestures.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            refreshLayout.resetNoMoreData();
            for (LeftTabBean tab : leftTabs) {
                tab.setSelect(false);
            }
            leftTabs.get(position).setSelect(true);
            leftAdapter.notifyDataSetChanged();
            currentIndex = position;
            visibleCategories.clear();
            if (currentIndex == 0) {
                if (hotCount > 0) {
                    visibleCategories.addAll(allCategories.subList(0, hotCount));
                } else {
                    // A tab exists only when there is an entry for it, so with no hot groups
                    // subList(0, 1) holds the first category.
                    visibleCategories.addAll(allCategories.subList(0, currentIndex + 1));
                }
            } else {
                if (hotCount > 0) {
                    visibleCategories.addAll(allCategories.subList(currentIndex + hotCount - 1, currentIndex + hotCount));
                } else {
                    visibleCategories.addAll(allCategories.subList(currentIndex, currentIndex + 1));
                }
            }

            rightAdapter.notifyDataSetChanged();

            if (position == 0) {
                binding.headLayout.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(visibleCategories.get(0).getCatLogImage())) {
                    binding.headLayout.setVisibility(View.GONE);
                } else {
                    binding.headLayout.setVisibility(View.VISIBLE);

                    // Unlike the pull gestures, this header image URL goes through zip50Url.
                    ImageUtils.loadRoundedImage(context2, binding.topIv, ImageUtils.zip50Url(UrlHosts.getOssHost() + visibleCategories.get(0).getCatLogImage()));
                    binding.titleTv.setText(visibleCategories.get(0).getCatLogName());
                }
            }
        });

        // The right pane starts over on tab 0, matching the selection made above.
        visibleCategories.clear();
        if (hotCount > 0) {
            visibleCategories.addAll(allCategories.subList(0, hotCount));
        } else {
            if (allCategories.size() > 0) {
                visibleCategories.addAll(allCategories.subList(0, 1));
            }
        }
        // Matches the tab 0 selection set above; tab 0 has a next tab again, so pulling up works.
        currentIndex = 0;
        refreshLayout.resetNoMoreData();

        if (hotCount > 0) {
            // With hot groups, tab 0 is the hot tab, which never shows the header.
            binding.headLayout.setVisibility(View.GONE);
        }

        // The adapter is given visibleCategories itself. The listeners clear and refill this list
        // and then notify rightAdapter, so the field keeps pointing to this same list object.
        rightAdapter = new TypeRightAdapter(R.layout.type_adapter_right_tab, visibleCategories);
        binding.recyclerView.setAdapter(rightAdapter);
    }
}
