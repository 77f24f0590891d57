/*
 * Drives presenters the way screens receive them from the Dagger activity component, and checks
 * both sides of each request. The test backend's recorded headers and params show what the client
 * sent. A Recorder view captures every callback the presenter makes, and whether each one ran on
 * the main looper. Each test builds a component, injects a bare screen instance to get its
 * presenter, attaches the recorder as view and lifecycle provider, fires one call, then polls the
 * recorder or the backend. Tests that swap the host property clear BaseApplication.appComponent so
 * it is not reused, and restore both in finally.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.BusUtils;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.ModifyPhoneTwoActivity;
import com.st.main.view.activity.ServiceAddressActivity;
import com.st.publiclib.base.BaseApplication;
import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.sun.net.httpserver.HttpServer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.config.UrlHosts;
import app.di.ActivityComponent;
import app.di.ApiService;
import app.di.DaggerActivityComponent;
import app.prefs.UserCache;
import app.presenter.SmsCodePresenter;
import app.ui.view.AppVersionView;
import app.ui.view.ErrorView;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** Issue 3: the request path from the presenters to the backend replacement and back. */
public class NetTest extends AppTest {

    /** A view that records what its presenter hands it, and its own lifecycle. */
    static class Recorder implements AppVersionView, ErrorView, LifecycleProvider<Object> {
        /**
         * Each callback appends one short string, so tests can assert on the first thing the view
         * was told and, by prefix, on its code.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Backs the LifecycleProvider side; nothing in this test emits into it, so requests bound
         * through it are not cut off by a lifecycle event.
         */
        final BehaviorSubject<Object> lifecycle = BehaviorSubject.create();
        /**
         * Starts true and is ANDed on every callback, so a single callback delivered off the main
         * looper turns it false for the rest of the test.
         */
        boolean onMainThread = true;

        void record(String call) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            calls.add(call);
        }

