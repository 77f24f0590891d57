/*
 * Robolectric tests of MineFragment, the fourth tab of MainActivity, run against the stub backend.
 * They cover the loader and then the profile, the error view and its retry, an expired login,
 * guests being sent to login, each entry's destination, the support-call flow, the refresh
 * triggers and the city-dependent product grid. openTab builds main, runs queued main-thread work,
 * drops the starts made while opening, taps tab 3 and executes pending fragment transactions, so
 * mineFragment is attached and its first requests are sent. The cached address and the login must
 * therefore be set before openTab. Tests then wait on view state with waitUntil, and closeApp
 * destroys the activity if one was opened.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.google.gson.JsonPrimitive;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.PhoneLoginActivity;
import com.st.main.view.activity.WebViewActivity;
import com.st.main.view.fragment.MineFragment;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.view.popup.CallPhonePop;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.config.WebUrls;
import app.prefs.UserCache;
import stubs.server.Store;

/** Issue 11: the mine tab (tab 3 of the main screen). */
public class MineTest extends AppTest {
    /**
     * The stub store holds a member under this phone whose name is 小明.
     */
    private static final String PHONE = "13800138000";
    /**
     * This stays null when a test never calls openTab, which is why closeApp checks it first.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void closeApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts the main screen and taps 我的; the tab's first loads are sent but not answered yet. */
    private MineFragment openTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Idling runs the tasks main posted while starting, so their starts exist before
        // skipStarted drops them.
        shadowOf(Looper.getMainLooper()).idle();
        skipStarted(); // drop what the start asked for
        main.binding.tabLayout.getChildAt(3).performClick();
        // Executing the transaction at once makes the tab switch and the fragment's first loads
        // happen before openTab returns.
        main.getFragmentManager().executePendingTransactions();
        return (MineFragment) main.mineFragment;
    }

    private static void cacheAddress(String cityCode) {
        // Only the city code varies between tests; the name and address are fixed filler.
        ServiceAddressBean bean = new ServiceAddressBean();
        bean.setCityCode(cityCode);
        bean.setCityName("长沙市");
        bean.setHotelAddress("五一广场");
        UserCache.getInstance().setServiceAddress(bean);
    }

    private static void profileShown(MineFragment mine, String name) {
        // Both conditions are needed: content alone could be the guest header, and the name alone
        // could be set while the loader still covers the page.
        waitUntil(() -> mine.loadFrameLayout.isShowingContent() && name.equals(mine.binding.nickNameText.getText().toString()));
    }

    /** The names of the "更多精彩" items on screen. */
    private static List<String> grid(MineFragment mine) {
        List<String> names = new ArrayList<>();
        // Only the item views currently laid out are read, so items that are off screen are not
        // listed.
        for (int i = 0; i < mine.binding.recyclerView.getChildCount(); i++) {
            names.add(((TextView) mine.binding.recyclerView.getChildAt(i).findViewById(R.id.titleNameTv)).getText().toString());
        }
        return names;
    }

    private static void assertOpened(Class<?> screen, String extra, Object value) {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The value is compared with equals, so an int argument such as 3 autoboxes to Integer and
        // matches an int extra.
        assertEquals(value, next.getExtras().get(extra));
    }

    /** The visible error view (its retry) of the page's load frame, or null. */
    private static View errorView(MineFragment mine) {
        for (int i = 0; i < mine.loadFrameLayout.getChildCount(); i++) {
            View child = mine.loadFrameLayout.getChildAt(i);
            // The error view is found by its shape: not the refresh layout, visible, clickable,
            // and a group with at least two children whose first is a TextView. The first match is
            // returned.
            if (child != mine.binding.refreshLayout && child.getVisibility() == View.VISIBLE && child.isClickable()
                    && ((ViewGroup) child).getChildCount() > 1 && ((ViewGroup) child).getChildAt(0) instanceof TextView) {
                return child;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void memberOpensTab_loaderThenProfileSupportNumberAndCityProducts() {
        cacheAddress("430100");
        loginAs(PHONE);
        // Product 1 has its price removed, which the grid later shows as 0.0.
        backend.store().products("430100", false).get(1).salePrice = null; // a product the server sends with no price
        MineFragment mine = openTab();
        // Until the answers arrive, the loader covers the page and the refresh layout stays
        // hidden.
        assertFalse("loader first", mine.loadFrameLayout.isShowingContent());
        assertEquals(View.GONE, mine.binding.refreshLayout.getVisibility());

        profileShown(mine, "小明");
        assertEquals(View.VISIBLE, mine.binding.refreshLayout.getVisibility());
        // 13800138000 is masked to its first three and last three digits with five stars in
        // between.
        assertEquals("138*****000", mine.binding.phoneNumberText.getText().toString());
        assertEquals(View.VISIBLE, mine.binding.unReadCountImage.getVisibility());
        assertEquals(View.GONE, mine.binding.loginImage.getVisibility());
        assertEquals(View.GONE, mine.binding.loginMessageText.getVisibility());
        // The service number and the product grid come from separate requests, so they are waited
        // on apart from the profile.
        waitUntil(() -> "4008001234".equals(mine.phone) && mine.binding.recyclerView.getChildCount() > 0);

        // products of Changsha (the city of the cached service address), shown two a row
        assertEquals(List.of("全身精油推拿", "肩颈舒缓按摩", "小儿推拿", "足底反射疗法", "中式足浴", "家庭日常保洁",
                "深度厨房清洁", "产后康复护理"), grid(mine));
        View first = mine.binding.recyclerView.getChildAt(0);
        // The price is printed as a double, so 199 appears as 199.0.
        assertEquals("199.0", ((TextView) first.findViewById(R.id.priceTv)).getText().toString());
        assertEquals("0.0", ((TextView) mine.binding.recyclerView.getChildAt(1).findViewById(R.id.priceTv)).getText().toString());
        assertEquals("/次", ((TextView) first.findViewById(R.id.unitTv)).getText().toString());
        assertEquals("90分钟舒缓全身疲劳", ((TextView) first.findViewById(R.id.contentTv)).getText().toString());
        assertEquals(View.VISIBLE, mine.binding.moreChoseLayout.getVisibility());
    }

    @Test
    public void serverDown_showsErrorView_whoseRetryReloads() {
        loginAs(PHONE);
        // The port is kept so the server can come back on the same URL the app already uses.
        int port = URI.create(backend.url()).getPort();
        backend.stop();
        MineFragment mine;
        try {
            mine = openTab();
            waitUntil(() -> errorView(mine) != null);
            assertEquals(View.GONE, mine.binding.refreshLayout.getVisibility());
        } finally {
            backend.start(port);
        }
        // Clicking the error view sends the loads again, and this time they succeed.
        errorView(mine).performClick();
        profileShown(mine, "小明");
        assertNull(errorView(mine));
        waitUntil(() -> "4008001234".equals(mine.phone));
    }

    @Test
    public void expiredLoginOnRefresh_backToHomeAsGuestAndLoginStarts() {
        loginAs(PHONE);
        MineFragment mine = openTab();
        profileShown(mine, "小明");
        // The server rejects this token on the next request, which the refresh sends.
        UserCache.getInstance().setLoginToken("expired");
        // Dragging from y 10 to y 400 pulls the refresh layout down.
        drag(mine.binding.refreshLayout, 10, 400);
        waitUntil(() -> !UserCache.getInstance().isLoggedIn() && main.binding.tabLayout.getCurrentTab() == 0);
        assertEquals(View.VISIBLE, mine.binding.loginImage.getVisibility());
        assertEquals(View.GONE, mine.binding.nickNameText.getVisibility());
        // After an expiry, login is started with tab 0, not the mine tab.
        assertOpened(PhoneLoginActivity.class, "mainTabIndex", 0);
    }

    @Test
    public void guest_seesLoginHeader_entriesStartLoginForTab3_andLoginLoadsProfile() {
        cacheAddress("430100");
        MineFragment mine = openTab();
        waitUntil(() -> mine.binding.recyclerView.getChildCount() > 0);
        assertTrue(mine.loadFrameLayout.isShowingContent());
        assertEquals(View.VISIBLE, mine.binding.loginImage.getVisibility());
        assertEquals(View.VISIBLE, mine.binding.loginMessageText.getVisibility());
        assertEquals(View.GONE, mine.binding.nickNameText.getVisibility());
        assertEquals(View.GONE, mine.binding.phoneNumberText.getVisibility());

        // Every one of these, including the first product item, sends a guest to login for tab 3.
        View[] gated = {mine.binding.loginImage, mine.binding.userHeadImage, mine.binding.messageImage,
                mine.binding.settingImage, mine.binding.collectLayout, mine.binding.commentLayout,
                mine.binding.addressLayout, mine.binding.inviteLayout, mine.binding.couponLayout,
                mine.binding.welletLayout, mine.binding.couponQuestionFrame, mine.binding.orderQuestionFrame,
                mine.binding.tipFrame, mine.binding.aboutUsFrame, mine.binding.yhxyFrame, mine.binding.feedbackFrame,
                mine.binding.shareImage, mine.binding.recyclerView.getChildAt(0)};
        for (View v : gated) {
            v.performClick();
            // nextStarted takes one intent per click, so a click that started a second screen
            // would break the next check.
            assertOpened(PhoneLoginActivity.class, "mainTabIndex", 3);
        }
        // the privacy policy needs no login
        mine.binding.yszcFrame.performClick();
        // The privacy-policy entry goes straight to the web page.
        assertOpened(WebViewActivity.class, "url", WebUrls.GUIDE_HP_URL);

        // a login screen keeps the login and posts the tab to show
        loginAs(PHONE);
        BusUtils.post("9003", 3);
        assertEquals(3, main.binding.tabLayout.getCurrentTab());
        // After the tab is posted, the profile load runs again behind the loader.
        assertFalse("loader first", mine.loadFrameLayout.isShowingContent());
        profileShown(mine, "小明");
        assertEquals(View.GONE, mine.binding.loginImage.getVisibility());
        assertEquals(View.VISIBLE, mine.binding.phoneNumberText.getVisibility());
    }

    @Test
    public void memberEntriesOpenTheirPages() {
        cacheAddress("430100");
        loginAs(PHONE);
        MineFragment mine = openTab();
        profileShown(mine, "小明");
        waitUntil(() -> mine.binding.recyclerView.getChildCount() > 0);
        // Each view is paired with the web page URL it must open; the third product item opens its
        // detail page with id 108 and isFirstPage=1.
        Object[][] entries = {
                {mine.binding.userHeadImage, WebUrls.PERSONAL_DATA_URL},
                {mine.binding.messageImage, WebUrls.MESSAGE_CENTER_URL},
                {mine.binding.settingImage, WebUrls.SETTINGS_URL},
                {mine.binding.collectLayout, WebUrls.COLLECTION_URL},
                {mine.binding.commentLayout, WebUrls.EVALUATION_URL},
                {mine.binding.addressLayout, WebUrls.SERVICE_ADDRESS_MANAGE_URL},
                {mine.binding.inviteLayout, WebUrls.RECRUIT_URL},
                {mine.binding.couponLayout, WebUrls.COUPON_URL},
                {mine.binding.welletLayout, WebUrls.WALLET_URL},
                {mine.binding.couponQuestionFrame, WebUrls.ORDER_PROBLEM_URL},
                {mine.binding.orderQuestionFrame, WebUrls.ORDER_PROBLEM_ALT_URL},
                {mine.binding.tipFrame, WebUrls.COMPLAINT_HISTORY_URL},
                {mine.binding.aboutUsFrame, WebUrls.ABOUT_US_URL},
                {mine.binding.yszcFrame, WebUrls.GUIDE_HP_URL},
                {mine.binding.yhxyFrame, WebUrls.GUIDE_YHXY_URL},
                {mine.binding.feedbackFrame, WebUrls.FEEDBACK_URL},
                {mine.binding.shareImage, WebUrls.SHARE_URL},
                {mine.binding.recyclerView.getChildAt(2), WebUrls.PRODUCT_DETAIL_URL + "?id=108&isFirstPage=1"},
        };
        for (Object[] e : entries) {
            ((View) e[0]).performClick();
            assertOpened(WebViewActivity.class, "url", e[1]);
        }
    }

    @Test
    public void callSupport_popupAsksCallPermissionAndDialsServerNumber_cancelCloses() {
        MineFragment mine = openTab();
        // The popup's call uses the loaded service number, so the test waits for it before
        // clicking.
        waitUntil(() -> "4008001234".equals(mine.phone));

        mine.binding.callServiceFrame.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CallPhonePop pop = shownPop(CallPhonePop.class);
        assertNotNull(pop);
        pop.binding.cancelTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownPop(CallPhonePop.class));
        // Cancel closes the popup and starts nothing.
        assertNull(nextStarted());

        mine.binding.callServiceFrame.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shownPop(CallPhonePop.class).binding.callTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownPop(CallPhonePop.class));
        Intent ask = shadowOf(main).getNextStartedActivity();
        // The permission request appears as an implicit intent with the request-permissions
        // action, and CALL_PHONE is the first name it asks for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertEquals(Manifest.permission.CALL_PHONE, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // No call is placed before the permission is answered.
        assertNull(nextStarted());

        // the member allows the call
        answerPermission(main, Manifest.permission.CALL_PHONE, true);
        // Once the permission is granted, the call dials the server's number as a tel: URI.
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void callSupport_withoutServerNumber_dialsAppSupportPhone() {
        // The permission is granted in advance, so tapping call dials at once without a request
        // intent.
        backend.store().setParam("JW_KEFU_PHONE", new JsonPrimitive(""));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MineFragment mine = openTab();
        waitUntil(() -> "".equals(mine.phone));
        mine.binding.callServiceFrame.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shownPop(CallPhonePop.class).binding.callTv.performClick();
        // With an empty server number, the app's own support phone is dialled instead.
        assertEquals("tel:" + AppConfig.SUPPORT_PHONE, nextStarted().getDataString());
    }

    @Test
    public void pullShowingTabAgainAndResume_refreshTheHeader() {
        loginAs(PHONE);
        // The member record in the store is edited in place, so the next profile response reflects
        // each change.
        Store.Member member = backend.store().memberByPhone(PHONE);
        MineFragment mine = openTab();
        profileShown(mine, "小明");

        member.name = "小明一";
        member.unReadMsgCount = 0;
        // A pull refresh reloads the header; an unread count of 0 hides the dot, and no loader is
        // shown.
        drag(mine.binding.refreshLayout, 10, 400);
        waitUntil(() -> "小明一".equals(mine.binding.nickNameText.getText().toString()));
        assertEquals(View.GONE, mine.binding.unReadCountImage.getVisibility());
        assertTrue("no loader on refresh", mine.loadFrameLayout.isShowingContent());

        member.name = "小明二";
        // Leaving the tab and tapping it again reloads the header.
        main.binding.tabLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.binding.tabLayout.getChildAt(3).performClick();
        waitUntil(() -> "小明二".equals(mine.binding.nickNameText.getText().toString()));

        member.name = "小明三";
        // A pause followed by a resume reloads the header a third time.
        controller.pause().resume();
        waitUntil(() -> "小明三".equals(mine.binding.nickNameText.getText().toString()));
    }

    @Test
    public void pickedAddress_reloadsProductsForItsCity_whenPushIsOn() {
        cacheAddress("430100");
        loginAs(PHONE); // isPushMsg 1
        MineFragment mine = openTab();
        // The 9002 reload happens only when push is on, so the test waits until pushMsg has been
        // loaded as 1.
        waitUntil(() -> mine.pushMsg == 1);
        // Changsha has 8 products.
        waitUntil(() -> mine.binding.recyclerView.getChildCount() == 8);

        ServiceAddressBean beijing = new ServiceAddressBean();
        beijing.setCityCode("110100");
        beijing.setCityName("北京市");
        // Picking a Beijing address reloads the grid with Beijing's 6 products, which include
        // 深度厨房清洁 but not 小儿推拿.
        BusUtils.post("9002", beijing);
        waitUntil(() -> mine.binding.recyclerView.getChildCount() == 6);
        assertTrue(grid(mine).contains("深度厨房清洁"));
        assertFalse(grid(mine).contains("小儿推拿"));

        // a city without service has nothing to show: the section hides
        ServiceAddressBean closed = new ServiceAddressBean();
        closed.setCityCode("999999");
        BusUtils.post("9002", closed);
        // A city code the store has no products for empties the grid, and the whole section is
        // hidden.
        waitUntil(() -> mine.binding.moreChoseLayout.getVisibility() == View.GONE);
    }
}
