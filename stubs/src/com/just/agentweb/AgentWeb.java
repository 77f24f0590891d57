// Stand-in for AgentWeb (com.just.agentweb:agentweb): puts a framework WebView (given or new) into a parent
// together with a progress indicator and the error view, applies the settings and clients, loads the page, and
// opens links of other apps as configured (ask / directly / never).
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.reflect.Method;
import java.net.URISyntaxException;

public class AgentWeb {
    private static final String TAG = "AgentWeb";
    private final Activity activity;
    private final Builder b;
    private final WebView webView;
    private final FrameLayout frame;
    private ProgressBar indicator;
    private View errorView;

    private AgentWeb(Builder builder) {
        activity = builder.activity;
        b = builder;
        webView = builder.webView != null ? builder.webView : new WebView(activity);
        frame = new FrameLayout(activity);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Lays out the views and applies settings and clients. */
    public AgentWeb ready() {
        if (frame.getParent() != null) {
            return this;
        }
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        errorView = b.errorView != null ? b.errorView
                : b.errorLayout != 0 ? activity.getLayoutInflater().inflate(b.errorLayout, frame, false) : null;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            if (b.errorView == null) {
                View reload = b.errorClickId == -1 ? null : errorView.findViewById(b.errorClickId);
                (reload != null ? reload : errorView).setOnClickListener(v -> webView.reload());
            }
            frame.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        }
        if (b.indicatorHeight > 0) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
            indicator.setVisibility(View.GONE);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, b.indicatorHeight, Gravity.TOP));
        }
        if (b.settings != null) {
            b.settings.toSetting(webView);
            if (b.settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) b.settings).bindAgentWebSupport(this);
            }
        }
        WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chrome = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        chrome.agentWeb = this;
        webView.setWebChromeClient(chrome);
        if (b.parent != null) {
            b.parent.addView(frame, b.index, b.layoutParams != null ? b.layoutParams : new ViewGroup.LayoutParams(-1, -1));
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
        return this;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    /** Goes one page back in the WebView; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    void showProgress(int progress) {
        if (indicator != null) {
            indicator.setProgress(progress);
            indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    void showError(boolean show) {
        if (errorView != null) {
            errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** True when the url is not for the WebView (another app's scheme) and was handled here. */
    boolean openOtherPage(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.matches("https?|file|about|javascript|data|blob")) {
            return false;
        }
        Intent intent;
        try {
            intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return b.interceptUnknownUrl;
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return b.interceptUnknownUrl;
        }
        if (b.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DISALLOW) {
            return true;
        }
        if (b.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage("是否允许打开其他应用？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("打开", (d, w) -> startOther(intent))
                    .show();
        } else {
            startOther(intent);
        }
        return true;
    }

    private void startOther(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app for " + intent);
        }
    }

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public class JsInterfaceHolder {
        /** Adds a JavaScript object; under STRICT_CHECK only one that has @JavascriptInterface methods. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (b.securityType == SecurityType.STRICT_CHECK && !hasJsMethods(object)) {
                Log.w(TAG, name + " has no @JavascriptInterface method, not added");
                return this;
            }
            webView.addJavascriptInterface(object, name);
            return this;
        }

        private boolean hasJsMethods(Object object) {
            for (Method m : object.getClass().getMethods()) {
                if (m.isAnnotationPresent(JavascriptInterface.class)) {
                    return true;
                }
            }
            return false;
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            // Only the WebView is resumed here; AgentWeb's WebLifeCycle also resumes the
            // JavaScript timers.
            webView.onResume();
        }

        public void onPause() {
            // Only the WebView is paused here; AgentWeb's WebLifeCycle also pauses the JavaScript
            // timers of all WebViews.
            webView.onPause();
        }

        public void onDestroy() {
            frame.removeView(webView);
            webView.destroy();
        }
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    /** The builder chain of AgentWeb.with(..). */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeight;
        private IAgentWebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private WebView webView;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private View errorView;
        private int errorLayout;
        private int errorClickId = -1;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownUrl;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress line of the colour, heightPx high, over the top of the page. */
        public Builder useDefaultIndicator(int color, int heightPx) {
            // A colour of -1 tints the bar white here, while AgentWeb's library takes -1 as its
            // default colour.
            indicatorColor = color;
            // Used as pixels here; AgentWeb's library reads this height in dp.
            indicatorHeight = heightPx;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        /** The caller wires the view's own reload button. */
        public Builder setMainFrameErrorView(View view) {
            errorView = view;
            return this;
        }

        /** Tapping the view clickId (-1: the whole error view) reloads the page. */
        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            errorClickId = clickId;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /** Links of other apps that no installed app opens are swallowed rather than loaded. */
        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        /**
         * Returns the AgentWeb itself; AgentWeb's library returns a PreAgentWeb whose ready() and
         * go() lead to it.
         */
        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
