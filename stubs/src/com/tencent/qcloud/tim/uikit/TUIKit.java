// Stand-in for TUIKit's TUIKit (com.tencent.qcloud.tim.uikit): init and the app's IM event listeners,
// fed from the in-memory V2TIMManager.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IConversationListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public final class TUIKit {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static final List<IMEventListener> EVENT_LISTENERS = new ArrayList<>();
    private static final V2TIMManager.Listener SDK_LISTENER = new V2TIMManager.Listener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener l : new ArrayList<>(EVENT_LISTENERS)) {
                l.onNewMessage(msg);
            }
        }

        @Override
        public void onKickedOffline() {
            for (IMEventListener l : new ArrayList<>(EVENT_LISTENERS)) {
                l.onForceOffline();
            }
        }

        @Override
        public void onTotalUnreadMessageCountChanged(int total) {
            for (IConversationListener l : TUIKitListenerManager.getInstance().getConversationListeners()) {
                l.onTotalUnreadCountChanged(total);
            }
        }
    };

    private TUIKit() {
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    /**
     * context and appId are ignored here, while TUIKit's init uses them to start the IM SDK. This
     * one only copies the general config and rewires the listeners.
     */
    public static void init(Context context, int appId, TUIKitConfigs configs) {
        if (configs != CONFIGS && configs != null) {
            CONFIGS.setGeneralConfig(configs.getGeneralConfig());
        }
        EVENT_LISTENERS.clear();
        TUIKitListenerManager.getInstance().clear();
        V2TIMManager.getInstance().addListener(SDK_LISTENER);
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !EVENT_LISTENERS.contains(listener)) {
            EVENT_LISTENERS.add(listener);
        }
    }
}
