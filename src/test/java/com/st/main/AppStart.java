/*
 * Runs the app from its launcher entry and records each screen it reaches: first the splash with
 * its privacy dialog, then the main screen after the dialog is accepted and location is allowed,
 * then each of the four bottom tabs. Each step calls show, which draws one or more views into a
 * single PNG and prints their visible texts using collect. The steps must run in this order. The
 * main screen only exists once the dialog's button has asked for it, and home only finishes
 * loading after the location request has been answered.
 */
package com.st.main;


import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.SplashActivity;
import com.st.main.view.fragment.HomeFragment;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.prefs.UserCache;

/**
 * The README's start command: the app from its launcher activity, on the backend replacement. Each
 * screen's texts are printed and its picture is written to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {
    /**
     * Relative to the working directory. start creates it with mkdirs, which leaves an existing
     * directory as it is.
     */
    private final File dir = new File("target/screens");

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        System.out.println("backend: " + backend.url());
        // The intent carries the MAIN action and LAUNCHER category, the same as a launcher tap.
        // setClass is required because an action-only intent names no component to build.
        Activity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Taken as the latest dialog the splash showed. If the splash showed none, the next line
        // fails with a NullPointerException.
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog's window is drawn over the splash's, centred by show, so the picture has both
        // layers.
        show("1-splash", splash.getWindow().getDecorView(), privacy.getWindow().getDecorView());

        // Robolectric only records the activity this click asks for. nextStarted takes that intent
        // from the queue, and the next line builds MainActivity from it.
        privacy.findViewById(R.id.rightTv).performClick();
        Intent next = nextStarted();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Home asks for the location: answer as a user who taps "allow"; the fix comes from the
        // amap.location setting (else stubs/amap-pois.json's default).
        answerPermission(main, Manifest.permission.ACCESS_FINE_LOCATION, true);
        HomeFragment home = (HomeFragment) main.homeFragment;
        // waitUntil polls these three conditions for up to 10 seconds. All three must hold before
        // the tabs are clicked.
        waitUntil(() -> UserCache.getInstance().getServiceAddress() != null
                && home.binding.recommendRecyclerView.getAdapter() != null && home.loadFrameLayout.isShowingContent());
        // Empties the queue so the tab loop's nextStarted only sees starts caused by tab clicks.
        skipStarted(); // the system's permission screen
        CommonTabLayout tabs = main.findViewById(R.id.tabLayout);
        // Names are matched by index to the tab positions. Files are numbered i + 2 because 1 is
        // the splash, so the first tab is saved as "2-main-home".
        String[] names = {"home", "type", "order", "mine"};
        for (int i = 0; i < names.length; i++) {
            tabs.getChildAt(i).performClick();
            // Waits until no visible text in the window equals the loading string.
            waitUntil(() -> !texts(main.getWindow().getDecorView()).contains(main.getString(R.string.page_load_loading)));
            Intent opened = nextStarted();
            // Nothing was started, so the tab is shown inside main and main's window is captured.
            if (opened == null) {
                show((i + 2) + "-main-" + names[i], main.getWindow().getDecorView());
            } else { // a guest's 订单 opens the login screen
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName());
                Activity login = Robolectric.buildActivity(screen, opened).setup().get();
                // The condition is always true, so this only runs the main Looper once.
                waitUntil(() -> true);
                // For example, i = 2 with a started class named X is saved as "4-main-order-X".
                show((i + 2) + "-main-" + names[i] + "-" + screen.getSimpleName(), login.getWindow().getDecorView());
                // The started screen is finished so the next tab click works on main again.
                login.finish();
            }
        }
    }

    /**
     * Draws every layer into a bitmap sized to the first layer, centring each of the others on it.
     * At least one layer must be passed.
     */
    private void show(String name, View... layers) throws IOException {
        View base = layers[0];
        // Bitmap.createBitmap rejects a zero width or height, which a view that was never laid out
        // would give. Clamping to 1 avoids that.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        StringBuilder texts = new StringBuilder();
        for (View layer : layers) {
            canvas.save();
            // For example, a 1080×1920 base and a 900×600 dialog give an offset of (90, 660). save
            // and restore stop the shift from carrying over to the next layer.
            canvas.translate((base.getWidth() - layer.getWidth()) / 2f, (base.getHeight() - layer.getHeight()) / 2f);
            layer.draw(canvas);
            canvas.restore();
            collect(layer, texts);
        }
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + png + ")\n" + texts);
    }

    /**
     * Walks the tree depth first in child order. A view that isn't VISIBLE is skipped together
     * with its whole subtree. Each non-empty text becomes one indented line, with newlines
     * flattened to spaces, and clickable views are wrapped in brackets.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            texts.append(view.isClickable() ? "  [" + text + "]\n" : "  " + text + "\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
