/*
 * Shared setup and helpers for the app's Robolectric tests. startBackend creates the backend and a
 * temporary cache directory the first time it runs, then starts the backend before every test
 * class. resetState runs before every test and clears the backend, the cache files, the preference
 * singletons, the carrier number and every bus subscriber, so no state from an earlier test
 * carries over. The helpers follow the app's own paths. waitUntil drives the main Looper while
 * background requests finish, and nextStarted, started and open turn the app's recorded activity
 * starts into running activities. The tree walkers read texts and views for assertions.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.prefs.AppPrefs;
import app.prefs.UserCache;
import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.BusUtils;
import com.google.gson.Gson;
import com.st.publiclib.bean.response.home.LoginInfoBean;
import com.mob.secverify.SecVerify;
import com.sun.net.httpserver.HttpServer;
import stubs.server.Backend;
import stubs.server.Store;

/**
 * Base of the app's tests: the backend replacement runs on a loopback port (started once, reset before
 * each test) and the app starts from its manifest's Application with an empty disk cache.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so every test class in this class loader uses the same instance.
     */
    protected static Backend backend;
    private static File cacheDir;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend and cache directory are created only once. The system property points at
        // that directory and is set together with it.
        if (backend == null) {
            backend = new Backend();
            cacheDir = Files.createTempDirectory("app-cache").toFile();
            System.setProperty("app.cacheDir", cacheDir.getPath());
        }
        // Runs for every test class, including when the backend already exists.
        backend.start();
    }

    @Before
    public void resetState() {
        backend.reset();
        // listFiles returns null if the directory is missing or can't be read. Only its direct
        // entries are deleted, and File.delete leaves a non-empty subdirectory in place.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        // Clearing these static instances means no test sees the preferences or user left by an
        // earlier one.
        AppPrefs.instance = null;
        UserCache.instance = null;
        SecVerify.setCarrierNumber(null, null);
        // screens of earlier tests are never destroyed: their bus subscriptions go with them
        try {
            // The subscriber list is a private static field, so it is reached by reflection. If
            // the field can't be read, the test fails with an AssertionError instead of running
            // with old subscribers.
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
        // The backend's login reply is parsed as JSON into LoginInfoBean. Its token and user go
        // into UserCache, and the returned value is the store's record for the same phone.
        LoginInfoBean reply = new Gson().fromJson(backend.loginReply(phone), LoginInfoBean.class);
        UserCache.getInstance().setLoginToken(reply.getToken());
        UserCache.getInstance().setUserInfo(reply.getUserInfo());
        return backend.store().memberByPhone(phone);
    }

    /** Answers the app's pending permission request (the RxPermissions stand-in's asker) as the user would. */
    protected static void answerPermission(Activity activity, String permission, boolean granted) {
        // Runs 20 ms of the main Looper first so the request has been made before its fragment is
        // looked up by tag. If that fragment is missing, the next call fails with a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        if (granted) {
            // The grant is recorded before the result is delivered, so a later permission check
            // agrees with the answer.
            shadowOf(activity.getApplication()).grantPermissions(permission);
        }
        activity.getFragmentManager().findFragmentByTag("RxPermissionsStandIn").onRequestPermissionsResult(42,
                new String[]{permission}, new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    /** A failing gateway on a free loopback port: every request gets this status and an empty body. */
    protected static HttpServer emptyReplyServer(int status) throws IOException {
        // Port 0 lets the system choose a free port, and backlog 0 means the system default. The
        // caller reads the port from the returned server and must stop the server itself.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 tells HttpExchange that no body follows.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs the main Looper until the condition holds (requests answer on background threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // Each pass runs all due main-Looper tasks, checks the condition, and then sleeps 10 ms so
        // background threads can move forward. A condition that holds at once returns after a
        // single idle.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition met exactly at the
            // 10 s mark still passes.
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
        // Idling first lets posted start calls run. getNextStartedActivity removes the intent it
        // returns, so each start is seen only once.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Forgets the activities the app asked to start so far. */
    protected static void skipStarted() {
        // Calls nextStarted until it returns null, which empties the queue of recorded starts.
        while (nextStarted() != null) {
            // dropped
        }
    }

    /** Creates, starts and resumes the activity that an intent of the app names. */
    protected static <T extends Activity> T launch(Class<T> type, @Nullable Intent intent) {
        // A null intent becomes an explicit intent for the class.
        Intent i = intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent;
        // setup creates, starts and resumes the activity and makes it visible. The idle after it
        // lets work the activity posted during startup run.
        T activity = Robolectric.buildActivity(type, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Launches the activity the app asked to start next, which must be of this class. */
    protected static <T extends Activity> T started(Class<T> type) {
        Intent intent = nextStarted();
        assertNotNull(intent);
        // Only an exact class name match is accepted, not a subclass.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Starts the activity of a route, as the app does, and returns it running. */
    protected static <T extends Activity> T open(Postcard route, Class<T> type) {
        // The route records a start the same way the app's own navigation does. started then
        // checks that start and builds the activity.
        route.navigation();
        return started(type);
    }

    protected static String str(int id, Object... args) {
        // The arguments are applied as format arguments of the string resource.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The latest dialog, which must be showing. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    protected static void waitToast(String text) {
        // Compares with the latest toast only, for up to 10 seconds. An earlier toast with the
        // same text doesn't count once a newer toast replaces it.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the visible text views in the tree, in order. */
    protected static List<String> texts(View v) {
        // Unlike AppStart's collect, empty texts are kept, so the list shows every visible text
        // view in depth-first order.
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first text view in the tree that shows this text, or null. */
    @Nullable
    protected static View findText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, including styled text.
        // Visibility is not checked, and the first match in depth-first order is returned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The popup of this type that the latest dialog shows, or null. */
    @Nullable
    protected static <T extends View> T shownPop(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // A dialog's own layout is the first child of its content frame. The method returns null
        // when that child is not of the requested type.
        View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return type.isInstance(content) ? type.cast(content) : null;
    }

    /** A finger drag on the view from fromY to toY, then the main Looper runs. */
    protected static void drag(View view, float fromY, float toY) {
        // Sends one down event, four evenly spaced move events and one up event, all at x = 20,
        // with one millisecond between events. For example, a drag from 800 to 200 moves through
        // 650, 500, 350 and 200.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 20, fromY + (toY - fromY) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 20, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
