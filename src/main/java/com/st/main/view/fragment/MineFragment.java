/*
 * Shows the profile tab: avatar, masked phone number, unread marker, a product list for the cached
 * service city, and entries that open web pages. Loading goes through MinePresenter, whose
 * callbacks (showMineInfo, showMineInfoRefresh, showAppVersion, showMoreChoices) fill the views
 * and the phone and pushMsg fields. Profile, service phone and city products are loaded on create,
 * on retry, on pull-to-refresh and whenever the tab is shown again. onResume refreshes only the
 * login state, and it skips the first call after onCreate2. Most entries open the web view when
 * logged in and start one-key login otherwise.
 */
package com.st.main.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;
import app.presenter.MinePresenter;
import app.ui.view.MineView;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.config.UrlHosts;
import app.config.WebUrls;
import app.login.ImageUtils;
import app.login.OneKeyLoginHelper;
import app.di2.AppComponent;
import app.di.DaggerActivityComponent;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lxj.xpopup.XPopup;

import com.blankj.utilcode.util.BusUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.st.main.R;
import com.st.main.databinding.MainFragmentMineBinding;
import com.st.main.view.adapter.MineMoreChoseAdapter;
import com.st.publiclib.base.BaseFragment;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.st.publiclib.bean.response.mine.MineInfoBean;
import com.st.publiclib.bean.response.mine.MineMoreChoseBean;
import com.st.publiclib.view.popup.CallPhonePop;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

/**
 * 我的
 */
@Route(path = "/main/mineFragment")
public class MineFragment extends BaseFragment<MainFragmentMineBinding> implements MineView, PageLoadFrameLayout.PageLoadListener {

    /**
     * Filled by setupActivityComponent, which must run before onCreate2 uses it.
     */
    @Inject
    public MinePresenter presenter;

    /**
     * Service phone number from showAppVersion; it stays null until that reply arrives, and
     * showCallPhonePop hands whatever value it holds to CallPhonePop.
     */
    public String phone;
    /**
     * Set from isPushMsg in showMineInfo2. Until then it is 0, so address picks in onServiceAddressSelected are
     * ignored.
     */
    public int pushMsg;
    /*禁用resume刷新*/
    public boolean skipResume;

    /**
     * 加载frame错误页面时 点击重试
     */
    @Override
    public void onRetry() {
        //加载图片和个人信息
        requestData(BasePresenter.ErrorType.PAGE);
        //加载电话号码
        loadServicePhone();
        // Requests products only when a service address is cached; see loadCityProducts.
        loadCityProducts();
    }

    /**
     * 更多精彩页面
     * @param mineMoreChoseBean
     */
    @Override
    public void showMoreChoices(MineMoreChoseBean mineMoreChoseBean) {
        // A new adapter is built for each result and replaces the old one, so the list always
        // shows only the latest response.
        MineMoreChoseAdapter adapter = new MineMoreChoseAdapter(R.layout.mine_adapter_more_chose, mineMoreChoseBean.getRst());
        binding.recyclerView.setAdapter(adapter);

        // With an empty result the whole section is hidden, not only the list.
        if(mineMoreChoseBean.getRst().size() == 0){
            binding.moreChoseLayout.setVisibility(View.GONE);
        }else{
            binding.moreChoseLayout.setVisibility(View.VISIBLE);
        }

        /*单项点击接口*/
        adapter.setOnItemClickListener((adapter1, view, position) -> openProductPage(mineMoreChoseBean, adapter1, view, position));

    }


    /**
     * 获取客服电话号码
     * @param parmNmae
     */
    @Override
    public void showAppVersion(HomeAppVersionBean parmNmae) {
        // The version response's parmValue is kept as the service phone number.
        phone = parmNmae.getRst().getParmValue();
    }

    /********************************************事*****件*****总*****线*****************************************************************/
    //    返回更新登录
    @BusUtils.Bus(tag = "9003")
    public void onLoginTabChosen(int tabIndex){
        // The tab index is not read; it reloads with PAGE, which shows the loading frame when the
        // user is logged in.
        requestData(BasePresenter.ErrorType.PAGE);
    }
    //    选择地址
    @BusUtils.Bus(tag = "9002")
    public void onServiceAddressSelected(ServiceAddressBean bean){
        /*是否需要推送 */
        if(pushMsg == 1){

            // The address is cached and products reloaded for its city only when pushMsg is 1.
            // Example: with pushMsg 0 the pick is dropped, and both the cache and the list stay as
            // they were.
            UserCache.getInstance().setServiceAddress(bean);
            loadCityProducts();
        }

    }

