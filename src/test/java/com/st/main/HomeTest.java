/*
 * Drives the home tab of MainActivity under Robolectric against the backend stub and checks how it
 * chooses a city from location, fills the type grids, ads, recommended products and section list,
 * reacts to login state and recovers from a dead server. Every test calls home(), which runs the
 * activity to resumed, idles the main looper and returns the home fragment. Backend params and
 * UserCache values must be set before that call, because the first load starts during setup. The
 * helpers then poll for the asynchronous loads. Setup grants fine location and teardown destroys
 * the activity so its fragments leave the event bus.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.st.main.view.activity.PhoneLoginActivity;
import com.st.main.view.activity.SelectServiceAddressActivity;
import com.st.main.view.activity.WebViewActivity;
import com.st.publiclib.bean.response.home.PlatCatTypeBean;

import com.amap.api.location.AMapLocationClient;
import com.app.common.widget.dialog.ConfirmDialog;
import com.google.gson.JsonPrimitive;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.fragment.HomeFragment;
import com.st.main.view.fragment.PlatCatFragment;
import com.st.publiclib.bean.custom.ServiceAddressBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.List;

import stubs.server.Store;
import app.config.UrlHosts;
import app.config.WebUrls;
import app.prefs.UserCache;

/** Issue 6: the home tab. */
public class HomeTest extends AppTest {
    /**
     * Kept so closeApp can take the activity back down; it stays null in a test that never calls
     * home(), and closeApp checks for that.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void device() {
        // Granted by default so the home page goes on to ask for a fix;
        // deniedPermissionShowsBannerAndUsesDefaultAddress denies it again before opening the
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Clears any device location left by an earlier test, so a test that needs a particular
        // fix must set it before calling home().
        AMapLocationClient.setDeviceLocation(null);
    }

    @After
    public void closeApp() {
        // Cleared again after the test, so a fix set here cannot reach a later test class that
        // shares the stub.
        AMapLocationClient.setDeviceLocation(null);
        // Destroying the screen takes its fragments off the event bus, so no later test reaches them.
        if (controller != null) {
            // Runs the lifecycle down in order from the resumed state that setup() left.
            controller.pause().stop().destroy();
        }
    }

    private HomeFragment home() {
        // setup() runs create, start and resume in one go, so the first home load is already under
        // way when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Drains the work posted to the main looper, such as fragment transactions, so
        // homeFragment is attached before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) main.homeFragment;
    }

    /** The section list in the home pager, once it has loaded. */
    private static RecyclerView sections(HomeFragment home) {
        // Both parts are needed: the PlatCatFragment is only added to the home fragment's child
        // manager after data arrives, and its list gets an adapter later still.
        waitUntil(() -> sectionFragment(home) != null && sectionFragment(home).binding.recyclerView.getAdapter() != null);
        return sectionFragment(home).binding.recyclerView;
    }

