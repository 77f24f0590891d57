/*
 * Web container for H5 pages that also relays payment, login, address and share events to the
 * page. onCreate2 may first replace the routed url with a push jump link. It then builds an
 * AgentWeb around its own CommonWebView, with a retry error view and a client that lets a
 * BridgeWebViewClient handle URL overrides and page-finished events. BusUtils handlers and
 * onNewIntent pass results into webView, whose methods hand them on to the page. Back walks the
 * web history before closing.
 */
package com.st.main.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import app.di2.AppComponent;
import app.config.UrlHosts;

import com.blankj.utilcode.util.BusUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.shape.ShapeTextView;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.st.main.R;
import com.st.main.databinding.MainActivityWebviewBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.home.PushBean;
import com.st.publiclib.widget.webview.CommonWebView;

import java.util.Set;

@Route(path = "/main/webViewActivity")
public class WebViewActivity extends BaseActivity<MainActivityWebviewBinding> {

    @Autowired
    public String url;
    /**
     * Created in onCreate2; every bus handler and onNewIntent dereferences it, so they rely on
     * onCreate2 having run.
     */
    public CommonWebView webView;

    public AgentWeb agentWeb;

    @Override
    public void setListener() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public MainActivityWebviewBinding getPresenter() {
        return MainActivityWebviewBinding.inflate(getLayoutInflater());
    }

    public WebChromeClient webChromeClient = new WebChromeClient() {

    };


    @Override
    public void onCreate2(Bundle savedInstanceState) {
        //初始化前判断推送跳转链接
        try {
            Intent intent = getIntent();
            parsePushIntent(intent);
        } catch (Exception e) {
            //推送数据解析失败时沿用原链接
        }
        System.out.println("url===》》"+url);
        // Must be assigned before createWebViewClient runs below, because that client builds its
        // BridgeWebViewClient from this field.
        webView = new CommonWebView(this);

        //设置错误页面
        View mView = View.inflate(this, com.st.publiclib.R.layout.public_webview_error, null);

        // The retry button reloads whatever page the web view currently holds.
        ShapeTextView againLoadingTv = mView.findViewById(com.st.publiclib.R.id.againLoadingTv);

        againLoadingTv.setOnClickListener(this::onReloadClick);

        // setWebView hands AgentWeb the CommonWebView created above, which the bus handlers later
        // call into directly.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(binding.contentLayout, -1, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件。
                .useDefaultIndicator(ColorUtils.getColor(R.color.ui_main), ConvertUtils.dp2px(1f))
                .setAgentWebWebSettings(createWebSettings())
                .setWebViewClient(createWebViewClient())
                .setWebChromeClient(webChromeClient)
                .setWebView(webView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(mView)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时询问
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url);
    }

    private void onReloadClick(View view) {
        agentWeb.getWebCreator().getWebView().reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back in the web history while one exists; on the first page the key
        // falls through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && agentWeb.getWebCreator().getWebView().canGoBack()) {
            agentWeb.getWebCreator().getWebView().goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public IAgentWebSettings createWebSettings() {

        return new AbsAgentWebSettings() {

            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public IAgentWebSettings toSetting(WebView webview) {
                IAgentWebSettings webSettings = super.toSetting(webview);
                //web页的缩小
                webSettings.getWebSettings().setUseWideViewPort(true);
                webSettings.getWebSettings().setLoadWithOverviewMode(true);
                //支持双指缩放
                webSettings.getWebSettings().setSupportZoom(true);
                webview.setLayerType(View.LAYER_TYPE_NONE, null);
                return webSettings;
            }
        };

    }

    /**
     * Returns early when there is no intent, no extras or an empty extras bundle. Extras may also
     * hold ordinary route parameters, so a non-empty bundle does not mean pushData is present;
     * when it is absent, the parsing below ends in an exception and the caller's catch keeps the
     * routed url.
     */
    public final void parsePushIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        //推送跳转时从 pushData 中取出跳转链接
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        Set<String> keys = bundle.keySet();
        if (null == keys || keys.isEmpty()) {
            return;
        }
        String str = (String) bundle.getSerializable("pushData");
        PushBean pushBean = GsonUtils.fromJson(str, PushBean.class);
        // The jump path is appended to the H5 host as is: host H and path P give H directly
        // followed by P, with no separator added.
        url = UrlHosts.getH5Host() + pushBean.getJumpUrl();
    }

    public final WebViewClient createWebViewClient() {
        return new WebViewClient() {

            // Built when createWebViewClient is called, so webView must already be set at that
            // point.
            public BridgeWebViewClient urlHandler = new BridgeWebViewClient(webView);

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The bridge handler also receives every finished page, after AgentWeb's own
                // handling.
                urlHandler.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The older String overload leaves the decision entirely to the bridge handler.
                return urlHandler.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The newer overload asks the bridge first and falls back to AgentWeb's own
                // handling only if the bridge declines.
                if (urlHandler.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

        };
    }

    /**
     * 按结果字符串通知页面：success=1 为成功，其余为失败
     */
    @BusUtils.Bus(tag = "9005")
    public void onPayResult(String result) {

        // Exact match: only the string success=1 counts; for example success=0 is passed to
        // onPaymentFailed as the reason.
        if (result.equals("success=1")) {
            webView.onPaymentSuccess();

        } else {
            webView.onPaymentFailed(result);
        }
    }

    /**
     * Any post on tag 9003 makes the page reload through CommonWebView.
     */
    @BusUtils.Bus(tag = "9003")
    public void reloadAfterLogin(int tabIndex) {
        //刷新页面
        webView.reloadPage();
    }

    //选择地址回调
    @BusUtils.Bus(tag = "9008")
    public void onAddressSelected(ServiceAddressBean selectedAddressBean) {
        // Forwards the address received on tag 9008 to the page.
        webView.sendAddressToH5(selectedAddressBean);
    }

    //分享成功回调
    @BusUtils.Bus(tag = "9007")
    public void onShareSuccess() {
        webView.onShareSuccess();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when this activity is brought back with a new intent; when the intent has no data
        // URI, nothing happens.
        Uri data = intent.getData();
        if (null != data) {
            //payCode 为 2 时视为成功
            String payCode = data.getQueryParameter("payCode");
            // Only payCode 2 counts as success; payCode 1 gives the failure text payCode:1, and a
            // missing parameter gives payCode:null.
            if ("2".equals(payCode)) {
                webView.onPaymentSuccess();
            } else {
                webView.onPaymentFailed("payCode:" + payCode);
            }
        }
    }

}
