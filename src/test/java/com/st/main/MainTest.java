/*
 * Robolectric tests that drive MainActivity through its tab strip, back presses, version check,
 * bus events and push delivery, then check which tab fragment is shown, which activities are asked
 * to start and which requests reach the stub backend. Before each test, an Events recorder is
 * registered on BusUtils and any starts left pending are drained. Every controller a test opens is
 * kept so the after hook can tear down the activities still alive. waitUntil, nextStarted,
 * backend, loginAs and shownPop are inherited from AppTest.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.google.gson.JsonParser;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.PhoneLoginActivity;
import com.st.main.view.activity.SplashActivity;
import com.st.main.view.fragment.HomeFragment;
import com.st.main.view.fragment.MineFragment;
import com.st.main.view.fragment.OrderFragment;
import com.st.main.view.fragment.TypeFragment;
import com.st.publiclib.view.popup.NewUserPop;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.entity.UpdateEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.prefs.AppPrefs;
import app.prefs.UserCache;

/** Issue 4: the main screen, its four tabs, back to exit, version check and events. */
public class MainTest extends AppTest {

    /** Records the events the main screen posts. */
    public static class Events {
        /**
         * Tags are appended in posting order, and tests compare the whole list, so a second post
         * of the same tag would fail them.
         */
        public final List<String> tags = new ArrayList<>();

        /**
         * BusUtils calls this only while the recorder is registered, which is between listen and
         * close.
         */
        @BusUtils.Bus(tag = "3013")
        public void classifyRetap() {
            tags.add("3013");
        }

        @BusUtils.Bus(tag = "90031")
        public void homeRefresh() {
            tags.add("90031");
        }
    }

    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * recorder.
     */
    private final Events events = new Events();
    /**
     * The back test opens two activities, so the list can hold more than one controller.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();

    @Before
    public void listen() {
        BusUtils.register(events);
        // The returned names are discarded; the call only empties the queue of started intents.
        started(); // drop starts left from an earlier test
    }

    @After
    public void close() {
        BusUtils.unregister(events);
        for (ActivityController<MainActivity> c : controllers) {
            // A controller whose activity a test already destroyed is not driven through pause,
            // stop and destroy a second time.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    private MainActivity open(Intent intent) {
        // setup() runs the activity through create, start and resume; a null intent lets
        // Robolectric supply its default launch intent.
        ActivityController<MainActivity> c = (intent == null ? Robolectric.buildActivity(MainActivity.class)
                : Robolectric.buildActivity(MainActivity.class, intent)).setup();
        controllers.add(c);
        // The condition is true from the start, so this call is used only for the work waitUntil
        // does before its first check, not as a real wait.
        waitUntil(() -> true);
        return c.get();
    }

    private static void tap(MainActivity main, int tab) {
        // The strip's children are the tab views in display order, so index 3 is the fourth tab.
        main.binding.tabLayout.getChildAt(tab).performClick();
        waitUntil(() -> true);
    }

    /** The fragment the content area shows: added, not hidden. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getFragmentManager().getFragments()) {
            // Only the activity's own tab fragments count, and each must be both added and not
            // hidden; if none qualifies, the result is null.
            if (main.fragments.contains(f) && f.isAdded() && !f.isHidden()) {
                // If a second fragment qualifies while one is already recorded, the test fails,
                // because two tabs would be visible at once.
                assertNull("one tab at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    private static void assertTab(MainActivity main, int tab) {
        // The strip's selected index and the visible fragment must agree; either one alone could
        // be right while the other is stale.
        assertEquals(tab, main.binding.tabLayout.getCurrentTab());
        assertSame(main.fragments.get(tab), shown(main));
    }

    private static int tabFragments(MainActivity main) {
        int n = 0;
        for (Fragment f : main.getFragmentManager().getFragments()) {
            // Counting by container id includes fragments that are not in main.fragments, so a
            // copy restored by the framework next to a rebuilt one would raise the count.
            if (f.getId() == R.id.main_content) {
                n++;
            }
        }
        return n;
    }

    /** The classes of the activities asked to start since the last call. */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        // nextStarted returns null once the queue is empty, which ends the loop.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            // An implicit intent has no component, so its action is recorded instead of a class
            // name.
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    /**
     * Whether the server has had the loads of opening (version, home values) and n of each of
     * home's login-state loads (the token is read before a request leaves).
     */
    private static boolean loginStateLoads(int n) {
        // Example: after opening plus two 9003 posts, home's three login-state endpoints each have
        // 3 hits, so n is 3. selectValueByKey is compared with >= because other screens also call
        // it.
        return backend.hits("/font/pubParm/selectValueByKey") >= 2 && backend.hits("/font/pubParm/selectIndexValueByKeyV2") == 1
                && backend.hits("/font/jwNotice/queryAllUnreadMessageCount") == n
                && backend.hits("/font/coupon/getMemberUnclaimedCouponListV2") == n
                && backend.hits("/font/member/updateMemberDevicePushId") == n;
    }

