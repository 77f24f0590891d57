// Stand-in for MobTech SecVerify's OAuthPageEventCallback (com.mob.secverify): the app registers
// per-event callbacks of the auth page (here: page opened) on the object the SDK hands it.
package com.mob.secverify;

public interface OAuthPageEventCallback {
    void initCallback(OAuthPageEventResultCallback callback);

    interface PageOpenedCallback {
        void handle();
    }

    class OAuthPageEventResultCallback {
        PageOpenedCallback pageOpened;

        public void pageOpenCallback(PageOpenedCallback callback) {
            pageOpened = callback;
        }
    }
}
