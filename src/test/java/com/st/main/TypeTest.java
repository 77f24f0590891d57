/*
 * Drives the category tab of MainActivity against the test backend. start builds and resumes
 * MainActivity, tab clicks a child of the tab bar and drains the main looper, and openCategories
 * waits for home's service address before opening tab 1 and waiting for its content. The
 * controller and main fields hold the activity of the current test, and closeApp tears it down
 * afterwards. Assertions read TypeFragment's fields directly: leftTabs with their select flags,
 * the texts rendered in the right list, and the load frame's visible child. device grants location
 * before each test; one test denies it again to start without an address.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.BusUtils;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.PhoneLoginActivity;
import com.st.main.view.activity.WebViewActivity;
import com.st.main.view.fragment.TypeFragment;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.type.LeftTabBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.WebUrls;
import app.prefs.UserCache;

/** Issue 7: the category tab. */
public class TypeTest extends AppTest {
    /**
     * Set only by start; stays null in a test that never calls it, which is why closeApp checks
     * for null.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void device() {
        // Location is granted by default and the location client's device location is reset before
        // every test; the last test denies location again after this runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocationClient.setDeviceLocation(null);
    }

    @After
    public void closeApp() {
        if (controller != null) {
            // Runs pause, stop and destroy in lifecycle order so the activity does not outlive its
            // test.
            controller.pause().stop().destroy();
        }
    }

    private void start() {
        // setup() creates, starts, resumes and shows the activity; idling the main looper
        // afterwards runs what those steps posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tab(int index) {
        // index is a child position in the tab bar; index 1 is the category tab backed by
        // main.typeFragment.
        main.binding.tabLayout.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen once home has its service address, with the category tab open and loaded. */
    private TypeFragment openCategories() {
        start();
        // The wait for the service address comes first because, as the last test shows, the tab
        // loads only a single group without one.
        waitUntil(() -> UserCache.getInstance().getServiceAddress() != null);
        tab(1);
        TypeFragment type = (TypeFragment) main.typeFragment;
        // The first load counts as done only when rightAdapter is set and the load frame shows
        // content.
        waitUntil(() -> type.rightAdapter != null && type.loadFrameLayout.isShowingContent());
        return type;
    }

    /**
     * Returns the index of the one selected left tab, or -1 if none is selected. The inner
     * assertion fails as soon as a second selected tab is found. For example, flags false, true,
     * false give 1.
     */
    private static int selectedTab(TypeFragment type) {
        int selected = -1;
        for (int i = 0; i < type.leftTabs.size(); i++) {
            if (type.leftTabs.get(i).isSelect()) {
                assertEquals(-1, selected);
                selected = i;
            }
        }
        return selected;
    }

