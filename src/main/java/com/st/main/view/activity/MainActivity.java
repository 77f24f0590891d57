/*
 * Hosts the app's four bottom tabs (home, category, orders, mine) and swaps their fragments inside
 * one container, hiding old ones rather than removing them so each keeps its state. onCreate2
 * builds the fragments, then the tab bar, then restores the saved tab through selectTab. Tab
 * clicks, the event-bus handlers and the restore path all change the visible page through
 * selectTab, and the orders tab is held behind login. On start it also checks the app version,
 * showing either an update prompt or a one-time new-user popup. It keeps a push receiver
 * registered for its lifetime and forwards every touch event to registered listeners.
 */
package com.st.main.view.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import app.config.WebUrls;
import app.di.DaggerActivityComponent;
import app.di2.AppComponent;
import app.login.HomeResetHelper;
import com.blankj.utilcode.util.BusUtils;
import app.login.OneKeyLoginHelper;
import app.login.PushReceiverManager;
import app.prefs.AppPrefs;
import app.prefs.UserCache;
import app.presenter.AppVersionPresenter;
import app.ui.view.AppVersionView;
import app.update.UpdateEntityConverter;

import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mob.pushsdk.MobPush;
import com.st.main.R;
import com.st.main.databinding.MainActivityMainBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.response.common.AppVersionBean;
import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.st.publiclib.view.popup.NewUserPop;
import com.st.ui.bean.flycoTabLayout.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 *
 */