        /**
         * Records the rst parameter value itself, so the member test can check that a parsed body
         * reached the view and not only a callback.
         */
        @Override public void showAppVersion(HomeAppVersionBean bean) { record("version " + bean.getRst().getParmValue()); }
        @Override public void showError(String error) { record("error " + error); }
        @Override public void onComplete() { record("complete"); }
        @Override public void showPageError(String code, String msg) { record("pageError " + code); }
        @Override public void showRefreshError(String code, String msg) { record("refreshError " + code); }
        /**
         * Keeps both code and message; the error test asserts on the prefix "dialogError 4", so
         * the code must begin with 4.
         */
        @Override public void showDialogError(String code, String msg) { record("dialogError " + code + " " + msg); }
        @Override public void showPageFailure() { record("pageFailure"); }
        @Override public void showRefreshFailure() { record("refreshFailure"); }
        @Override public void showDialogFailure() { record("dialogFailure"); }
        @Override public void showFailure() { record("failure"); }
        @Override public void showJingmoError(String code, String msg) { record("jingmoError " + code); }
        /**
         * The three lifecycle methods delegate to RxLifecycle over the subject above, so whatever
         * the presenter binds follows this recorder's lifecycle.
         */
        @Override public Observable<Object> lifecycle() { return lifecycle; }
        @Override public <T> LifecycleTransformer<T> bindUntilEvent(Object event) { return RxLifecycle.bindUntilEvent(lifecycle, event); }
        @Override public <T> LifecycleTransformer<T> bindToLifecycle() { return RxLifecycle.bind(lifecycle); }
    }

    /**
     * Reads the application component at call time rather than caching it, so a test that cleared
     * appComponent gets a component built from what getAppComponent returns afterwards.
     */
    private static ActivityComponent component() {
        return DaggerActivityComponent.builder().setAppModule(BaseApplication.getAppComponent()).build();
    }

    /** The code-sending presenter as the change-phone screen gets it, attached to a recorder. */
    private static SmsCodePresenter smsPresenter(Recorder view) {
        // A bare instance is enough: injection only fills its fields, and the screen is never
        // started.
        ModifyPhoneTwoActivity target = new ModifyPhoneTwoActivity();
        component().injectModifyPhoneTwoActivity(target);
        // The recorder is passed twice, once as the view and once as the lifecycle provider.
        target.presenter.attachView(view, view);
        return target.presenter;
    }

    @Test
    public void memberCallCarriesHeadersAndHandsRstToViewOnMainThread() {
        // Logging in first makes this a member call, which must carry the refresh-session header
        // checked below.
        loginAs("13800138000");
        Recorder view = new Recorder();
        MainActivity target = new MainActivity();
        component().injectMainActivity(target);
        target.presenter.attachView(view, view);
        target.presenter.checkAppVersion();
        // The presenter answers asynchronously, so the test polls until the recorder holds at
        // least one call.
        waitUntil(() -> !view.calls.isEmpty());
        assertTrue(view.calls.get(0).startsWith("version {"));
        assertTrue(view.onMainThread);
        assertNotNull(backend.lastHeaders.getFirst("X-REFRESH-SESSION"));
        // Only the presence of each device-description header is checked, not its value.
        for (String header : new String[]{"User-Agent", "os", "versionCode", "mobilBrand", "mobilModel", "mobilSystem"}) {
            assertNotNull(header, backend.lastHeaders.getFirst(header));
        }
    }

    @Test
    public void guestAndMemberPostsGetPageSizeAndEncryptedLoginBodyIsDecrypted() {
        Recorder view = new Recorder();
        SmsCodePresenter presenter = smsPresenter(view);
        // Sent before any login, so this is the guest case, which must lack the refresh-session
        // header.
        presenter.sendSmsCode("13912345678");
        // Waits on the backend having stored a code for this number, not on the view.
        waitUntil(() -> backend.lastSmsCode("13912345678") != null);
        assertNull(backend.lastHeaders.getFirst("X-REFRESH-SESSION"));
        assertEquals(10, backend.lastParams.get("pageSize").getAsInt());
        assertEquals("13912345678", backend.lastParams.get("phone").getAsString());

        // a member's post (the change-phone screen's code) gets the same fields
        loginAs("13800138000");
        // A different number gives a fresh entry to wait on, since the first number's code is
        // already stored.
        presenter.sendSmsCode("13912345679");
        waitUntil(() -> backend.lastSmsCode("13912345679") != null);
        assertNotNull(backend.lastHeaders.getFirst("X-REFRESH-SESSION"));
        assertEquals(10, backend.lastParams.get("pageSize").getAsInt());
    }

    @Test
    public void errorReplyReachesErrorMethodWithCodeAndMessage() {
        Recorder view = new Recorder();
        SmsCodePresenter presenter = smsPresenter(view);
        // The backend is expected to refuse this code, so the first recorded call must be a dialog
        // error.
        presenter.verifyAccessCode("13912345678", "000000");
        waitUntil(() -> !view.calls.isEmpty());
        assertTrue(view.calls.get(0), view.calls.get(0).startsWith("dialogError 4"));
    }

    /**
     * Counts posts to bus tag 9004; the test that registers it unregisters it in finally, so later
     * tests keep no stale subscriber.
     */
    public static class NeedsLogin {
        int posts;

        @BusUtils.Bus(tag = "9004")
        public void onLoginNeeded() {
            posts++;
        }
    }

    @Test
    public void expiredTokenOpensMainAndPostsLoginNeeded() {
        loginAs("13800138000");
        // The token is replaced after login, so the next member call carries a token the backend
        // is expected to reject.
        UserCache.getInstance().setLoginToken("expired");
        NeedsLogin listener = new NeedsLogin();
        BusUtils.register(listener);
        try {
            // The screen is launched with no intent; its own startup request is what meets the
            // rejected token.
            launch(ServiceAddressActivity.class, null);
            waitUntil(() -> listener.posts > 0);
            Intent main = nextStarted();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // The three flags are masked out of the intent's flags, so any extra flags on the
            // intent do not fail the comparison.
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            assertEquals(flags, main.getFlags() & flags);
        } finally {
            BusUtils.unregister(listener);
        }
    }

    @Test
    public void noServerOrAnHttpErrorReachesFailureMethod() throws Exception {
        // Saved so finally can restore it, since the loop overwrites the property.
        String host = System.getProperty(UrlHosts.HOST_PROPERTY);
        // A local server created with status 502 covers the HTTP-error case.
        HttpServer gateway = emptyReplyServer(502);
        try {
            // Two targets: port 1 on loopback, where the connection is expected to fail, and the
            // local server answering with an error status; both must end in dialogFailure.
            for (String to : new String[]{"http://127.0.0.1:1", "http://127.0.0.1:" + gateway.getAddress().getPort()}) {
                System.setProperty(UrlHosts.HOST_PROPERTY, to);
                // Cleared so the next component() does not reuse an application component built
                // for the previous host.
                BaseApplication.appComponent = null;
                Recorder view = new Recorder();
                SmsCodePresenter presenter = smsPresenter(view);
                presenter.verifyAccessCode("13912345678", "000000");
                waitUntil(() -> !view.calls.isEmpty());
                // The target is the assertion message, so a failure names which of the two cases
                // broke.
                assertEquals(to, "dialogFailure", view.calls.get(0));
            }
        } finally {
            System.setProperty(UrlHosts.HOST_PROPERTY, host);
            // Cleared again so tests that run afterwards do not reuse a component built for the
            // last test host.
            BaseApplication.appComponent = null;
            gateway.stop(0);
        }
    }

    @Test
    public void everyScreenInjectionBuildsPresenterWithApiService() throws Exception {
        ActivityComponent component = component();
        int screens = 0;
        // Walks every declared inject method, so a screen added to the component is checked
        // without editing the test; default methods have their own body and are skipped.
        for (Method inject : ActivityComponent.class.getDeclaredMethods()) {
            if (!inject.getName().startsWith("inject") || inject.isDefault()) {
                continue;
            }
            // Each screen class needs a no-argument constructor; the instance is created bare and
            // only injected.
            Object target = inject.getParameterTypes()[0].getDeclaredConstructor().newInstance();
            inject.invoke(component, target);
            boolean found = false;
            // getFields sees only public fields, inherited ones included, so a presenter held in a
            // non-public field is not counted.
            for (Field field : inject.getParameterTypes()[0].getFields()) {
                if (field.getType().getSimpleName().contains("Presenter") && field.get(target) != null) {
                    // One presenter with its ApiService set is enough for the screen to pass.
                    found |= hasApi(field.get(target));
                }
            }
            assertTrue(inject.getName(), found);
            screens++;
        }
        // A floor of 20 screens makes the test fail if the reflection loop silently matches too
        // few methods.
        assertFalse(screens < 20);
    }

    /** Whether the presenter's public ApiService field (its own or inherited) is set. */
    private static boolean hasApi(Object presenter) throws IllegalAccessException {
        // Returns on the first public ApiService-typed field; a presenter with no such field
        // counts as false.
        for (Field f : presenter.getClass().getFields()) {
            if (f.getType() == ApiService.class) {
                return f.get(presenter) != null;
            }
        }
        return false;
    }
}