    /********************************************刷*****新*****************************************************************/
    /*刷新页面*/
    public static void reloadLoginState(MineFragment object){
        // These static helpers only forward to the instance method; the pull-to-refresh listener
        // calls all three.
        object.refreshLoginState();
    }
    /*刷新列表*/
    public static void reloadServicePhone(MineFragment object){
        object.loadServicePhone();
    }

    /*刷新更多精彩*/
    public static void reloadCityProducts(MineFragment object){
        object.loadCityProducts();
    }

    /**
     * Order matters here: skipResume is set so that the onResume that follows creation does not
     * load again, and the frame is attached before requestData calls showLoading or showContent on
     * it.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        /*禁用resume*/
        skipResume = true;
        //加载类
        loadFrameLayout.attach(binding.refreshLayout,this);
        //加载图片和个人信息
        requestData(BasePresenter.ErrorType.PAGE);
        //加载电话号码
        loadServicePhone();
        loadCityProducts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the tab becomes visible. It uses refreshLoginState, which loads silently,
        // so no loading frame covers the page.
        if(!hidden){
            /*切换过来进行刷新*/
            refreshLoginState();
            loadServicePhone();
            loadCityProducts();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        /*禁用resume首次加载*/
        if(skipResume){
            // Clears the flag, so every later resume refreshes the login state.
            skipResume = false;
            return;
        }

        refreshLoginState();
    }

