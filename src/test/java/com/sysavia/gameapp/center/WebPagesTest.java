/*
 * Checks three Mine-area web screens that each host a WebViewWrapper, reading Robolectric's
 * ShadowWebView for the last URL loaded and the extra HTTP headers sent with it. The feedback and
 * real-name screens take their title and URL from intent extras, while the forget-password screen
 * loads a fixed URL. The forget-password test does no login and expects no user_id header, and the
 * real-name screen is opened offline to check that nothing loads before retry.
 */
package com.sysavia.gameapp.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.center.FeedBackActivity;
import com.sysavia.gameapp.ui.center.ForgetPwdActivity;
import com.sysavia.gameapp.ui.center.RealNameActivity;
import com.sysavia.gameapp.view.WebViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web pages of the Mine area: each loads its page with the signed request headers. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static ShadowWebView web(Activity page) {
        // Returns the shadow of the WebView inside the wrapper; it records the last URL and
        // headers passed to loadUrl.
        return shadowOf(((WebViewWrapper) page.findViewById(R.id.mWebViewWrapper)).getWebView());
    }

    private static Intent intent(Class<?> screen) {
        // Built on the application context so that extras can be added before the activity is
        // built.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void feedbackPageLoadsTheFaqWithTheUsersHeaders() {
        // login returns the user whose id the page must send as its user_id header.
        UserInfo user = AppRunner.login("demo", "demo123");
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class, intent(FeedBackActivity.class)
                .putExtra("title", "常见问题").putExtra("feedback_url", "https://games.example/v1/web/withdraw-faq")).setup().get();
        // The toolbar title comes from the "title" extra.
        assertEquals("常见问题", page.toolbar.getTitle().toString());
        assertEquals("https://games.example/v1/web/withdraw-faq", web(page).getLastLoadedUrl());
        assertEquals(user.getUser_id(), web(page).getLastAdditionalHttpHeaders().get("user_id"));
        // The os header is the literal android.
        assertEquals("android", web(page).getLastAdditionalHttpHeaders().get("os"));
    }

    @Test
    public void forgetPasswordPageLoadsWithHeadersAndNoUser() {
        AppRunner.backend();
        ForgetPwdActivity page = Robolectric.setupActivity(ForgetPwdActivity.class);
        assertEquals("https://account.example/wap/findpass?source=app", web(page).getLastLoadedUrl());
        // No user was logged in, so the user_id header is absent.
        assertNull(web(page).getLastAdditionalHttpHeaders().get("user_id"));
        // nonce_str is sent without a user, so that part of the headers does not need a login.
        assertTrue(web(page).getLastAdditionalHttpHeaders().containsKey("nonce_str"));
    }

    @Test
    public void realNamePageOfflineShowsTheErrorViewAndRetries() {
        AppRunner.login("demo", "demo123");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // Cleared on the application's manager before the page is built, since the page checks the
        // network when it starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        RealNameActivity page = Robolectric.buildActivity(RealNameActivity.class, intent(RealNameActivity.class)
                .putExtra("title", "实名认证").putExtra("url", "https://portal.example/v1/web/real-name")).setup().get();
        assertEquals("网络不可用，请检查网络连接", AppRunner.toast());
        assertTrue(page.findViewById(R.id.error_text).isShown());
        // A null last URL means loadUrl was never called while offline.
        assertNull(web(page).getLastLoadedUrl());

        shadowOf(cm).setActiveNetworkInfo(online);
        page.findViewById(R.id.retry_button).performClick();
        // With the network back, retry loads the URL taken from the "url" extra.
        assertEquals("https://portal.example/v1/web/real-name", web(page).getLastLoadedUrl());
    }
}