    /** Lets the version check (a request on a background thread) come back. */
    private static void settle() {
        // The deadline is fixed before waiting starts, so this always waits about 1.5 s of
        // wall-clock time, whatever else happens.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static void setServerVersion(int code) {
        // The download URL points at the backend's own address, so any request made for the update
        // file stays on the stub server.
        backend.store().setParam("ANDROID_VERSION2_CONTROLLER", JsonParser.parseString("{\"VERSIONCODE\":" + code
                + ",\"VERSIONNAME\":\"9.9.9\",\"ISIGNOR\":false,\"FORCE\":false,\"REMARK\":\"修复问题\",\"URL\":\""
                + backend.url() + "/oss/app.apk\"}"));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void open_fromSplash_showsFourTabsWithHomeAndRestoresTabOnRecreate() {
        agreePrivacy();
        launch(SplashActivity.class, null);
        // The intent the splash asked to start is reused to build main, so main receives exactly
        // what the splash passed.
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(c);
        MainActivity main = c.get();

        LinearLayout strip = main.binding.tabLayout;
        String[] titles = {"首页", "分类", "订单", "我的"};
        for (int i = 0; i < 4; i++) {
            LinearLayout tab = (LinearLayout) strip.getChildAt(i);
            assertEquals(titles[i], ((TextView) tab.getChildAt(1)).getText().toString());
            // Only the first tab is selected on open.
            assertEquals(i == 0, tab.isSelected());
        }
        // The centre pixels of the selected and unselected icons must differ, which shows the two
        // tabs use different art.
        assertNotEquals(iconColor(strip, 0), iconColor(strip, 1));
        assertTrue(main.homeFragment instanceof HomeFragment);
        assertTrue(main.typeFragment instanceof TypeFragment);
        assertTrue(main.orderFragment instanceof OrderFragment);
        assertTrue(main.mineFragment instanceof MineFragment);
        assertTab(main, 0);

        tap(main, 3);
        // After recreate, c.get() returns the new instance, so main must be read again.
        c.recreate();
        main = c.get();
        waitUntil(() -> true);
        // The tab tapped before recreation (3) is selected again, not the default 0.
        assertEquals(3, main.selectedIndex);
        assertTab(main, 3);
        // Exactly one fragment in the content container means the shown tab was rebuilt and no
        // framework-restored duplicate sits beside it.
        assertEquals("tabs rebuilt from routes, none restored", 1, tabFragments(main));
    }

    /** The middle of a tab's icon: the selected and unselected art differ. */
    private static int iconColor(LinearLayout strip, int tab) {
        // Child 0 of a tab is its icon and child 1 is its title.
        ImageView icon = (ImageView) ((LinearLayout) strip.getChildAt(tab)).getChildAt(0);
        android.graphics.Bitmap b = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        // For a 48×48 bitmap this samples pixel (24, 24).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void tabs_guestOrdersStartsLoginAndStripStays_memberOpensOrders_classifyRetapPosts3013() {
        MainActivity main = open(null);
        tap(main, 1);
        assertTab(main, 1);
        // Tapping tab 1 a second time, while it is already selected, posts nothing.
        tap(main, 1);
        assertTrue(events.tags.isEmpty());
        // Only the third consecutive tap posts 3013, and it posts it once.
        tap(main, 1);
        assertEquals(List.of("3013"), events.tags);
        tap(main, 3);
        assertTab(main, 3);

        // Earlier starts are dropped so that the next intent read is the one caused by the orders
        // tap.
        skipStarted();
        tap(main, 2);
        Intent login = nextStarted();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the index of the tab that was tapped.
        assertEquals(2, login.getIntExtra("mainTabIndex", -1));
        // A guest's tap on orders neither adds the orders fragment nor leaves the mine tab.
        assertFalse(main.orderFragment.isAdded());
        assertTab(main, 3);

        loginAs("13800138000");
        tap(main, 2);
        assertFalse(started().contains(PhoneLoginActivity.class.getName()));
        assertTab(main, 2);
    }

    @Test
    public void back_firstToasts_secondWithinTwoSecondsFinishesAll() {
        // The first activity stays underneath; the second back press must finish it as well as the
        // top one.
        MainActivity below = open(null);
        MainActivity main = open(null);
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(below.isFinishing());
    }

    @Test
    public void versionCheck_newerServerVersionShowsUpdateDialogNotNewUserPop() {
        setServerVersion(2);
        // The last shown entity is captured by reference, so the wait below ends only when a
        // different entity is shown.
        UpdateEntity before = UpdateManager.lastShown();
        open(null);
        waitUntil(() -> UpdateManager.lastShown() != before);
        UpdateEntity update = UpdateManager.lastShown();
        assertEquals(2, update.getVersionCode());
        assertEquals("9.9.9", update.getVersionName());
        assertEquals("修复问题", update.getUpdateContent());
        assertFalse(update.isIgnorable());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The update dialog takes the place of the new-user pop, and the flag that allows the pop
        // is left set for later.
        assertNull(shownPop(NewUserPop.class));
        assertTrue(AppPrefs.getInstance().isShowNewUserPop());
    }

    @Test
    public void versionCheck_guestSeesNewUserPopOnce_receiveStartsLogin() {
        open(null);
        waitUntil(() -> shownPop(NewUserPop.class) != null);
        // Showing the pop clears the flag at once.
        assertFalse(AppPrefs.getInstance().isShowNewUserPop());
        NewUserPop pop = shownPop(NewUserPop.class);
        pop.binding.receiveTv.performClick();
        assertNull(shownPop(NewUserPop.class));
        assertTrue(started().contains(PhoneLoginActivity.class.getName()));

        // Clearing the singleton makes the next getInstance build a fresh instance, so the second
        // open reads the stored flag rather than the instance held in memory.
        AppPrefs.instance = null;
        int dialogs = ShadowDialog.getShownDialogs().size();
        open(null);
        settle();
        // No dialog is added on the second open, so the pop appears only once.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void versionCheck_memberSeesNothing() {
        loginAs("13800138000");
        int dialogs = ShadowDialog.getShownDialogs().size();
        open(null);
        settle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // For a member, the new-user flag is left untouched.
        assertTrue(AppPrefs.getInstance().isShowNewUserPop());
    }

    @Test
    public void events_9003SwitchesTab_9004ReturnsHomeAndStartsLogin_logoutReturnsHomeAndPosts90031() {
        loginAs("13800138000");
        MainActivity main = open(null);
        // The posted value is the tab index to show.
        BusUtils.post("9003", 2);
        waitUntil(() -> true);
        assertTab(main, 2);
        // An index of -1 leaves the current tab in place.
        BusUtils.post("9003", -1);
        waitUntil(() -> true);
        assertTab(main, 2);

        // A logout while a request reads the token can lose the race, so the requests sent so far
        // (opening, the order list and home's login-state loads on each 9003) reach the server first.
        waitUntil(() -> backend.hits("/font/order/pageQueryOrderListByTypeV2") == 1 && loginStateLoads(3));
        // 9004 logs the user out, returns to tab 0 and starts the login screen.
        BusUtils.post("9004");
        waitUntil(() -> true);
        assertTab(main, 0);
        assertFalse(UserCache.getInstance().isLoggedIn());
        assertTrue(started().contains(PhoneLoginActivity.class.getName()));

        loginAs("13800138000");
        BusUtils.post("9003", 3);
        // ... and so are the mine tab's (member info, service phone) and home's fourth.
        waitUntil(() -> loginStateLoads(4) && backend.hits("/font/member/queryCurrentMemberInfo") == 1
                && backend.hits("/font/pubParm/selectValueByKey") == 3);
        // 90043 also returns to home and logs out, and it posts 90031, which the recorder
        // captures.
        BusUtils.post("90043");
        waitUntil(() -> true);
        assertTab(main, 0);
        assertFalse(UserCache.getInstance().isLoggedIn());
        assertTrue(events.tags.contains("90031"));
    }

    @Test
    public void push_receiverAddedOnCreateRemovedOnDestroy() {
        // This controller is not added to the list, because the test destroys it itself.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Starts made during setup are drained so that only the push's start is seen.
        started();
        HashMap<String, String> extras = new HashMap<>();
        extras.put("pushData", "{\"jumpUrl\":\"/order\"}");
        // With the activity alive, the push makes main start MainActivity again.
        MobPush.deliver(c.get(), new MobPushNotifyMessage("t", "c", extras), true);
        assertEquals(List.of(MainActivity.class.getName()), started());

        c.pause().stop().destroy();
        // After destroy, the same delivery starts nothing, which shows the receiver was removed.
        MobPush.deliver(c.get(), new MobPushNotifyMessage("t", "c", extras), true);
        assertTrue(started().isEmpty());
    }
}