    /********************************************专*****注*****点*****击*****************************************************************/
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection must come before attachView, which is called on the injected field.
        DaggerActivityComponent.builder().setAppModule(appComponent).build().injectMineFragment(this);
        /*依附Vo*/
        presenter.attachView(this,this);
    }

    @Override
    public void setListener() {

        // Each scroll change recomputes the title bar's visibility and alpha.
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateTitleAlpha(v, scrollX, scrollY, oldScrollX, oldScrollY));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                MineFragment.reloadLoginState(MineFragment.this);
                MineFragment.reloadServicePhone(MineFragment.this);
                MineFragment.reloadCityProducts(MineFragment.this);
                // The spinner stops after a fixed 1000 ms, not when the three requests finish.
                new Handler().postDelayed(() -> {
                    refreshLayout.finishRefresh();
                }, 1000);
            }
        });
        //头像跳转
        binding.userHeadImage.setOnClickListener(view -> openPersonalData(view));
        //消息中心跳转
        binding.messageImage.setOnClickListener(view -> openMessageCenter(view));
        //设置跳转
        binding.settingImage.setOnClickListener(view -> openSettings(view));
        //收藏跳转
        binding.collectLayout.setOnClickListener(view -> openCollection(view));
        //我的评价跳转
        binding.commentLayout.setOnClickListener(view -> openEvaluations(view));
        //地址管理跳转
        binding.addressLayout.setOnClickListener(view -> openAddressManage(view));
        //邀请有礼跳转
        binding.inviteLayout.setOnClickListener(view -> openRecruit(view));
        //优惠券跳转
        binding.couponLayout.setOnClickListener(view -> openCoupons(view));
        //钱包跳转
        binding.welletLayout.setOnClickListener(view -> openWalletReplaced(view));
        // A View keeps a single click listener, so this registration, which opens the wallet, is
        // the one that takes effect for welletLayout.
        binding.welletLayout.setOnClickListener(view -> openWallet(view));
        //优惠券问题跳转
        binding.couponQuestionFrame.setOnClickListener(view -> openOrderProblems(view));
        //订单问题跳转
        binding.orderQuestionFrame.setOnClickListener(view -> openOrderProblemsAlt(view));
        //投诉建议跳转
        binding.tipFrame.setOnClickListener(view -> openComplaintHistory(view));
        //关于我们跳转
        binding.aboutUsFrame.setOnClickListener(view -> openAboutUs(view));
        //隐私政策跳转
        binding.yszcFrame.setOnClickListener(view -> ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.GUIDE_HP_URL).navigation());
        //用户协议跳转
        binding.yhxyFrame.setOnClickListener(view -> openUserAgreement(view));
        //意见反馈跳转
        binding.feedbackFrame.setOnClickListener(view -> openFeedback(view));
        //电话客服弹窗
        binding.callServiceFrame.setOnClickListener(view -> showCallPhonePop(view));
        //分享有礼
        binding.shareImage.setOnClickListener(view -> openShare(view));
        //立即登录
        binding.loginImage.setOnClickListener(view -> requireLogin(view));
    }



    /********************************************接*****收*****事*****件*****************************************************************/
    @Override
    public void showMineInfoRefresh(MineInfoBean mineInfoBean) {
        // Switches the page frame from loading or error to content before the views are filled;
        // showMineInfo below fills them without touching the frame.
        loadFrameLayout.showContent();
        showMineInfo2(mineInfoBean);
    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {
        showMineInfo2(mineInfoBean);
    }



    /********************************************功*****能*****************************************************************/

    /**
     * 加载城市产品
     */
    public final void loadCityProducts() {
        // With no cached service address no request is made, and the list keeps its previous
        // contents.
        if(UserCache.getInstance().getServiceAddress() != null){
            presenter.loadAds(UserCache.getInstance().getServiceAddress().getCityCode());
        }
    }

    /*加载服务电话*/
    public final void loadServicePhone(){
        presenter.loadServicePhone();
    }

    //个人信息展示
    public final void showMineInfo2(MineInfoBean mineInfoBean){

        // The stored head picture path is appended to the OSS host to form the image URL.
        ImageUtils.loadHeadImage(context,binding.userHeadImage, UrlHosts.getOssHost()+mineInfoBean.getRst().getHeadPic());
        binding.nickNameText.setText(mineInfoBean.getRst().getName());
        String phoneNumber = mineInfoBean.getRst().getMobile();
        // Keeps the first and last three characters with five stars between, so "13812345678"
        // becomes "138*****678"; the mobile must be non-null and at least three characters long.
        binding.phoneNumberText.setText(phoneNumber.substring(0,3)+"*****"+phoneNumber.substring(phoneNumber.length() - 3,phoneNumber.length()));
        if(mineInfoBean.getRst().getUnReadMsgCount() > 0){
            binding.unReadCountImage.setVisibility(View.VISIBLE);
        }else{
            binding.unReadCountImage.setVisibility(View.GONE);
        }
        // This is the only place pushMsg is set; onServiceAddressSelected depends on it.
        pushMsg = mineInfoBean.getRst().isPushMsg();
    }

    private void updateTitleAlpha(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int height = v.getMeasuredHeight();
        // Alpha grows linearly over the first 250 px of scroll: scrollY 125 gives 0.5, 250 or more
        // is clamped to 1 below, and 0 hides the bar.
        float ratio = Math.abs(scrollY) / 250f;    // 获取当前title的透明度，最大值为1
        if (ratio == 0) {
            binding.titleBarLayout.setVisibility(View.GONE);
        } else if (ratio > 0) {
            binding.titleBarLayout.setVisibility(View.VISIBLE);
        }
        // 修改title透明度
        if (ratio > 1) {
            ratio = 1;
        }
        binding.titleBarLayout.setAlpha(ratio);
    }
    /*打开webactivity*/
    private void openPersonalData(View view){
        // Each open method below follows one rule: logged in opens the web page, logged out starts
        // one-key login with 3.
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.PERSONAL_DATA_URL).navigation();
        }else{
            // The argument 3 is passed unchanged by every login start in this class.
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    /**
     * openWallet and openWalletReplaced open the same WALLET_URL.
     */
    private void openWallet(View view){
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.WALLET_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    /**
     * openOrderProblems and openOrderProblemsAlt differ only in the URL they load.
     */
    private void openOrderProblems(View view){
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.ORDER_PROBLEM_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    private void openOrderProblemsAlt(View view){
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.ORDER_PROBLEM_ALT_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    private void openComplaintHistory(View view){
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.COMPLAINT_HISTORY_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    /**
     * Even the about-us and user agreement pages require login here; only the privacy policy entry
     * opens without a check.
     */
    private void openAboutUs(View view){
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.ABOUT_US_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    private void openUserAgreement(View view){
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.GUIDE_YHXY_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    private void openFeedback(View view){
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.FEEDBACK_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    private void openShare(View view){
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.SHARE_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    private void openMessageCenter(View view){
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.MESSAGE_CENTER_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    private void openCollection(View view) {
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.COLLECTION_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    private void openSettings(View view) {
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.SETTINGS_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    private void openEvaluations(View view) {
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.EVALUATION_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }

    }
    private void openAddressManage(View view) {
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.SERVICE_ADDRESS_MANAGE_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    private void openRecruit(View view) {
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.RECRUIT_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }
    }
    private void openCoupons(View view) {
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.COUPON_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }

    }
    private void openWalletReplaced(View view) {
        if(UserCache.getInstance().isLoggedIn()){
            ARouter.getInstance().build("/main/webViewActivity").withString("url",WebUrls.WALLET_URL).navigation();
        }else{
            OneKeyLoginHelper.getInstance().start(getActivity(),3);
        }

    }
    /**
     * Starts one-key login with no check of the current login state.
     */
    private void requireLogin(View view){
        OneKeyLoginHelper.getInstance().start(getActivity(),3);
    }

    private void showCallPhonePop(View view){

        // The custom popup receives the current phone value, which may still be null if
        // showAppVersion has not answered.
        XPopup.Builder builder = new XPopup.Builder(context);

        BasePopupView popupView = new CallPhonePop(context,phone);
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * 初始化以及加载图片和个人信息
     */
    public final void requestData(BasePresenter.ErrorType errorType) {
        // The logged-in branch switches to the nickname and phone views at once, before
        // loadMineInfo answers; the loading frame is shown only for PAGE requests.
        if(UserCache.getInstance().isLoggedIn()){

            if(errorType == BasePresenter.ErrorType.PAGE){
                loadFrameLayout.showLoading();
            }

            presenter.loadMineInfo(errorType);

            binding.loginImage.setVisibility(View.GONE);
            binding.loginMessageText.setVisibility(View.GONE);
            binding.nickNameText.setVisibility(View.VISIBLE);
            binding.phoneNumberText.setVisibility(View.VISIBLE);
        }else{

            // Logged out, PAGE requests show loading and then switch straight to content, because
            // no request is made; the avatar is reset by passing a null URL.
            if(errorType == BasePresenter.ErrorType.PAGE){
                loadFrameLayout.showLoading();
            }

            loadFrameLayout.showContent();

            ImageUtils.loadHeadImage(context,binding.userHeadImage,null);
            binding.nickNameText.setVisibility(View.GONE);
            binding.phoneNumberText.setVisibility(View.GONE);
            binding.loginImage.setVisibility(View.VISIBLE);
            binding.loginMessageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 登录验证
     */
    public final void refreshLoginState() {

        // Logged in, this loads with JINGMO, which skips showLoading in requestData. Logged out,
        // it resets the same views as requestData's logged-out branch but leaves the page frame
        // alone.
        if(UserCache.getInstance().isLoggedIn()){
            requestData(BasePresenter.ErrorType.JINGMO);
        }else{
            ImageUtils.loadHeadImage(context,binding.userHeadImage,null);
            binding.nickNameText.setVisibility(View.GONE);
            binding.phoneNumberText.setVisibility(View.GONE);
            binding.loginMessageText.setVisibility(View.VISIBLE);
            binding.loginImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MainFragmentMineBinding getPresenter() {
        // Returns a newly inflated view binding for the profile layout.
        return MainFragmentMineBinding.inflate(getLayoutInflater());
    }

    /*更多精彩列表点击*/
    private void openProductPage(MineMoreChoseBean mineMoreChoseBean,BaseQuickAdapter adapter, View view, int position){
        /*首先是否登录*/
        if(UserCache.getInstance().isLoggedIn()){

            // position indexes the same rst list the adapter was built from. Example: productId 42
            // gives PRODUCT_DETAIL_URL + "?id=42&isFirstPage=1".
            ARouter.getInstance().build("/main/webViewActivity")
                    .withString("url", WebUrls.PRODUCT_DETAIL_URL+"?id="+mineMoreChoseBean.getRst().get(position).getProductId()+"&isFirstPage=1")
                    .navigation();

        }else{
            // This path passes context rather than getActivity() to the login helper, still with
            // 3.
            OneKeyLoginHelper.getInstance().start(context,3);
        }
    }
}