@Route(path = "/main/mainActivity")
public class MainActivity extends BaseActivity<MainActivityMainBinding>
        implements AppVersionView {

    /**
     * Set by the injection in setupActivityComponent, so it is null until that runs.
     */
    public AppVersionPresenter presenter;

    /**
     * Callback for pages that want the raw touches on this activity; added through
     * addTouchListener and called from dispatchTouchEvent.
     */
    public interface TouchEventListener{
        void onTouchEvent(MotionEvent event);
    }

    /**
     * Listeners are kept in a plain list, so adding the same one twice makes it receive each event
     * twice and needs two removes.
     */
    public void addTouchListener(TouchEventListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchEventListener listener) {
        touchListeners.remove(listener);
    }

    /**
     * Titles, both icon arrays and the fragments list are all read by the same index in initTabs
     * and selectTab, so they must keep the same length and order: 0 home, 1 category, 2 orders, 3
     * mine.
     */
    public String[] tabTitles = new String[]{"首页", "分类", "订单", "我的"};
    //选中时Tab的icon
    public int[] selectedIcons = new int[]{R.drawable.main_ic_home_select, R.drawable.main_ic_type_select, R.drawable.main_ic_order_select, R.drawable.main_ic_mine_select};
    //未选中时Tab的icon
    public int[] unselectedIcons = new int[]{R.drawable.main_ic_home_unselect, R.drawable.main_ic_type_unselect, R.drawable.main_ic_order_noselect, R.drawable.main_ic_mine_unselect};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment now shown in R.id.main_content; it stays null until the first selectTab call,
     * and that null tells selectTab to add without hiding anything.
     */
    public Fragment currentFragment= null;
    // 当前页面，在onSaveInstanceState 存储起来
    public int selectedIndex;
    public List<TouchEventListener> touchListeners = new ArrayList<>();
    public Fragment homeFragment;
    public Fragment typeFragment;
    public Fragment orderFragment;
    public Fragment mineFragment;

    @Override
    public void setListener() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The injection fills presenter, so it must run before attachView on the next statement.
        DaggerActivityComponent
                .builder()
                .appModule(appComponent)
                .build()
                .injectMainActivity(this);
        presenter.attachView(this, this);
    }

    @Override
    public MainActivityMainBinding getPresenter() {
        return MainActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.ui_anim_fade_in_800, R.anim.ui_anim_fade_out_800);
        //初始化 Fragment
        initFragments();
        //初始化Tab
        initTabs();
        //恢复当前Fragment索引
        int TAB_SELECTED_INDEX = savedInstanceState == null ? 0 : savedInstanceState.getInt("TAB_SELECTED_INDEX");
        // Fragments and tabs must exist first because selectTab reads fragments by index; a fresh
        // start uses tab 0, and a recreation uses the index onSaveInstanceState stored under the
        // same key.
        selectTab(TAB_SELECTED_INDEX, false);
        //检查更新
        presenter.checkAppVersion();
        //注册消息接收
        MobPush.addPushReceiver(PushReceiverManager.getInstance().receiver);
    }

    /**
     * 处理返回键
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * 本 Activity销毁时，取消注册消息接收
     */
    @Override
    public void onDestroy() {
        // Removes the same receiver instance that onCreate2 added, so registration lasts exactly
        // as long as this activity.
        super.onDestroy();
        //反注册
        MobPush.removePushReceiver(PushReceiverManager.getInstance().receiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears the saved fragment state so that a recreated activity gets no restored fragments
        // next to the fresh ones onCreate2 adds; only the tab index is carried over.
        outState.putParcelable("android:support:fragments", null);//清除Fragment的缓存
        outState.putInt("TAB_SELECTED_INDEX", selectedIndex);
    }

    /**
     * 初始化Tab
     */
    public final void initTabs() {
        // Builds one entry per title and picks icons by the same index, so the icon arrays must be
        // at least as long as tabTitles.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(
                    new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            public long lastTabClickTime = 0L;

            // 分类Tab在两秒内再次点击时发送事件
            @Override
            public void onTabReselect(int position) {
                // Only the category tab (index 1) reacts to a reselect. Example: a reselect at
                // time T stores T, and another before T+2000 ms posts tag 3013; the stored time is
                // not refreshed on posting, so further quick reselects post again until 2000 ms
                // have passed since T.
                if (binding.tabLayout.getCurrentTab() == 1) {
                    if (System.currentTimeMillis() - lastTabClickTime > 2000) {
                        lastTabClickTime = System.currentTimeMillis();//第一次点击
                    } else {
                        BusUtils.post("3013");
                    }
                }
            }

            // 切换Tab
            @Override
            public void onTabSelect(int position) {
                // A logged-in user may open any tab, and dark status-bar text is applied first.
                if (UserCache.getInstance().isLoggedIn()) {//已登录
                    ImmersionBar.with(MainActivity.this)
                            .statusBarDarkFont(true)
                            .init();
                    selectTab(position, false);
                } else if (position == 2) {//点击第3个Tab时，[订单]
                    // Orders need a login: the login flow starts and the highlight goes back to
                    // selectedIndex, so the tab bar matches the fragment that is still shown.
                    OneKeyLoginHelper.getInstance().start(MainActivity.this, position);
                    binding.tabLayout.setCurrentTab(selectedIndex);
                } else {//点击首页、分类、我的
                    selectTab(position, false);
                }
            }
        });
    }

    /**
     * 选中Tab
     *
     * @param position 索引
     * @param resetPageUrl 是否重置页面地址
     */
    public final void selectTab(int position, boolean resetPageUrl) {
        // Example: a first call with 0 adds home with nothing to hide, then 2 hides home and adds
        // orders, and then 0 finds home already added, so it only hides orders and shows home.
        selectedIndex = position;
        Fragment to = fragments.get(position);
        if (to == currentFragment) return;
        if (!to.isAdded()) {
            if (currentFragment == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.main_content, to)
                        .commitAllowingStateLoss();
            } else {
                // Arguments must be set before a fragment is added, so the url reset applies only
                // when category is first added while another fragment is already showing.
                if (position == 1 && resetPageUrl) {
                    //重置URL，跳转到分类的某个Tab页面时
                    Bundle bundle = new Bundle();
                    bundle.putString("url", WebUrls.CLASSIFY_TAB_URL);
                    to.setArguments(bundle);
                }
                // Commits allowing state loss, so a switch that comes after state is saved, for
                // example from a bus event, does not throw.
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(currentFragment)
                        .add(R.id.main_content, to)
                        .commitAllowingStateLoss();
            }
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(to)
                    .commitAllowingStateLoss();
        }
        currentFragment = to;
    }

    /**
     * 初始化Fragment
     */
    public final void initFragments() {
        // Asks the router for a fragment only while the field is still null; the router returns an
        // Object, hence the cast.
        if(homeFragment==null){
            //首页
            homeFragment = (Fragment) ARouter.getInstance()
                    .build("/main/homeFragment")
                    .navigation();
        }
        if(typeFragment==null){
            //分类页
            typeFragment = (Fragment) ARouter.getInstance()
                    .build("/main/typeFragment")
                    .navigation();
        }
        if(orderFragment==null){
            //订单
            orderFragment = (Fragment) ARouter.getInstance()
                    .build("/main/orderFragment")
                    .navigation();
        }
        if(mineFragment==null){
            //我的
            mineFragment = (Fragment) ARouter.getInstance()
                    .build("/main/mineFragment")
                    .navigation();
        }
        // The order of these adds sets the tab index mapping. The list is appended to without
        // being cleared, and onCreate2 calls this once.
        fragments.add(homeFragment);
        fragments.add(typeFragment);
        fragments.add(orderFragment);
        fragments.add(mineFragment);
    }

    /**
     * 回到首页并发送事件
     */
    @BusUtils.Bus(tag = "9004")
    public void returnHomeAndLogin() {
        // Resets home state and moves both the highlight and the content to home. It then posts
        // 9003 with 0, the tag switchToTab listens on, and starts login with position 0.
        HomeResetHelper.reset();
        binding.tabLayout.setCurrentTab(0);
        selectTab(0, false);
        BusUtils.post("9003", 0);
        OneKeyLoginHelper.getInstance().start(MainActivity.this, 0);
    }

    /**
     * Navigates to the given tab; -1 means do nothing.
     */
    @BusUtils.Bus(tag = "9003")
    public void switchToTab(int tabIndex) {
        // -1 is the only value skipped; any other value is passed to selectTab, which indexes
        // fragments and so needs 0 to 3.
        if (tabIndex != -1) {
            binding.tabLayout.setCurrentTab(tabIndex);
            selectTab(tabIndex, false);
        }
    }

    /**
     * 首页刷新
     */
    @BusUtils.Bus(tag = "90043")
    public void refreshHome() {
        // Same reset to home as returnHomeAndLogin, but it posts tag 90031 with no payload instead
        // of starting login.
        HomeResetHelper.reset();
        binding.tabLayout.setCurrentTab(0);
        selectTab(0, false);
        BusUtils.post("90031");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each listener sees every event before normal dispatch and cannot consume it, since the
        // result comes only from super.
        for(TouchEventListener listener:touchListeners){
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showAppVersion(HomeAppVersionBean homeAppVersionBean) {
        // The version data arrives as a JSON string inside the response and is parsed into
        // AppVersionBean here.
        AppVersionBean dataBean = GsonUtils.fromJson(homeAppVersionBean.getRst().getParmValue(), AppVersionBean.class);
        // Only a strictly higher remote version code shows the update prompt; an equal or lower
        // code falls through to the new-user popup check.
        if (AppUtils.getAppVersionCode() < dataBean.getVERSIONCODE()) {
            UpdateManager.Builder builder = XUpdate.newBuild(context);
            builder.promptTopResId(R.drawable.xupdate_top_ic);
            builder.promptThemeColor(getResources().getColor(R.color.ui_main));
            builder.promptButtonTextColor(getResources().getColor(R.color.white));
            builder.build().update(UpdateEntityConverter.toUpdateEntity(dataBean));
        } else {
            // The popup shows at most once per stored flag, and only to a user who is not logged
            // in; the flag is cleared right after showing.
            if (AppPrefs.getInstance().isShowNewUserPop() && !UserCache.getInstance().isLoggedIn()) {
                XPopup.Builder popupBuilder = new XPopup.Builder(context);
                BasePopupView popupView = new NewUserPop(context);
                popupBuilder.asCustom(popupView);
                popupView.show();
                AppPrefs.getInstance().setShowNewUserPop(false);
            }
        }
    }

    /**
     * Time of the last press that showed the exit hint; starting at 0 makes the first press always
     * show it.
     */
    public long lastBackPressTime = 0L;

    /**
     * 点击返回按钮
     */
    public void handleBackPress() {
        // Example: a press at T shows the hint and stores T; a second press before T+2000 ms
        // finishes every activity, and one after that shows the hint again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShort("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityUtils.finishAllActivities();
        }
    }

}
