/*
 * Robolectric tests for the change-phone flow, the account-disabled notice and the unban appeal.
 * Real activities are opened through router paths against a stub backend, and the backend's store
 * is read back to check what the screens sent. Each test logs a member in, opens a screen, taps
 * views found by id, and waits on background work with waitUntil or waitToast, both inherited from
 * AppTest. The computation scheduler is replaced by a TestScheduler before each test and reset
 * afterwards, so countdown labels change only when waitLabel advances the clock.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BusUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.st.main.view.activity.AccountForbiddenRemindActivity;
import com.st.main.view.activity.ApplyUnsealActivity;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.ModifyPhoneOneActivity;
import com.st.main.view.activity.ModifyPhoneThreeActivity;
import com.st.main.view.activity.ModifyPhoneTwoActivity;
import com.st.main.view.activity.WebActivity;
import com.st.publiclib.bean.response.main.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.prefs.UserCache;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubs.server.Store;

public class AccountTest extends AppTest {
    /**
     * NEW_PHONE is a number that passes step three's phone check, where 12345 fails. BANNED_ID is
     * the user id handed to the notice and appeal screens.
     */
    private static final String PHONE = "13800138000";
    private static final String NEW_PHONE = "13900139000";
    private static final String BANNED_ID = "10002";

    /** Drives the code countdowns (Observable.interval). */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void fakeClock() {
        // The handler returns the same TestScheduler for every request, so every interval on the
        // computation scheduler shares one virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void realClock() {
        // Clears every RxJava hook, not only the computation one, so the fake clock never leaks
        // into the next test.
        RxJavaPlugins.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Postcard route(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * A member logged in as a login reply leaves it: the token and the cached user (which no login
     * path stores yet).
     */
    private static Store.Member member(String phone) {
        // loginAs supplies the stub account and token. The cached UserInfoBean is built by hand,
        // with only its id and phone set.
        Store.Member m = loginAs(phone);
        UserInfoBean info = new UserInfoBean();
        info.getUser().setId(m.id);
        info.getUser().setPhone(m.phone);
        UserCache.getInstance().setUserInfo(info);
        return m;
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void type(Activity activity, int id, String value) {
        text(activity, id).setText(value);
    }

    /** Lets the countdown clock run by this much until the label shows the text (it starts on another thread). */
    private void waitLabel(int id, Activity activity, long seconds, String label) {
        // The step is applied on every poll, not just once. With 60, the first poll already runs
        // the whole countdown. With 0 the clock never moves and only tasks already due run, so the
        // expected label must be one shown before any second passes.
        waitUntil(() -> {
            clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
            return label.equals(text(activity, id).getText().toString());
        });
    }

    // ---------------------------------------------------------------- change phone

    @Test
    public void stepOneShowsBoundPhoneAndOpensStepTwo() {
        member(PHONE);
        ModifyPhoneOneActivity one = open(route("/main/modifyPhoneOneActivity"), ModifyPhoneOneActivity.class);
        assertEquals(str(R.string.main_text_45, PHONE), text(one, R.id.phoneTv).getText().toString());

        text(one, R.id.nextTv).performClick();
        // Step one finishes itself as it hands over to step two.
        assertEquals(ModifyPhoneTwoActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(one.isFinishing());
    }

    @Test
    public void stepTwoSendsCodeCountsDownResendsAndChecksIt() {
        member(PHONE);
        ModifyPhoneTwoActivity two = open(route("/main/modifyPhoneTwoActivity"), ModifyPhoneTwoActivity.class);
        assertEquals(str(R.string.main_text_49, PHONE), text(two, R.id.phoneTv).getText().toString());
        // Step two requests a code as soon as it opens; the store keeps the last code sent to each
        // phone.
        waitUntil(() -> backend.store().lastSmsCode(PHONE) != null);
        // A step of 0 shows that the first label, 59 seconds left, appears without any time
        // passing.
        waitLabel(R.id.countDownSb, two, 0, str(R.string.main_text_17, 59));

        // A tap during the countdown sends nothing; once it ends, the label offers a resend.
        String first = backend.store().lastSmsCode(PHONE);
        text(two, R.id.countDownSb).performClick();
        // Each poll moves the clock 60 seconds, which takes the countdown past its end, where the
        // label changes to the resend text.
        waitLabel(R.id.countDownSb, two, 60, str(R.string.public_text_4));
        text(two, R.id.countDownSb).performClick();
        // A different code in the store proves that the second tap sent a request.
        waitUntil(() -> !first.equals(backend.store().lastSmsCode(PHONE)));

        // Next stays disabled until a code is typed.
        assertFalse(text(two, R.id.nextTv).isEnabled());
        type(two, R.id.codeEt, backend.store().lastSmsCode(PHONE));
        assertTrue(text(two, R.id.nextTv).isEnabled());
        text(two, R.id.nextTv).performClick();
        waitUntil(two::isFinishing);
        assertEquals(ModifyPhoneThreeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void stepTwoWrongCodeShowsServerMessage() {
        member(PHONE);
        ModifyPhoneTwoActivity two = open(route("/main/modifyPhoneTwoActivity"), ModifyPhoneTwoActivity.class);
        waitUntil(() -> backend.store().lastSmsCode(PHONE) != null);

        // Types whichever of two fixed codes differs from the one sent, so the check fails
        // whatever code the store generated.
        type(two, R.id.codeEt, "000000".equals(backend.store().lastSmsCode(PHONE)) ? "111111" : "000000");
        text(two, R.id.nextTv).performClick();
        // This text is the server's message, so it has to match the stub backend's reply.
        waitToast("验证码错误或已失效");
        assertFalse(two.isFinishing());
    }

    @Test
    public void stepThreeChecksPhoneThenChangesIt() {
        Store.Member member = member(PHONE);
        ModifyPhoneThreeActivity three = open(route("/main/modifyPhoneThreeActivity"), ModifyPhoneThreeActivity.class);
        TextView getCode = text(three, R.id.getCodeTv);

        // First tap with an empty field gives the ask-for-phone toast. A short number gives the
        // format toast. Only a valid number starts the countdown.
        getCode.performClick();
        assertEquals(str(R.string.main_text_51), ShadowToast.getTextOfLatestToast());
        type(three, R.id.phoneEt, "12345");
        getCode.performClick();
        assertEquals(str(R.string.public_text_6), ShadowToast.getTextOfLatestToast());

        type(three, R.id.phoneEt, NEW_PHONE);
        getCode.performClick();
        // A literal rather than a resource, so it must match the screen's text character for
        // character.
        waitLabel(R.id.getCodeTv, three, 0, "60秒后重发");
        waitUntil(() -> backend.store().lastSmsCode(NEW_PHONE) != null);

        type(three, R.id.codeEt, backend.store().lastSmsCode(NEW_PHONE));
        text(three, R.id.submitTv).performClick();
        waitToast(str(R.string.main_text_54));
        assertTrue(three.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // member.phone is the store's own record, which the stub backend changes when submit
        // succeeds; the next line checks that the cached user changed as well.
        assertEquals(NEW_PHONE, member.phone);
        assertEquals(NEW_PHONE, UserCache.getInstance().getUserInfo().getUser().getPhone());
    }

    // ---------------------------------------------------------------- account disabled notice

    private AccountForbiddenRemindActivity notice(int status) {
        // Passes every extra the notice reads. status picks the variant: 2 is a rejected appeal
        // with its reason shown, and 0 hides the rejection block and offers no appeal.
        return open(route("/main/accountForbiddenRemindActivity")
                .withInt("status", status)
                .withString("forbidReason", "多次恶意取消订单")
                .withString("rejectReason", "材料不足")
                .withString("userId", BANNED_ID)
                .withString("contactInfo", "4000000000"), AccountForbiddenRemindActivity.class);
    }

    @Test
    public void noticeShowsRejectionAndOpensAppealAgreementAndCloses() {
        AccountForbiddenRemindActivity notice = notice(2);
        assertEquals("您的帐号解封申请被驳回，如有异议，您可重新申请解封！", text(notice, R.id.remindTv).getText().toString());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.rejectLayout).getVisibility());
        assertEquals("材料不足", text(notice, R.id.rejectReasonTv).getText().toString());
        assertEquals("多次恶意取消订单", text(notice, R.id.forbidReasonTv).getText().toString());
        assertEquals("4000000000", text(notice, R.id.contactTv).getText().toString());

        text(notice, R.id.applyBtn).performClick();
        // The appeal is opened with the same user id the notice was given.
        Intent appeal = nextStarted();
        assertEquals(ApplyUnsealActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals(BANNED_ID, appeal.getStringExtra("userId"));

        notice.titleBar.getRightCtv().performClick();
        assertEquals(WebActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Posting this bus tag closes the notice. The appeal test relies on the appeal screen
        // posting it after a successful submit.
        BusUtils.post("3021");
        assertTrue(notice.isFinishing());
    }

    @Test
    public void noticeOfPendingAppealShowsDisabledTextAndOffersNoAppeal() {
        AccountForbiddenRemindActivity notice = notice(0);
        assertEquals("您的帐号已被禁用，如有异议，可申诉！", text(notice, R.id.remindTv).getText().toString());
        assertEquals(View.GONE, notice.findViewById(R.id.rejectLayout).getVisibility());

        text(notice, R.id.applyBtn).performClick();
        // No activity is started, so the apply button does nothing for status 0.
        assertNull(nextStarted());
    }

    // ---------------------------------------------------------------- appeal

    private ApplyUnsealActivity appeal() {
        return open(route("/main/applyUnsealActivity").withString("userId", BANNED_ID), ApplyUnsealActivity.class);
    }

    @Test
    public void appealNeedsReasonThenSubmitsAndPostsClose() {
        // The notice is opened first so that it is there to receive and be finished by the close
        // posted on success.
        AccountForbiddenRemindActivity notice = notice(1);
        ApplyUnsealActivity appeal = appeal();
        text(appeal, R.id.submitBtn).performClick();
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());

        type(appeal, R.id.reasonEt, "误封，请核实");
        text(appeal, R.id.submitBtn).performClick();
        waitToast("申请成功");
        assertTrue(appeal.isFinishing());
        assertTrue(notice.isFinishing());
        Store.Member member = backend.store().memberById(BANNED_ID);
        // The stub records the appeal with status 0. With no media picked, the image list stays
        // null.
        assertEquals(0, member.unbanStatus);
        assertEquals("误封，请核实", member.unbanReason);
        assertNull(member.unbanBanners);
    }

    /** Taps an add cell of the media grid and answers the picker with these files. */
    private static void pick(ApplyUnsealActivity appeal, String addText, int requestCode, LocalMedia... media) {
        // Scans the grid's touchables for a TextView carrying the add label; if several match, the
        // last one wins.
        View cell = null;
        for (View v : appeal.findViewById(R.id.mediaRecyclerView).getTouchables()) {
            if (v instanceof TextView && addText.equals(((TextView) v).getText().toString())) {
                cell = v;
            }
        }
        // The add label is the failure message, so a missing cell says which label was not found.
        assertNotNull(addText, cell);
        cell.performClick();
        // The request code shows which picker the cell opened: 1 for images and 2 for video in the
        // upload test.
        ShadowActivity.IntentForResult request = shadowOf(appeal).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // PictureSelector.putIntentResult builds the result intent the activity reads its picks
        // from.
        shadowOf(appeal).receiveResult(request.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Arrays.asList(media)));
    }

    private static LocalMedia file(String name, String mime) throws Exception {
        // Each file gets its own temp directory, so names never clash. The content is the file
        // name, which the upload test reads back.
        File f = new File(Files.createTempDirectory("media").toFile(), name);
        Files.write(f.toPath(), name.getBytes());
        return new LocalMedia(f.getPath(), null, mime);
    }

    @Test
    public void appealUploadsPickedMediaAndSubmitsTheirNames() throws Exception {
        ApplyUnsealActivity appeal = appeal();
        pick(appeal, str(R.string.media_add_image), 1, file("a.jpg", "image/jpeg"), file("b.jpg", "image/jpeg"));
        pick(appeal, str(R.string.media_add_video), 2, file("c.mp4", "video/mp4"));
        // Two images and one video give three grid entries.
        assertEquals(3, appeal.mediaAdapter.getData().size());

        type(appeal, R.id.reasonEt, "误封");
        text(appeal, R.id.submitBtn).performClick();
        waitToast("申请成功");

        Store.Member member = backend.store().memberById(BANNED_ID);
        // The stored image field is a comma-joined list of store keys for the uploaded files.
        String[] images = member.unbanBanners.split(",");
        assertEquals(2, images.length);
        // Resolving a key back to bytes gives the file name, which proves the upload carried each
        // file's content.
        assertEquals("a.jpg", new String(backend.store().file(images[0])));
        assertEquals("c.mp4", new String(backend.store().file(member.unbanVideo)));
    }

    @Test
    public void appealCallButtonDialsServiceNumberOnceAllowed() {
        ApplyUnsealActivity appeal = appeal();
        // Granted before the tap, so the call intent is started within this test.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        appeal.titleBar.getRightCtv().performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // An ACTION_CALL intent whose tel: URI is built from the service number resource.
        assertEquals("tel:" + str(R.string.public_service_number), call.getDataString());
    }
}
