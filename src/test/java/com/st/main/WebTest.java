/*
 * Covers WebActivity, WebViewActivity with its JavaScript bridge, and RemindActivity. Screens are
 * opened through ARouter paths with extras. Bridge handlers are invoked through
 * page.webView.callFromPage, whose callback collects each answer the app sends back; call returns
 * the last one after draining the main looper. Posts is registered on BusUtils before each test
 * and unregistered after it. It records the tags the pages post as "tag:value" strings, so a test
 * can compare the whole sequence. register also resets state that would otherwise carry between
 * tests: queued starts and the WeChat account.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.BusUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.st.main.view.activity.ApplyUnsealActivity;
import com.st.main.view.activity.ConfirmServiceAddressActivity;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.PhoneLoginActivity;
import com.st.main.view.activity.RemindActivity;
import com.st.main.view.activity.SelectCityActivity;
import com.st.main.view.activity.WebActivity;
import com.st.main.view.activity.WebViewActivity;
import com.st.main.wxapi.WXPayEntryActivity;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.main.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import app.config.UrlHosts;
import app.config.WebUrls;
import app.prefs.UserCache;
import c.x.c.g.g.WebJsInterface;
import cn.sharesdk.wechat.friends.Wechat;

/** Issue 12: the web screens, the JS bridge of CommonWebView, and the remind screen. */
public class WebTest extends AppTest {
    private static final String PHONE = "13800138000";
    /**
     * A fresh recorder for each test instance; register puts it on the bus and unregister takes it
     * off.
     */
    private final Posts posts = new Posts();

    /** Records what the pages make the app post. */
    public static class Posts {
        /**
         * Appended in delivery order; tests compare values.toString() with the expected list.
         */
        public final List<String> values = new ArrayList<>();

        @BusUtils.Bus(tag = "9003")
        public void login(int tab) {
            // The payload is the main tab index, so the login tag posted with tab 0 is recorded as
            // "9003:0".
            values.add("9003:" + tab);
        }

        @BusUtils.Bus(tag = "90031")
        public void homeMessage() {
            values.add("90031");
        }

        @BusUtils.Bus(tag = "90043")
        public void logout() {
            values.add("90043");
        }

        @BusUtils.Bus(tag = "9002")
        public void serviceAddress(ServiceAddressBean bean) {
            // Records the hotel address and city code, the two fields a page's address choice must
            // carry.
            values.add("9002:" + bean.getHotelAddress() + ":" + bean.getCityCode());
        }
    }

    @Before
    public void register() {
        BusUtils.register(posts);
        // Clears the WeChat account, so the share test sees the not-installed toast until it sets
        // one.
        Wechat.setAccount(null, null, null);
        skipStarted(); // drop starts left from an earlier test
    }

    @After
    public void unregister() {
        BusUtils.unregister(posts);
    }

    private static WebViewActivity openPage(String url) {
        // Opens WebViewActivity by route with only the url extra.
        return open(ARouter.getInstance().build("/main/webViewActivity").withString("url", url), WebViewActivity.class);
    }

