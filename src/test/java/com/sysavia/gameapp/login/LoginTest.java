/*
 * Robolectric tests for signing in: the login screen's WeChat and QQ buttons, the account screen
 * with its password and SMS panels, the area-code picker and the forgot-password web page. Each
 * test starts from AppRunner.backend(), whose server the SMS tests ask for the last code sent to a
 * number. Success is judged the same way throughout: the toast, a user with a token saved under
 * the "userinfo" key that user() reads back, and, for the login screen, MainActivity started.
 * Screens started for a result are built from the captured Intent, and their result is fed back
 * with receiveResult so the caller's handling runs as on a device.
 */
package com.sysavia.gameapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.MainActivity;
import com.sysavia.gameapp.ui.center.ForgetPwdActivity;
import com.sysavia.gameapp.ui.login.AccountLoginActivity;
import com.sysavia.gameapp.ui.login.AreaCodeActivity;
import com.sysavia.gameapp.ui.login.LoginActivity;
import com.sysavia.gameapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

import app.core.prefs.SpUtils;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept from setUp so tests can read server-side state, here the SMS codes sent to each number.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppRunner.backend();
    }

    @Test
    public void wechatLoginWithoutWechatSaysSoAndItsCallbackLogsIn() throws ReflectiveOperationException {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Before installWechat, the click only shows the not-installed toast.
        login.findViewById(R.id.mBtnWechatLogin).performClick();
        assertEquals("您的设备未安装微信客户端", AppRunner.toast());

        AppRunner.installWechat();
        login.findViewById(R.id.mBtnWechatLogin).performClick();
        // wechatAuthorises returns the entry activity that handled the auth reply carrying code
        // wxcode1; it finishes itself, and the login then completes asynchronously, so the test
        // waits for the login screen to finish.
        Activity entry = AppRunner.wechatAuthorises(login, "wxcode1");
        assertTrue(entry.isFinishing());
        AppRunner.idleUntil(login::isFinishing);
        assertLoggedInAndMainOpened(login);
        assertTrue(user(login).getNickname().startsWith("微信用户"));
    }

    @Test
    public void wechatDeniedCancelledOrRefusedLogsNobodyIn() throws ReflectiveOperationException {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Denied and cancelled replies are delivered straight to WXEntryActivity, each with its
        // own toast, without a click or an installed WeChat.
        int[] codes = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL};
        String[] toasts = {"微信授权被拒绝", "微信授权取消"};
        for (int i = 0; i < codes.length; i++) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = codes[i];
            Robolectric.buildActivity(WXEntryActivity.class, AppRunner.fromWechat(resp)).setup();
            assertEquals(toasts[i], AppRunner.toast());
        }
        // a code the backend refuses: its message is shown
        AppRunner.installWechat();
        login.findViewById(R.id.mBtnWechatLogin).performClick();
        // An empty code reaches the backend, whose refusal message the app shows as it is; the
        // login screen stays open and no user is saved.
        AppRunner.wechatAuthorises(login, "");
        AppRunner.idleUntil(() -> "缺少参数code".equals(AppRunner.toast()));
        assertFalse(login.isFinishing());
        assertNull(user(login));
    }

    @Test
    public void qqLoginGoesThroughTheQqSdkToTheBackend() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The QQ path needs only the click to finish the login, and the new user gets the QQ
        // nickname prefix.
        login.findViewById(R.id.mBtnQQLogin).performClick();
        AppRunner.idleUntil(login::isFinishing);
        assertLoggedInAndMainOpened(login);
        assertTrue(user(login).getNickname().startsWith("QQ用户"));
    }

    @Test
    public void otherLoginMethodsPasswordLoginReturns100AndLoginCloses() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.mTvOtherLoginType).performClick();
        // The other-methods link starts AccountLoginActivity for a result, which is then built
        // from the captured intent so its result can be fed back.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(AccountLoginActivity.class.getName(), started.intent.getComponent().getClassName());

        AccountLoginActivity account = Robolectric.buildActivity(AccountLoginActivity.class, started.intent).setup().get();
        ((EditText) account.findViewById(R.id.mEtAccount)).setText("demo");
        ((EditText) account.findViewById(R.id.mEtpwd)).setText("demo123");
        account.findViewById(R.id.mBtnAccountLogin).performClick();
        AppRunner.idleUntil(account::isFinishing);
        assertEquals("登录成功", AppRunner.toast());
        assertEquals("demo", user(account).getUsername());
        // Result code 100 is what the login screen treats as success: receiving it finishes the
        // login screen too.
        assertEquals(100, shadowOf(account).getResultCode());

        shadowOf(login).receiveResult(started.intent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedWithTheScreensMessages() {
        AccountLoginActivity account = Robolectric.setupActivity(AccountLoginActivity.class);
        account.findViewById(R.id.mBtnAccountLogin).performClick();
        // Fields are checked account first, then password; a password of only spaces counts as
        // empty.
        assertEquals("请输入帐号", AppRunner.toast());
        ((EditText) account.findViewById(R.id.mEtAccount)).setText("demo");
        ((EditText) account.findViewById(R.id.mEtpwd)).setText("  ");
        account.findViewById(R.id.mBtnAccountLogin).performClick();
        assertEquals("请输入密码", AppRunner.toast());

        account.findViewById(R.id.mTvPhoneLogin).performClick();
        account.findViewById(R.id.mBtnPhoneLogin).performClick();
        assertEquals("请输入手机号", AppRunner.toast());
        // The code button also needs a phone number first and opens no dialog without one, so no
        // captcha is shown.
        account.findViewById(R.id.mTvCode).performClick();
        assertEquals("请输入手机号", AppRunner.toast());
        assertNull(ShadowDialog.getLatestDialog());
        ((EditText) account.findViewById(R.id.mEtPhone)).setText("13800000001");
        account.findViewById(R.id.mBtnPhoneLogin).performClick();
        assertEquals("请输入验证码", AppRunner.toast());
        // A second of idling brings no delayed login either.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(account.isFinishing());
    }

    @Test
    public void tabsSwitchPanelsAndTheCheckBoxShowsThePassword() {
        AccountLoginActivity account = Robolectric.setupActivity(AccountLoginActivity.class);
        View accountPanel = account.findViewById(R.id.mllAccountLoginView);
        View phonePanel = account.findViewById(R.id.mllPhoneLoginView);
        account.findViewById(R.id.mTvPhoneLogin).performClick();
        assertEquals(View.GONE, accountPanel.getVisibility());
        assertEquals(View.VISIBLE, phonePanel.getVisibility());
        account.findViewById(R.id.mTvAccountLogin).performClick();
        assertEquals(View.VISIBLE, accountPanel.getVisibility());
        assertEquals(View.GONE, phonePanel.getVisibility());
        assertEquals("帐号登录", ((TextView) account.findViewById(R.id.mTitle)).getText().toString());

        EditText pwd = account.findViewById(R.id.mEtpwd);
        pwd.setText("secret");
        // The check box switches the field to the visible transformation and keeps the cursor at
        // the end, position 6 for the six characters of "secret"; a second click masks it again.
        account.findViewById(R.id.mCheckBox).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(6, pwd.getSelectionStart());
        account.findViewById(R.id.mCheckBox).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void smsCodeThroughTheCaptchaThenPhoneLogin() {
        AccountLoginActivity account = Robolectric.setupActivity(AccountLoginActivity.class);
        account.findViewById(R.id.mTvPhoneLogin).performClick();
        ((EditText) account.findViewById(R.id.mEtPhone)).setText("13800000001");
        account.findViewById(R.id.mTvCode).performClick();
        // The code request goes through the captcha dialog first; only after it passes does the
        // backend record a code for the number.
        passCaptcha();
        AppRunner.idleUntil(() -> backend.lastSmsCode("13800000001") != null);
        AppRunner.idleUntil(() -> "短信发送成功,请注意查收".equals(AppRunner.toast()));
        TextView codeButton = account.findViewById(R.id.mTvCode);
        assertFalse(codeButton.isEnabled());
        // While the countdown runs, the code button is disabled and shows the remaining seconds as
        // digits followed by "s".
        assertTrue(codeButton.getText().toString().matches("\\d+s"));
        // After 61 simulated seconds the countdown has ended and the button is enabled with its
        // retry label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(codeButton.isEnabled());
        assertEquals("重新获取验证码", codeButton.getText().toString());

        ((EditText) account.findViewById(R.id.mEtCode)).setText(backend.lastSmsCode("13800000001"));
        account.findViewById(R.id.mBtnPhoneLogin).performClick();
        AppRunner.idleUntil(account::isFinishing);
        assertEquals("登录成功", AppRunner.toast());
        assertEquals(100, shadowOf(account).getResultCode());
        assertNotNull(user(account).getUser_token());
    }

    @Test
    public void smsRefusedWith202AsksForTheCaptchaAgain() {
        AccountLoginActivity account = Robolectric.setupActivity(AccountLoginActivity.class);
        ((EditText) account.findViewById(R.id.mEtPhone)).setText("13800000002");
        // a request without a captcha token is what the backend answers with 202
        account.getPresenter().sendSmsCode("86", "13800000002", "");
        // The 202 answer makes the app raise a CaptchaDialog itself, and no code is recorded until
        // the captcha is passed, after which the code is sent.
        AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof app.captcha.CaptchaDialog);
        assertNull(backend.lastSmsCode("13800000002"));
        passCaptcha();
        AppRunner.idleUntil(() -> backend.lastSmsCode("13800000002") != null);
    }

    @Test
    public void areaCodeListTapReturnsTheCode() {
        AccountLoginActivity account = Robolectric.setupActivity(AccountLoginActivity.class);
        account.findViewById(R.id.mTvPhoneLogin).performClick();
        account.findViewById(R.id.mllAreaCode).performClick();
        ShadowActivity.IntentForResult started = shadowOf(account).getNextStartedActivityForResult();
        // The area-code picker is started with request code 100.
        assertEquals(100, started.requestCode);

        AreaCodeActivity areas = Robolectric.buildActivity(AreaCodeActivity.class, started.intent).setup().get();
        RecyclerView list = areas.findViewById(R.id.mRecyclerView);
        // The list fills asynchronously; the explicit measure and layout at 1080x1920 are needed
        // because nothing else lays out the RecyclerView, and without them the view holder lookup
        // finds nothing.
        AppRunner.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second entry, expected to be Hong Kong, whose code +852 comes back on
        // the account screen.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("中国香港", ((TextView) second.findViewById(R.id.tv_pay_name)).getText().toString());
        second.performClick();
        assertTrue(areas.isFinishing());

        shadowOf(account).receiveResult(started.intent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        assertEquals("+852", ((TextView) account.findViewById(R.id.mTvAreaCode)).getText().toString());
    }

    @Test
    public void forgotPasswordPageBridgeLogsOutAndClosesLogin() throws Exception {
        // The login screen is set up first so the test can check that finishing the
        // forgot-password flow also finishes it.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        AccountLoginActivity account = Robolectric.setupActivity(AccountLoginActivity.class);
        account.findViewById(R.id.mTvForget).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());
        // A user is saved so the bridge call has someone to log out.
        SpUtils.putObject(account, "userinfo", new UserInfo("demo", "demo", "10001", "t", 1, 30, 1, 1));

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, next).setup().get();
        android.webkit.WebView web = ((com.sysavia.gameapp.view.WebViewWrapper) forget.findViewById(R.id.mWebViewWrapper)).getWebView();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://account.example/wap/findpass"));
        // the toolbar's back goes back in the page while it can
        shadowOf(web).pushEntryToHistory("https://account.example/wap/findpass");
        shadowOf(web).pushEntryToHistory("https://account.example/wap/findpass/step2");
        navigationButton(forget.findViewById(R.id.toolbar)).performClick();
        // With two history entries the shadow WebView can go back, so the navigation button calls
        // goBack once instead of finishing the screen.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(forget.isFinishing());

        Object bridge = shadowOf(web).getJavascriptInterface("miniGameApp");
        // The bridge method must carry @JavascriptInterface, or a WebView would not expose it to
        // the page.
        Method invoke = bridge.getClass().getMethod("invoke", String.class);
        assertNotNull(invoke.getAnnotation(android.webkit.JavascriptInterface.class));
        invoke.setAccessible(true);
        // the page calls the bridge on the WebView's own thread, not the main one
        Throwable[] failure = new Throwable[1];
        // Any exception from the call is kept and asserted after join, since a throw on another
        // thread would not fail the test.
        Thread js = new Thread(() -> {
            try {
                invoke.invoke(bridge, "{}");
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        js.start();
        js.join();
        assertNull(failure[0]);
        // The work the call hands over runs later, so the test waits for the screen to finish,
        // then checks the toast, the cleared user and the finished login screen.
        AppRunner.idleUntil(forget::isFinishing);
        assertEquals("修改密码成功，请重新登录！", AppRunner.toast());
        assertNull(user(forget));
        assertTrue(login.isFinishing());
    }

    /**
     * Finds the toolbar's navigation button as its first ImageButton child.
     */
    private static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /**
     * Passes the captcha by clicking the first child of its container; the dialog must be showing
     * before and closed after.
     */
    private static void passCaptcha() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup captcha = dialog.findViewById(R.id.mRelDXCaptchaView);
        captcha.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void assertLoggedInAndMainOpened(Activity login) {
        assertEquals("登录成功", AppRunner.toast());
        assertNotNull(user(login).getUser_token());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    private static UserInfo user(Activity activity) {
        // Reads back the UserInfo saved under "userinfo"; null means nobody is logged in, as the
        // refused and logout tests assert.
        return SpUtils.getObject(activity, "userinfo", UserInfo.class);
    }
}
