/*
 * Runs the home screen: category grids, up to two ad images, a recommended-product list, a
 * platform-category pager, a floating coupon image (redPageImage) and the current service address.
 * At creation it asks the injected HomePresenter for type tabs and a catalog, refreshes the
 * login-dependent views, and then either locates with the AMap client, asks for location
 * permission, or falls back to a fixed address. A location fix leads to presenter.requestCityList,
 * whose answer reaches showCommonCity; that picks a service city and calls refreshCityAddress,
 * which requests recommendations by city code for showRecommend to draw. Methods tagged with
 * BusUtils let other screens change the selected category, login state, coupon claim, permission
 * check and service address. The presenter must be injected and attached in setupActivityComponent
 * before onCreate2 runs, because every data request goes through it.
 */
package com.st.main.view.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import app.di2.AppComponent;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.config.UrlHosts;
import app.config.WebUrls;
import app.login.ImageUtils;
import app.login.OneKeyLoginHelper;
import app.login.PermissionUtils2;
import app.json.GsonUtils;
import app.location.LocationConverter;
import com.blankj.utilcode.util.BusUtils;
import com.app.common.widget.dialog.ConfirmDialog;
import app.core.common.widget.appbar.AppBarOnOffsetChangedListener;
import app.ui.view.HomeView;
import app.di.DaggerActivityComponent;
import app.presenter.HomePresenter;
import com.app.ui.widget.dialog.loading.LoadingDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.lxj.xpopup.XPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.mob.pushsdk.MobPush;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.st.main.R;
import com.st.main.databinding.MainFragmentHomeBinding;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.adapter.HomeProductAdapter;
import com.st.main.view.adapter.HomeSubTypeAdapter;
import com.st.main.view.adapter.HomeTypeAdapter;
import com.st.main.view.adapter.PlatCatTypeAdapter;
import com.st.publiclib.base.BaseFragment;
import com.st.publiclib.base.BaseFragmentPagerAdapter;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.common.AdLinkBean;
import com.st.publiclib.bean.response.common.CommonCityInfoBean;
import com.st.publiclib.bean.response.common.HomeAdBean;
import com.st.publiclib.bean.response.common.HomeObjectBean;
import com.st.publiclib.bean.response.common.ServiceCityInfoBean;
import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.st.publiclib.bean.response.home.HomeCouponBean;
import com.st.publiclib.bean.response.home.HomeTypeTabBean;
import com.st.publiclib.bean.response.home.HomeUnreadCountBean;
import com.st.publiclib.bean.response.home.PlatCatTypeBean;
import com.st.publiclib.bean.response.home.ProductDirectBean;
import com.st.publiclib.bean.response.home.RecommendInfoBean;
import com.st.publiclib.bean.response.home.TypeTabBean;
import com.st.publiclib.view.popup.HomeCouponPop;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Registered under this router path so it can be obtained by path; it implements HomeView to
 * receive the presenter's results and PageLoadListener so the load frame can call onRetry after a
 * failed load.
 */
@Route(path = "/main/homeFragment")
public class HomeFragment extends BaseFragment<MainFragmentHomeBinding> implements HomeView, PageLoadFrameLayout.PageLoadListener {

    /**
     * Set by DaggerActivityComponent in setupActivityComponent and null until then.
     */
    @Inject
    public HomePresenter presenter;


    /**
     * Level "1" entries from showTypeTabs; onTypeClick indexes this list by adapter position, so
     * it must match what the adapter shows.
     */
    List<HomeTypeTabBean> typeTabs = new ArrayList<>();
    /**
     * Level "2" entries from showTypeTabs, indexed by position in onSubTypeClick the same way.
     */
    List<HomeTypeTabBean> subTypeTabs = new ArrayList<>();
    /**
     * Replaced by each showRecommend; the select flags on its items are switched by onPlatCatClick
     * and selectPlatCat.
     */
    List<PlatCatTypeBean> platCatTypes = new ArrayList<>();
    /**
     * Ads from the last recommendation that carried at least one ad: index 0 backs shareImage and
     * index 1 backs carefulChoseImage. A later response with no ads leaves it unchanged.
     */
    List<HomeAdBean> adList = new ArrayList<>();


