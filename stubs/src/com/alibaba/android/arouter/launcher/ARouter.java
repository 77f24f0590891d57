// Stand-in for ARouter (com.alibaba:arouter-api): routes paths to the classes listed in the app's generated
// com.alibaba.android.arouter.routes.ARouter$$Group$$<group>, and runs <Class>$$ARouter$$Autowired on inject.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes.";
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;

    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Set<String> loadedGroups = new HashSet<>();

    private ARouter() {
    }

    /** This stand-in always logs. */
    public static void openLog() {
    }

    /** Nothing extra to switch on. */
    public static void openDebug() {
    }

    public static synchronized void init(Application app) {
        application = app;
        // Groups are found from the path's first segment alone, without the ARouter$$Root tables
        // the library reads at init; only "main" loads now, the others on first navigation.
        INSTANCE.loadGroup("main");
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Runs the target's generated syringe, if its class has one. */
    public void inject(Object target) {
        Class<?> syringeClass;
        try {
            syringeClass = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired", true,
                    target.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            ((ISyringe) syringeClass.getConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot run " + syringeClass.getName(), e);
        }
    }

    /** Service lookup: no provider (such as a SerializationService) is registered in this app. */
    public <T> T navigation(Class<? extends T> service) {
        Log.i(TAG, "no provider for " + service.getName());
        return null;
    }

    public Object navigation(Postcard postcard) {
        if (application == null) {
            throw new IllegalStateException("ARouter::init(application) was not called");
        }
        Class<?> destination = findRoute(postcard.getPath());
        // A missing route is only logged; the library also shows a toast in debug mode and hands
        // the postcard to a registered DegradeService.
        if (destination == null) {
            Log.w(TAG, "no route for " + postcard.getPath());
            return null;
        }
        if (Activity.class.isAssignableFrom(destination)) {
            Intent intent = new Intent(application, destination);
            intent.putExtras(postcard.getExtras());
            // The application is the only context here, so the activity needs a task of its own.
            intent.setFlags(postcard.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                application.startActivity(intent);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> application.startActivity(intent));
            }
            return null;
        }
        // Only android.app.Fragment is recognised, so an androidx or support Fragment route ends
        // as "not a screen" and returns null, where the library would create it.
        if (android.app.Fragment.class.isAssignableFrom(destination)) {
            try {
                android.app.Fragment fragment = (android.app.Fragment) destination.getConstructor().newInstance();
                fragment.setArguments(postcard.getExtras());
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + destination.getName(), e);
            }
        }
        Log.w(TAG, "no route for " + postcard.getPath() + ": " + destination.getName() + " is not a screen");
        return null;
    }

    private synchronized Class<?> findRoute(String path) {
        if (path == null || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            return null;
        }
        loadGroup(path.substring(1, path.indexOf('/', 1)));
        return routes.get(path);
    }

    /** Loads the generated table of one group (the first segment of a path) once; a missing group has no routes. */
    private synchronized void loadGroup(String group) {
        if (!loadedGroups.add(group)) {
            return;
        }
        try {
            Class<?> table = Class.forName(ROUTES_PACKAGE + "ARouter$$Group$$" + group);
            ((IRouteGroup) table.getConstructor().newInstance()).loadInto(routes);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no route group " + group);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load route group " + group, e);
        }
    }
}
