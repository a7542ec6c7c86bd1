/*
 * Creates and owns one WebView that fills the frame. WebSettingsUtil configures it with the
 * context cast to Activity, so this must be inflated with an Activity context. Links the page
 * follows are reloaded with the current headers. The host forwards resume, pause and destroy to
 * the WebView.
 */
package com.sysavia.gameapp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import app.util.WebSettingsUtil;

/** A WebView that sends the given headers with every page it loads. */
public class WebViewWrapper extends FrameLayout {
    private final WebView webView;
    private final Map<String, String> extraHeaders = new HashMap<>();

    public WebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        WebSettingsUtil.configure((Activity) context, webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView this load was handled here, so the URL is
                // loaded again with the headers instead of without them.
                view.loadUrl(url, extraHeaders);
                return true;
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void setExtraHeaders(Map<String, String> headers) {
        // The headers are replaced, not merged, and entries with null values are dropped.
        extraHeaders.clear();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() != null) {
                extraHeaders.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public void loadUrl(String url) {
        if (url != null) {
            webView.loadUrl(url, extraHeaders);
        }
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        // The view is detached before destroy; the WebView cannot be used after this.
        removeView(webView);
        webView.destroy();
    }
}
