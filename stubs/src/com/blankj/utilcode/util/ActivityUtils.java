// Stand-in for AndroidUtilCode's ActivityUtils (com.blankj:utilcode): the live activity list, kept
// through ActivityLifecycleCallbacks on the Application (c.f.a.a.a_2 hands on to this class).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import c.f.a.a.m0;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ActivityUtils {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static final Set<Activity> STARTED = new LinkedHashSet<>();

    private ActivityUtils() {
    }

    /** Registers the lifecycle callbacks on a (new) Application; called by Utils (m0.a()). */
    public static void track(Application app) {
        ACTIVITIES.clear();
        STARTED.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                add(activity);
                STARTED.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                add(activity);
                STARTED.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                STARTED.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
                STARTED.remove(activity);
            }
        });
    }

    private static void add(Activity activity) {
        if (!ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    /** getActivityList: the live activities, oldest first. */
    public static List<Activity> c() {
        m0.a();
        return new ArrayList<>(ACTIVITIES);
    }

    /** finishAllActivities. */
    public static void a() {
        List<Activity> list = c();
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }

    /** isActivityAlive. */
    public static boolean d(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    static boolean isAppForeground() {
        m0.a();
        return !STARTED.isEmpty();
    }
}
