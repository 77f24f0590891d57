// Stand-in for AndroidUtilCode's BusUtils (com.blankj:utilcode): posts by tag to the methods of registered
// objects annotated @BusUtils.Bus(tag = ...), synchronously on the posting thread.
package com.blankj.utilcode.util;

import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class BusUtils {
    private static final String TAG = "BusUtils";
    private static final List<Object> SUBSCRIBERS = new ArrayList<>();

    /** Marks a subscriber method (no parameter, or one for the posted value). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Bus {
        /**
         * Only tag is declared here. The library's Bus also has sticky, threadMode and priority
         * members with defaults, so code that sets them does not compile against this stub.
         */
        String tag();
    }

    private BusUtils() {
    }

    public static void register(Object bus) {
        Utils.getApp();
        synchronized (SUBSCRIBERS) {
            if (bus != null && !SUBSCRIBERS.contains(bus)) {
                SUBSCRIBERS.add(bus);
            }
        }
    }

    public static void unregister(Object bus) {
        synchronized (SUBSCRIBERS) {
            SUBSCRIBERS.remove(bus);
        }
    }

    public static void post(String tag) {
        post(tag, false, null);
    }

    public static void post(String tag, Object arg) {
        post(tag, true, arg);
    }

    private static void post(String tag, boolean hasArg, Object arg) {
        List<Object> snapshot;
        synchronized (SUBSCRIBERS) {
            snapshot = new ArrayList<>(SUBSCRIBERS);
        }
        boolean delivered = false;
        for (Object bus : snapshot) {
            synchronized (SUBSCRIBERS) {
                if (!SUBSCRIBERS.contains(bus)) {
                    continue; // unregistered by an earlier subscriber of this post
                }
            }
            for (Method method : bus.getClass().getMethods()) {
                Bus annotation = method.getAnnotation(Bus.class);
                if (annotation == null || !annotation.tag().equals(tag)) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length == 0) {
                    invoke(bus, method);
                    delivered = true;
                } else if (params.length == 1 && hasArg && accepts(params[0], arg)) {
                    invoke(bus, method, arg);
                    delivered = true;
                } else {
                    Log.w(TAG, "tag " + tag + ": " + method + " does not take " + (hasArg ? arg : "no argument"));
                }
            }
        }
        if (!delivered) {
            Log.d(TAG, "tag " + tag + ": no registered subscriber");
        }
    }

    private static boolean accepts(Class<?> type, Object arg) {
        if (!type.isPrimitive()) {
            return arg == null || type.isInstance(arg);
        }
        if (arg == null) {
            return false;
        }
        Class<?> c = arg.getClass();
        return type == int.class && c == Integer.class || type == long.class && c == Long.class
                || type == boolean.class && c == Boolean.class || type == float.class && c == Float.class
                || type == double.class && c == Double.class || type == short.class && c == Short.class
                || type == byte.class && c == Byte.class || type == char.class && c == Character.class;
    }

    private static void invoke(Object bus, Method method, Object... args) {
        try {
            method.invoke(bus, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