    /**
     * The location reminder bar is rechecked on every resume, so a permission granted in the
     * system settings page opened by openAppSettings hides the bar when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            binding.locationRemindLayout.setVisibility(View.VISIBLE);
        } else {
            binding.locationRemindLayout.setVisibility(View.GONE);

        }


    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // The load frame is attached first because refreshCityAddress and showRecommend call
        // showLoading and showContent on it.
        loadFrameLayout.attach(binding.mainLayout, this);
        refreshData();
        presenter.requestTuinaCatalog();
        refreshLoginState();
        // The usage reminder starts hidden and is shown below only on the branch that is about to
        // ask for permission.
        binding.locUseRemindLayout.setVisibility(View.GONE);

        // Three outcomes: no permission and no earlier denial asks for it; no permission after an
        // earlier denial (isFirstApply is set true in onDenied) goes straight to the fallback
        // address; granted permission starts locating.
        if (!PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (!UserCache.getInstance().isFirstApply()) {
                binding.locUseRemindLayout.setVisibility(View.VISIBLE);

                // The permission request is posted to run 10 ms later on this thread's looper, so
                // it starts only after onCreate2 has returned.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        requestLocationPermission();
                    }
                }, 10);
            } else {
                binding.locUseRemindLayout.setVisibility(View.GONE);

                setDefaultAddress();
            }
        } else {
            binding.locUseRemindLayout.setVisibility(View.GONE);
            binding.locationRemindLayout.setVisibility(View.GONE);

            startLocation();
        }
        // Touches anywhere in MainActivity slide redPageImage off to the side while the finger
        // moves and bring it back 2 s after the finger lifts.
        touchListener = (event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                touchDownTime = System.currentTimeMillis();

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // outAnimation doubles as a slid-out flag: a move starts the slide-out only when
                // it is null, and startInAnimation sets it back to null, so each gesture slides
                // the image out at most once.
                if (binding.redPageImage.getVisibility() == View.VISIBLE && outAnimation == null) {
                    startOutAnimation();
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (binding.redPageImage.getVisibility() == View.VISIBLE) {

                    touchUpTime = System.currentTimeMillis();
                    // du is the length of this press, from ACTION_DOWN to ACTION_UP, in
                    // milliseconds.
                    long du = touchUpTime - touchDownTime;


                    // A press longer than 2000 ms brings the image back 2 s after lift with no
                    // further check.
                    if (du > 2000) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                startInAnimation();
                            }
                        }, 2000);

                    } else {
                        // For a shorter press, the runnable compares the stored times with du when
                        // it fires. If another gesture happened within the 2 s, the times were
                        // overwritten and the check fails unless both presses lasted equally long.
                        // Example: a 300 ms tap at 0 ms and a 500 ms tap at 1000 ms; the first
                        // runnable sees 500, not 300, and skips, so only the second one slides the
                        // image back.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                if (touchUpTime - touchDownTime == du) {
                                    startInAnimation();
                                }

                            }
                        }, 2000);
                    }
                }


            }

        };
        ((MainActivity) getActivity()).addTouchListener(touchListener);
    }

    /**
     * Shared between the touch listener and the runnables it posts; the runnables read them again
     * when they fire, not when they are posted.
     */
    private long touchUpTime;
    private long touchDownTime;
    private MainActivity.TouchEventListener touchListener;

    /**
     * This removes the listener added in onCreate2, so the activity stops calling into a destroyed
     * fragment, and releases the location client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).removeTouchListener(touchListener);
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * Each call builds a fresh set; outAnimation being non-null means the image is currently slid
     * out.
     */
    private AnimationSet inAnimation;
    private AnimationSet outAnimation;

