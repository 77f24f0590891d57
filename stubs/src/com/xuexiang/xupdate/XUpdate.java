// Stand-in for XUpdate's XUpdate (com.xuexiang.xupdate): global settings (downloader, failure listener, flags)
// and the entry to the update prompt builder.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    Application app;
    boolean debug;
    boolean wifiOnly;
    /**
     * Only stored: nothing in this stub reads isGet or silent, whereas XUpdate uses them for the
     * version-check request method and for silent install.
     */
    boolean isGet;
    boolean autoMode;
    boolean silent;
    OnUpdateFailureListener failureListener;
    IUpdateHttpService downloader;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean silent) {
        this.silent = silent;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService downloader) {
        this.downloader = downloader;
        return this;
    }

    public void init(Application application) {
        this.app = application;
    }
}
