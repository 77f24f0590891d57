/*
 * Process-wide setup. onCreate stores the static instance and runs, in this order: the disk cache
 * default, logging, an unnamed init call, the crash handler, BusinessUtil, the router, popup
 * styling, an empty hook and XUpdate configuration. The AppComponent is built lazily and shared
 * with the base activities and fragments. IM login, the WebView data suffix, Mob policy consent
 * and operator pre-verify are grouped in initSdks, which onCreate does not call. The IM listener
 * turns a forced offline into a local logout and navigation, and turns new messages into delayed
 * unread-count bus events.
 */
package com.st.publiclib.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.di2.AppComponent;
import app.di2.AppComponentImpl;
import app.prefs.UserCache;
import com.app.common.chat.ChatListener;
import app.config.AppConfig;
import com.app.common.util.LoginHelper;
import app.im.ImManager;
import com.app.common.util.im.ImMessageHandler;
import app.update.OkHttpDownloader;
import com.app.ui.core.BusinessUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.XPopup;

import com.mob.MobSDK;
import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.st.publiclib.R;
import com.st.publiclib.bean.response.main.UserInfoBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.xuexiang.xupdate.XUpdate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    /**
     * Assigned in onCreate; it is null before the application has been created.
     */
    public static BaseApplication instance;
    public static AppComponent appComponent;

    /**
     * The component is built on the first call and reused, so every later call returns the same
     * object.
     */
    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = AppComponentImpl.builder();
        }
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set first, so CacheDiskStaticUtils works under AppConfig.getCacheDirPath() for every
        // later step.
        CacheDiskStaticUtils.setDefaultCacheDiskUtils(CacheDiskUtils.getInstance(new File(AppConfig.getCacheDirPath())));
        // Logging is configured before the crash handler is installed, so the handler's LogUtils.d
        // call uses this configuration.
        initLog();
        c.f0.a.b_2.a(this);
        initCrashHandler();
        BusinessUtil.init();
        initRouter();
        initStatusBar();
        initHook();
        initErrorPage();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public final void initStatusBar() {
        // A 500 ms animation duration applies to every XPopup shown afterwards.
        XPopup.setAnimationDuration(500);
        XPopup.setPrimaryColor(ColorUtils.getColor(R.color.ui_main));
    }

    public final void initRouter() {
        // ARouter.openLog() and ARouter.openDebug() are called only when AppUtils.isAppDebug() is true, and always before
        // ARouter.init.
        if (AppUtils.isAppDebug()) {
            // Both calls must come before ARouter.init to take effect.
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    public final void initHook() {
    }


    //捕获未处理的异常
    public final void initCrashHandler() {
        // On an uncaught exception the message is logged first, then AppUtils.exitApp() is called.
        CrashUtils.init((message, ex) -> {
            LogUtils.d(message);
            AppUtils.exitApp();
        });

    }

    public void setWebViewDataSuffix() {
        // WebView.setDataDirectorySuffix exists only from API 28. The suffix is applied to every
        // process whose name differs from AppUtils.getAppPackageName().
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName(Utils.getApp());
            if (!AppUtils.getAppPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    //获取进程的名字
    public String getProcessName(Context cxt) {
        // A null context yields null without querying ActivityManager.
        if (cxt == null) {
            return null;
        }

        ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = mActivityManager.getRunningAppProcesses();
        // The entry whose pid matches this process gives the name; if no entry matches, the method
        // returns null.
        for (ActivityManager.RunningAppProcessInfo appProcess : lists) {
            if (appProcess.pid == android.os.Process.myPid()) {
                return appProcess.processName;
            }
        }
        return null;
    }

    //初始化IM
    public final void initIm() {
        TUIKitConfigs configs = TUIKit.getConfigs();
        GeneralConfig generalConfig = new GeneralConfig();
        // 针对自己的产品设置是否展现已读未读
        generalConfig.setShowRead(true);
        // 设置缓存目录
        generalConfig.setAppCacheDir(getFilesDir().getPath());
        TUIKit.getConfigs().setGeneralConfig(generalConfig);
        // The IM_SDKAppID manifest meta-data must be a decimal integer; Integer.parseInt throws
        // NumberFormatException if it is missing or not numeric.
        TUIKit.init(this, Integer.parseInt(MetaDataUtils.getMetaDataInApp("IM_SDKAppID")), configs);
        // The event listener is added before the re-login attempt below.
        TUIKit.addIMEventListener(imEventListener);
        UserInfoBean userInfoBean = UserCache.getInstance().getUserInfo();
        // Re-login is attempted only when ObjectUtils.isNotEmpty accepts the cached user. A failed login
        // logs the user out locally.
        if (ObjectUtils.isNotEmpty(userInfoBean)) {
            // Uses the cached user's id and IM signature, so getUser() is expected to be non-null
            // whenever the bean passes isNotEmpty.
            V2TIMManager.getInstance().login(userInfoBean.getUser().getId(), userInfoBean.getUser().getImSig(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    LogUtils.d("重登失败:code=" + code + ",desc=" + desc);
                    LoginHelper.logout();
                }

                @Override
                public void onSuccess() {
                    LogUtils.d("重登成功");
                    ImManager.getInstance().updateOfflinePushConfig();
                }
            });
        }
        // Chat and conversation listeners are added whether or not a cached user existed.
        addTuiListeners();

    }

    public IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            // Order: local logout first, then bus event 6003, then main-route navigation, then the
            // toast.
            LoginHelper.logout();
            BusUtils.post("6003");
            // NEW_TASK lets the start happen without an activity context. CLEAR_TOP together with
            // SINGLE_TOP drops the activities above an existing main instance and reuses that
            // instance.
            ARouter.getInstance().build("/main/mainActivity").withFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
            ToastUtils.showShort("您的账号在其他设备登录,请重新登录");
        }

        @Override
        public void onNewMessage(V2TIMMessage msg) {
            super.onNewMessage(msg);
            // The unread count is read and posted as event 6004 on the UI thread 1000 ms after the
            // message arrives, not at once.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    BusUtils.post("6004", ImManager.getInstance().getUnreadCount());
                }
            }, 1000);
            // When AppUtils.isAppForeground() is true the message skips ImMessageHandler, but the unread update
            // above is still scheduled.
            if (AppUtils.isAppForeground()) {
                return;
            }
            ImMessageHandler.getInstance().handleMessage(msg);
        }
    };

    public static void addTuiListeners() {
        TUIKitListenerManager.getInstance().addChatListener(new ChatListener());
        TUIKitListenerManager.getInstance().addConversationListener(new ChatListener.ConversationListener());
    }

    public void initLog() {
        LogUtils.Config config = LogUtils.getConfig();
        // Logs go to both the console and files. Filter level 2 equals android.util.Log.VERBOSE,
        // so no level is filtered out.
        config.setLogSwitch(true);
        config.setConsoleSwitch(true);
        config.setGlobalTag("app_log");
        config.setLogHeadSwitch(true);
        config.setLog2FileSwitch(true);
        config.setDir("");
        config.setFilePrefix("");
        config.setBorderSwitch(true);
        config.setSingleTagSwitch(true);
        config.setConsoleFilter(2);
        config.setFileFilter(2);
        config.setStackDeep(1);
        config.setStackOffset(0);
        // Log files older than 3 days are removed.
        config.setSaveDays(3);
        // ArrayList arguments are logged wrapped in a fixed prefix around their toString() output.
        config.addFormatter(new LogUtils.IFormatter<ArrayList>() {
            @Override
            public String format(ArrayList arrayList) {
                return "LogUtils Formatter ArrayList { " + arrayList.toString() + " }";
            }
        });
        config.setFileWriter(null);
        LogUtils.d(config.toString());
    }

    //初始化Sdk
    public void initSdks() {
        // 使用web前请调用以下代码，做webview相关初始化操作
        initWebView();
        // IM starts only in the process whose name equals the package name. A null process name
        // fails TextUtils.equals, so IM is skipped.
        String processName = findCurrentProcessName(this);
        if (TextUtils.equals(processName, this.getPackageName())) {
            initIm();
        }
        // Policy consent is submitted as granted before SecVerify.preVerify is called.
        MobSDK.submitPolicyGrantResult(true, null);
        preVerifyOperator();
    }

    public final String findCurrentProcessName(Context context) {
        // Finds this process's name by matching its pid among the running processes; it returns
        // null when none matches.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Application.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * 运营商预取号
     */
    public final void preVerifyOperator() {
        // The result arrives asynchronously; until a callback runs, AppConfig.preVerified keeps
        // its previous value.
        SecVerify.preVerify(new OperationCallback() {
            @Override
            public void onComplete(Object ret) {
                // The preVerify outcome is stored in AppConfig.preVerified: TRUE on completion,
                // FALSE on failure.
                AppConfig.preVerified = Boolean.TRUE;
            }

            @Override
            public void onFailure(VerifyException ve) {
                AppConfig.preVerified = Boolean.FALSE;
            }
        });
    }

    public final void initErrorPage() {
        // Configures XUpdate: requests use POST, updates are not limited to Wi-Fi, auto mode and
        // silent install are off, and OkHttpDownloader serves HTTP. init comes last, after every
        // setting.
        XUpdate build = XUpdate.get();
        build.debug(true);
        build.isWifiOnly(false);
        build.isGet(false);
        build.isAutoMode(false);
        // The failure listener only reads the error code and takes no action.
        build.setOnUpdateFailureListener(e -> e.getCode());
        build.supportSilentInstall(false);
        build.setIUpdateHttpService(new OkHttpDownloader());
        build.init(this);
    }

    public final void initWebView() {
        // The only WebView preparation is the data directory suffix for processes other than the
        // main one.
        setWebViewDataSuffix();
    }
}
