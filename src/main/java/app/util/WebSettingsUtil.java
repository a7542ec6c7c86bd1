/*
 * Applies one fixed set of WebView settings. JavaScript and DOM storage are on and caching is off.
 * Zoom is off, text zoom is pinned at 100, and the page uses a wide viewport with overview fit.
 * File access is allowed, a suffix is appended to the default user agent, and mixed content is
 * blocked where the API supports it.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 处理 WebView 设置
 */
public final class WebSettingsUtil {
    /**
     * 修改WebView的设置
     *
     * @param activity 用于获取缓存目录
     * @param webView  要设置的WebView
     */
    public static void configure(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        //开启JavaScript
        settings.setJavaScriptEnabled(true);
        //设置默认文本编码名称
        settings.setDefaultTextEncodingName("UTF-8");
        //设置缓存类型
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //关闭内置缩放控制器
        settings.setBuiltInZoomControls(false);
        //将图片调整到合适的大小
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //设置是否支持缩放
        settings.setSupportZoom(false);
        //开启插件
        settings.setPluginState(WebSettings.PluginState.ON);
        //设置DomStorage
        settings.setDomStorageEnabled(true);
        //设置是否加载图片资源
        settings.setLoadsImagesAutomatically(true);
        String cacheDirPath = activity.getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAllowFileAccess(true);
        settings.setTextZoom(100);
        //修改useragent
        String oldUserAgent = webView.getSettings().getUserAgentString();
        // Reads the current user agent and appends a fixed token, so calling configure twice on
        // one WebView adds the token twice.
        String newUserAgent = oldUserAgent.concat(";exampleco-ad-android");
        settings.setUserAgentString(newUserAgent);
        // 不允许https页面中加载http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }
}
