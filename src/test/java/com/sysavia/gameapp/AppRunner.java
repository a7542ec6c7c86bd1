package com.sysavia.gameapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyachi.stepview.todaystep.TodayStepService;
import com.sysavia.gameapp.gson.Convert;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.UUID;

import app.core.prefs.SpUtils;
import app.net.ApiClient;
import app.net.RequestCallback;
import backend.BackendServer;

/**
 * Test helper: the backend stand-in in this JVM, requests and accounts made through it, the step
 * service bound, waits on the main looper, the app's toasts and WeChat's answers.
 */
public final class AppRunner {
    private static BackendServer server;
    /** The screen this test's own requests are sent from (ApiClient wants one). */
    private static Activity requestHost;
    private static long nextMobile = System.nanoTime() % 10_000_000;

    /**
     * Before each test (TestReset): the backend starts again from its seed, and nothing of the
     * earlier test's screens, such as their listeners in the static registry, is reached.
     */
    static void newTest() {
        requestHost = null;
        app.core.events.ListenerRegistry.listeners.clear();
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static BackendServer backend() {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("app.backend.url", server.url());
        }
        return server;
    }

    /** A launch after the user's consent, where SplashActivity started the ad SDK: MainActivity may start. */
    public static void afterConsent() {
        backend();
        bindStepService();
        ads.AdSdkManager.init(RuntimeEnvironment.getApplication());
    }

    /** Robolectric creates no bound services by itself: hand it the step counter's binder. */
    public static void bindStepService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TodayStepService.class),
                Robolectric.buildService(TodayStepService.class).create().get().onBind(null));
    }

    /** Runs the main looper until the condition holds, letting HTTP answers arrive. */
    public static void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * POSTs to the backend stand-in as the app does (ApiClient) and waits for the answer: its data.
     * {@code path} is like "/v1/task/walk"; {@code user}'s id and token go with the request unless
     * user is null; {@code keyValues} are the other parameters, name then value. An error answer fails,
     * as does a request while the test has the phone offline (ApiClient sends none then).
     */
    public static String post(UserInfo user, String path, String... keyValues) {
        return request(true, user, path, keyValues);
    }

    /** As {@link #post}, a GET. */
    public static String get(UserInfo user, String path, String... keyValues) {
        return request(false, user, path, keyValues);
    }

    private static String request(boolean post, UserInfo user, String path, String... keyValues) {
        backend();
        if (requestHost == null) {
            requestHost = Robolectric.buildActivity(Activity.class).setup().get();
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (user != null) {
            params.put("user_id", user.getUser_id());
            params.put("user_token", user.getUser_token());
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        String[] data = new String[1];
        String[] error = new String[1];
        RequestCallback callback = new RequestCallback() {
            @Override
            public void GyonSuccess(String answer, String msg) {
                data[0] = answer;
            }

            @Override
            public void GyonError(String msg, String answer, int code) {
                error[0] = "error " + code + " " + msg;
            }
        };
        String url = "https://api.example" + path;
        if (post) {
            ApiClient.getInstance().post(requestHost, url, params, false, callback);
        } else {
            ApiClient.getInstance().get(requestHost, url, params, false, callback);
        }
        idleUntil(() -> data[0] != null || error[0] != null);
        if (error[0] != null) {
            throw new AssertionError(path + ": " + error[0]);
        }
        return data[0];
    }

    /** Signs in an account of the stand-in's seed (e.g. demo / demo123) and stores it as the logged-in user. */
    public static UserInfo login(String username, String password) {
        return storeUser(post(null, "/v1/auth/login", "username", username, "password", password));
    }

    /** A new phone-made account (signed in by SMS code): no real name, no coins; stored as the logged-in user. */
    public static UserInfo newPhoneUser() {
        String mobile = String.format("139%08d", nextMobile++);
        post(null, "/v1/mobile/send-message", "area_code", "86", "mobile", mobile, "captcha_token", "test");
        return storeUser(post(null, "/v1/mobile/login", "area_code", "86", "mobile", mobile,
                "vcode", backend().lastSmsCode(mobile)));
    }

    /** A new QQ-made account: QQ bound, no WeChat, no phone, no coins; stored as the logged-in user. */
    public static UserInfo newQqUser() {
        return storeUser(post(null, "/v1/oauth2/qq", "app_id", "YOUR_APP_ID", "open_id", UUID.randomUUID().toString(),
                "qq_access_token", "t", "expires_in", "7776000"));
    }

    /** A new WeChat-made account: WeChat bound, no QQ, no phone, no coins; stored as the logged-in user. */
    public static UserInfo newWechatUser() {
        return storeUser(post(null, "/v1/oauth2/wx", "app_id", "YOUR_WECHAT_APP_ID", "code", UUID.randomUUID().toString()));
    }

    /** The stored login expires: the backend stand-in no longer knows its token. */
    public static void expireLogin() {
        UserInfo user = SpUtils.getObject(RuntimeEnvironment.getApplication(), "userinfo", UserInfo.class);
        storeUser(Convert.create().toJson(user).replace(user.getUser_token(), "expired"));
    }

    /** Stores a login's answer as the app does, as the logged-in user. */
    private static UserInfo storeUser(String session) {
        UserInfo user = Convert.fromJson(session, UserInfo.class);
        SpUtils.putObject(RuntimeEnvironment.getApplication(), "userinfo", user);
        return user;
    }

    /**
     * The text of the latest toast, or null if none showed. The app's toasts (ads.ToastUtil) carry
     * it in a view of their own, which ShadowToast does not read: there, the first TextView in it.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** WeChat is installed: a package of its name with the signature the SDK checks. */
    public static void installWechat() throws ReflectiveOperationException {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        wechat.signatures = new Signature[] {new Signature((String) cert.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat answers the authorization request that {@code from} has just sent it, with that request's state. */
    public static Activity wechatAuthorises(Activity from, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = new SendAuth.Req(shadowOf(from).getNextStartedActivity().getExtras()).state;
        return Robolectric.buildActivity(WXEntryActivity.class, fromWechat(resp)).setup().get();
    }

    /**
     * The intent WeChat starts WXEntryActivity with to hand back its answer (a login or bind's
     * SendAuth.Resp, a share's SendMessageToWX.Resp): the answer's bundle in the envelope WeChat
     * signs it with, which the SDK's handleIntent checks.
     */
    public static Intent fromWechat(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = Build.SDK_INT;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    private AppRunner() {
    }
}
