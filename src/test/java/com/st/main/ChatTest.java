/*
 * Tests the chat screen, IM events and push handling against the in-memory IM and the test
 * backend. Before each test, listen clears ImManager's instance, registers an Events recorder on
 * the bus and empties the start queue. After each test, close unregisters the recorder and
 * destroys any chat screen still alive. Most tests first call startAsMember so the splash logs the
 * member into IM, then use openChat to start a chat through its route. The view helpers find
 * texts, message bubbles and the send control so the tests can type, click and check what is shown
 * and stored.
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
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BusUtils;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.st.main.view.activity.ChatActivity;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.SelectLocationActivity;
import com.st.main.view.activity.SplashActivity;
import com.st.main.view.activity.WebViewActivity;
import com.st.main.view.fragment.ChatFragment;
import com.st.publiclib.base.BaseApplication;
import com.st.publiclib.service.MyHuaWeiPushService;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import app.config.UrlHosts;
import app.config.WechatConfig;
import app.im.ImManager;
import app.prefs.UserCache;
import com.st.publiclib.bean.response.main.UserInfoBean;

/** Issue 15: the chat screen on the in-memory IM, IM events and push. */
public class ChatTest extends AppTest {
    /**
     * The member's login in the backend. startAsMember expects it to log IM in as user "10001".
     */
    private static final String MEMBER = "13800138000";
    /**
     * The exact toast text shown when the app refuses to send in a chat.
     */
    private static final String REFUSED = "订单已结束，无法发送消息，如有疑问请联系在线客服";

    /** Records the IM events the app posts. */
    public static class Events {
        public final List<String> values = new ArrayList<>();

        @BusUtils.Bus(tag = "6004")
        public void unread(int count) {
            values.add("6004:" + count);
        }

        @BusUtils.Bus(tag = "6003")
        public void offline() {
            values.add("6003");
        }
    }

    private final Events events = new Events();
    /**
     * Controllers of the opened chats, kept so close can destroy the ones a test left alive.
     */
    private final List<ActivityController<ChatActivity>> chats = new ArrayList<>();

    @Before
    public void listen() {
        // Cleared so the push token and other ImManager state start fresh in every test.
        ImManager.instance = null;
        BusUtils.register(events);
        skipStarted(); // drop starts left from an earlier test
    }

