package com.sysavia.gameapp.home;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.gson.Convert;
import com.sysavia.gameapp.modle.UserInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.core.prefs.SpUtils;

/** Test helper: a fresh phone account (no real name, no coins) on the backend stand-in, stored as the logged-in user. */
final class Users {
    private static long next = System.nanoTime() % 10_000_000;

    static UserInfo phoneUser() {
        String mobile = String.format("139%08d", next++);
        call(null, "/v1/mobile/send-message", "mobile", mobile, "captcha_token", "test");
        JsonElement session = call(null, "/v1/mobile/login", "mobile", mobile, "vcode", AppRunner.backend().lastSmsCode(mobile));
        UserInfo user = Convert.fromJson(session.toString(), UserInfo.class);
        SpUtils.putObject(RuntimeEnvironment.getApplication(), "userinfo", user);
        return user;
    }

    /** POSTs a form (with the user's id and token when given) to the backend stand-in; returns its data. */
    static JsonElement call(UserInfo user, String path, String... pairs) {
        StringBuilder form = new StringBuilder();
        if (user != null) {
            form.append("user_id=").append(user.getUser_id()).append("&user_token=").append(user.getUser_token());
        }
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(form.length() > 0 ? "&" : "").append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.backend().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject env = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (env.get("code").getAsInt() != 200) {
                    throw new AssertionError(path + ": " + env);
                }
                return env.get("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** One heartbeat minute in each of these games, the last one most recent. */
    static void play(UserInfo user, int... gameIds) {
        for (int id : gameIds) {
            call(user, "/v1/stats/online", "game_id", String.valueOf(id));
        }
    }

    /** The text of the latest toast (ads.ToastUtil shows it in a custom view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        while (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private Users() {
    }
}