    /** The page calls the app's handler; the app's last answer, or null. */
    private static String call(WebViewActivity page, String handler, String data) {
        List<String> answers = new ArrayList<>();
        // answers::add collects every reply the app sends back for this call, whether immediately
        // or when posted to the main looper.
        page.webView.callFromPage(handler, data, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        // null when the handler sent no answer by the time the looper is idle.
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    private static String lastUrl(WebView view) {
        // The shadow records the last URL passed to load, including javascript: URLs.
        return shadowOf(view).getLastLoadedUrl();
    }

    private static String title(WebActivity web) {
        // The title text is the title bar's second child; the cast fails if that child is not a
        // TextView.
        return ((TextView) web.titleBar.getChildAt(1)).getText().toString();
    }

    // ------------------------------------------------------------------ WebActivity

    @Test
    public void webActivity_loadsUrlWithZoomAndShowsGivenTitle() {
        // With a title extra and no zoom extra, the page loads the given URL at a text zoom of 90.
        WebActivity web = open(ARouter.getInstance().build("/main/webActivity")
                .withString("title", "用户协议").withString("url", WebUrls.USER_AGREEMENT_URL), WebActivity.class);
        WebView view = web.agentWeb.getWebCreator().getWebView();
        assertEquals(WebUrls.USER_AGREEMENT_URL, lastUrl(view));
        assertEquals(90, view.getSettings().getTextZoom());
        // The sign-in button is hidden on the agreement page; the sign-in test shows it visible on
        // the share page.
        assertEquals(View.GONE, web.binding.signInView.getVisibility());

        // A received page title never replaces a given title. The first title received leaves the
        // close button hidden, and the second one shows it.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "agreement");
        assertEquals("用户协议", title(web));
        assertEquals(View.GONE, web.binding.closeView.getVisibility());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "chapter 2");
        assertEquals(View.VISIBLE, web.binding.closeView.getVisibility());
        web.binding.closeView.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webActivity_withoutTitle_showsPageTitle_andTakesCallersZoom() {
        WebActivity web = open(ARouter.getInstance().build("/main/webActivity")
                .withString("url", WebUrls.PRIVACY_URL).withInt("textZoom", 300), WebActivity.class);
        WebView view = web.agentWeb.getWebCreator().getWebView();
        // The caller's textZoom of 300 replaces the default 90.
        assertEquals(300, view.getSettings().getTextZoom());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "隐私政策页");
        // Without a title extra, the page's own title is shown.
        assertEquals("隐私政策页", title(web));
    }

    @Test
    public void webActivity_signIn_opensPointsPageWithSessionForMember() {
        WebActivity web = open(ARouter.getInstance().build("/main/webActivity")
                .withString("title", "福利转盘").withString("url", WebUrls.SHARE_URL), WebActivity.class);
        assertEquals(View.VISIBLE, web.binding.signInView.getVisibility());
        web.binding.signInView.performClick();
        // A guest's tap starts nothing.
        assertNull(nextStarted());

        loginAs(PHONE);
        UserInfoBean member = UserCache.getInstance().getUserInfo();
        // The points URL embeds session and secret, so the member must have a non-empty session.
        assertFalse(member.getSession().isEmpty());
        web.binding.signInView.performClick();
        Intent points = nextStarted();
        assertEquals(WebActivity.class.getName(), points.getComponent().getClassName());
        assertEquals("签到活动", points.getStringExtra("title"));
        // Points URL is POINT_URL + "?session=" + session + "&secret=" + secret, both read from
        // the cached user info.
        assertEquals(WebUrls.POINT_URL + "?session=" + member.getSession() + "&secret=" + member.getSecret(),
                points.getStringExtra("url"));
    }

    @Test
    public void webActivity_backGoesBackInPageHistoryThenCloses() {
        WebActivity web = open(ARouter.getInstance().build("/main/webActivity")
                .withString("title", "邀请").withString("url", WebUrls.INVITE_URL), WebActivity.class);
        WebView view = web.agentWeb.getWebCreator().getWebView();
        // With two history entries, the first back press steps back once in the page. At the first
        // entry nothing is left, so the second press finishes the screen.
        shadowOf(view).pushEntryToHistory(WebUrls.INVITE_URL);
        shadowOf(view).pushEntryToHistory(WebUrls.INVITE_URL + "?page=2");
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webActivity_pageSavesImage_onlyWithTheAppsStoragePermission() throws Exception {
        WebActivity web = open(ARouter.getInstance().build("/main/webActivity")
                .withString("title", "海报").withString("url", WebUrls.SHARE_URL), WebActivity.class);
        // Takes the JavaScript interface the screen registered under "obj", the way a page would
        // call it.
        WebJsInterface obj = (WebJsInterface) shadowOf(web.agentWeb.getWebCreator().getWebView()).getJavascriptInterface("obj");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The payload is a 4×4 PNG in base64 with NO_WRAP, so it contains no line breaks.
        String base64 = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);

        // Without the storage permission, the save must stop with a toast.
        storagePermission(false);
        obj.saveImage(base64);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("读写权限未打开，请先打开关联权限再保存", ShadowToast.getTextOfLatestToast());

        storagePermission(true);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // the gallery's first picture from this screen
        shadowOf(web.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        obj.saveImage(base64);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // A non-empty stream shows the PNG bytes were written to the gallery entry.
        assertTrue(gallery.size() > 0);
    }

    /** Whether the app holds the storage permission (Robolectric grants the app what it requests). */
    private static void storagePermission(boolean granted) throws Exception {
        // Reinstalls the app's package info with WRITE_EXTERNAL_STORAGE requested and granted, or
        // with nothing requested. The permission and flag arrays are set together so their lengths
        // always match.
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        info.requestedPermissions = granted ? new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE} : new String[0];
        info.requestedPermissionsFlags = granted ? new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED} : new int[0];
        // installPackage replaces what the shadow package manager reports for the app, so later
        // permission checks see the change.
        shadowOf(pm).installPackage(info);
    }

