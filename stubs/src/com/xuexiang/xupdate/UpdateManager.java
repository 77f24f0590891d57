// Stand-in for XUpdate's UpdateManager (com.xuexiang.xupdate) and its Builder:
// shows the update prompt (a framework Dialog with the version, the notes and an update button that
// runs the app's IUpdateHttpService download), remembers an ignored version, reports download failures to the listener.
package com.xuexiang.xupdate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;

public class UpdateManager {
    private static UpdateEntity lastShown;

    private final Context context;
    private final int topResId;
    private final int themeColor;
    private final int buttonTextColor;

    protected UpdateManager(Builder builder) {
        this.context = builder.context;
        this.topResId = builder.topResId;
        this.themeColor = builder.themeColor;
        this.buttonTextColor = builder.buttonTextColor;
    }

    /** Test hook: the entity of the last update prompt shown (or auto-downloaded). */
    public static UpdateEntity lastShown() {
        return lastShown;
    }

    public void update(UpdateEntity entity) {
        XUpdate cfg = XUpdate.get();
        SharedPreferences prefs = context.getSharedPreferences("xupdate", Context.MODE_PRIVATE);
        if (!entity.isHasUpdate()
                || (entity.isIgnorable() && String.valueOf(entity.getVersionName()).equals(prefs.getString("ignore_version", null)))
                || (cfg.wifiOnly && !onWifi())) {
            log("no prompt for " + entity.getVersionName());
            return;
        }
        lastShown = entity;
        if (cfg.autoMode) {
            download(entity, null, null);
            return;
        }
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        if (topResId != 0) {
            ImageView top = new ImageView(context);
            top.setImageResource(topResId);
            top.setAdjustViewBounds(true);
            root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView title = new TextView(context);
        title.setText("是否升级到" + entity.getVersionName() + "版本？");
        title.setTextSize(16);
        root.addView(title);
        TextView content = new TextView(context);
        content.setText(entity.getUpdateContent());
        root.addView(content);
        Button update = new Button(context);
        update.setText("立即升级");
        update.setTextColor(buttonTextColor);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(themeColor);
        bg.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        update.setBackground(bg);
        update.setOnClickListener(v -> download(entity, dialog, update));
        root.addView(update);
        if (!entity.isForce()) {
            TextView later = new TextView(context);
            later.setText(entity.isIgnorable() ? "忽略此版本" : "以后再说");
            later.setOnClickListener(v -> {
                if (entity.isIgnorable()) {
                    prefs.edit().putString("ignore_version", entity.getVersionName()).apply();
                }
                dialog.dismiss();
            });
            root.addView(later);
        }
        dialog.setContentView(root);
        dialog.setCancelable(!entity.isForce());
        dialog.show();
    }

    private void download(UpdateEntity entity, Dialog dialog, Button button) {
        XUpdate cfg = XUpdate.get();
        if (cfg.downloader == null) {
            fail(new IllegalStateException("no downloader set"), button);
            return;
        }
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "xupdate");
        dir.mkdirs();
        String url = entity.getDownloadUrl();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "update_" + entity.getVersionName() + ".apk";
        }
        // Progress shows only as a percentage on the update button, so a progress of 0.37 reads as
        // 下载中 37%, whereas XUpdate runs the download in its own service with a progress bar.
        cfg.downloader.download(url, dir.getPath(), name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (button != null) {
                    button.setEnabled(false);
                    button.setText("下载中 0%");
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (button != null) {
                    button.setText("下载中 " + Math.round(progress * 100) + "%");
                }
            }

            @Override
            public void onSuccess(File file) {
                log("downloaded " + file);
                if (dialog != null && !entity.isForce()) {
                    dialog.dismiss();
                } else if (button != null) {
                    button.setText("下载完成");
                }
                install(file);
            }

            @Override
            public void onError(Throwable e) {
                fail(e, button);
            }
        });
    }

    /**
     * If starting the installer throws, this stub only shows the APK path in a toast.
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(context, "安装包已下载：" + apk.getPath(), Toast.LENGTH_LONG).show();
        }
    }

    private void fail(Throwable e, Button button) {
        if (button != null) {
            button.setEnabled(true);
            button.setText("立即升级");
        }
        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        if (XUpdate.get().failureListener != null) {
            XUpdate.get().failureListener.onFailure(new UpdateError(UpdateError.DOWNLOAD_FAILED, String.valueOf(e.getMessage()), e));
        }
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private static void log(String msg) {
        if (XUpdate.get().debug) {
            Log.d("XUpdate", msg);
        }
    }

    public static class Builder {
        private final Context context;
        private int topResId;
        private int themeColor = Color.parseColor("#E94335");
        private int buttonTextColor = Color.WHITE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder promptTopResId(int resId) {
            this.topResId = resId;
            return this;
        }

        public Builder promptThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder promptButtonTextColor(int color) {
            this.buttonTextColor = color;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
