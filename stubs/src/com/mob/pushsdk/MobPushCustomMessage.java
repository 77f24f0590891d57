// Stand-in for MobPush's MobPushCustomMessage (com.mob.pushsdk): a pass-through (non-notification) message;
// only named by MobPushReceiver (the stand-in delivers notifications only).
package com.mob.pushsdk;

public class MobPushCustomMessage {
}