    // ------------------------------------------------------------------ WebViewActivity

    @Test
    public void webViewActivity_loadsUrlAndAnswersTheAppData() {
        loginAs(PHONE);
        // The home address is put in the cache before the page opens, so getAppData can report it.
        ServiceAddressBean home = new ServiceAddressBean();
        home.setCityName("长沙市");
        home.setCityCode("430100");
        home.setHotelAddress("五一广场");
        home.setLatitude(28.1963);
        home.setLongitude(112.9770);
        UserCache.getInstance().setServiceAddress(home);

        String url = WebUrls.PRODUCT_DETAIL_URL + "?id=7&isFirstPage=1";
        WebViewActivity page = openPage(url);
        assertEquals(url, lastUrl(page.webView));

        // getAppData answers a JSON object with the login token, the city code, the address name,
        // the coordinates, the os and the H5 host.
        JsonObject data = json(call(page, "getAppData", ""));
        assertEquals(UserCache.getInstance().getLoginToken(), data.get("token").getAsString());
        assertEquals("430100", data.get("cityId").getAsString());
        assertEquals("五一广场", data.get("addressName").getAsString());
        // Doubles are compared within 1e-9.
        assertEquals(112.9770, data.get("lng").getAsDouble(), 1e-9);
        assertEquals("android", data.get("os").getAsString());
        assertEquals(UrlHosts.getH5Host(), data.get("currentH5Url").getAsString());
    }

