/*
 * Bottom sheet that shares the ShareBean to WeChat friends or moments through ShareSDK. A
 * non-empty user name in the bean switches the share to a mini-program card and hides the moments
 * entry. Each tap closes the sheet, builds share params from the bean and sends them to the chosen
 * platform. Completion is broadcast on the bus and errors are shown as a toast.
 */
package com.st.publiclib.view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.BusUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.st.publiclib.R;
import com.st.publiclib.bean.custom.ShareBean;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Share sheet for a page link: WeChat friends or moments. A mini-program card (the bean names a
 * mini-program) can only go to friends. The share goes through ShareSDK; a done share is posted as
 * "9007".
 */
public class SharePop extends BottomPopupView {
    public ShareBean shareBean;
    public int shareType;

    public SharePop(Context context, ShareBean shareBean, int shareType) {
        super(context);
        this.shareBean = shareBean;
        this.shareType = shareType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View root = getPopupImplView();
        root.findViewById(R.id.wechatTv).setOnClickListener(v -> share(Wechat.NAME));
        View moments = root.findViewById(R.id.momentsTv);
        // The moments entry is visible only when the user name is empty, the same test that share
        // uses to choose a web page share.
        moments.setVisibility(TextUtils.isEmpty(shareBean.getUserName()) ? VISIBLE : GONE);
        moments.setOnClickListener(v -> share(WechatMoments.NAME));
        root.findViewById(R.id.cancelTv).setOnClickListener(v -> dismiss());
    }

    private void share(String platformName) {
        dismiss();
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(shareBean.getTitle());
        params.setText(shareBean.getText());
        params.setImageUrl(shareBean.getImageUrl());
        params.setUrl(shareBean.getUrl());
        // Title, text, image and URL are set for both kinds. A mini-program card also needs the
        // user name, path and program type from the bean.
        if (TextUtils.isEmpty(shareBean.getUserName())) {
            params.setShareType(Platform.SHARE_WEBPAGE);
        } else {
            params.setShareType(Platform.SHARE_WXMINIPROGRAM);
            params.setWxUserName(shareBean.getUserName());
            params.setWxPath(shareBean.getWxPath());
            params.setWxMiniProgramType(shareBean.getMiniProgramType());
        }
        // The platform is looked up by its ShareSDK name, either Wechat.NAME or
        // WechatMoments.NAME.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                // the page that asked for the share hears it (WebViewActivity.onShareSuccess)
                BusUtils.post("9007");
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                // Every error shows the same share_no_wechat message, whatever the throwable is.
                ToastUtils.showShort(getContext().getString(R.string.share_no_wechat));
            }

            // A cancelled share posts nothing and shows nothing.
            @Override
            public void onCancel(Platform p, int action) {
            }
        });
        platform.share(params);
    }
}
