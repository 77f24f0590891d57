// Stand-in for MobTech SecVerify's CustomUIRegister (com.mob.secverify): extra views the next auth page shows.
package com.mob.secverify;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class CustomUIRegister {
    static final List<View> VIEWS = new ArrayList<>();
    static CustomViewClickListener listener;

    private CustomUIRegister() {
    }

    public static void addCustomizedUi(List<View> views, CustomViewClickListener clickListener) {
        VIEWS.clear();
        VIEWS.addAll(views);
        listener = clickListener;
    }
}
