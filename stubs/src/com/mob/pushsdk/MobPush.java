// Stand-in for MobPush (com.mob.pushsdk): no push server here; keeps the registered receivers and a
// per-process registration id, and hands them what a test delivers.
package com.mob.pushsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class MobPush {
    private static final List<MobPushReceiver> RECEIVERS = new ArrayList<>();
    private static String registrationId;

    private MobPush() {
    }

    public static synchronized void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    public static synchronized void removePushReceiver(MobPushReceiver receiver) {
        RECEIVERS.remove(receiver);
    }

    /** Answers the device's registration id on the main thread (made once per process). */
    public static void getRegistrationId(MobPushCallback<String> callback) {
        synchronized (MobPush.class) {
            if (registrationId == null) {
                // A random id, while in MobPush the push service assigns the device its
                // registration id.
                registrationId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        String id = registrationId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallback(id));
    }

    /** Test hook: a notification arrives (opened = the user also tapped it) and goes to every receiver. */
    public static void deliver(Context context, MobPushNotifyMessage message, boolean opened) {
        List<MobPushReceiver> receivers;
        synchronized (MobPush.class) {
            receivers = new ArrayList<>(RECEIVERS);
        }
        for (MobPushReceiver r : receivers) {
            r.onNotifyMessageReceive(context, message);
            if (opened) {
                r.onNotifyMessageOpenedReceive(context, message);
            }
        }
    }
}
