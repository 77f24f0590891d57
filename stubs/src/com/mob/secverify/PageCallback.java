// Stand-in for MobTech SecVerify's PageCallback (com.mob.secverify): auth page events (code, message).
package com.mob.secverify;

public interface PageCallback {
    void pageCallback(int code, String msg);
}