    /** A finger pull on the page: down (dy > 0) or up (dy < 0), then the 1 s load-more delay. */
    private static void pull(TypeFragment type, float dy) {
        View v = type.refreshLayout;
        long t = SystemClock.uptimeMillis();
        // The start point depends on direction so the move stays inside the view: dy 300 goes from
        // 10 to 310, and dy -300 goes from 400 to 100.
        float y0 = dy > 0 ? 10 : 400;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y0 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y0 + dy, 0));
        // 1100 ms covers the 1 s load-more delay with 100 ms to spare before the tab is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void openShowsHotGroupsAndCityCategories() {
        TypeFragment type = openCategories();
        List<String> tabs = new ArrayList<>();
        for (LeftTabBean tab : type.leftTabs) {
            tabs.add(tab.getName());
        }
        // Tab names come from the backend's store, with the hot group first and selected.
        assertEquals(List.of("热门", "推拿按摩", "足疗养生", "家政保洁", "母婴护理"), tabs);
        assertEquals(0, selectedTab(type));
        assertEquals(View.GONE, type.binding.headLayout.getVisibility());
        List<String> right = texts(type.binding.recyclerView);
        // The right list flattens to each group title followed by, for each product, its name,
        // currency sign, price and unit.
        assertEquals(List.of("热门推拿", "全身精油推拿", "¥", "199.0", "元/次", "肩颈舒缓按摩", "¥", "128.0", "元/次",
                "热门家政", "家庭日常保洁", "¥", "69.0", "元/2小时"), right);
    }

    @Test
    public void leftTabShowsCategoryWithHeaderUnlessItHasNoImage() {
        // One category's image is cleared before loading. The checks expect tab 1 to show the
        // header with its title, tab 2 to hide it, and the hot tab to hide it too.
        backend.store().categories().get(1).catLogImage = "";
        TypeFragment type = openCategories();
        type.binding.tabRecyclerView.getChildAt(1).performClick();
        assertEquals(1, selectedTab(type));
        assertEquals(View.VISIBLE, type.binding.headLayout.getVisibility());
        assertEquals("推拿按摩", type.binding.titleTv.getText().toString());
        assertTrue(texts(type.binding.recyclerView).contains("小儿推拿"));

        type.binding.tabRecyclerView.getChildAt(2).performClick();
        assertEquals(View.GONE, type.binding.headLayout.getVisibility());
        assertEquals("足疗养生", texts(type.binding.recyclerView).get(0));

        type.binding.tabRecyclerView.getChildAt(0).performClick();
        assertEquals(View.GONE, type.binding.headLayout.getVisibility());
        assertEquals("热门推拿", texts(type.binding.recyclerView).get(0));
    }

    @Test
    public void pullsMoveBetweenTabsAndStopAtTheLast() {
        TypeFragment type = openCategories();
        // A downward pull on the first tab has nowhere to go and keeps tab 0.
        pull(type, 300);
        assertEquals(0, selectedTab(type));
        // Each upward pull advances exactly one tab, through indexes 1 to 4.
        for (int i = 1; i <= 4; i++) {
            pull(type, -300);
            assertEquals(i, selectedTab(type));
        }
        assertEquals("母婴护理", type.binding.titleTv.getText().toString());
        // At the last tab another upward pull stays on index 4.
        pull(type, -300);
        assertEquals(4, selectedTab(type));

        // A downward pull steps back one tab and reloads that tab's list.
        pull(type, 300);
        assertEquals(3, selectedTab(type));
        assertEquals("家政保洁", texts(type.binding.recyclerView).get(0));
        pull(type, -300);
        assertEquals(4, selectedTab(type));
    }

    @Test
    public void productTapAsksGuestToLogInAndOpensDetailForMember() {
        TypeFragment type = openCategories();
        // Takes the first product inside the first group's nested RecyclerView.
        View firstProduct = ((ViewGroup) type.binding.recyclerView.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0);
        firstProduct.performClick();
        Intent login = nextStarted();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen gets the tab to return to: 1 for categories.
        assertEquals(1, login.getIntExtra("mainTabIndex", -1));

        loginAs("13800138000");
        // The same view is clicked again after login, so the click handler must read the login
        // state at click time.
        firstProduct.performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The detail URL carries the product id from the backend data and isFirstPage=1.
        assertEquals(WebUrls.PRODUCT_DETAIL_URL + "?id=101&isFirstPage=1", web.getStringExtra("url"));
    }

    @Test
    public void serverDownShowsErrorViewAndRetryReloads() {
        start();
        waitUntil(() -> UserCache.getInstance().getServiceAddress() != null);
        // Keeps the port so the backend can be restarted at the address the app already uses.
        int port = URI.create(backend.url()).getPort();
        backend.stop();
        TypeFragment type;
        try {
            tab(1);
            type = (TypeFragment) main.typeFragment;
            waitUntil(() -> errorView(type) != null);
            // While the error view shows, the refresh layout is hidden.
            assertEquals(View.GONE, type.refreshLayout.getVisibility());
        } finally {
            // Restarting inside finally brings the backend back even if the wait above fails.
            backend.start(port);
        }
        errorView(type).performClick();
        // Retry must reload: content shows again with all five tabs.
        waitUntil(() -> type.loadFrameLayout.isShowingContent() && type.leftTabs != null);
        assertEquals(5, type.leftTabs.size());
    }

    /**
     * Returns the first visible child of the load frame that is neither the refresh layout nor a
     * loading view, where a loading view is one whose first child is a ProgressBar. Returns null
     * while only content or loading is visible. Every other child is cast to ViewGroup, so a plain
     * View there would throw.
     */
    private static View errorView(TypeFragment type) {
        for (int i = 0; i < type.loadFrameLayout.getChildCount(); i++) {
            View child = type.loadFrameLayout.getChildAt(i);
            if (child != type.refreshLayout && child.getVisibility() == View.VISIBLE
                    && !(((ViewGroup) child).getChildAt(0) instanceof android.widget.ProgressBar)) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void newServiceAddressReloadsAndClassifyDoubleTapReachesHandler() {
        TypeFragment type = openCategories();
        ServiceAddressBean beijing = new ServiceAddressBean();
        beijing.setHotelAddress("北京");
        beijing.setCityName("北京");
        beijing.setCityCode("110100");
        // Posting tag 9002 with a new address is expected to reload categories for that city: four
        // tabs, while allCategories still holds five entries.
        BusUtils.post("9002", beijing);
        waitUntil(() -> type.loadFrameLayout.isShowingContent() && type.leftTabs.size() == 4);
        assertEquals("家政保洁", type.leftTabs.get(3).getName());
        assertEquals(5, type.allCategories.size());

        // The log is cleared, then tab 1 is tapped twice. No BusUtils log line may begin with "tag
        // 3013", which the test takes as the double tap reaching its handler.
        ShadowLog.clear();
        tab(1);
        tab(1);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BusUtils")) {
            assertTrue(item.msg, !item.msg.startsWith("tag 3013"));
        }
    }

    @Test
    public void openedBeforeHomeHasAnAddressLoadsCategoriesOnceItHasOne() {
        // Denying location leaves home without a service address when the tab first opens.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        tab(1);
        TypeFragment type = (TypeFragment) main.typeFragment;
        waitUntil(() -> type.leftTabs != null && type.loadFrameLayout.isShowingContent());
        // Before an address exists only one tab loads, and an upward pull cannot move past it.
        assertEquals(1, type.leftTabs.size());
        pull(type, -300);
        assertEquals(0, selectedTab(type));

        // The location prompt is refused: home takes the default city.
        answerPermission(main, Manifest.permission.ACCESS_FINE_LOCATION, false);
        // Switching away and back makes the tab see home's default city, after which four tabs
        // load.
        tab(0);
        tab(1);
        waitUntil(() -> type.leftTabs.size() == 4 && type.loadFrameLayout.isShowingContent());
    }
}
