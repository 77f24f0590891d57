package com.st.publiclib.view.popup;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import c.f.a.a.l0;

import com.lxj.xpopup.core.BottomPopupView;
import com.st.publiclib.R;
import com.st.publiclib.bean.custom.ShareBean;

/**
 * Share sheet for a page link: WeChat friends or moments. A mini-program card (the bean names a
 * mini-program) can only go to friends. The link is handed to WeChat's share screens.
 */
public class SharePop extends BottomPopupView {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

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
    public void D0() {
        super.D0();
        View root = getPopupImplView();
        root.findViewById(R.id.wechatTv).setOnClickListener(v -> share("com.tencent.mm.ui.tools.ShareImgUI"));
        View moments = root.findViewById(R.id.momentsTv);
        moments.setVisibility(TextUtils.isEmpty(shareBean.getUserName()) ? VISIBLE : GONE);
        moments.setOnClickListener(v -> share("com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        root.findViewById(R.id.cancelTv).setOnClickListener(v -> t0());
    }

    private void share(String wechatScreen) {
        t0();
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(shareBean.getTitle())) {
            text.append(shareBean.getTitle()).append('\n');
        }
        if (!TextUtils.isEmpty(shareBean.getText())) {
            text.append(shareBean.getText()).append('\n');
        }
        text.append(shareBean.getUrl());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareBean.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, wechatScreen));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            l0.p(getContext().getString(R.string.share_no_wechat));
        }
    }
}
