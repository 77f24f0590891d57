package app.im;

import c.f.a.a.c0;
import c.f.a.a.e_2;
import c.f.a.a.u;
import c.f.a.a.w;
import app.config.WechatConfig;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

public class ImManager {
    public static ImManager instance;
    public String pushToken;

    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }

    public int getUnreadCount() {
        return ConversationManagerKit.getInstance().getUnreadTotal();
    }

    /**
     * Only a successful logout sends event "6004". Errors are ignored.
     */
    public void logout() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                e_2.i("6004", 0);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void updateOfflinePushConfig() {
        // Nothing is reported until setPushToken has stored a non-empty token.
        if (w.a(pushToken)) {
            return;
        }

        // Stays null when none of the c0 checks match, and that null is still passed to
        // setOfflinePushConfig.
        V2TIMOfflinePushConfig v2TIMOfflinePushConfig = null;
        // The checks run in this order, and the first match decides which business code is paired
        // with the token.
        if (c0.i()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(WechatConfig.BIZ_CODE_1, pushToken);
        } else if (c0.n()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(WechatConfig.BIZ_CODE_2, pushToken);
        } else if (c0.j()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(WechatConfig.BIZ_CODE_3, pushToken);
        } else if (c0.m()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(WechatConfig.BIZ_CODE_4, pushToken);
        }else if (c0.k()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(WechatConfig.BIZ_CODE_5, pushToken);
        }
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                u.t("上报证书失败:code=" + code + ";desc=" + desc);
            }

            @Override
            public void onSuccess() {
                u.t("上报证书成功");
            }
        });
    }

    public void setPushToken(String token) {
        this.pushToken = token;
    }
}