    @After
    public void close() {
        BusUtils.unregister(events);
        for (ActivityController<ChatActivity> c : chats) {
            // Skips chats that a test has already destroyed, so none is destroyed twice.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** A member starts the app after consent: the splash inits the SDKs and logs the member into IM. */
    private static void startAsMember() {
        agreePrivacy();
        loginAs(MEMBER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash logs into IM asynchronously, so the wait ends once the IM reports "10001" as
        // the logged-in user. After that the splash is destroyed.
        waitUntil(() -> "10001".equals(V2TIMManager.getInstance().getLoginUser()));
        splash.pause().stop().destroy();
        skipStarted(); // the main screen the splash opens
    }

    /** Opens the chat with a user through its route, as the app's other screens do. */
    private ChatActivity openChat(String userId, String name) {
        ChatInfo info = new ChatInfo();
        info.setId(userId);
        info.setChatName(name);
        // The ChatInfo travels as a serializable extra named "chatInfo". nextStarted takes the
        // intent that results, and a route that started nothing makes the next line fail.
        ARouter.getInstance().build("/main/chatActivity").withSerializable("chatInfo", info).navigation();
        Intent intent = nextStarted();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        chats.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Lets the app's pending requests answer (a refusal changes nothing visible to wait for). */
    private static void settle() {
        // Takes the app's OkHttp client from its Retrofit call factory. It waits at least 300 ms
        // and until the client has no running calls, then idles once more so callbacks posted to
        // the main thread run. For example, calls that finish at 120 ms release the wait at 300
        // ms, while a call still running after that holds it up to waitUntil's 10 s limit.
        OkHttpClient client = (OkHttpClient) BaseApplication.getAppComponent().getRetrofit().callFactory();
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end && client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ChatFragment fragment(ChatActivity chat) {
        // Returns null when no fragment is attached in main_content, which the leaving test allows
        // for after the screen is destroyed.
        return (ChatFragment) chat.getFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * Depth-first and includes the root itself. Unlike texts, visibility is not checked.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    private static TextView withText(View root, String text) {
        for (TextView v : views(root, TextView.class)) {
            if (text.equals(v.getText().toString())) {
                return v;
            }
        }
        return null;
    }

    /** Texts of the message bubbles, in list order. */
    private static List<String> messages(ChatActivity chat) {
        List<String> out = new ArrayList<>();
        for (TextView v : views(fragment(chat).binding.chatLayout.getMessageLayout(), TextView.class)) {
            // Only text views whose parent is a FrameLayout count as bubble text. Other text views
            // in the message list are left out.
            if (v.getParent() instanceof android.widget.FrameLayout) {
                out.add(v.getText().toString());
            }
        }
        return out;
    }

    private static void type(ChatActivity chat, String text) {
        View input = fragment(chat).binding.chatLayout.getInputLayout();
        // The text is set in the first EditText before the send control is looked up and clicked.
        // The idle afterwards lets the screen add or refuse the message.
        views(input, EditText.class).get(0).setText(text);
        withText(input, "发送").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- job 1: open a chat, send

    @Test
    public void openChatShowsConversationAndSendsWhenAllowed() {
        startAsMember();
        // The message is delivered before the chat opens, so it can only appear by being loaded
        // from history.
        V2TIMManager.getInstance().deliver("kefu001", "您好，请问有什么可以帮您？");
        ChatActivity chat = openChat("kefu001", "在线客服");
        // canChat is decided asynchronously, so the test waits for it before typing.
        waitUntil(() -> fragment(chat).canChat);

        assertNotNull(withText(chat.titleBar, "在线客服"));
        assertTrue(messages(chat).contains("您好，请问有什么可以帮您？"));

        type(chat, "我想改约时间");
        List<String> shown = messages(chat);
        assertEquals("我想改约时间", shown.get(shown.size() - 1));
        // The sent text must also be the last message in the IM's stored history, with a
        // successful send status.
        List<V2TIMMessage> stored = V2TIMManager.getInstance().getHistoryMessageList("kefu001");
        assertEquals("我想改约时间", stored.get(stored.size() - 1).getTextElem().getText());
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, stored.get(stored.size() - 1).getStatus());
    }

    @Test
    public void chatWithoutRunningOrderRefusesToSend() {
        startAsMember();
        ChatActivity chat = openChat("20009", "赵师傅");
        // A refusal shows nothing on screen to wait for, so settle lets the pending requests
        // finish before typing.
        settle();
        type(chat, "在吗");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // After a refusal, no bubble is shown and nothing is stored in the IM history.
        assertTrue(messages(chat).isEmpty());
        assertTrue(V2TIMManager.getInstance().getHistoryMessageList("20009").isEmpty());
    }

    // ---------------------------------------------------------------- job 2: the call button

    @Test
    public void callButtonWithoutOrderDialsServiceNumberAfterPermission() {
        startAsMember();
        ChatActivity chat = openChat("kefu001", "在线客服");
        // The click listener is only added after loading, so the test waits until it exists.
        waitUntil(() -> chat.titleBar.getRightCtv().hasOnClickListeners());

        chat.titleBar.getRightCtv().performClick();
        // the system is asked for the permission; nothing is dialled yet
        Intent ask = nextStarted();
        assertEquals(Manifest.permission.CALL_PHONE,
                ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        assertNull(nextStarted());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission granted, a second click dials the service number right away.
        chat.titleBar.getRightCtv().performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + chat.getString(R.string.public_service_number), call.getDataString());
    }

    @Test
    public void callButtonWithOrderOffersTechnicianNumber() {
        startAsMember();
        // The permission is granted before the chat opens. The click then shows a confirmation
        // dialog with the number from the backend instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ChatActivity chat = openChat("20001", "李师傅");
        waitUntil(() -> chat.titleBar.getRightCtv().hasOnClickListeners());

        chat.titleBar.getRightCtv().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("拨打 13900000001", ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString());
        assertNull(nextStarted());

        // Nothing is dialled until the dialog's rightTv is clicked.
        dialog.findViewById(R.id.rightTv).performClick();
        assertEquals("tel:13900000001", nextStarted().getDataString());
    }

    // ---------------------------------------------------------------- job 3: send a location

    @Test
    public void locationActionSendsThePickedPlace() {
        startAsMember();
        // Location is granted and GPS is turned on before the chat opens, so the picker opened
        // below can find places.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ChatActivity chat = openChat("kefu001", "在线客服");
        waitUntil(() -> fragment(chat).canChat);

        ((View) withText(fragment(chat).binding.chatLayout.getInputLayout(), chat.getString(R.string.main_text_86))
                .getParent()).performClick();
        Intent intent = nextStarted();
        assertEquals(SelectLocationActivity.class.getName(), intent.getComponent().getClassName());
        SelectLocationActivity picker = launch(SelectLocationActivity.class, intent);
        // The picker's list fills asynchronously. Confirm is clicked only after it has items.
        waitUntil(() -> picker.binding.rcList.getAdapter().getItemCount() > 0);
        picker.binding.tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String card = messages(chat).get(messages(chat).size() - 1);
        assertTrue(card, card.startsWith("[位置信息：五一广场("));
        // the card offers the map apps; this device has none
        withText(fragment(chat).binding.chatLayout.getMessageLayout(), card).performClick();
        assertEquals("您当前手机未安装导航软件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderCardOfAMissingOrderIsReported() {
        startAsMember();
        ChatActivity chat = openChat("20001", "李师傅");
        // A custom card for an order id the backend doesn't know, passed to sendMessage with false
        // as its second argument.
        fragment(chat).binding.chatLayout.sendMessage(
                MessageInfoUtil.buildCustomMessage("{\"orderId\":9999}", "订单 9999", null), false);
        shadowOf(Looper.getMainLooper()).idle();

        withText(fragment(chat).binding.chatLayout.getMessageLayout(), "订单 9999").performClick();
        // Clicking the card shows a loading dialog. Once it is dismissed, the latest toast must
        // report that the order doesn't exist.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> !loading.isShowing());
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- job 4: message menu, leaving

    @Test
    public void longPressOpensMenuAndLeavingExitsTheChat() {
        startAsMember();
        ChatActivity chat = openChat("kefu001", "在线客服");
        waitUntil(() -> fragment(chat).canChat);
        type(chat, "第一条消息");

        ((View) withText(fragment(chat).binding.chatLayout.getMessageLayout(), "第一条消息").getParent()).performLongClick();
        assertNotNull(ShadowPopupMenu.getLatestPopupMenu());
        assertEquals("复制", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle().toString());

        // open: a new message shows and is read at once
        int unread = V2TIMManager.getInstance().getTotalUnreadMessageCount();
        V2TIMManager.getInstance().deliver("kefu001", "收到");
        assertTrue(messages(chat).contains("收到"));
        assertEquals(unread, V2TIMManager.getInstance().getTotalUnreadMessageCount());

        // After the chat is destroyed, the next delivery raises the total by exactly one. The last
        // check accepts either a detached fragment or an empty message list.
        chats.get(0).pause().stop().destroy();
        V2TIMManager.getInstance().deliver("kefu001", "还在吗");
        assertEquals(unread + 1, V2TIMManager.getInstance().getTotalUnreadMessageCount());
        assertTrue(fragment(chat) == null || fragment(chat).binding.chatLayout.getMessageLayout().getMessages().isEmpty());
    }

    // ---------------------------------------------------------------- job 5: IM events

    @Test
    public void newMessageInBackgroundPostsUnreadAfterASecondAndNotifies() {
        startAsMember();
        // Events posted during startup are cleared so only this delivery's effects are counted.
        events.values.clear();
        V2TIMManager.getInstance().deliver("20001", "师傅已出发");
        shadowOf(Looper.getMainLooper()).idle();
        int before = events.values.size();

        // One second of Looper time must produce exactly one new event. That event carries the
        // IM's current unread total, and exactly one notification must be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before + 1, events.values.size());
        assertEquals("6004:" + V2TIMManager.getInstance().getTotalUnreadMessageCount(),
                events.values.get(events.values.size() - 1));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void forcedOfflineLogsOutAndReturnsToMain() {
        startAsMember();
        // After the forced logout, the checks expect the login and user cleared, events 6003 and
        // 6004:0 posted, MainActivity started and the latest toast shown.
        V2TIMManager.getInstance().forceOffline();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserCache.getInstance().isLoggedIn());
        assertNull(UserCache.getInstance().getUserInfo());
        assertTrue(events.values.contains("6003"));
        assertTrue(events.values.contains("6004:0"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("您的账号在其他设备登录,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedImLoginLogsTheMemberOut() {
        agreePrivacy();
        loginAs(MEMBER);
        UserInfoBean cached = UserCache.getInstance().getUserInfo();
        // The cached user's id is set to empty before the splash starts. The IM login then fails,
        // leaving the member logged out and the IM with no logged-in user.
        cached.getUser().setId("");
        UserCache.getInstance().setUserInfo(cached);
        launch(SplashActivity.class, null);

        assertFalse(UserCache.getInstance().isLoggedIn());
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    // ---------------------------------------------------------------- job 6: push

    @Test
    public void openedPushTakesGuestToMainAndMemberToItsPage() {
        // Runs without logging in, so the first push to open a page starts MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        skipStarted(); // whatever main opens itself
        HashMap<String, String> extras = new HashMap<>();
        extras.put("pushData", "{\"jumpUrl\":\"/pages/order/detail?id=1004\"}");
        MobPush.deliver(main.get(), new MobPushNotifyMessage("订单", "师傅已接单", extras), true);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // After login, the same push opens WebViewActivity at the H5 host followed by the push's
        // jumpUrl path.
        loginAs(MEMBER);
        MobPush.deliver(main.get(), new MobPushNotifyMessage("订单", "师傅已接单", extras), true);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UrlHosts.getH5Host() + "/pages/order/detail?id=1004", page.getStringExtra("url"));
        main.pause().stop().destroy();
    }

    @Test
    public void newHmsTokenIsSetAndReported() {
        // The manufacturer is set before the service is created. The new token is then expected in
        // ImManager and in the IM's offline push config, together with BIZ_CODE_1 as the business
        // id.
        ShadowBuild.setManufacturer("HUAWEI");
        MyHuaWeiPushService service = Robolectric.buildService(MyHuaWeiPushService.class).create().get();
        service.onNewToken("hms-token-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("hms-token-1", ImManager.getInstance().pushToken);
        V2TIMOfflinePushConfig config = V2TIMManager.getOfflinePushManager().getOfflinePushConfig();
        assertEquals(WechatConfig.BIZ_CODE_1, config.getBusinessID());
        assertEquals("hms-token-1", config.getToken());
    }
}
