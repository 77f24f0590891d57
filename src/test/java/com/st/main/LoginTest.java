/*
 * Exercises each sign-in path against the backend stub: one-key carrier login through the auth
 * page, SMS code, WeChat with and without a bound phone, and the routed login screens. For each,
 * it checks the stored token's member, the toast, the tab index carried by the "9003" event and
 * the restart of MainActivity. Setup resets the fake sign-in SDKs, registers the event recorder
 * and drops leftover activity starts; teardown unregisters it. Tests tap a control, take the
 * started intents in order with nextStarted or waitForStart, and build the next screen from that
 * intent themselves, since Robolectric only records starts.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BusUtils;
import com.mob.secverify.AuthPageActivity;
import com.mob.secverify.CustomUIRegister;
import com.mob.secverify.SecVerify;
import com.st.main.view.activity.BindGetCodeActivity;
import com.st.main.view.activity.BindPhoneActivity;
import com.st.main.view.activity.GetCodeActivity;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.PhoneLoginActivity;
import com.st.main.view.activity.SecVerifyLoginActivity;
import com.st.main.view.activity.WebActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.UrlHosts;
import app.config.WebUrls;
import app.prefs.UserCache;
import cn.sharesdk.wechat.friends.Wechat;

public class LoginTest extends AppTest {
    /**
     * An 11-digit number. Masked screens show it as 139****5678, keeping the first three and last
     * four digits.
     */
    private static final String PHONE = "13912345678";

    /** Records the "9003" login event and its tab index. */
    public static class LoginEvents {
        /**
         * One entry per event, in order. Tests compare the whole list, so a duplicate or missing
         * event fails them.
         */
        public final List<Integer> tabs = new ArrayList<>();

        /**
         * BusUtils calls this for every "9003" post once the instance is registered, passing the
         * tab index the login began from.
         */
        @BusUtils.Bus(tag = "9003")
        public void onLogin(int tabIndex) {
            tabs.add(tabIndex);
        }
    }

    /**
     * JUnit builds a new test instance per test, so each test starts with an empty list.
     */
    private final LoginEvents events = new LoginEvents();

    @Before
    public void resetSignInSdks() {
        // All four SDK fakes are cleared so a carrier number, custom UI, adapter or WeChat account
        // from an earlier test cannot leak in. With none set, one-key login is unavailable and
        // WeChat login fails.
        SecVerify.setAdapterClass(null);
        SecVerify.setUiSettings(null);
        CustomUIRegister.addCustomizedUi(Collections.emptyList(), null);
        Wechat.setAccount(null, null, null);
        BusUtils.register(events);
        skipStarted(); // drop starts left from an earlier test
    }

    @After
    public void unregister() {
        // Without this, a later test's login would still be recorded in this instance.
        BusUtils.unregister(events);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void oneKey_agreementPopupConfirm_logsIn() {
        // The carrier number must exist before openAuthPage, since the tab tap there starts
        // one-key login straight away.
        giveCarrierNumber(PHONE);
        AuthPageActivity page = openAuthPage();

        // The page shows the masked number, the service slogan and the terms link read from the
        // auth page.
        assertEquals("139****5678", text(page, R.id.sec_verify_page_one_key_login_phone));
        assertEquals("中国移动提供认证服务", text(page, R.id.sec_verify_page_login_slogan));
        assertTrue(text(page, R.id.sec_verify_page_login_use_this_number).contains("《移动统一认证服务条款》"));
        // With the agreement unchecked, the login button shows a popup. Its confirmTv ticks
        // loginCb and carries on with the login.
        page.findViewById(R.id.sec_verify_page_login_login_btn).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.confirmTv).performClick();
        assertTrue(((CheckBox) page.findViewById(R.id.loginCb)).isChecked());

        // The event arrives after the server reply, so the test waits on it before checking the
        // token. The tab is 2 because openAuthPage tapped tab 2.
        waitUntil(() -> !events.tabs.isEmpty());
        assertEquals(PHONE, backend.store().memberByToken(UserCache.getInstance().getLoginToken()).phone);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(2), events.tabs);
        // Success restarts main and finishes the auth page.
        assertOpensMain(nextStarted());
        assertTrue(page.isFinishing());
    }

    @Test
    public void smsLogin_withIssuedCode_logsIn() {
        // route() carries tab 3, which the login event must echo back.
        PhoneLoginActivity login = launch(PhoneLoginActivity.class, route("/main/phoneLoginActivity", 3));
        login.binding.phoneEt.setText(PHONE);
        login.binding.sendCodeSb.performClick();
        // The send button turns into a countdown, "Ns后重新获取" with one or more digits, once the code
        // is issued.
        waitUntil(() -> backend.lastSmsCode(PHONE) != null
                && login.binding.sendCodeSb.getText().toString().matches("\\d+s后重新获取"));

        // Uses the code the backend actually issued, so the login passes.
        login.binding.codeEt.setText(backend.lastSmsCode(PHONE));
        login.binding.agreementCb.setChecked(true);
        login.binding.loginSb.performClick();

        waitUntil(() -> UserCache.getInstance().isLoggedIn());
        assertEquals(PHONE, backend.store().memberByToken(UserCache.getInstance().getLoginToken()).phone);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(3), events.tabs);
        assertOpensMain(nextStarted());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wechat_boundAccount_logsInDirectly() {
        // The store already binds this union id to a member, so login goes through without
        // binding. The test checks that this member's phone belongs to the stored token.
        Wechat.setAccount("wx-token", "openid-10001", "unionid-10001");
        PhoneLoginActivity login = launch(PhoneLoginActivity.class, route("/main/phoneLoginActivity", 0));
        login.binding.agreementCb.setChecked(true);
        login.binding.wechatLoginIv.performClick();

        waitUntil(() -> UserCache.getInstance().isLoggedIn());
        assertEquals("13800138000", backend.store().memberByToken(UserCache.getInstance().getLoginToken()).phone);
        assertEquals(Collections.singletonList(0), events.tabs);
        assertOpensMain(nextStarted());
    }

    @Test
    public void wechat_newAccount_bindsPhoneThenLogsIn() {
        // An unknown union id makes the app start the bind-phone screen instead of logging in.
        Wechat.setAccount("wx-token", "openid-new", "unionid-new");
        PhoneLoginActivity login = launch(PhoneLoginActivity.class, route("/main/phoneLoginActivity", 3));
        login.binding.agreementCb.setChecked(true);
        login.binding.wechatLoginIv.performClick();

        Intent bindPhoneIntent = waitForStart();
        assertOpens(BindPhoneActivity.class, bindPhoneIntent);
        // Nothing is stored until the phone is bound.
        assertFalse(UserCache.getInstance().isLoggedIn());
        BindPhoneActivity bindPhone = launch(BindPhoneActivity.class, bindPhoneIntent);
        bindPhone.binding.phoneEdit.setText(PHONE);
        // The code button is enabled once a valid phone is typed; tapping it opens the code screen
        // with that phone.
        assertTrue(bindPhone.binding.verifyCodeText.isEnabled());
        bindPhone.binding.verifyCodeText.performClick();

        // The code screen shows the masked phone and sends the SMS on its own; the test waits for
        // the code without tapping a send button.
        BindGetCodeActivity bindCode = launch(BindGetCodeActivity.class, nextStarted());
        assertEquals("139****5678", bindCode.binding.phoneText.getText().toString());
        waitUntil(() -> backend.lastSmsCode(PHONE) != null);
        bindCode.binding.codeEdit.setText(backend.lastSmsCode(PHONE));
        bindCode.binding.loginText.performClick();

        waitUntil(() -> UserCache.getInstance().isLoggedIn());
        // Binding attaches the new union id to the member with PHONE, and the event keeps the
        // routed tab 3.
        assertEquals("unionid-new", backend.store().memberByPhone(PHONE).wxUnionid);
        assertEquals(Collections.singletonList(3), events.tabs);
        assertOpensMain(nextStarted());
        assertTrue(bindCode.isFinishing());
    }

    @Test
    public void secVerifyLoginRoute_logsInThroughPresenter() {
        giveCarrierNumber(PHONE);
        // This route shows a dialog while it prepares one-key login and starts the auth page. Once
        // the page is up the dialog is gone, and the route activity stays open until login ends.
        SecVerifyLoginActivity activity = launch(SecVerifyLoginActivity.class, route("/main/secVerifyLoginActivity", 1));
        assertTrue(activity.dialog.isShowing());
        AuthPageActivity page = Robolectric.buildActivity(AuthPageActivity.class, nextStarted()).setup().get();
        assertFalse(activity.dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The auth page here is found by a generic search of its views: the first CheckBox, and
        // the view with the text "本机号码一键登录".
        findCheckBox(page.getWindow().getDecorView()).setChecked(true);
        findText(page.getWindow().getDecorView(), "本机号码一键登录").performClick();

        waitUntil(() -> UserCache.getInstance().isLoggedIn());
        // Login finishes both the route activity and the auth page, and the event carries the
        // routed tab 1.
        assertEquals(Collections.singletonList(1), events.tabs);
        assertTrue(activity.isFinishing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void getCodeRoute_logsInWithCode() {
        // The phone comes from the "phone" extra. The screen shows it unmasked and sends the code
        // on open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetCodeActivity.class).putExtra("phone", PHONE);
        GetCodeActivity activity = launch(GetCodeActivity.class, intent);
        assertEquals(PHONE, activity.binding.phoneText.getText().toString());
        waitUntil(() -> backend.lastSmsCode(PHONE) != null);

        activity.binding.codeEdit.setText(backend.lastSmsCode(PHONE));
        activity.binding.loginText.performClick();

        // Here success is only seen as the screen finishing; the token's member and the hidden
        // loading dialog are checked after it.
        waitUntil(activity::isFinishing);
        assertEquals(PHONE, backend.store().memberByToken(UserCache.getInstance().getLoginToken()).phone);
        assertFalse(activity.loadingDialog.isShowing());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void phoneLogin_checksInputAndAgreement() {
        PhoneLoginActivity login = launch(PhoneLoginActivity.class, route("/main/phoneLoginActivity", 0));
        // Ten digits keep the login button disabled, and the send button refuses with a
        // wrong-number toast.
        login.binding.phoneEt.setText("1391234567");
        login.binding.codeEt.setText("123456");
        assertFalse(login.binding.loginSb.isEnabled());
        login.binding.sendCodeSb.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        login.binding.phoneEt.setText(PHONE);
        // Eleven digits enable login, but both login and WeChat stop with the agreement toast
        // until the box is ticked.
        assertTrue(login.binding.loginSb.isEnabled());
        login.binding.loginSb.performClick();
        assertEquals("请阅读并勾选下方使用协议", ShadowToast.getTextOfLatestToast());
        login.binding.wechatLoginIv.performClick();
        assertEquals("请阅读并勾选下方使用协议", ShadowToast.getTextOfLatestToast());

        login.binding.agreementCb.setChecked(true);
        // With the agreement ticked, WeChat still fails, because setup cleared its account. No SMS
        // is sent and nothing is stored.
        login.binding.wechatLoginIv.performClick();
        waitToast("微信登录失败");
        assertNull(backend.lastSmsCode(PHONE));
        assertFalse(UserCache.getInstance().isLoggedIn());
    }

    @Test
    public void phoneLogin_wrongCode_showsServerMessage() {
        PhoneLoginActivity login = launch(PhoneLoginActivity.class, route("/main/phoneLoginActivity", 0));
        login.binding.phoneEt.setText(PHONE);
        login.binding.sendCodeSb.performClick();
        waitUntil(() -> backend.lastSmsCode(PHONE) != null);
        String issued = backend.lastSmsCode(PHONE);
        // Picks a code that always differs from the issued one.
        login.binding.codeEt.setText(issued.equals("000000") ? "111111" : "000000");
        login.binding.agreementCb.setChecked(true);
        login.binding.loginSb.performClick();

        // The toast carries the server's message; the loading dialog closes and the screen stays
        // open for another try.
        waitToast("验证码错误或已失效");
        assertFalse(login.loadingDialog.isShowing());
        assertFalse(UserCache.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneLogin_agreementLinks_openWebPages() {
        PhoneLoginActivity login = launch(PhoneLoginActivity.class, route("/main/phoneLoginActivity", 0));
        login.binding.userAgreementTv.performClick();
        Intent agreement = nextStarted();
        assertOpens(WebActivity.class, agreement);
        assertEquals(WebUrls.USER_AGREEMENT_URL, agreement.getStringExtra("url"));

        login.binding.privacyPolicyTv.performClick();
        Intent privacy = nextStarted();
        assertEquals(WebUrls.PRIVACY_URL, privacy.getStringExtra("url"));
        // The privacy page is opened with textZoom 300. The default of 0 makes a missing extra
        // fail the check.
        assertEquals(300, privacy.getIntExtra("textZoom", 0));
    }

    @Test
    public void oneKey_serverRefusal_opensPhoneLogin() {
        // The backend refuses one-key login for this number, which leads to the fallback checked
        // below.
        giveCarrierNumber("10086");
        AuthPageActivity page = openAuthPage();
        ((CheckBox) page.findViewById(R.id.loginCb)).setChecked(true);
        page.findViewById(R.id.sec_verify_page_login_login_btn).performClick();

        Intent fallback = waitForStart();
        assertOpens(PhoneLoginActivity.class, fallback);
        // The fallback keeps tab 2 from where one-key login began, shows the failure toast and
        // finishes the auth page.
        assertEquals(2, fallback.getIntExtra("mainTabIndex", -1));
        assertEquals("一键登录校验失败，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserCache.getInstance().isLoggedIn());
        assertTrue(page.isFinishing());
    }

    @Test
    public void oneKey_emptyGatewayReply_opensPhoneLogin() throws Exception {
        giveCarrierNumber(PHONE);
        AuthPageActivity page = openAuthPage();
        // A local server answers every request with 502 and an empty body. The host property
        // points the app at it and is restored in finally before the server stops.
        HttpServer gateway = emptyReplyServer(502);
        String host = System.getProperty(UrlHosts.HOST_PROPERTY);
        System.setProperty(UrlHosts.HOST_PROPERTY, "http://127.0.0.1:" + gateway.getAddress().getPort());
        try {
            ((CheckBox) page.findViewById(R.id.loginCb)).setChecked(true);
            page.findViewById(R.id.sec_verify_page_login_login_btn).performClick();

            Intent fallback = waitForStart();
            assertOpens(PhoneLoginActivity.class, fallback);
            assertFalse(UserCache.getInstance().isLoggedIn());
            assertTrue(page.isFinishing());
        } finally {
            System.setProperty(UrlHosts.HOST_PROPERTY, host);
            gateway.stop(0);
        }
    }

    @Test
    public void oneKey_otherLoginAndClose_openPhoneLogin() {
        giveCarrierNumber(PHONE);
        AuthPageActivity page = openAuthPage();
        // otherLoginTv opens phone login with tab 2 and leaves the page open. closeIv does the
        // same and finishes the page. Neither sends a login event.
        page.findViewById(R.id.otherLoginTv).performClick();
        assertEquals(2, nextStarted().getIntExtra("mainTabIndex", -1));

        page.findViewById(R.id.closeIv).performClick();
        Intent fallback = nextStarted();
        assertOpens(PhoneLoginActivity.class, fallback);
        assertEquals(2, fallback.getIntExtra("mainTabIndex", -1));
        assertTrue(page.isFinishing());
        assertTrue(events.tabs.isEmpty());
    }

    @Test
    public void secVerifyLoginRoute_unavailable_fallsBackToPhoneLogin() {
        // No carrier number is set, so one-key login is unavailable and the route goes straight to
        // phone login, keeping tab 2, and finishes.
        SecVerifyLoginActivity activity = launch(SecVerifyLoginActivity.class, route("/main/secVerifyLoginActivity", 2));

        Intent fallback = nextStarted();
        assertOpens(PhoneLoginActivity.class, fallback);
        assertEquals(2, fallback.getIntExtra("mainTabIndex", -1));
        assertTrue(activity.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static void giveCarrierNumber(String phone) {
        // Sets both the fake SDK's number and the shadowed SIM operator, so the device looks like
        // it has a carrier SIM.
        SecVerify.setCarrierNumber(phone, "CMCC");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperator("46000");
    }

    /** Taps main's orders tab while logged out and opens the auth page that one-key login starts. */
    private static AuthPageActivity openAuthPage() {
        // Main opens with no intent; skipStarted then drops what it starts itself, so the next
        // start is the auth page.
        MainActivity main = launch(MainActivity.class, null);
        skipStarted(); // whatever main opens itself
        // While logged out, tapping tab 2 shows a dialog and starts the auth page.
        main.binding.tabLayout.getChildAt(2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent auth = nextStarted();
        assertOpens(AuthPageActivity.class, auth);
        return Robolectric.buildActivity(AuthPageActivity.class, auth).setup().get();
    }

    /** The intent an ARouter path builds, as the app's navigation would start it. */
    private static Intent route(String path, int tabIndex) {
        // navigation() with no context starts the activity through the application; the start is
        // read back as an intent.
        ARouter.getInstance().build(path).withInt("mainTabIndex", tabIndex).navigation();
        Intent intent = nextStarted();
        assertNotNull(intent);
        return intent;
    }

    private static Intent waitForStart() {
        // A one-slot array, because the lambda cannot assign a local; it holds the first start
        // that shows up.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    private static void assertOpens(Class<? extends Activity> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static void assertOpensMain(Intent intent) {
        assertOpens(MainActivity.class, intent);
        // Both flags are checked, so an existing main is brought back instead of a second one
        // stacked on top.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first in child order; returns the first CheckBox, or null if the tree has none.
     */
    private static CheckBox findCheckBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = findCheckBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
