// Stand-in for MobTech's MobSDK (com.mob): takes the user's privacy-policy grant; the local Mob
// stand-ins collect nothing, so the grant only gets acknowledged.
package com.mob;

import com.mob.secverify.OperationCallback;

public final class MobSDK {
    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        // The granted flag is ignored here, while MobSDK passes it on.
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
