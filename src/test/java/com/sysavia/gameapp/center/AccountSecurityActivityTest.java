/*
 * Tests the account security screen, whose MenuItemLayout rows show profile values and binding
 * states in their right-hand text. Each test prepares a user through AppRunner, opens the screen
 * with open, and waits on the main looper until the QQ row's text is non-empty before reading
 * rows. Binding tests click a row and wait until its text changes, the web-page test reads the
 * started intent and what the shadow WebView loaded, and the dialog tests click inside the latest
 * dialog and then check the stored login. tearDown destroys the screen after each test that opened
 * it.
 */
package com.sysavia.gameapp.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.MainActivity;
import com.sysavia.gameapp.ui.center.AccountSecurityActivity;
import com.sysavia.gameapp.ui.center.RealNameActivity;
import com.sysavia.gameapp.view.CancellationDialog;
import com.sysavia.gameapp.view.ExitDialog;
import com.sysavia.gameapp.view.MenuItemLayout;
import com.sysavia.gameapp.view.WebViewWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.UUID;

import app.core.prefs.SpUtils;

/** Jobs 8-13: the account security screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null in a
     * test that never calls open.
     */
    private ActivityController<AccountSecurityActivity> controller;
    private AccountSecurityActivity screen;

    @Before
    public void setUp() {
        AppRunner.backend();
    }

    @After
    public void tearDown() {
        // it listens on ListenerRegistry until destroyed
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void open() {
        controller = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        screen = controller.get();
        // Waiting on the QQ row means the assertions read rows after the user info has been
        // applied, not the layout's empty defaults.
        AppRunner.idleUntil(() -> !right(R.id.mTvBindQQ).isEmpty());
    }

    /**
     * Reads the rightTv of a MenuItemLayout row; the expected texts end in two spaces, so
     * comparisons include that padding.
     */
    private String right(int row) {
        return ((MenuItemLayout) screen.findViewById(row)).rightTv.getText().toString();
    }

    @Test
    public void showsTheProfileAndBindingsFromUserInfo() {
        UserInfo user = AppRunner.login("demo", "demo123");
        open();
        assertEquals(user.getNickname(), right(R.id.mTvUserNikeName));
        assertEquals("demo", right(R.id.mTvUerName));
        // The real-name row is a plain TextView, so it is read directly rather than through right.
        assertEquals("已实名  ", ((TextView) screen.findViewById(R.id.mTvRealName)).getText().toString());
        assertEquals("微信小明  ", right(R.id.mTvWechant));
        assertEquals("138****0001  ", right(R.id.mTvBindPhone));
        assertEquals("去绑定  ", right(R.id.mTvBindQQ));
    }

    @Test
    public void bindQqSignsInWithQqAndShowsTheBoundRow() {
        // The QQ row of this user starts in its unbound text, as the next assertion checks.
        AppRunner.newWechatUser();
        open();
        assertEquals("去绑定  ", right(R.id.mTvBindQQ));
        screen.findViewById(R.id.mTvBindQQ).performClick();
        AppRunner.idleUntil(() -> right(R.id.mTvBindQQ).startsWith("QQ用户"));

        // A second click on the now bound row is refused with a toast.
        screen.findViewById(R.id.mTvBindQQ).performClick();
        assertEquals("已绑定QQ号，请勿重复操作", AppRunner.toast());
    }

    @Test
    public void bindWechatTakesTheAuthCodeFromTheWechatCallback() throws ReflectiveOperationException {
        AppRunner.newQqUser();
        open();
        assertEquals("去绑定  ", right(R.id.mTvWechant));
        screen.findViewById(R.id.mTvWechant).performClick();
        // Without the client installed the click stops at a toast; after installWechat it goes on,
        // and wechatAuthorises hands the screen a random code as the client's callback.
        assertEquals("您的设备未安装微信客户端", AppRunner.toast());

        AppRunner.installWechat();
        screen.findViewById(R.id.mTvWechant).performClick();
        AppRunner.wechatAuthorises(screen, UUID.randomUUID().toString());
        AppRunner.idleUntil(() -> right(R.id.mTvWechant).startsWith("微信用户"));
    }

    @Test
    public void bindPhoneAndRealNameOpenSignedWebPages() {
        UserInfo user = AppRunner.newWechatUser();
        open();
        screen.findViewById(R.id.mTvBindPhone).performClick();
        Intent bindPhone = shadowOf(screen).getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), bindPhone.getComponent().getClassName());
        // The bind-phone URL is built on the test backend's base URL, while the real-name URL
        // asserted below has a fixed host.
        assertEquals(AppRunner.backend().url() + "/v1/web/bind-mobile", bindPhone.getStringExtra("url"));
        RealNameActivity page = Robolectric.buildActivity(RealNameActivity.class, bindPhone).setup().get();
        assertEquals("绑定手机号", page.toolbar.getTitle().toString());
        org.robolectric.shadows.ShadowWebView web =
                shadowOf(((WebViewWrapper) page.findViewById(R.id.mWebViewWrapper)).getWebView());
        assertEquals(bindPhone.getStringExtra("url"), web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        // The page load carries the user's token as an extra HTTP header, read from the shadow
        // WebView's last load.
        assertEquals(user.getUser_token(), headers.get("user_token"));

        screen.findViewById(R.id.mRelRealName).performClick();
        Intent realName = shadowOf(screen).getNextStartedActivity();
        assertEquals("实名认证", realName.getStringExtra("title"));
        assertEquals("https://portal.example/v1/web/real-name", realName.getStringExtra("url"));
    }

    @Test
    public void logOutClearsTheLoginAndGoesHome() {
        AppRunner.login("demo", "demo123");
        open();
        screen.findViewById(R.id.mRelExit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        dialog.findViewById(R.id.mTVOk).performClick();
        // Confirming closes the dialog, drops the stored "userinfo" object and starts
        // MainActivity.
        assertFalse(dialog.isShowing());
        assertNull(SpUtils.getObject(screen, "userinfo", UserInfo.class));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelAccountOnlyAsksAndCloses() {
        AppRunner.login("demo", "demo123");
        open();
        screen.findViewById(R.id.mRelCancellation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CancellationDialog);
        // Confirming this dialog only closes it; unlike the log-out path, the stored login
        // remains.
        dialog.findViewById(R.id.mTvOk).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SpUtils.getObject(screen, "userinfo", UserInfo.class) != null);
    }
}
