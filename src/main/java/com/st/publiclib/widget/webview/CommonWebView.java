package com.st.publiclib.widget.webview;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;

import c.f.a.a.e_2;
import c.f.a.a.j_2;
import c.f.a.a.l;
import c.f.a.a.l0;
import c.f.a.a.p;
import c.n.a.a.a_2;
import c.n.a.a.d_2;
import app.client.base.file.FileSaveUtils;
import app.prefs.UserCache;
import com.app.common.util.LoginHelper;
import app.login.OneKeyLoginHelper;
import app.config.UrlHosts;
import app.pay.wechat.WeChatPayHelper;
import app.pay.alipay.AliPayHelper;
import app.json.GsonUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.custom.ShareBean;
import com.st.publiclib.bean.response.common.PaymentInfoBean;
import com.st.publiclib.bean.response.common.PaymentResultBean;
import com.st.publiclib.bean.response.common.ServiceH5AddressBean;
import com.st.publiclib.bean.response.common.WebViewData;
import com.st.publiclib.bean.response.common.WeiXinPayBean;
import com.st.publiclib.bean.response.common.WeiXinPayLocBean;
import com.st.publiclib.bean.response.home.ServiceAddressInfoBean;
import com.st.publiclib.bean.response.mine.ShareResultBean;
import com.st.publiclib.enums.OrderTypeEnum;
import com.st.publiclib.view.popup.ShareImagePop;
import com.st.publiclib.view.popup.SharePop;

public class CommonWebView extends BridgeWebView {

