/*
 * A BridgeWebView that gives the page's JavaScript native actions: navigation, login and logout,
 * clipboard, sharing, address selection and payment, plus a snapshot of app and user data. Every
 * constructor runs registerHandlers, which first registers getAppData and then each named handler.
 * Handlers that finish later (share, payment, chooseAddress) keep the JS callback in a field. The
 * public methods onShareSuccess, onPaymentSuccess, onPaymentFailed and sendAddressToH5 answer that
 * stored callback and also call the JS handler of the same name with the same JSON, so each must
 * run only after its matching request. reloadPage refreshes the data snapshot before it reloads
 * the page.
 */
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

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.client.base.file.FileSaveUtils;
import app.prefs.UserCache;
import com.app.common.util.LoginHelper;
import app.login.OneKeyLoginHelper;
import app.config.UrlHosts;
import app.pay.wechat.WeChatPayHelper;
import app.pay.alipay.AliPayHelper;
import app.json.GsonUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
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

    /**
     * Set by the "payment" handler to the callback of the latest request; a new request replaces
     * it. onPaymentSuccess and onPaymentFailed reply through it.
     */
    public CallBackFunction paymentCallback;
    /**
     * Set by the "share" handler on every share request, even when parsing then fails;
     * onShareSuccess replies through it.
     */
    public CallBackFunction shareCallback;
    /**
     * Set by the "chooseAddress" handler; sendAddressToH5 replies through it.
     */
    public CallBackFunction addressCallback;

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

    /**
     * All three constructors call this, so the handlers exist whichever constructor the layout
     * inflater uses.
     */
    private void init() {
        registerHandlers();
    }

    /**
     * The reply is a PaymentResultBean with results 1 and no reason. It goes both to the stored
     * share callback and to the page's "share" handler.
     */
    public void onShareSuccess() {
        PaymentResultBean paymentResultBean = new PaymentResultBean();
        paymentResultBean.setResults(1);
        shareCallback.onCallBack(com.blankj.utilcode.util.GsonUtils.toJson(paymentResultBean));
        callHandler("share", com.blankj.utilcode.util.GsonUtils.toJson(paymentResultBean), null);

    }

    /**
     * Success sends results 1 with an empty reason, and onPaymentFailed sends 0 with the given
     * reason. Either way the page gets the same JSON as the reply to its request and through its
     * own "payment" handler.
     */
    public void onPaymentSuccess() {
        PaymentResultBean paymentResultBean = new PaymentResultBean();
        paymentResultBean.setResults(1);
        paymentResultBean.setReason("");
        paymentCallback.onCallBack(com.blankj.utilcode.util.GsonUtils.toJson(paymentResultBean));
        callHandler("payment", com.blankj.utilcode.util.GsonUtils.toJson(paymentResultBean), null);

    }

    public void onPaymentFailed(String reason) {
        PaymentResultBean paymentResultBean = new PaymentResultBean();
        paymentResultBean.setResults(0);
        paymentResultBean.setReason(reason);
        paymentCallback.onCallBack(com.blankj.utilcode.util.GsonUtils.toJson(paymentResultBean));
        callHandler("payment", com.blankj.utilcode.util.GsonUtils.toJson(paymentResultBean), null);
    }

    /**
     * 将地址传递给H5端
     */
    public void sendAddressToH5(ServiceAddressBean addressBean) {
        // Reverses the mapping in selectServiceAddress (hotelAddress to addressDesc, cityCode to
        // cityId, latitude and longitude to lat and lng), so the page gets its own field names
        // back.
        ServiceH5AddressBean serviceH5AddressBean = new ServiceH5AddressBean();
        serviceH5AddressBean.setAddressDesc(addressBean.getHotelAddress());
        serviceH5AddressBean.setCityId(addressBean.getCityCode());
        serviceH5AddressBean.setCityName(addressBean.getCityName());
        serviceH5AddressBean.setLat(addressBean.getLatitude());
        serviceH5AddressBean.setLng(addressBean.getLongitude());

        addressCallback.onCallBack(com.blankj.utilcode.util.GsonUtils.toJson(serviceH5AddressBean));
        callHandler("chooseAddress", com.blankj.utilcode.util.GsonUtils.toJson(serviceH5AddressBean), null);
    }

    /**
     * 注册对应方法
     */
    public void registerHandlers() {

        // 传递应用信息
        registerAppData();

        // 返回当前Activity
        registerHandler("back", new BridgeHandler() {
            // Casts the host context to BaseActivity, so this view must sit inside a BaseActivity
            // or the cast throws ClassCastException.
            @Override
            public void handler(String data, CallBackFunction function) {
                ((BaseActivity) getContext()).finish();
            }
        });
        // Most registrations below are followed by a call into the page's JS handler of the same
        // name, with empty data and a callback that ignores the answer.
        callHandler("back", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        // 返回首页
        registerHandler("backToHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // CLEAR_TOP with SINGLE_TOP brings back an existing main activity and closes the
                // screens above it, reusing it rather than creating a new one.
                ARouter.getInstance().build("/main/mainActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                // Posts to BusUtils subscribers of tag "9003" with the value 0, right after the
                // navigation is started.
                BusUtils.post("9003", 0);
            }
        });
        callHandler("backToHome", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        // 调用原生登录
        registerHandler("goLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Logs out through LoginHelper before the one-key login flow starts with the
                // argument 0.
                LoginHelper.logout();
                OneKeyLoginHelper.getInstance().start(getContext(), 0);
            }
        });
        callHandler("goLogin", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        // 调用原生退出
        registerHandler("toLogout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ARouter.getInstance().build("/main/mainActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                // Posts tag "90043" with no value, after the same main-activity navigation that
                // backToHome uses.
                BusUtils.post("90043");
            }
        });
        callHandler("toLogout", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        // H5服务
        registerHandler("changeHTMLHeader", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored, so the stored test host keeps its previous value.
                if(!TextUtils.isEmpty(data)) {
                    UserCache.getInstance().setWebViewTestHost(data);
                }
            }
        });
        callHandler("changeHTMLHeader", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        // 分享
        registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                shareCallback = function;
                // Gson returns null for empty input, so an empty request ends at the "无内容" toast.
                ShareResultBean shareResultBean = new Gson().fromJson(data, ShareResultBean.class);
                if(shareResultBean == null) {
                    ToastUtils.showShort("无内容");
                    return;
                }

                // Three share types are handled: shareLink, saveImage and sharePoster. Any other
                // type does nothing.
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

                    // The popup is passed to an XPopup builder with asCustom and is then shown
                    // directly.
                    XPopup.Builder builder = new XPopup.Builder(getContext());
                    BasePopupView sharePop = new SharePop(getContext(), shareBean, shareResultBean.shareType);
                    builder.asCustom(sharePop);
                    sharePop.show();
                } else if (shareResultBean.type.equals("saveImage")) {
                    // Only checks whether the storage write permission is granted; when it isn't,
                    // the user gets a toast and no permission request is made.
                    int res = getContext().getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getContext().getPackageName());
                    boolean granted = res == PackageManager.PERMISSION_GRANTED;
                    if(granted) {
                        // Fetches shareUrl as bytes through FileSaveUtils, decodes them into a
                        // bitmap and saves that image.
                        FileSaveUtils.saveImage(getContext(), ConvertUtils.bytes2Bitmap(FileSaveUtils.urlToFile(shareResultBean.shareUrl)));
                    } else {
                        ToastUtils.showShort("读写权限未打开，请先打开关联权限再保存");
                    }
                } else if (shareResultBean.type.equals("sharePoster")) {
                    XPopup.Builder builder = new XPopup.Builder(getContext());
                    BasePopupView shareImagePop = new ShareImagePop(getContext(), shareResultBean.shareUrl);
                    builder.asCustom(shareImagePop);
                    shareImagePop.show();
                }
            }
        });
        registerHandler("fromAndroidChannel", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        callHandler("fromAndroidChannel", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        // 复制内容到剪切板
        registerHandler("copyContent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data leaves the clipboard alone and shows no toast.
                if(!TextUtils.isEmpty(data)) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", data);
                    clipboard.setPrimaryClip(clipData);
                    ToastUtils.showShort("复制成功");
                }

            }
        });
        callHandler("copyContent", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        // 更新消息
        registerHandler("updateHomeMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Posts tag "90031" with no value; the data from the page is not used.
                BusUtils.post("90031");
            }
        });
        callHandler("updateHomeMessage", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        // 选择服务地址
        registerHandler("selectServiceAddress", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data does nothing. Otherwise the page's field names are mapped onto a
                // ServiceAddressBean, the activity is finished and the bean is posted under tag
                // "9002". The result travels on the bus, not through the JS callback.
                if(!TextUtils.isEmpty(data)) {
                    ServiceAddressInfoBean serviceAddressInfoBean = com.blankj.utilcode.util.GsonUtils.fromJson(data, ServiceAddressInfoBean.class);

                    ServiceAddressBean serviceAddressBean = new ServiceAddressBean();
                    serviceAddressBean.setLatitude(serviceAddressInfoBean.getLat());
                    serviceAddressBean.setLongitude(serviceAddressInfoBean.getLng());
                    serviceAddressBean.setHotelAddress(serviceAddressInfoBean.getAddressDesc());
                    serviceAddressBean.setCityName(serviceAddressInfoBean.getCityName());
                    serviceAddressBean.setCityCode(serviceAddressInfoBean.getCityId());

                    ((BaseActivity)getContext()).finish();
                    BusUtils.post("9002", serviceAddressBean);

                }

            }
        });
        callHandler("selectServiceAddress", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        // 支付
        registerHandler("payment", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Stored before the payment type is checked. For a type other than "wechatPay" or
                // "alipay" it stays stored and gets no answer.
                paymentCallback = function;
                PaymentInfoBean paymentInfoBean = com.blankj.utilcode.util.GsonUtils.fromJson(data, PaymentInfoBean.class);

                if (paymentInfoBean.getPaymentType().equals("wechatPay")) {
                    // paymentInfo is itself a JSON string, parsed a second time; its field names
                    // are copied onto the WeiXinPayBean setters.
                    WeiXinPayLocBean weiXinPayLocBean = GsonUtils.fromJson(paymentInfoBean.getPaymentInfo(), WeiXinPayLocBean.class);
                    WeiXinPayBean weiXinPayBean = new WeiXinPayBean();
                    weiXinPayBean.setAppId(weiXinPayLocBean.getAppid());
                    weiXinPayBean.setNonceStr(weiXinPayLocBean.getNoncestr());
                    weiXinPayBean.setPartnerid(weiXinPayLocBean.getPartnerid());
                    weiXinPayBean.setPkg(weiXinPayLocBean.getPkg());
                    weiXinPayBean.setSign(weiXinPayLocBean.getSign());
                    weiXinPayBean.setPrepayid(weiXinPayLocBean.getPrepayid());
                    weiXinPayBean.setTimeStamp(weiXinPayLocBean.getTimestamp());

                    // Nothing in this branch calls onPaymentSuccess or onPaymentFailed, so the
                    // stored callback is answered only when some caller of those public methods
                    // reports the result.
                    WeChatPayHelper.pay(getContext(), OrderTypeEnum.ProductOrder, weiXinPayBean);
                } else if (paymentInfoBean.getPaymentType().equals("alipay")) {
                    // Alipay gets the raw paymentInfo string, and its success and failure
                    // callbacks go straight to onPaymentSuccess and onPaymentFailed.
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
        registerHandler("chooseAddress", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The stored callback is answered later by sendAddressToH5.
                addressCallback = function;
                // With empty data the address screen opens with nothing pre-filled. Otherwise the
                // parsed bean is passed as a Serializable extra under "myAddressBean".
                if(TextUtils.isEmpty(data)) {
                    ARouter.getInstance().build("/main/confirmServiceAddressActivity")
                            .navigation();
                } else {
                    ServiceH5AddressBean serviceH5AddressBean = com.blankj.utilcode.util.GsonUtils.fromJson(data, ServiceH5AddressBean.class);
                    ARouter.getInstance().build("/main/confirmServiceAddressActivity")
                            .withSerializable("myAddressBean", serviceH5AddressBean)
                            .navigation();
                }

            }
        });


    }

    /**
     * Reads the cache once and builds one WebViewData; every later getAppData request gets that
     * same snapshot until this runs again, as reloadPage does. Being final, it can't be
     * overridden, which matters because it runs from the constructors.
     */
    public final void registerAppData() {
        WebViewData webViewData = new WebViewData();
        webViewData.setToken(UserCache.getInstance().getLoginToken());
        // The service-address fields are set only when an address is cached; otherwise they keep
        // the bean's defaults.
        if (UserCache.getInstance().getServiceAddress() != null) {
            webViewData.setLng(UserCache.getInstance().getServiceAddress().getLongitude());
            webViewData.setLat(UserCache.getInstance().getServiceAddress().getLatitude());
            webViewData.setCityId(UserCache.getInstance().getServiceAddress().getCityCode());
            webViewData.setCityName(UserCache.getInstance().getServiceAddress().getCityName());
            webViewData.setAddressName(UserCache.getInstance().getServiceAddress().getHotelAddress());
        }
        webViewData.setOs("android");
        webViewData.setVersionCode(AppUtils.getAppVersionName());
        webViewData.setMobilBrand(DeviceUtils.getManufacturer());
        // Joins manufacturer and model with "_", so the model field starts with the same value as
        // the brand field.
        webViewData.setMobilModel(DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel());
        webViewData.setMobilSystem(DeviceUtils.getSDKVersionName());
        webViewData.setCurrentH5Url(UrlHosts.getH5Host());
        // The cached location address fills the current* fields separately from the service
        // address above; either block can be missing.
        if (UserCache.getInstance().getLocationAddress() != null) {
            webViewData.setCurrentLng(UserCache.getInstance().getLocationAddress().getLongitude());
            webViewData.setCurrentLat(UserCache.getInstance().getLocationAddress().getLatitude());
            webViewData.setCurrentCityId(UserCache.getInstance().getLocationAddress().getCityCode());
            webViewData.setCurrentCityName(UserCache.getInstance().getLocationAddress().getCityName());
            webViewData.setCurrentAddressName(UserCache.getInstance().getLocationAddress().getHotelAddress());
        }

        registerHandler("getAppData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies with the snapshot captured when this handler was registered, not with
                // fresh cache values.
                function.onCallBack(com.blankj.utilcode.util.GsonUtils.toJson(webViewData));
            }
        });

        // Also pushes the snapshot to the page's getAppData handler without waiting for a request.
        callHandler("getAppData", com.blankj.utilcode.util.GsonUtils.toJson(webViewData), null);

    }

    /**
     * 刷新页面
     */
    public void reloadPage() {

        registerAppData();

        // new Handler() binds to the calling thread's Looper, so reloadPage must be called from a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after the new snapshot is registered and pushed, so the reloaded
                // page's getAppData request gets the refreshed values.
                loadUrl("javascript:window.location.reload(true)");
            }
        }, 500);
    }

}