    /**
     * Slides redPageImage from 120 px right of its place back to it while alpha goes from 0.5 to 1
     * over 1000 ms; the true argument makes both child animations share the set's interpolator.
     */
    private void startInAnimation() {

        inAnimation = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(120, 0, 0, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        //添加组合动画到AnimationSet
        inAnimation.addAnimation(translateAnimation);
        inAnimation.addAnimation(alphaAnimation);
        //设置动画执行时间
        inAnimation.setDuration(1000);
        //完成动画后将View固定在动画结束后的位置
        inAnimation.setFillAfter(true);
        binding.redPageImage.startAnimation(inAnimation);
        // Clearing outAnimation allows the touch listener to slide the image out again on the next
        // move.
        outAnimation = null;

    }

    /**
     * Mirror of startInAnimation: moves 120 px right and fades to half alpha; fillAfter keeps it
     * there until startInAnimation runs.
     */
    private void startOutAnimation() {
        outAnimation = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 120, 0, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        //添加组合动画到AnimationSet
        outAnimation.addAnimation(translateAnimation);
        outAnimation.addAnimation(alphaAnimation);
        //设置动画执行时间
        outAnimation.setDuration(1000);
        //完成动画后将View固定在动画结束后的位置
        outAnimation.setFillAfter(true);
        binding.redPageImage.startAnimation(outAnimation);

    }

    @Override
    public void setListener() {
        // The title bar's alpha follows how far the app bar has scrolled, and the page background
        // changes colour when it fully collapses.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarOnOffsetChangedListener() {

            @Override
            public void onTopChanged(AppBarLayout appBbarLayout) {
                // A top of 0 means the app bar is fully expanded, so the title is fully opaque.
                if (appBbarLayout.getTop() == 0) {
                    binding.titleFrame.setAlpha(1);
                } else {
                    // getTop is negative while scrolled, hence the abs calls. Example with 250 dp
                    // equal to 750 px: a top of -300 gives a ratio of -0.4 and alpha 0.4; a top of
                    // -100 gives about 0.13, below 0.2, so alpha stays 1; a top of -750 or beyond
                    // also gives alpha 1.
                    float alphaRatio = (float) appBbarLayout.getTop() / (float) AutoSizeUtils.dp2px(context, 250);
                    if (Math.abs(alphaRatio) < 0.2) {
                        binding.titleFrame.setAlpha(1);
                    } else {
                        if (Math.abs(alphaRatio) >= 1) {
                            binding.titleFrame.setAlpha(1);
                        } else {
                            binding.titleFrame.setAlpha(Math.abs(alphaRatio));
                        }
                    }

                }


            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsed uses white for mainLayout and topView; every other state uses
                // ui_c_f6f6f6.
                if (state == State.COLLAPSED) {
                    binding.mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    binding.topView.setBackgroundColor(getResources().getColor(R.color.white));

                } else {
                    binding.mainLayout.setBackgroundColor(getResources().getColor(R.color.ui_c_f6f6f6));
                    binding.topView.setBackgroundColor(getResources().getColor(R.color.ui_c_f6f6f6));
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads type tabs and recommendations; the spinner is closed after a
                // fixed 1 s whether or not those requests have answered.
                presenter.requestTypeTab();
                refreshCityAddress(BasePresenter.ErrorType.PAGE);
                new Handler().postDelayed(() -> refreshLayout.finishRefresh(), 1000);

            }
        });

        binding.addressLayout.setOnClickListener(view -> {
            ARouter.getInstance().build("/main/selectServiceAddress").navigation();
        });

        binding.carefulChoseImage.setOnClickListener(view -> {
            onSecondAdClick(view);


        });

        binding.shareImage.setOnClickListener(v -> {
            onFirstAdClick(v);
        });

        binding.closeImage.setOnClickListener(view -> {
            hideTopTip(view);
        });

        binding.goOpenText.setOnClickListener(v -> {
            openAppSettings(v);
        });

        binding.msgFrame.setOnClickListener(v -> {
            onMessageCenterClick(v);
        });

        binding.loginText.setOnClickListener(v -> {
            requireLogin(v);
        });

        binding.redPageImage.setOnClickListener(v -> {
            onCouponClick(v);
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection has to come before attachView, which passes this fragment to the presenter as
        // both arguments.
        DaggerActivityComponent.builder()
                .appModule(appComponent)
                .build()
                .injectHomeFragment(this);
        presenter.attachView(this, this);

    }

    /**
     * Called after each showTypeTabs, so both grids get new adapters over the refilled lists every
     * time tabs arrive.
     */
    private void initTypeTabs() {

//分类
        BaseQuickAdapter typeAdapter = new HomeTypeAdapter(R.layout.main_adapter_home_type, typeTabs);
        binding.recyclerView.setAdapter(typeAdapter);

        //子项目
        BaseQuickAdapter subTypeAdapter = new HomeSubTypeAdapter(R.layout.main_adapter_home_sub_type, subTypeTabs);
        binding.subRecyclerView.setAdapter(subTypeAdapter);

//分类
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTypeClick(adapter, view, position);

        });

        //子项目
        subTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSubTypeClick(adapter, view, position);
        });
    }

    /**
     * Requires login first, then routes by jumpType: 1 opens product detail by jumpId, 2 opens the
     * project list with the title as type and jumpId as query_catid, 3 opens the technician list.
     * Any other jumpType does nothing. Example: jumpType 2, title A, jumpId 5 gives
     * PROJECT_LIST_URL + "?type=A&query_catid=5&isFirstPage=1".
     */
    private void onSubTypeClick(BaseQuickAdapter adapter, View view, int position) {
        if (!UserCache.getInstance().isLoggedIn()) {
            OneKeyLoginHelper.getInstance().start(getActivity(), 0);
            return;
        }
        if (subTypeTabs.get(position).getJumpType() == 1) {
            ARouter.getInstance().build("/main/webViewActivity").withString("url", WebUrls.PRODUCT_DETAIL_URL + "?id=" + subTypeTabs.get(position).getJumpId() + "&isFirstPage=1").navigation();
        } else if (subTypeTabs.get(position).getJumpType() == 2) {

            ARouter.getInstance().build("/main/webViewActivity").withString("url", WebUrls.PROJECT_LIST_URL + "?type=" + subTypeTabs.get(position).getTitle() + "&query_catid=" + subTypeTabs.get(position).getJumpId() + "&isFirstPage=1").navigation();
        } else if (subTypeTabs.get(position).getJumpType() == 3) {
//获取技师列表

            if (TextUtils.isEmpty(UserCache.getInstance().getTechCid())) {
                ARouter.getInstance().build("/main/webViewActivity").withString("url", WebUrls.TECHNICIAN_LIST_URL + "&parmKey=22").navigation();
            } else {
                ARouter.getInstance().build("/main/webViewActivity").withString("url", WebUrls.TECHNICIAN_LIST_URL + "&parmKey=" + UserCache.getInstance().getTechCid()).navigation();
            }
        }
    }


    /**
     * Same routing as onSubTypeClick, except that jumpType 3 opens TECHNICIAN_LIST_URL with no
     * parmKey appended.
     */
    private void onTypeClick(BaseQuickAdapter adapter, View view, int position) {
        if (!UserCache.getInstance().isLoggedIn()) {
            OneKeyLoginHelper.getInstance().start(getActivity(), 0);
            return;
        }

        if (typeTabs.get(position).getJumpType() == 1) {
            ARouter.getInstance().build("/main/webViewActivity").withString("url", WebUrls.PRODUCT_DETAIL_URL + "?id=" + typeTabs.get(position).getJumpId() + "&isFirstPage=1").navigation();
        } else if (typeTabs.get(position).getJumpType() == 2) {

            ARouter.getInstance().build("/main/webViewActivity").withString("url", WebUrls.PROJECT_LIST_URL + "?type=" + typeTabs.get(position).getTitle() + "&query_catid=" + typeTabs.get(position).getJumpId() + "&isFirstPage=1").navigation();

        } else if (typeTabs.get(position).getJumpType() == 3) {
//获取技师列表

            ARouter.getInstance().build("/main/webViewActivity").withString("url", WebUrls.TECHNICIAN_LIST_URL).navigation();
        }
    }

    @Override
    public void showTypeTabs(TypeTabBean typeTabBean) {
        // The tab list arrives as a JSON string inside rst.parmValue and is parsed here into
        // beans.
        List<HomeTypeTabBean> homeTypeTabBeans = GsonUtils.parseList(typeTabBean.getRst().getParmValue(), HomeTypeTabBean.class);
        // Both lists are cleared first so a repeated response replaces the tabs instead of
        // appending to them; entries whose level is neither "1" nor "2" are dropped.
        typeTabs.clear();
        subTypeTabs.clear();
        for (HomeTypeTabBean tabBean : homeTypeTabBeans) {
            if (tabBean.getLevel().equals("1")) {
                typeTabs.add(tabBean);
            } else if (tabBean.getLevel().equals("2")) {
                subTypeTabs.add(tabBean);
            }
        }
        initTypeTabs();

    }

    @Override
    public void showHomeObject(HomeObjectBean homeObjectBean) {

    }

    @Override
    public void showHomeObjectList(HomeObjectBean homeObjectBean) {
        // Follows the claim started by claimCoupons and reports success with a short toast.
        loadingDialog.dismiss();
        ToastUtils.showShort("领取成功");
    }

    /**
     * Hands the MobPush registration id to the presenter to upload.
     */
    private void registerPushId(String id) {
        presenter.uploadDevicePushId(id);
    }

    /**
     * Called at creation and from bus tags 9003 and 90031. A logged-in user gets the unread badge,
     * a push-id upload and a coupon request (showCoupons then decides whether redPageImage shows);
     * a logged-out user sees the login reminder and no badge or coupon image.
     */
    private void refreshLoginState() {

        if (UserCache.getInstance().isLoggedIn()) {
            presenter.requestUnreadCount();
            binding.unReadCountButton.setVisibility(View.VISIBLE);
            binding.loginRemindLayout.setVisibility(View.GONE);

            MobPush.getRegistrationId(s -> {
                registerPushId(s);
            });
            presenter.requestCoupon();
        } else {
            binding.unReadCountButton.setVisibility(View.GONE);
            binding.loginRemindLayout.setVisibility(View.VISIBLE);

            // clearAnimation drops any fillAfter slide-out before the image is hidden.
            binding.redPageImage.clearAnimation();
            binding.redPageImage.setVisibility(View.GONE);

        }

    }

    /**
     * The list is the one captured when the adapter was built in showRecommend, so the position
     * indexes exactly what the adapter displays; its elements are cast to ProductDirectBean.
     */
    private void onProductClick(List list, BaseQuickAdapter adapter, View view, int position) {
        if (!UserCache.getInstance().isLoggedIn()) {
            OneKeyLoginHelper.getInstance().start(getActivity(), 0);
            return;
        }


        // The URL is built once for the console print and again, identically, for navigation.
        String url = WebUrls.PRODUCT_DETAIL_URL + "?id=" + ((ProductDirectBean) list.get(position)).getProductId() + "&isFirstPage=1";
        System.out.println("url==>>" + url);
        ARouter.getInstance().build("/main/webViewActivity").withString("url", WebUrls.PRODUCT_DETAIL_URL + "?id=" + ((ProductDirectBean) list.get(position)).getProductId() + "&isFirstPage=1").navigation();
    }

    /**
     * Marks only the tapped item as selected, redraws the tabs, collapses the app bar and posts
     * the position on bus tag 90011. A position outside the list leaves every item unselected.
     */
    private void onPlatCatClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < platCatTypes.size(); i++) {
            if (i == position) {
                platCatTypes.get(i).setSelect(true);
            } else {
                platCatTypes.get(i).setSelect(false);
            }
        }
        if (platCatAdapter != null) {
            platCatAdapter.notifyDataSetChanged();
        }
        binding.appBarLayout.setExpanded(false);
        BusUtils.post("90011", position);
    }

    /**
     * After the login check, the first ad's linkUrl is parsed as JSON into AdLinkBean and its
     * jumpUrl is opened under the H5 host; with no ads stored nothing happens.
     */
    private void onFirstAdClick(View v) {
        if (!UserCache.getInstance().isLoggedIn()) {
            OneKeyLoginHelper.getInstance().start(getActivity(), 0);
            return;
        }

        if (adList != null && adList.size() > 0) {
            AdLinkBean adLinkBean = com.blankj.utilcode.util.GsonUtils.fromJson(adList.get(0).getLinkUrl(), AdLinkBean.class);
            ARouter.getInstance().build("/main/webViewActivity").withString("url", UrlHosts.getH5Host() + adLinkBean.getJumpUrl()).navigation();

        }
    }

    /**
     * Like onFirstAdClick but needs at least two stored ads and uses the second.
     */
    private void onSecondAdClick(View v) {
        if (!UserCache.getInstance().isLoggedIn()) {
            OneKeyLoginHelper.getInstance().start(getActivity(), 0);
            return;
        }
        if (adList != null && adList.size() > 1) {
            AdLinkBean adLinkBean = com.blankj.utilcode.util.GsonUtils.fromJson(adList.get(1).getLinkUrl(), AdLinkBean.class);
            ARouter.getInstance().build("/main/webViewActivity").withString("url", UrlHosts.getH5Host() + adLinkBean.getJumpUrl()).navigation();

        }
    }

    /**
     * The bar is only hidden until the next onResume, which shows it again while the permission is
     * still missing.
     */
    private void hideTopTip(View v) {
        binding.locationRemindLayout.setVisibility(View.GONE);
    }

    /**
     * Opens this app's system details page, where location can be granted; onResume reflects the
     * change afterwards.
     */
    private void openAppSettings(View v) {
        startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName()));
    }

    private void onMessageCenterClick(View v) {
        if (UserCache.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/main/webViewActivity").withString("url", WebUrls.MESSAGE_CENTER_URL).navigation();
        } else {
            OneKeyLoginHelper.getInstance().start(getActivity(), 0);
        }

    }

    /**
     * The image is hidden before the popup opens, and outAnimation is cleared so that when
     * onCouponPopClosed shows it again the first move can slide it out.
     * dismissOnTouchOutside(false) keeps the popup open on taps outside it.
     */
    private void onCouponClick(View v) {
        binding.redPageImage.clearAnimation();
        binding.redPageImage.setVisibility(View.GONE);
        outAnimation = null;
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.dismissOnTouchOutside(Boolean.FALSE);
        HomeCouponPop pop = new HomeCouponPop(context);
        builder.asCustom(pop);
        pop.show();
    }

    private void requireLogin(View v) {
        OneKeyLoginHelper.getInstance().start(getContext(), 0);
    }


    /**
     * Reached from the load frame after a failed page load; it repeats the creation-time requests
     * together with the recommendation request.
     */
    @Override
    public void onRetry() {
        refreshData();
        refreshCityAddress(BasePresenter.ErrorType.PAGE);
        presenter.requestTuinaCatalog();
    }

    /**
     * Only the type tabs; recommendations are requested separately through refreshCityAddress.
     */
    private void refreshData() {
        presenter.requestTypeTab();
    }

    /**
     * Both are null until the first showRecommend, hence the null checks before using them.
     */
    private PlatCatTypeAdapter platCatAdapter;
    private PlatCatFragment platCatFragment;

    @Override
    public void showAppVersion(HomeAppVersionBean appVersionBean) {
        // parmValue is stored as techCid, which onSubTypeClick sends as parmKey for jumpType 3.
        UserCache.getInstance().setTechCid(appVersionBean.getRst().getParmValue());
    }

    @Override
    public void showRecommend(RecommendInfoBean recommendInfoBean) {
        // Dismisses the loading overlay that refreshCityAddress showed.
        loadFrameLayout.showContent();
        // When the response has no ads, the ad images and adList keep their previous state.
        if (recommendInfoBean.getRst().getJwAdResps() != null && recommendInfoBean.getRst().getJwAdResps().size() > 0) {
            adList = recommendInfoBean.getRst().getJwAdResps();

            // With two or more ads only the first two are shown.
            if (recommendInfoBean.getRst().getJwAdResps().size() > 1) {
                binding.shareImage.setVisibility(View.VISIBLE);
                binding.carefulChoseImage.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams params = binding.shareImage.getLayoutParams();
                // Both ad images use half of ScreenUtils.getScreenWidth() minus 45 dp, and a height of two thirds of
                // that width, with integer division. For example, ScreenUtils.getScreenWidth() of 1080 and 45 dp of 135
                // px give a width of 472 and a height of 314.
                params.width = (ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(context, 45)) / 2;

                params.height = params.width * 2 / 3;
                binding.shareImage.setLayoutParams(params);


                ViewGroup.LayoutParams params1 = binding.carefulChoseImage.getLayoutParams();
                params1.width = (ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(context, 45)) / 2;

                // Reads params.width rather than params1.width; both hold the same value because
                // they are computed the same way.
                params1.height = params.width * 2 / 3;
                binding.carefulChoseImage.setLayoutParams(params1);
                ImageUtils.loadCircleImage(getActivity(), binding.shareImage, UrlHosts.getOssHost() + recommendInfoBean.getRst().getJwAdResps().get(0).getAdPath());
                ImageUtils.loadCircleImage(getActivity(), binding.carefulChoseImage, UrlHosts.getOssHost() + recommendInfoBean.getRst().getJwAdResps().get(1).getAdPath());

            } else {
                // With a single ad, the second image is INVISIBLE rather than GONE, so it keeps
                // its space in the layout; the one image uses loadRoundedBitmap instead of
                // loadCircleImage.
                ViewGroup.LayoutParams params = binding.shareImage.getLayoutParams();
                params.width = (ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(context, 45)) / 2;

                params.height = params.width * 2 / 3;
                binding.shareImage.setLayoutParams(params);

                binding.shareImage.setVisibility(View.VISIBLE);
                binding.carefulChoseImage.setVisibility(View.INVISIBLE);
                ImageUtils.loadRoundedBitmap(getActivity(), binding.shareImage, UrlHosts.getOssHost() + recommendInfoBean.getRst().getJwAdResps().get(0).getAdPath());
            }
        }
        List<ProductDirectBean> productDirectList = recommendInfoBean.getRst().getProductDirectResps();
        BaseQuickAdapter adapter = new HomeProductAdapter(R.layout.main_adapter_home_product, productDirectList);
        binding.recommendRecyclerView.setAdapter(adapter);
        // A null or empty product list hides the whole recommend section, while an adapter is
        // still attached.
        if (productDirectList == null || productDirectList.size() == 0) {
            binding.recommendLayout.setVisibility(View.GONE);
        } else {
            binding.recommendLayout.setVisibility(View.VISIBLE);

        }


        List<PlatCatTypeBean> platCatList = recommendInfoBean.getRst().getPlatCatLogResps();
        // A null list becomes an empty one so the selection loops and the adapter never see null;
        // the first tab starts selected.
        platCatTypes = platCatList == null ? new ArrayList<>() : platCatList;
        if (platCatTypes.size() > 0) {
            platCatTypes.get(0).setSelect(true);
        }

        platCatAdapter = new PlatCatTypeAdapter(R.layout.main_adapter_cat_type, platCatTypes);
        binding.recommendTabRecyclerView.setAdapter(platCatAdapter);


        // Used only on the first result, when the pager is created.
        List<Fragment> fragments = new ArrayList<>();


        // The pager holds one fragment obtained through the router, registered with this
        // fragment's child fragment manager. It is made once: a new pager adapter would find the
        // old fragment under the same tag and show it again, so later results (a new city, a
        // refresh) have that fragment load its sections again instead.
        if (platCatFragment != null) {
            platCatFragment.reload();
        } else {
        Fragment fragment2 = (Fragment) ARouter.getInstance().build("/main/PlatCatFragment").navigation();
        platCatFragment = (PlatCatFragment) fragment2;

        fragments.add(fragment2);
        BaseFragmentPagerAdapter adapter1 = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter1);
        }

        // The listener captures this response's product list, matching the adapter built from it
        // above.
        adapter.setOnItemClickListener((adapter1a, view, position) -> {
            onProductClick(productDirectList, adapter1a, view, position);


        });

        platCatAdapter.setOnItemClickListener((adapter1b, view, position) -> {
            onPlatCatClick(adapter1b, view, position);

        });
    }

    /**
     * Bus tag 9001 applies the same single selection as onPlatCatClick, but neither collapses the
     * app bar nor posts 90011.
     */
    @BusUtils.Bus(tag = "9001")
    public void selectPlatCat(int position) {

        for (int i = 0; i < platCatTypes.size(); i++) {
            if (i == position) {
                platCatTypes.get(i).setSelect(true);
            } else {
                platCatTypes.get(i).setSelect(false);
            }
        }
        if (platCatAdapter != null) {
            platCatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The tab index is not used; any post on this tag redraws the login-dependent views.
     */
    @BusUtils.Bus(tag = "9003")
    public void onLoginTabChosen(int tabIndex) {
        refreshLoginState();
    }

    @BusUtils.Bus(tag = "90031")
    public void onLoginStateChanged() {
        refreshLoginState();
    }

    /**
     * The dialog is kept in loadingDialog, and showHomeObjectList dismisses it.
     */
    @BusUtils.Bus(tag = "9006")
    public void claimCoupons() {
        LoadingDialog.TypeDialogBuilder builder = new LoadingDialog.TypeDialogBuilder(context);
        builder.setType(1);
        (loadingDialog = builder.build()).show();
        // The request goes out after the dialog is shown, so the dialog is visible while the claim
        // is pending.
        presenter.requestHomeObject();
    }

    @BusUtils.Bus(tag = "90061")
    public void onCouponPopClosed() {
        // Shows the image again without asking for coupons again, so it reappears regardless of
        // what the popup did.
        binding.redPageImage.setVisibility(View.VISIBLE);
    }

    @BusUtils.Bus(tag = "9010")
    public void checkLocationPermission() {
        if (!PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (!UserCache.getInstance().isFirstApply()) {
                binding.locUseRemindLayout.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        requestLocationPermission();
                    }
                }, 10);
            } else {
                binding.locUseRemindLayout.setVisibility(View.GONE);

                setDefaultAddress();
            }
        } else {
            binding.locUseRemindLayout.setVisibility(View.GONE);
            binding.locationRemindLayout.setVisibility(View.GONE);

            startLocation();
        }
    }

    @BusUtils.Bus(tag = "9002")
    public void onServiceAddressSelected(ServiceAddressBean serviceAddressBean) {
        // Stores the chosen address and reloads recommendations for its city code; showCommonCity
        // also posts this tag.
        UserCache.getInstance().setServiceAddress(serviceAddressBean);
        refreshCityAddress(BasePresenter.ErrorType.PAGE);
    }


    /**
     * A successful fix is kept in location for showCommonCity and triggers the city-list request;
     * a nonzero error code uses the fallback address; a null result does neither. Stopping after
     * every callback gives one fix per startLocation call.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                if (loc.getErrorCode() == 0) {
                    location = loc;
                    presenter.requestCityList();

                } else {
                    setDefaultAddress();
                }
            }
            locationClient.stopLocation();


        }
    };

    /**
     * Last successful fix; read only by showCommonCity.
     */
    AMapLocation location;


    @Override
    public void showCommonCity(CommonCityInfoBean commonCityInfoBean) {
        // The fix is converted to an address, and each open area whose fullName contains its city
        // name sets the code, so the last match wins. Example: a cityName "B" inside an area
        // fullName "A B" takes that area's id.
        ServiceAddressBean addressBean = LocationConverter.toServiceAddress(location);
        UserCache.getInstance().setCityInfo(commonCityInfoBean);
        List<ServiceCityInfoBean> openServiceAreas = UserCache.getInstance().getCityInfo().getRst().getOpenAreas();
        if (ObjectUtils.isNotEmpty(openServiceAreas)) {
            for (ServiceCityInfoBean serviceCityInfoBean : openServiceAreas) {
                if (serviceCityInfoBean.getFullName().contains(addressBean.getCityName())) {
                    addressBean.setCityCode(serviceCityInfoBean.getId());
                }
            }
        }
        // No matching open area: the user is told the service is not open there, the fixed
        // fallback values overwrite the converted address, and it is posted on 9002, which
        // onServiceAddressSelected stores as the service address.
        if (TextUtils.isEmpty(addressBean.getCityCode())) {
            ToastUtils.showLong("您当前所在城市服务还未开通，敬请关注");
            addressBean.setLatitude(39.90403);
            addressBean.setLongitude(116.407526);
            addressBean.setHotelAddress("北京");
            addressBean.setCityName("北京");
            addressBean.setCityCode("110100");
            UserCache.getInstance().setLocationAddress(addressBean);
            BusUtils.post("9002", addressBean);
        } else {
            UserCache.getInstance().setLocationAddress(addressBean);
            // A city found: it is always cached as the location address. When a stored service
            // address names a different city, the user is asked before posting 9002; with no
            // stored address, an empty stored city name or the same city, the service address is
            // overwritten directly.
            if (UserCache.getInstance().getServiceAddress() != null && !TextUtils.isEmpty(UserCache.getInstance().getServiceAddress().getCityName()) && !UserCache.getInstance().getServiceAddress().getCityName().equals(addressBean.getCityName())) {
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setTitle("温馨提示");
                confirmDialog.setContent("您当前所在城市为" + addressBean.getCityName() + "，请问是否切换到当前所在城市？");
                confirmDialog.setOnRightClickListener(view -> {
                    confirmDialog.dismiss();

                    BusUtils.post("9002", addressBean);

                });
                confirmDialog.show();
            } else {
                UserCache.getInstance().setServiceAddress(addressBean);
            }

        }
        // Runs on every path; on the fallback path and on a confirmed switch the 9002 handler
        // refreshes once more.
        refreshCityAddress(BasePresenter.ErrorType.PAGE);
    }

    @Override
    public void showUnreadCount(HomeUnreadCountBean bean) {
        // Zero or less hides the badge, 1 to 99 shows the number, and more is capped. Example: 150
        // shows "99+".
        if (bean.getRst() > 0) {
            binding.unReadCountButton.setVisibility(View.VISIBLE);
            if (bean.getRst() > 99) {
                binding.unReadCountButton.setText("99+");
            } else {

                binding.unReadCountButton.setText("" + bean.getRst());
            }

        } else {
            binding.unReadCountButton.setVisibility(View.GONE);

        }
    }


    @Override
    public void showCoupons(HomeCouponBean couponBean) {
        // Any coupon in the list shows redPageImage with an animated APNG loaded from the app
        // assets; a null or empty list hides it.
        if (couponBean.getRst() != null && couponBean.getRst().size() > 0) {
            binding.redPageImage.setVisibility(View.VISIBLE);

            AssetStreamLoader source = new AssetStreamLoader(getActivity(), "main_red_page_ezgif.png");
            FrameAnimationDrawable<APNGDecoder> drawable = new APNGDrawable(source);
            binding.redPageImage.setImageDrawable(drawable);
            drawable.setLoopLimit(-1);
        } else {
            binding.redPageImage.setVisibility(View.GONE);

        }
    }


    /**
     * Any existing client is destroyed first, so repeated calls from onCreate2, tag 9010 and
     * onGranted leave one active client. The application context is used so the client does not
     * hold this fragment's context.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        try {
            locationClient = new AMapLocationClient(context.getApplicationContext());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(locationListener);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为高精度定位模式
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();//启动定位
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private AMapLocationClientOption locationOption;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;

    /**
     * Overwrites the service address with fixed fallback values, reloads recommendations for them
     * and shows the location reminder bar.
     */
    private void setDefaultAddress() {
        ServiceAddressBean address = new ServiceAddressBean();
        address.setLatitude(39.90403);
        address.setLongitude(116.407526);
        address.setHotelAddress("北京");
        address.setCityName("北京");
        address.setCityCode("110100");
        UserCache.getInstance().setServiceAddress(address);
        refreshCityAddress(BasePresenter.ErrorType.PAGE);
        binding.locationRemindLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the service address in the bar, cut to its first 10 characters plus "..." when longer
     * (a 12-character address shows 10 characters and "..."), then requests recommendations by
     * city code. A null address stops before any request; ErrorType.PAGE also shows the page
     * loading overlay.
     */
    private void refreshCityAddress(BasePresenter.ErrorType errorType) {
        ServiceAddressBean address = UserCache.getInstance().getServiceAddress();
        if (address != null && !TextUtils.isEmpty(address.getHotelAddress())) {
            if (address.getHotelAddress().length() > 10) {
                binding.addressText.setText(UserCache.getInstance().getServiceAddress().getHotelAddress().substring(0, 10) + "...");
            } else {

                binding.addressText.setText(UserCache.getInstance().getServiceAddress().getHotelAddress());
            }

        }

        if (address == null) {
            return;
        }
        if (errorType == BasePresenter.ErrorType.PAGE) {
            loadFrameLayout.showLoading();
        }

        presenter.requestRecommend(UserCache.getInstance().getServiceAddress().getCityCode());


    }

    @Override
    public MainFragmentHomeBinding getPresenter() {
        // Inflates a new binding for this fragment's layout each time it is called.
        return MainFragmentHomeBinding.inflate(getLayoutInflater());
    }


    private void requestLocationPermission() {
        // Each permission group is paired with the label shown to the user for it.
        String[][] perms = {
                {Manifest.permission.ACCESS_FINE_LOCATION}, {"位置信息"}
        };
        PermissionUtils2.requestPermissions(requireActivity(), perms, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onGranted() {
                startLocation();
                binding.locationRemindLayout.setVisibility(View.GONE);
                binding.locUseRemindLayout.setVisibility(View.GONE);
            }

            @Override
            public void onDenied() {
                // A denial uses the fallback address and sets isFirstApply, after which onCreate2
                // and checkLocationPermission skip asking and go straight to the fallback.
                binding.locUseRemindLayout.setVisibility(View.GONE);
                setDefaultAddress();
                UserCache.getInstance().setFirstApply(true);
            }

            @Override
            public void onGoToSettings() {
                // Going to settings also uses the fallback but leaves isFirstApply unchanged, so
                // the next check asks again.
                binding.locUseRemindLayout.setVisibility(View.GONE);
                setDefaultAddress();
            }
        }, false);
    }
}
