package com.sysavia.gameapp.withdraw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.gson.Convert;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.UUID;

import app.core.events.ListenerRegistry;
import app.core.prefs.SpUtils;
import app.net.ApiClient;
import app.net.RequestCallback;

/** Withdrawal tests' helpers: accounts made through the backend stand-in, and taps on the screens. */
final class Fixture {
    static Activity host;

    /** A fresh host activity; listeners left by earlier tests' screens are dropped. */
    static void start() {
        AppRunner.backend();
        ListenerRegistry.listeners.clear();
        host = Robolectric.setupActivity(Activity.class);
    }

    /** Calls the backend as the app does and gives the answer's data, failing on an error. */
    static String call(boolean post, String path, String... kv) {
        LinkedHashMap<String, String> p = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        String[] out = new String[1];
        RequestCallback cb = new RequestCallback() {
            @Override
            public void GyonSuccess(String data, String msg) {
                out[0] = data;
            }

            @Override
            public void GyonError(String msg, String data, int code) {
                out[0] = "error " + code + " " + msg;
            }
        };
        String url = "https://api.minigames.example" + path;
        if (post) ApiClient.getInstance().post(host, url, p, false, cb);
        else ApiClient.getInstance().get(host, url, p, false, cb);
        AppRunner.idleUntil(() -> out[0] != null);
        if (out[0].startsWith("error ")) throw new AssertionError(path + ": " + out[0]);
        return out[0];
    }

    static UserInfo store(String data) {
        UserInfo user = Convert.fromJson(data, UserInfo.class);
        SpUtils.putObject(host, "userinfo", user);
        return user;
    }

    static UserInfo login(String name, String password) {
        return store(call(true, "/v1/auth/login", "username", name, "password", password));
    }

    /** A new QQ-made account: no phone, no coins. */
    static UserInfo qqUser() {
        return store(call(true, "/v1/oauth2/qq", "app_id", "a", "open_id", UUID.randomUUID().toString(),
                "qq_access_token", "t", "expires_in", "7776000"));
    }

    /** A new phone-made account: no real name, no coins. */
    static UserInfo phoneUser() {
        String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
        call(true, "/v1/mobile/send-message", "area_code", "86", "mobile", mobile, "captcha_token", "t");
        return store(call(true, "/v1/mobile/login", "area_code", "86", "mobile", mobile,
                "vcode", AppRunner.backend().lastSmsCode(mobile)));
    }

    /** Places an order of item 2 (10000 coins) for the stored user and gives its number. */
    static String order(UserInfo u) throws Exception {
        String token = new JSONObject(call(true, "/v1/withdraw/pre-order", "user_id", u.getUser_id(),
                "user_token", u.getUser_token(), "item_id", "2", "method", "wechat", "captcha_token", "t"))
                .getString("pre_order_token");
        return new JSONObject(call(true, "/v1/withdraw/order", "user_id", u.getUser_id(), "user_token",
                u.getUser_token(), "item_id", "2", "method", "wechat", "pre_order_token", token)).getString("sn");
    }

    /** Opens the withdraw home and waits for its rules (withdraw/info, then item-info). */
    static WithdrawMainActivity openMain() {
        WithdrawMainActivity main = Robolectric.setupActivity(WithdrawMainActivity.class);
        AppRunner.idleUntil(() -> text(main, R.id.mTvcontent).length() > 0);
        return main;
    }

    /** The latest toast's text; the app's toasts (ads.ToastUtil) carry it in their own view. */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((android.widget.TextView) ((ViewGroup) ((ViewGroup) t.getView()).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static View row(Activity a, int listId, int pos) {
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the amount at pos and waits for its rules. */
    static void pickAmount(WithdrawMainActivity main, int pos, String score) {
        row(main, R.id.recyclerView, pos).performClick();
        AppRunner.idleUntil(() -> text(main, R.id.mTvcontent).contains(score + "金币"));
    }

    /** "立即提现", then passes the captcha stand-in. */
    static void withdraw(WithdrawMainActivity main) {
        main.findViewById(R.id.mBtnTiXian).performClick();
        ViewGroup captcha = ShadowDialog.getLatestDialog().findViewById(R.id.mRelDXCaptchaView);
        captcha.getChildAt(0).performClick();
    }

    /** The screen main started for a result once the request answered. */
    static Intent started(Activity a) {
        AppRunner.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private Fixture() {
    }
}
