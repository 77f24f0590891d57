package com.st.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.Nullable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.prefs.AppPrefs;
import app.prefs.UserCache;
import com.blankj.utilcode.util.BusUtils;
import com.google.gson.Gson;
import com.st.publiclib.bean.response.home.LoginInfoBean;
import com.mob.secverify.SecVerify;
import stubs.server.Backend;
import stubs.server.Store;

/**
 * Base of the app's tests: the backend replacement runs on a loopback port (started once, reset before
 * each test) and the app starts from its manifest's Application with an empty disk cache.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;
    private static File cacheDir;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = new Backend();
            cacheDir = Files.createTempDirectory("app-cache").toFile();
            System.setProperty("app.cacheDir", cacheDir.getPath());
        }
        backend.start();
    }

    @Before
    public void resetState() {
        backend.reset();
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        AppPrefs.instance = null;
        UserCache.instance = null;
        SecVerify.setCarrierNumber(null, null);
        // screens of earlier tests are never destroyed: their bus subscriptions go with them
        try {
            Field subscribers = BusUtils.class.getDeclaredField("SUBSCRIBERS");
            subscribers.setAccessible(true);
            ((List<?>) subscribers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the consent flags, as the splash does after 同意. */
    protected static void agreePrivacy() {
        AppPrefs.getInstance().setAgreePrivacy(true);
        AppPrefs.getInstance().setNewAgreePrivacy(true);
    }

    /** Logs the member with this phone in and keeps the reply's token and user, as a login screen does. */
    protected static Store.Member loginAs(String phone) {
        LoginInfoBean reply = new Gson().fromJson(backend.loginReply(phone), LoginInfoBean.class);
        UserCache.getInstance().setLoginToken(reply.getToken());
        UserCache.getInstance().setUserInfo(reply.getUserInfo());
        return backend.store().memberByPhone(phone);
    }

    /** Runs the main Looper until the condition holds (requests answer on background threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity the app asked to start next, or null. */
    @Nullable
    protected static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity that an intent of the app names. */
    protected static <T extends Activity> T launch(Class<T> type, @Nullable Intent intent) {
        Intent i = intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent;
        T activity = Robolectric.buildActivity(type, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
