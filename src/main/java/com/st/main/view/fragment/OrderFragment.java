/*
 * Hosts the order screen: a pager of three OrderListFragment pages under a tab strip whose titles
 * come from tabTitles, each page told what to query through a "queryType" argument. onCreate2
 * builds the pages and hands them to the pager adapter. It then wires the indicator navigator and
 * binds it to the pager, so swipes and tab taps stay in step. The fragments list is the shared
 * state: its index matches the pager position, so onResume, onHiddenChanged and the bus handler
 * look up the current page with getCurrentItem() and forward a refresh or payment result to that
 * page alone.
 */
package com.st.main.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.di2.AppComponent;
import app.mvp.BaseView;
import app.di.DaggerActivityComponent;
import app.presenter.GenericPresenter;
import com.blankj.utilcode.util.ColorUtils;
import com.st.main.databinding.MainFragmentOrderBinding;
import com.st.publiclib.base.BaseFragment;
import com.st.publiclib.base.BaseFragmentPagerAdapter;
import com.st.publiclib.widget.magicIndicator.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Registered under this router path so other modules can build the fragment by path instead of by
 * class.
 */
@Route(path = "/main/orderFragment")
public class OrderFragment extends BaseFragment<MainFragmentOrderBinding> implements BaseView {
    @Inject
    public GenericPresenter presenter;
    /**
     * Filled once in onCreate2. Index i here is pager page i and tab i, and every getCurrentItem()
     * lookup below depends on that match.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Its length fixes the page count both in the build loop and in the navigator's getCount(), so
     * adding a title adds a page and a tab.
     */
    public final String[] tabTitles = new String[]{"全部订单", "待评价", "退款"};

    /**
     * Returns a newly inflated view binding for this fragment's layout, not a presenter; the
     * presenter is injected in setupActivityComponent.
     */
    @Override
    public MainFragmentOrderBinding getPresenter() {
        return MainFragmentOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection must run before attachView, because presenter stays null until the component
        // fills the @Inject field.
        DaggerActivityComponent.builder().appModule(appComponent).build().injectOrderFragment(this);
        presenter.attachView(this,this);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // Builds one OrderListFragment per title. The chain below maps tab 0, 1 and 2 to queryType
        // 5, 3 and 4; any further index would get an empty bundle, which getInt reads as 0.
        for (int i = 0; i < tabTitles.length; i++) {
            // 分别创建Tab对应的Fragment
            Fragment fragment = new OrderListFragment();
            // 向Fragment传递参数
            Bundle bundle = new Bundle();
            if(i == 0){
                bundle.putInt("queryType", 5);
            }else  if(i == 1){
                bundle.putInt("queryType", 3);
            }else  if(i == 2){
                bundle.putInt("queryType", 4);
            }
            // Arguments are set before the pager attaches the fragment, so
            // OrderListFragment.lazyLoad can read queryType from getArguments().
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        //创建视图页面适配器
        BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);
        // The adapter was built with getChildFragmentManager(), so the pages are nested inside
        // this fragment and follow its lifecycle.
        binding.viewPager.setAdapter(mAdapter);
        //创建CommonNavigator对象，关联ViewPager对象，用于切换数据
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs evenly across the full width instead of making them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setBackgroundColor(Color.WHITE);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                //标题下指示线设置
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed 35 dp width set below instead of the
                // title's width; dip2px converts dp to pixels for the screen density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // During a swipe the line's start edge accelerates and its end edge decelerates,
                // so the line stretches and then shrinks as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ColorUtils.getColor(com.st.main.R.color.ui_main));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(final Context context, final int index) {
                ScaleTransitionPagerTitleView titles = new ScaleTransitionPagerTitleView(context);
                titles.setNormalColor(ColorUtils.getColor(com.st.main.R.color.ui_c_333333));
                titles.setSelectedColor(ColorUtils.getColor(com.st.main.R.color.ui_c_333333));
                titles.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                titles.setText(tabTitles[index]);
                // Tapping a title only moves the pager; the ViewPagerHelper.bind call below
                // carries the page change back to the indicator.
                titles.setOnClickListener(v -> selectTab(index, v));
                return titles;
            }

            private void selectTab(int index, View view) {
                binding.viewPager.setCurrentItem(index);
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // line and scales the titles.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void setListener() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // On return, only the page being viewed reloads. refreshIfVisible itself skips a page that
        // has not loaded yet or is not showing content.
        OrderListFragment fragment = (OrderListFragment) fragments.get(binding.viewPager.getCurrentItem());
        fragment.refreshIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only when this fragment becomes visible again does the current page reload; hiding it
        // does nothing.
        if (!hidden) {
            OrderListFragment fragment = (OrderListFragment) fragments.get(binding.viewPager.getCurrentItem());
            fragment.refreshIfVisible();
        }
    }

    /**
     * The WeChat result of a payment started from the order list ("90051", posted by
     * WXPayEntryActivity; "9005" is the H5 pages' one). It goes only to the page currently
     * selected. The other tabs keep their lists until they refresh.
     */
    @BusUtils.Bus(tag = "90051")
    public void onPayResult(String result) {
        // The other pages are not told, so only the selected list reloads on success.
        OrderListFragment orderListFragment = (OrderListFragment) fragments.get(binding.viewPager.getCurrentItem());
        orderListFragment.onPayResult(result);
    }
}
