/*
 * Exercises the app's startup path under Robolectric: application init, the splash screen's
 * consent dialog, and what each choice in that dialog leads to. Every test but the first goes
 * through openDialog, which launches SplashActivity and takes the newest dialog the shadow
 * recorded. That dialog must therefore be the last one shown at launch. Consent is read back
 * through AppPrefs, and setting AppPrefs.instance to null makes the next getInstance read what was
 * stored rather than the object in memory. Started screens are checked through nextStarted, in the
 * order they were started.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Test;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.File;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import app.config.WebUrls;
import app.prefs.AppPrefs;
import app.ui.privacy.PrivacyDialog;

import com.mob.secverify.SecVerify;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.SplashActivity;
import com.st.main.view.activity.WebActivity;
import com.st.publiclib.base.BaseApplication;
import com.tencent.qcloud.tim.uikit.TUIKit;

/** Issue 2: the app starts, the splash asks for consent and goes on to the main screen. */
public class SplashTest extends AppTest {

    /**
     * Launches the splash with no extras and expects the newest dialog to be the privacy dialog
     * while the splash stays open. The cast throws ClassCastException if some other dialog was
     * shown after it.
     */
    private PrivacyDialog openDialog() {
        SplashActivity splash = launch(SplashActivity.class, null);
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(splash.isFinishing());
        return dialog;
    }

    @Test
    public void applicationStartsWithItsInit() {
        // The running application object must be the one BaseApplication hands out, and its init
        // must have installed a default uncaught-exception handler.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        assertNotNull(Thread.getDefaultUncaughtExceptionHandler());
        // the disk cache writes to the configured directory
        AppPrefs.getInstance().setAgreePrivacy(true);
        // File.list() returns null when the path is not a directory, so a missing cache directory
        // fails here with a NullPointerException rather than a failed assertion.
        assertTrue(new File(AppConfig.getCacheDirPath()).list().length > 0);
        // the router knows the app's routes
        ARouter.getInstance().build("/main/mainActivity").navigation();
        // Navigating by path works only if the route table is loaded, and this route must resolve
        // to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstLaunchShowsPrivacyDialogThatOnlyButtonsClose() {
        PrivacyDialog dialog = openDialog();
        assertTrue(dialog.isShowing());
        assertEquals("不同意", dialog.binding.leftTv.getText().toString());
        assertEquals("同意", dialog.binding.rightTv.getText().toString());
        assertTrue(dialog.binding.contentTv.getText().toString().contains("《用户协议》和《隐私政策》"));
        // Back must not dismiss the dialog; only its two buttons close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void agreeStoresConsentInitsSdksAndOpensMain() {
        // Sets a carrier number on SecVerify before consent. The test later waits for
        // AppConfig.preVerified, checked with Boolean.TRUE.equals so that a null flag counts as
        // not yet done.
        SecVerify.setCarrierNumber("13800138000", "CMCC");
        PrivacyDialog dialog = openDialog();
        dialog.binding.rightTv.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AppPrefs.getInstance().isAgreePrivacy());
        // Both the agree flag and the new-agree flag must be stored, because the second launch
        // below depends on both.
        assertTrue(AppPrefs.getInstance().isNewAgreePrivacy());
        // After consent, TUIKit's cache directory must be the application's files directory.
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir().getPath(),
                TUIKit.getConfigs().getGeneralConfig().getAppCacheDir());
        waitUntil(() -> Boolean.TRUE.equals(AppConfig.preVerified));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // a later launch with both flags stored goes straight on
        AppPrefs.instance = null;
        // Counting shown dialogs before the relaunch lets the check after it prove that no new
        // consent dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        launch(SplashActivity.class, null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesSplashAndStoresNothing() {
        PrivacyDialog dialog = openDialog();
        dialog.binding.leftTv.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(AppPrefs.getInstance().isAgreePrivacy());
        // Dropping the cached instance checks the stored value, not only the one in memory.
        AppPrefs.instance = null;
        assertFalse(AppPrefs.getInstance().isAgreePrivacy());
        // Refusing must start no next screen.
        assertNull(nextStarted());
    }

    @Test
    public void linksOpenAgreementAndPrivacyPages() {
        PrivacyDialog dialog = openDialog();
        Spanned text = (Spanned) dialog.binding.contentTv.getText();
        // The content text must hold exactly two clickable spans; the test takes the first as the
        // agreement link and the second as the privacy link.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(dialog.binding.contentTv);
        Intent agreement = nextStarted();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals(WebUrls.USER_AGREEMENT_URL, agreement.getStringExtra("url"));
        links[1].onClick(dialog.binding.contentTv);
        Intent privacy = nextStarted();
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals(WebUrls.PRIVACY_URL, privacy.getStringExtra("url"));
        // The privacy page gets a text zoom of 300 as an int extra; the default of 0 makes a
        // missing extra fail.
        assertEquals(300, privacy.getIntExtra("textZoom", 0));
    }
}