    private static PlatCatFragment sectionFragment(HomeFragment home) {
        // Returns the first PlatCatFragment in the child manager, or null while none is attached
        // yet; callers poll on that null.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof PlatCatFragment) {
                return (PlatCatFragment) f;
            }
        }
        return null;
    }

    private static void loaded(HomeFragment home, String cityCode) {
        // The city code check keeps a load of some other city, such as the default one shown
        // before a switch, from counting as done. The adapter and isShowingContent checks wait for
        // the list and the load frame to finish.
        waitUntil(() -> UserCache.getInstance().getServiceAddress() != null
                && cityCode.equals(UserCache.getInstance().getServiceAddress().getCityCode())
                && home.binding.recommendRecyclerView.getAdapter() != null && home.loadFrameLayout.isShowingContent());
    }


    private static void assertOpened(Class<?> screen, String url) {
        // Takes one recorded start off the queue, so a test that taps twice must assert twice, in
        // the same order as the taps.
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A null url skips the extra check; the login screen is opened without one.
        if (url != null) {
            assertEquals(url, next.getStringExtra("url"));
        }
    }

    private static List<PlatCatTypeBean> tabs(HomeFragment home) {
        // Reads the tab beans behind the tab strip; their isSelect flags are what the tab-sync
        // test checks.
        return ((com.chad.library.adapter.base.BaseQuickAdapter) home.binding.recommendTabRecyclerView.getAdapter()).getData();
    }

    @Test
    public void openShowsTypeGridsAndKeepsTechnicianCategory() {
        // The technician category comes from this server param. The test waits until UserCache
        // reports the same "31", which shows the param was read and stored.
        backend.store().setParam("SPECIAL_CATLOG_TUINA", new JsonPrimitive("31"));
        HomeFragment home = home();
        // Waits for both the second-level grid's adapter and the stored category before reading
        // any text from the grids.
        waitUntil(() -> home.binding.subRecyclerView.getAdapter() != null && "31".equals(UserCache.getInstance().getTechCid()));
        // Level-1 items fill the top grid and level-2 items fill subRecyclerView, each in the
        // order the store returns them.
        assertEquals(List.of("推拿按摩", "足疗养生", "家政保洁", "母婴护理"), texts(home.binding.recyclerView));
        assertEquals(List.of("全身推拿", "肩颈舒缓", "中式足浴", "日常保洁"), texts(home.binding.subRecyclerView));
    }

    @Test
    public void fixInOpenCityBecomesServiceAddressAndLoadsItsSections() {
        // The fix is one comma-separated string; its fourth field, 430100, is the city code that
        // loaded() waits for below.
        AMapLocationClient.setDeviceLocation("28.1963,112.9770,长沙市,430100,430102,湖南省长沙市芙蓉区五一大道");
        HomeFragment home = home();
        loaded(home, "430100");
        // The address is cut to its first ten characters plus "...": 湖南省 (3), 长沙市 (6), 芙蓉区 (9) and
        // 五 (10), then the dots.
        assertEquals("湖南省长沙市芙蓉区五...", home.binding.addressText.getText().toString());
        assertEquals(4, home.binding.recommendRecyclerView.getAdapter().getItemCount());
        // 母婴护理 has products only in 长沙.
        assertEquals(4, home.binding.recommendTabRecyclerView.getAdapter().getItemCount());
        RecyclerView sections = sections(home);
        assertEquals(4, sections.getAdapter().getItemCount());
        assertTrue(texts(sections).contains("小儿推拿"));
    }

    @Test
    public void fixInClosedCityFallsBackToDefaultCity() {
        // 420100 is not an open city here, so the page falls back to 110100 and shows a toast
        // instead of the fix.
        AMapLocationClient.setDeviceLocation("30.5928,114.3055,武汉市,420100,420103,江汉路");
        HomeFragment home = home();
        loaded(home, "110100");
        assertEquals("您当前所在城市服务还未开通，敬请关注", ShadowToast.getTextOfLatestToast());
        // After the fallback, the address bar shows the default city's name instead of a street
        // address.
        assertEquals("北京", home.binding.addressText.getText().toString());
        // The default city has three sections, against four in 430100.
        assertEquals(3, sections(home).getAdapter().getItemCount());
    }

    @Test
    public void savedAddressInAnotherCityAsksBeforeSwitching() {
        // With no fix set, the location stub puts the device in 长沙市, as the dialog text below
        // shows. A saved 110100 address therefore differs from the current city and makes the page
        // ask before switching.
        ServiceAddressBean saved = new ServiceAddressBean();
        saved.setHotelAddress("天安门广场");
        saved.setCityName("北京市");
        saved.setCityCode("110100");
        UserCache.getInstance().setServiceAddress(saved);
        HomeFragment home = home();
        waitUntil(() -> confirmDialog() != null);
        Dialog dialog = confirmDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您当前所在城市为长沙市，请问是否切换到当前所在城市？"));
        // Until the user answers, the cached address is still the saved one.
        assertEquals("110100", UserCache.getInstance().getServiceAddress().getCityCode());

        // rightTv confirms the switch; after that the cache and the address bar move to 430100.
        dialog.findViewById(com.st.publiclib.R.id.rightTv).performClick();
        loaded(home, "430100");
        assertEquals("五一广场", home.binding.addressText.getText().toString());
        // The section list follows the new city (小儿推拿 is offered only in 长沙).
        waitUntil(() -> texts(sections(home)).contains("小儿推拿"));
    }

    private static Dialog confirmDialog() {
        // getShownDialogs also keeps dialogs that were later dismissed, so only a ConfirmDialog
        // that is still showing counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ConfirmDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void deniedPermissionShowsBannerAndUsesDefaultAddress() {
        // Overrides the grant made in device() before the screen asks for permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeFragment home = home();
        // The usage banner is shown while the permission request is still open.
        assertEquals(View.VISIBLE, home.binding.locUseRemindLayout.getVisibility());
        answerPermission(main, Manifest.permission.ACCESS_FINE_LOCATION, false);

        // After a refusal the page loads the default city 110100 and swaps the usage banner for
        // the location reminder. isFirstApply stays true after the refusal.
        loaded(home, "110100");
        assertEquals(View.GONE, home.binding.locUseRemindLayout.getVisibility());
        assertEquals(View.VISIBLE, home.binding.locationRemindLayout.getVisibility());
        assertEquals("北京", home.binding.addressText.getText().toString());
        assertTrue(UserCache.getInstance().isFirstApply());
    }

    @Test
    public void adsAndProductsAskGuestsToLogInAndOpenPagesForMembers() {
        // No login here, so the first taps must send a guest to the login screen.
        HomeFragment home = home();
        loaded(home, "430100");
        assertEquals(View.VISIBLE, home.binding.shareImage.getVisibility());
        assertEquals(View.VISIBLE, home.binding.carefulChoseImage.getVisibility());
        home.binding.shareImage.performClick();
        assertOpened(PhoneLoginActivity.class, null);
        home.binding.recommendRecyclerView.getChildAt(0).performClick();
        assertOpened(PhoneLoginActivity.class, null);

        // Logging in needs no reload; the same views now open web pages.
        loginAs("13800138000");
        home.binding.carefulChoseImage.performClick();
        // The second ad slot opens the H5 host's selected page.
        assertOpened(WebViewActivity.class, UrlHosts.getH5Host() + "/pages/selected/index");
        home.binding.recommendRecyclerView.getChildAt(1).performClick();
        // Tapping a recommended product passes its id and isFirstPage=1 to the product detail
        // page. Here the second item is product 102, and the first product of the first section is
        // 101.
        assertOpened(WebViewActivity.class, WebUrls.PRODUCT_DETAIL_URL + "?id=102&isFirstPage=1");
        ((ViewGroup) sections(home).getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertOpened(WebViewActivity.class, WebUrls.PRODUCT_DETAIL_URL + "?id=101&isFirstPage=1");
    }

    @Test
    public void singleAdKeepsSecondSlotInvisible() {
        // Adds a city to the second stored ad for 430100. The test then expects the first slot
        // shown and the second set INVISIBLE rather than GONE, so it still takes up its space.
        backend.store().ads("430100", 4).get(1).cities.add("999999");
        HomeFragment home = home();
        loaded(home, "430100");
        assertEquals(View.VISIBLE, home.binding.shareImage.getVisibility());
        assertEquals(View.INVISIBLE, home.binding.carefulChoseImage.getVisibility());
    }

    @Test
    public void sectionTabAndSectionListFollowEachOther() {
        HomeFragment home = home();
        loaded(home, "430100");
        RecyclerView sections = sections(home);
        // Tapping tab 2 scrolls the section list. The looper is idled so the scroll has run before
        // the first visible item is checked.
        home.binding.recommendTabRecyclerView.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs(home).get(2).isSelect());
        assertEquals(2, ((LinearLayoutManager) sections.getLayoutManager()).findFirstVisibleItemPosition());

        // A finger drag back to the top: the list reports its first section, whose tab is selected.
        drag(sections, 100, 100 + sections.getScrollY() + 50);
        // Dragging from y=100 to 150 plus the current scroll moves the content down past the top.
        // The list then reports section 0, and the tab strip follows it, leaving only tab 0
        // selected.
        assertEquals(0, ((LinearLayoutManager) sections.getLayoutManager()).findFirstVisibleItemPosition());
        assertTrue(tabs(home).get(0).isSelect());
        assertFalse(tabs(home).get(2).isSelect());
    }

    @Test
    public void serverDownShowsErrorPageAndRetryReloads() throws Exception {
        HomeFragment home = home();
        loaded(home, "430100");
        // The port is kept so the restarted backend listens at the same address the app already
        // calls.
        int port = URI.create(backend.url()).getPort();
        backend.stop();
        // The restart sits in finally so later tests still have a server even if the wait times
        // out.
        try {
            // A pull from y=10 to y=400 on the refresh layout starts a reload, which fails while
            // the server is down.
            drag(home.binding.refreshLayout, 10, 400);
            // The error state needs all three: the load frame stops showing content, the main
            // layout is GONE and a retry view is found.
            waitUntil(() -> !home.loadFrameLayout.isShowingContent() && home.binding.mainLayout.getVisibility() == View.GONE
                    && errorView(home) != null);
        } finally {
            backend.start(port);
        }
        // Tapping the retry view after the restart reloads the page and brings the main layout
        // back.
        errorView(home).performClick();
        waitUntil(() -> home.loadFrameLayout.isShowingContent());
        assertEquals(View.VISIBLE, home.binding.mainLayout.getVisibility());
    }

    /** The visible error view (its retry) of the home page's load frame, or null. */
    private static View errorView(HomeFragment home) {
        // Scans the load frame's direct children for the error view. It skips the main layout and
        // any child that is hidden, not clickable or has no text. It also skips loading views,
        // recognised by an android progress id or a ProgressBar as first child.
        for (int i = 0; i < home.loadFrameLayout.getChildCount(); i++) {
            View child = home.loadFrameLayout.getChildAt(i);
            if (child != home.binding.mainLayout && child.getVisibility() == View.VISIBLE && child.isClickable()
                    && !texts(child).isEmpty() && child.findViewById(android.R.id.progress) == null
                    && !(((ViewGroup) child).getChildAt(0) instanceof android.widget.ProgressBar)) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void typeGridTapsNeedLoginThenOpenPageByJumpType() {
        // Both params are set before home(), since the grids are built from them on the first
        // load.
        backend.store().setParam("SPECIAL_CATLOG_TUINA", new JsonPrimitive("31"));
        // Each item's jumpType picks the target page. As asserted below, jumpType 3 opens the
        // technician list, jumpType 2 opens the project list with the title and jumpId, and
        // jumpType 1 opens the product with that id. A level-2 jumpType 3 item with an empty
        // jumpId also gets parmKey=31 from the category param.
        backend.store().setParam("NEW_INDEX_ANDROID_CONTROL", com.google.gson.JsonParser.parseString("["
                + "{\"level\":\"1\",\"title\":\"推拿按摩\",\"pic\":\"/a.png\",\"jumpType\":3,\"jumpId\":\"22\"},"
                + "{\"level\":\"1\",\"title\":\"足疗养生\",\"pic\":\"/b.gif\",\"jumpType\":2,\"jumpId\":\"23\"},"
                + "{\"level\":\"2\",\"title\":\"全身推拿\",\"pic\":\"/c.png\",\"jumpType\":1,\"jumpId\":\"101\"},"
                + "{\"level\":\"2\",\"title\":\"找技师\",\"pic\":\"/d.png\",\"jumpType\":3,\"jumpId\":\"\"}]"));
        HomeFragment home = home();
        waitUntil(() -> home.binding.subRecyclerView.getAdapter() != null && "31".equals(UserCache.getInstance().getTechCid()));
        // As a guest, a grid tap opens login instead of the item's page.
        home.binding.recyclerView.getChildAt(1).performClick();
        assertOpened(PhoneLoginActivity.class, null);

        loginAs("13800138000");
        home.binding.recyclerView.getChildAt(0).performClick();
        // For this level-1 jumpType 3 item the URL carries no parameters; its jumpId 22 does not
        // appear.
        assertOpened(WebViewActivity.class, WebUrls.TECHNICIAN_LIST_URL);
        home.binding.recyclerView.getChildAt(1).performClick();
        assertOpened(WebViewActivity.class, WebUrls.PROJECT_LIST_URL + "?type=足疗养生&query_catid=23&isFirstPage=1");
        home.binding.subRecyclerView.getChildAt(0).performClick();
        assertOpened(WebViewActivity.class, WebUrls.PRODUCT_DETAIL_URL + "?id=101&isFirstPage=1");
        home.binding.subRecyclerView.getChildAt(1).performClick();
        assertOpened(WebViewActivity.class, WebUrls.TECHNICIAN_LIST_URL + "&parmKey=31");
    }

    @Test
    public void memberSeesBadgeRedPacketAndClaimsCoupons() {
        // Logged in before home(), so the first load already runs the member calls: badge count,
        // push id and red packet.
        Store.Member member = loginAs("13800138000");
        HomeFragment home = home();
        // the badge shows before its count comes back: wait for the count
        waitUntil(() -> home.binding.redPageImage.getVisibility() == View.VISIBLE && member.devicePushId != null
                && "3".equals(home.binding.unReadCountButton.getText().toString()));
        // The device push id registered with the backend carries an "android:" prefix.
        assertTrue(member.devicePushId.startsWith("android:"));
        assertEquals(View.VISIBLE, home.binding.unReadCountButton.getVisibility());
        assertEquals(View.GONE, home.binding.loginRemindLayout.getVisibility());

        // Opening the red packet hides the floating image. Closing the pop with closeIv shows the
        // image again, so it can be opened a second time.
        home.binding.redPageImage.performClick();
        assertEquals(View.GONE, home.binding.redPageImage.getVisibility());
        Dialog pop = ShadowDialog.getLatestDialog();
        pop.findViewById(com.st.publiclib.R.id.closeIv).performClick();
        assertFalse(pop.isShowing());
        assertEquals(View.VISIBLE, home.binding.redPageImage.getVisibility());

        home.binding.redPageImage.performClick();
        // Claiming goes to the backend. Success shows a toast, hides the loading dialog and leaves
        // the member with no unclaimed coupons in the store.
        ShadowDialog.getLatestDialog().findViewById(com.st.publiclib.R.id.useTv).performClick();
        waitToast("领取成功");
        assertFalse(home.loadingDialog.isShowing());
        assertTrue(backend.store().unclaimedCoupons(member).isEmpty());
    }

    @Test
    public void loginStateFollowsLoginAndLogoutEvents() {
        HomeFragment home = home();
        // The guest state: login prompt shown, unread count and red packet hidden. Both the login
        // text and the message frame lead to login.
        assertEquals(View.VISIBLE, home.binding.loginRemindLayout.getVisibility());
        assertEquals(View.GONE, home.binding.unReadCountButton.getVisibility());
        assertEquals(View.GONE, home.binding.redPageImage.getVisibility());
        home.binding.loginText.performClick();
        assertOpened(PhoneLoginActivity.class, null);
        home.binding.msgFrame.performClick();
        assertOpened(PhoneLoginActivity.class, null);

        // An unread count of 120 is shown as "99+". Posting "9003" with tab index -1 makes the
        // open page refresh as if a login had just happened.
        loginAs("13800138000").unReadMsgCount = 120;
        BusUtils.post("9003", -1);
        waitUntil(() -> home.binding.redPageImage.getVisibility() == View.VISIBLE
                && "99+".equals(home.binding.unReadCountButton.getText().toString()));
        assertEquals(View.GONE, home.binding.loginRemindLayout.getVisibility());
        assertEquals(View.VISIBLE, home.binding.unReadCountButton.getVisibility());
        home.binding.msgFrame.performClick();
        assertOpened(WebViewActivity.class, WebUrls.MESSAGE_CENTER_URL);

        // After the token is cleared, the "90031" post leads straight to the guest layout. The
        // checks run without any waiting, so the update must happen during the post.
        UserCache.getInstance().clearLoginToken();
        BusUtils.post("90031");
        assertEquals(View.VISIBLE, home.binding.loginRemindLayout.getVisibility());
        assertEquals(View.GONE, home.binding.unReadCountButton.getVisibility());
        assertEquals(View.GONE, home.binding.redPageImage.getVisibility());
    }

    @Test
    public void addressBarPullAndNewServiceAddressReload() {
        HomeFragment home = home();
        loaded(home, "430100");
        // Tapping the address bar only opens the address picker; the reload is driven by the
        // "9002" event below.
        home.binding.addressLayout.performClick();
        assertOpened(SelectServiceAddressActivity.class, null);

        // The grid param is swapped for a single item, so after a pull-to-refresh the top grid
        // must show only that title.
        backend.store().setParam("NEW_INDEX_ANDROID_CONTROL", com.google.gson.JsonParser.parseString(
                "[{\"level\":\"1\",\"title\":\"上门理发\",\"pic\":\"/e.png\",\"jumpType\":2,\"jumpId\":\"26\"}]"));
        drag(home.binding.refreshLayout, 10, 400);
        waitUntil(() -> texts(home.binding.recyclerView).equals(List.of("上门理发")) && home.loadFrameLayout.isShowingContent());

        ServiceAddressBean beijing = new ServiceAddressBean();
        beijing.setHotelAddress("天安门广场西侧长安街");
        beijing.setCityName("北京");
        beijing.setCityCode("110100");
        // Posting "9002" with a new address updates the cache and the address bar before post
        // returns. The sections then reload to the three of 110100, without the one offered only
        // in 长沙.
        BusUtils.post("9002", beijing);
        assertEquals("110100", UserCache.getInstance().getServiceAddress().getCityCode());
        assertEquals("天安门广场西侧长安街", home.binding.addressText.getText().toString());
        waitUntil(() -> home.loadFrameLayout.isShowingContent() && !texts(sections(home)).contains("小儿推拿"));
        assertEquals(3, sections(home).getAdapter().getItemCount());
    }
}