    public d_2 paymentCallback;
    public d_2 shareCallback;
    public d_2 addressCallback;

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommonWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        registerHandlers();
    }

    public void onShareSuccess() {
        PaymentResultBean paymentResultBean = new PaymentResultBean();
        paymentResultBean.setResults(1);
        shareCallback.a(p.g(paymentResultBean));
        b("share", p.g(paymentResultBean), null);

    }

    public void onPaymentSuccess() {
        PaymentResultBean paymentResultBean = new PaymentResultBean();
        paymentResultBean.setResults(1);
        paymentResultBean.setReason("");
        paymentCallback.a(p.g(paymentResultBean));
        b("payment", p.g(paymentResultBean), null);

    }

    public void onPaymentFailed(String reason) {
        PaymentResultBean paymentResultBean = new PaymentResultBean();
        paymentResultBean.setResults(0);
        paymentResultBean.setReason(reason);
        paymentCallback.a(p.g(paymentResultBean));
        b("payment", p.g(paymentResultBean), null);
    }

    /**
     * 将地址传递给H5端
     */
    public void sendAddressToH5(ServiceAddressBean addressBean) {
        ServiceH5AddressBean serviceH5AddressBean = new ServiceH5AddressBean();
        serviceH5AddressBean.setAddressDesc(addressBean.getHotelAddress());
        serviceH5AddressBean.setCityId(addressBean.getCityCode());
        serviceH5AddressBean.setCityName(addressBean.getCityName());
        serviceH5AddressBean.setLat(addressBean.getLatitude());
        serviceH5AddressBean.setLng(addressBean.getLongitude());

        addressCallback.a(p.g(serviceH5AddressBean));
        b("chooseAddress", p.g(serviceH5AddressBean), null);
    }

    /**
     * 注册对应方法
     */
    public void registerHandlers() {

        // 传递应用信息
        registerAppData();

        // 返回当前Activity
        k("back", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                ((BaseActivity) getContext()).finish();
            }
        });
        b("back", "", new d_2() {
            @Override
            public void a(String data) {
            }
        });

        // 返回首页
        k("backToHome", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                c.b.a.a.d.a_2.c().a("/main/mainActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                e_2.i("9003", 0);
            }
        });
        b("backToHome", "", new d_2() {
            @Override
            public void a(String data) {
            }
        });

        // 调用原生登录
        k("goLogin", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                LoginHelper.logout();
                OneKeyLoginHelper.getInstance().start(getContext(), 0);
            }
        });
        b("goLogin", "", new d_2() {
            @Override
            public void a(String data) {
            }
        });

        // 调用原生退出
        k("toLogout", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                c.b.a.a.d.a_2.c().a("/main/mainActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                e_2.h("90043");
            }
        });
        b("toLogout", "", new d_2() {
            @Override
            public void a(String data) {
            }
        });

        // H5服务
        k("changeHTMLHeader", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                if(!TextUtils.isEmpty(data)) {
                    UserCache.getInstance().setWebViewTestHost(data);
                }
            }
        });
        b("changeHTMLHeader", "", new d_2() {
            @Override
            public void a(String data) {
            }
        });

        // 分享
        k("share", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                shareCallback = function;
                ShareResultBean shareResultBean = new Gson().fromJson(data, ShareResultBean.class);
                if(shareResultBean == null) {
                    l0.p("无内容");
                    return;
                }

                if (shareResultBean.type.equals("shareLink")) {

                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(shareResultBean.title);
                    shareBean.setText(shareResultBean.subTitle);
                    shareBean.setImageUrl(shareResultBean.shareIconUrl);
                    shareBean.setUrl(shareResultBean.shareUrl);
                    shareBean.setMiniProgramType(shareResultBean.miniProgramType);

                    shareBean.setAppId(shareResultBean.appId);
                    shareBean.setUserName(shareResultBean.userName);
                    shareBean.setWxPath(shareResultBean.path);

                    c.r.b.a_2.a_3 builder = new c.r.b.a_2.a_3(getContext());
                    BasePopupView sharePop = new SharePop(getContext(), shareBean, shareResultBean.shareType);
                    builder.c(sharePop);
                    sharePop.G0();
                } else if (shareResultBean.type.equals("saveImage")) {
                    int res = getContext().getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext().getPackageName());
                    boolean granted = res == PackageManager.PERMISSION_GRANTED;
                    if(granted) {
                        FileSaveUtils.saveImage(getContext(), j_2.a(FileSaveUtils.urlToFile(shareResultBean.shareUrl)));
                    } else {
                        l0.p("读写权限未打开，请先打开关联权限再保存");
                    }
                } else if (shareResultBean.type.equals("sharePoster")) {
                    c.r.b.a_2.a_3 builder = new c.r.b.a_2.a_3(getContext());
                    BasePopupView shareImagePop = new ShareImagePop(getContext(), shareResultBean.shareUrl);
                    builder.c(shareImagePop);
                    shareImagePop.G0();
                }
            }
        });
        k("fromAndroidChannel", new a_2() {
            @Override
            public void a(String data, d_2 function) {
            }
        });
        b("fromAndroidChannel", "", new d_2() {
            @Override
            public void a(String data) {
            }
        });

        // 复制内容到剪切板
        k("copyContent", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                if(!TextUtils.isEmpty(data)) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", data);
                    clipboard.setPrimaryClip(clipData);
                    l0.p("复制成功");
                }

            }
        });
        b("copyContent", "", new d_2() {
            @Override
            public void a(String data) {
            }
        });

        // 更新消息
        k("updateHomeMessage", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                e_2.h("90031");
            }
        });
        b("updateHomeMessage", "", new d_2() {
            @Override
            public void a(String data) {
            }
        });

        // 选择服务地址
        k("selectServiceAddress", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                if(!TextUtils.isEmpty(data)) {
                    ServiceAddressInfoBean serviceAddressInfoBean = p.c(data, ServiceAddressInfoBean.class);

                    ServiceAddressBean serviceAddressBean = new ServiceAddressBean();
                    serviceAddressBean.setLatitude(serviceAddressInfoBean.getLat());
                    serviceAddressBean.setLongitude(serviceAddressInfoBean.getLng());
                    serviceAddressBean.setHotelAddress(serviceAddressInfoBean.getAddressDesc());
                    serviceAddressBean.setCityName(serviceAddressInfoBean.getCityName());
                    serviceAddressBean.setCityCode(serviceAddressInfoBean.getCityId());

                    ((BaseActivity)getContext()).finish();
                    e_2.i("9002", serviceAddressBean);

                }

            }
        });
        b("selectServiceAddress", "", new d_2() {
            @Override
            public void a(String data) {
            }
        });

        // 支付
        k("payment", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                paymentCallback = function;
                PaymentInfoBean paymentInfoBean = p.c(data, PaymentInfoBean.class);

                if (paymentInfoBean.getPaymentType().equals("wechatPay")) {
                    WeiXinPayLocBean weiXinPayLocBean = GsonUtils.fromJson(paymentInfoBean.getPaymentInfo(), WeiXinPayLocBean.class);
                    WeiXinPayBean weiXinPayBean = new WeiXinPayBean();
                    weiXinPayBean.setAppId(weiXinPayLocBean.getAppid());
                    weiXinPayBean.setNonceStr(weiXinPayLocBean.getNoncestr());
                    weiXinPayBean.setPartnerid(weiXinPayLocBean.getPartnerid());
                    weiXinPayBean.setPkg(weiXinPayLocBean.getPkg());
                    weiXinPayBean.setSign(weiXinPayLocBean.getSign());
                    weiXinPayBean.setPrepayid(weiXinPayLocBean.getPrepayid());
                    weiXinPayBean.setTimeStamp(weiXinPayLocBean.getTimestamp());

                    WeChatPayHelper.pay(getContext(), OrderTypeEnum.ProductOrder, weiXinPayBean);
                } else if (paymentInfoBean.getPaymentType().equals("alipay")) {
                    AliPayHelper.getInstance().pay(getContext(), paymentInfoBean.getPaymentInfo(), new AliPayHelper.PayCallback() {
                        @Override
                        public void onSuccess() {
                            onPaymentSuccess();
                        }

                        @Override
                        public void onFailure(String reason) {
                            onPaymentFailed(reason);
                        }
                    });
                }

            }
        });


        // 选择地址
        k("chooseAddress", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                addressCallback = function;
                if(TextUtils.isEmpty(data)) {
                    c.b.a.a.d.a_2.c().a("/main/confirmServiceAddressActivity")
                            .navigation();
                } else {
                    ServiceH5AddressBean serviceH5AddressBean = p.c(data, ServiceH5AddressBean.class);
                    c.b.a.a.d.a_2.c().a("/main/confirmServiceAddressActivity")
                            .withSerializable("myAddressBean", serviceH5AddressBean)
                            .navigation();
                }

            }
        });


    }

    public final void registerAppData() {
        WebViewData webViewData = new WebViewData();
        webViewData.setToken(UserCache.getInstance().getLoginToken());
        if (UserCache.getInstance().getServiceAddress() != null) {
            webViewData.setLng(UserCache.getInstance().getServiceAddress().getLongitude());
            webViewData.setLat(UserCache.getInstance().getServiceAddress().getLatitude());
            webViewData.setCityId(UserCache.getInstance().getServiceAddress().getCityCode());
            webViewData.setCityName(UserCache.getInstance().getServiceAddress().getCityName());
            webViewData.setAddressName(UserCache.getInstance().getServiceAddress().getHotelAddress());
        }
        webViewData.setOs("android");
        webViewData.setVersionCode(c.f.a.a.d_2.e());
        webViewData.setMobilBrand(l.b());
        webViewData.setMobilModel(l.b() + "_" + l.c());
        webViewData.setMobilSystem(l.d());
        webViewData.setCurrentH5Url(UrlHosts.getH5Host());
        if (UserCache.getInstance().getLocationAddress() != null) {
            webViewData.setCurrentLng(UserCache.getInstance().getLocationAddress().getLongitude());
            webViewData.setCurrentLat(UserCache.getInstance().getLocationAddress().getLatitude());
            webViewData.setCurrentCityId(UserCache.getInstance().getLocationAddress().getCityCode());
            webViewData.setCurrentCityName(UserCache.getInstance().getLocationAddress().getCityName());
            webViewData.setCurrentAddressName(UserCache.getInstance().getLocationAddress().getHotelAddress());
        }

        k("getAppData", new a_2() {
            @Override
            public void a(String data, d_2 function) {
                function.a(p.g(webViewData));
            }
        });

        b("getAppData", p.g(webViewData), null);

    }

    /**
     * 刷新页面
     */
    public void reloadPage() {

        registerAppData();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:window.location.reload(true)");
            }
        }, 500);
    }

}
