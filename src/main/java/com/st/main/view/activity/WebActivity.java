/*
 * Generic in-app browser opened by route with a url and an optional title. onCreate2 builds an
 * AgentWeb inside webContainer with custom settings, an SSL-cancelling client and a title-tracking
 * chrome client, loads url and exposes WebJsInterface to page scripts. The activity callbacks
 * forward the web lifecycle. A close button appears once the user has moved past the first page. A
 * sign-in button, shown for only one title, opens a second WebActivity on the points page, and
 * images can be saved through the BusUtils tag 9012 handler.
 */
package com.st.main.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ColorUtils;
import app.client.base.file.FileSaveUtils;
import app.di2.AppComponent;
import app.prefs.UserCache;
import app.config.WebUrls;
import app.login.UserHelper;
import c.x.c.g.g.WebJsInterface;

import com.blankj.utilcode.util.BusUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.st.main.R;
import com.st.main.databinding.MainActivityWebBinding;
import com.st.publiclib.base.BaseActivity;

@Route(path = "/main/webActivity")
public class WebActivity extends BaseActivity<MainActivityWebBinding> {

    @Autowired
    public String url;
    @Autowired
    public String title;
    /**
     * Text size in percent, handed to setTextZoom. It stays 90 unless the route supplies textZoom,
     * so by default text renders at nine tenths of normal size.
     */
    @Autowired
    public int textZoom = 90;


    public AgentWeb agentWeb;

    /**
     * The first onReceivedTitle call clears it, so closeView stays hidden for the initial page.
     */
    public boolean firstLoad = true;

    @Override
    public void setListener() {
        binding.closeView.setOnClickListener(this::onBackClick);
        // Does nothing when not logged in; otherwise builds the points URL with the cached user's
        // session and secret as query parameters.
        binding.signInView.setOnClickListener(view -> {
            if (UserHelper.isLoggedIn()){
                ARouter.getInstance().build("/main/webActivity")
                        .withString("title","签到活动")
                        .withString("url", WebUrls.POINT_URL+"?session="+UserCache.getInstance().getUserInfo().getSession()+"&secret="+UserCache.getInstance().getUserInfo().getSecret()).navigation();
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public MainActivityWebBinding getPresenter() {
        return MainActivityWebBinding.inflate(getLayoutInflater());
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //SSL 校验失败时停止加载
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String t) {
            super.onReceivedTitle(view, t);
            if (StringUtils.isEmpty(title)) {
                //标题为空设置h5页面的标题
                titleBar.setTitleText(t);
            } else {
                //标题若非空设置传递过来的标题
                titleBar.setTitleText(title);
            }
            //第一次加载时不显示，后续加载再显示
            if (firstLoad) {
                // Example: the first page's title arrives, the flag is cleared and the button
                // stays hidden; a later page load fires another title callback, which shows
                // closeView.
                firstLoad = false;
            } else {
                binding.closeView.setVisibility(View.VISIBLE);
            }

        }
    };

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // The two client fields are initialized before onCreate2 runs, so they are already set
        // when they are passed in here.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(binding.webContainer, -1, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件。
                .useDefaultIndicator(ColorUtils.getColor(R.color.ui_main), ConvertUtils.dp2px(1f))
                .setAgentWebWebSettings(createWebSettings())
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.public_base, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时询问
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url);
        //注入 JS 接口对象

        agentWeb.getJsInterfaceHolder().addJavaObject("obj", new WebJsInterface(context));

        //判断是否是福利转盘
        if ("福利转盘".equals(title)){
            // The sign-in button is shown only when title exactly equals the literal compared
            // above; any other title, or null, hides it.
            binding.signInView.setVisibility(View.VISIBLE);
        }else {
            binding.signInView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();

    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own onPause, and resumed before its
        // onResume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void exitToMain() {
        // back() returns false when the web history has no earlier page, and only then does the
        // activity close.
        if (!agentWeb.back()) {
            finish();
        }
    }

    /**
     * 有存储写权限时保存数据，否则提示
     */
    @BusUtils.Bus(tag = "9012")
    public void saveImage(String image) {
        // Permission is only checked through PackageManager for this package, not requested;
        // without it the user just gets a toast.
        PackageManager pkgManager = getPackageManager();

        boolean sdCardWritePermission = pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        if (sdCardWritePermission) {
            // FileSaveUtils.urlToFile turns the image URL into bytes, which are decoded to a
            // Bitmap and then saved.
            FileSaveUtils.saveImage(context, ConvertUtils.bytes2Bitmap(FileSaveUtils.urlToFile(image)));
        } else {
            //没有读写权限
            ToastUtils.showShort("读写权限未打开，请先打开关联权限再保存");
        }

    }

    /**
     * Wide viewport plus overview mode fit the page to the screen width; zoom is enabled, textZoom
     * is applied and the layer type is set to none.
     */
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
                webSettings.getWebSettings().setTextZoom(textZoom);
                webview.setLayerType(View.LAYER_TYPE_NONE, null);
                return webSettings;
            }
        };
    }

}