    @Test
    public void webViewActivity_reloadsWithTheNewTokenAfterLogin() {
        WebViewActivity page = openPage(WebUrls.COUPON_URL);
        // A guest's token is an empty string, not a missing field.
        assertEquals("", json(call(page, "getAppData", "")).get("token").getAsString());

        loginAs(PHONE);
        // After login, posting the login tag with tab 0 makes the page reload. Idling 500 ms lets
        // a delayed reload run.
        BusUtils.post("9003", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The reload goes through a javascript: URL, which the shadow records as the last loaded
        // URL.
        assertEquals("javascript:window.location.reload(true)", lastUrl(page.webView));
        assertEquals(UserCache.getInstance().getLoginToken(), json(call(page, "getAppData", "")).get("token").getAsString());
    }

    @Test
    public void webViewActivity_pushDataOpensTheJumpUrl() {
        WebViewActivity page = open(ARouter.getInstance().build("/main/webViewActivity")
                .withString("url", WebUrls.MESSAGE_CENTER_URL)
                .withString("pushData", "{\"jumpUrl\":\"/order/detail?id=5\"}"), WebViewActivity.class);
        // The pushData jumpUrl is appended to the H5 host and loaded instead of the given url.
        assertEquals(UrlHosts.getH5Host() + "/order/detail?id=5", lastUrl(page.webView));
    }

    // ------------------------------------------------------------------ JS bridge handlers

    @Test
    public void bridge_goLogin_logsOutAndStartsLogin() {
        loginAs(PHONE);
        WebViewActivity page = openPage(WebUrls.WALLET_URL);
        call(page, "goLogin", "");
        UserCache.instance = null; // what is stored, not only what is in memory
        // goLogin must clear the stored login, not only the copy in memory.
        assertFalse(UserCache.getInstance().isLoggedIn());
        Intent login = nextStarted();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen returns to tab 0.
        assertEquals(0, login.getIntExtra("mainTabIndex", -1));
    }

    @Test
    public void bridge_backToHome_toLogout_andBack() {
        WebViewActivity page = openPage(WebUrls.SETTINGS_URL);
        call(page, "backToHome", "");
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Only these three flag bits are compared; other flags may also be set.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, home.getFlags() & flags);
        // backToHome also posts the login tag with tab 0.
        assertEquals("[9003:0]", posts.values.toString());

        call(page, "toLogout", "");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // toLogout opens home again and posts 90043 after the earlier 9003:0.
        assertEquals("[9003:0, 90043]", posts.values.toString());

        call(page, "back", "");
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridge_updateHomeMessage_andSelectServiceAddress_post() {
        WebViewActivity page = openPage(WebUrls.SERVICE_ADDRESS_SELECT_URL);
        call(page, "updateHomeMessage", "");
        // selectServiceAddress posts 9002 with addressDesc and cityId, then closes the page. Posts
        // keep the order of the calls.
        call(page, "selectServiceAddress",
                "{\"lat\":28.2,\"lng\":112.9,\"addressDesc\":\"坡子街\",\"cityName\":\"长沙市\",\"cityId\":\"430100\"}");
        assertEquals("[90031, 9002:坡子街:430100]", posts.values.toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridge_chooseAddress_opensConfirmScreenAndAnswersTheChosenAddress() {
        // Grants location with GPS enabled and runs the city picker once, so UserCache holds city
        // info before the bridge call. The picker's own starts are dropped afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AMapLocationClient.setDeviceLocation(null);
        SelectCityActivity picker = launch(SelectCityActivity.class, null);
        waitUntil(() -> UserCache.getInstance().getCityInfo() != null);
        picker.finish();
        skipStarted(); // the picker's own starts

        WebViewActivity page = openPage(WebUrls.MY_ORDER_DETAIL_URL + "&id=3");
        List<String> answers = new ArrayList<>();
        page.webView.callFromPage("chooseAddress",
                "{\"cityName\":\"长沙市\",\"lat\":28.1963,\"lng\":112.9770,\"addressDesc\":\"五一广场\",\"cityId\":\"430100\"}",
                answers::add);
        // The confirm screen must have been started with the page's city name.
        ConfirmServiceAddressActivity confirm = started(ConfirmServiceAddressActivity.class);
        assertEquals("长沙市", confirm.myAddressBean.getCityName());
        // Nearby addresses arrive asynchronously; the test picks the first row, which closes the
        // confirm screen.
        waitUntil(() -> !confirm.nearAddresses.isEmpty());
        RecyclerView near = confirm.binding.nearAddressRv;
        near.getChildAt(0).performClick();
        assertTrue(confirm.isFinishing());

        // Exactly one answer arrives after the pick, carrying the city code and name plus a
        // non-empty description.
        assertEquals(1, answers.size());
        JsonObject chosen = json(answers.get(0));
        assertEquals("430100", chosen.get("cityId").getAsString());
        assertEquals("长沙市", chosen.get("cityName").getAsString());
        assertFalse(chosen.get("addressDesc").getAsString().isEmpty());
    }

    @Test
    public void bridge_alipay_answersUnpaid_andTheReturnIntentByItsPayCode() {
        WebViewActivity page = openPage(WebUrls.MY_ORDER_DETAIL_URL + "&id=1");
        List<String> answers = new ArrayList<>();
        // Alipay's paymentInfo is a query string; the answer arrives asynchronously.
        page.webView.callFromPage("payment", "{\"paymentType\":\"alipay\",\"paymentInfo\":\"app_id=1&sign=x\"}", answers::add);
        waitUntil(() -> !answers.isEmpty());
        JsonObject result = json(answers.get(0));
        // results 0 marks the payment as unpaid, and reason begins with the code 6001.
        assertEquals(0, result.get("results").getAsInt());
        assertTrue(result.get("reason").getAsString().startsWith("6001"));

        // the pay app's return intent answers the same payment by its payCode, which it may leave out
        page.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://pay?payCode=2")));
        page.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://pay")));
        assertEquals(1, json(answers.get(1)).get("results").getAsInt());
        assertEquals("payCode:null", json(answers.get(2)).get("reason").getAsString());
    }

    @Test
    public void bridge_wechatPay_answersUnpaidThroughWeChatsCallback() {
        WebViewActivity page = openPage(WebUrls.MY_ORDER_DETAIL_URL + "&id=1");
        // WeChat's paymentInfo is JSON nested as a string inside the outer JSON, so its quotes are
        // escaped twice: once for Java and once for the outer JSON.
        String info = "{\\\"appid\\\":\\\"wx1\\\",\\\"noncestr\\\":\\\"n\\\",\\\"partnerid\\\":\\\"p\\\",\\\"pkg\\\":\\\"Sign=WXPay\\\","
                + "\\\"sign\\\":\\\"s\\\",\\\"prepayid\\\":\\\"pre1\\\",\\\"timestamp\\\":1700000000}";
        List<String> answers = new ArrayList<>();
        page.webView.callFromPage("payment", "{\"paymentType\":\"wechatPay\",\"paymentInfo\":\"" + info + "\"}", answers::add);
        // Once WXPayEntryActivity has started, exactly one answer must have arrived: results 0
        // with reason "success=0".
        started(WXPayEntryActivity.class);
        assertEquals(1, answers.size());
        JsonObject result = json(answers.get(0));
        assertEquals(0, result.get("results").getAsInt());
        assertEquals("success=0", result.get("reason").getAsString());
    }

    @Test
    public void bridge_shareLink_goesThroughShareSdk_andAnswersWhenDone() {
        WebViewActivity page = openPage(WebUrls.SHARE_URL);
        String link = "{\"type\":\"shareLink\",\"title\":\"邀请有礼\",\"subTitle\":\"领券\",\"shareUrl\":\"https://h5/invite\",\"shareType\":1}";
        List<String> answers = new ArrayList<>();
        page.webView.callFromPage("share", link, answers::add);
        // A shareLink call shows a sheet. Tapping WeChat with no account only toasts and answers
        // nothing.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.wechatTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(answers.isEmpty());

        // With an account set, sharing to moments completes and answers results 1, and it is the
        // only answer so far.
        Wechat.setAccount("tok", "openid", "unionid");
        page.webView.callFromPage("share", link, answers::add);
        ShadowDialog.getLatestDialog().findViewById(R.id.momentsTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[{\"results\":1}]", answers.toString());
    }

    @Test
    public void bridge_sharePoster_saveImage_andEmptyShare() throws Exception {
        // Storage is denied before the page opens, so the saveImage share below reaches the
        // permission toast.
        storagePermission(false);
        WebViewActivity page = openPage(WebUrls.SHARE_URL);
        // sharePoster shows a dialog that holds the poster image view.
        call(page, "share", "{\"type\":\"sharePoster\",\"shareUrl\":\"https://h5/poster.png\"}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.posterIv));

        call(page, "share", "{\"type\":\"saveImage\",\"shareUrl\":\"data:image/png;base64,AAAA\"}");
        assertEquals("读写权限未打开，请先打开关联权限再保存", ShadowToast.getTextOfLatestToast());

        // An empty share payload answers with the no-content toast.
        call(page, "share", "");
        assertEquals("无内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bridge_copyContent_andChangeHtmlHeader() {
        WebViewActivity page = openPage(WebUrls.SHARE_URL);
        // copyContent puts the data in the primary clip's first item and toasts success.
        call(page, "copyContent", "INVITE42");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INVITE42", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // changeHTMLHeader stores the given host in UserCache.webViewTestHostValue.
        call(page, "changeHTMLHeader", "http://h5.test");
        assertEquals("http://h5.test", UserCache.getInstance().webViewTestHostValue);
    }

    // ------------------------------------------------------------------ RemindActivity

    @Test
    public void remind_rejectedAppeal_applyOpensUnsealWithUser() {
        // remindType 2 is the rejected-appeal case; the rejectReason extra is placed inside the
        // content text and cancel is shown.
        RemindActivity remind = open(ARouter.getInstance().build("/main/remindActivity")
                .withInt("remindType", 2).withString("userId", "u9").withString("rejectReason", "资料不全"), RemindActivity.class);
        assertEquals("您提交的帐号解封申请被驳回", remind.binding.titleTv.getText().toString());
        assertEquals("驳回原因：资料不全。如有异议，您可重新申请解封", remind.binding.contentTv.getText().toString());
        assertEquals(View.VISIBLE, remind.binding.cancelBtn.getVisibility());
        // Confirm opens ApplyUnsealActivity with the same userId and finishes the remind screen.
        remind.binding.confirmBtn.performClick();
        Intent apply = nextStarted();
        assertEquals(ApplyUnsealActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("u9", apply.getStringExtra("userId"));
        assertTrue(remind.isFinishing());
    }

    @Test
    public void remind_underReview_onlyCloses_banShowsTime() {
        // Type 0 hides cancel, and confirm only closes, starting nothing.
        RemindActivity review = open(ARouter.getInstance().build("/main/remindActivity").withInt("remindType", 0), RemindActivity.class);
        assertEquals("请耐心等待", review.binding.contentTv.getText().toString());
        assertEquals(View.GONE, review.binding.cancelBtn.getVisibility());
        review.binding.confirmBtn.performClick();
        assertTrue(review.isFinishing());
        assertNull(nextStarted());

        // Type 1 puts banTime into the content text, and cancel closes the screen.
        RemindActivity ban = open(ARouter.getInstance().build("/main/remindActivity")
                .withInt("remindType", 1).withString("banTime", "7天"), RemindActivity.class);
        assertEquals("当前帐号被封禁", ban.binding.titleTv.getText().toString());
        assertEquals("封禁时间：7天。如有异议，您可申请解封", ban.binding.contentTv.getText().toString());
        ban.binding.cancelBtn.performClick();
        assertTrue(ban.isFinishing());
    }
}
