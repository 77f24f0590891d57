// Stand-in for AndroidUtilCode's ActivityUtils (com.blankj:utilcode): the live activity list, kept
// through ActivityLifecycleCallbacks on the Application.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ActivityUtils {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static final Set<Activity> STARTED = new LinkedHashSet<>();

    private ActivityUtils() {
    }

    /** Registers the lifecycle callbacks on a (new) Application; called by Utils.getApp(). */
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

    /** The live activities, oldest first. */
    public static List<Activity> getActivityList() {
        Utils.getApp();
        return new ArrayList<>(ACTIVITIES);
    }

    public static void finishAllActivities() {
        List<Activity> list = getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    static boolean isAppForeground() {
        Utils.getApp();
        return !STARTED.isEmpty();
    }
}
