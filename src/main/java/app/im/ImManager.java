/*
 * Wraps the Tencent IM SDK behind one lazily created shared instance: it reads the conversation
 * unread total, logs out and posts a bus event on success, and registers the device push token
 * with the offline push service. The token is kept in the pushToken field between calls.
 * setPushToken must run with a non-empty token before updateOfflinePushConfig will contact the
 * SDK.
 */
package app.im;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.config.WechatConfig;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

public class ImManager {
    public static ImManager instance;
    public String pushToken;

    /**
     * The second null check inside the lock stops a thread that waited on the lock from replacing
     * an instance another thread has just created.
     */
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

    public void logout() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Posts 0 under bus tag "6004" only when the SDK reports logout success; an error
                // is received and ignored, so nothing is posted.
                BusUtils.post("6004", 0);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void updateOfflinePushConfig() {
        // Calls made before setPushToken, or with an empty token, return here without any SDK
        // call.
        if (ObjectUtils.isEmpty(pushToken)) {
            return;
        }

        // Stays null when none of the RomUtils checks match, and that null is still passed to
        // setOfflinePushConfig.
        V2TIMOfflinePushConfig v2TIMOfflinePushConfig = null;
        // The else-if chain takes the first matching ROM check, so a device that matched several
        // checks gets the earliest branch's business code.
        if (RomUtils.isHuawei()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(WechatConfig.BIZ_CODE_1, pushToken);
        } else if (RomUtils.isXiaomi()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(WechatConfig.BIZ_CODE_2, pushToken);
        } else if (RomUtils.isMeizu()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(WechatConfig.BIZ_CODE_3, pushToken);
        } else if (RomUtils.isOppo()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(WechatConfig.BIZ_CODE_4, pushToken);
        }else if (RomUtils.isVivo()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(WechatConfig.BIZ_CODE_5, pushToken);
        }
        // Success or failure is only written to the debug log; nothing is retried and the caller
        // is not told.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d("上报证书失败:code=" + code + ";desc=" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("上报证书成功");
            }
        });
    }

    public void setPushToken(String token) {
        this.pushToken = token;
    }
}
