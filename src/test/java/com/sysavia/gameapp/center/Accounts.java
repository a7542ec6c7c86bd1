package com.sysavia.gameapp.center;

import android.app.Activity;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.gson.Convert;
import com.sysavia.gameapp.modle.UserInfo;

import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.UUID;

import app.core.prefs.SpUtils;
import app.net.ApiClient;
import app.net.RequestCallback;

/** Test helper: accounts made and signed in through the backend stand-in, stored as the app stores them. */
final class Accounts {

    static UserInfo login(String username, String password) {
        return store(call("auth/login", "username", username, "password", password));
    }

    /** A new WeChat-made account: WeChat bound, no QQ, no phone. */
    static UserInfo newWechatUser() {
        return store(call("oauth2/wx", "app_id", "YOUR_WECHAT_APP_ID", "code", UUID.randomUUID().toString()));
    }

    /** A new QQ-made account: QQ bound, no WeChat, no phone. */
    static UserInfo newQqUser() {
        return store(call("oauth2/qq", "app_id", "YOUR_APP_ID", "open_id", UUID.randomUUID().toString(),
                "qq_access_token", "t", "expires_in", "7776000"));
    }

    /** POSTs to https://api.example/v1/{path}; the data of the answer, or "error CODE". */
    static String call(String path, String... keyValues) {
        AppRunner.backend();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        String[] answer = new String[1];
        ApiClient.getInstance().post(activity, "https://api.example/v1/" + path, params, false, new RequestCallback() {
            @Override
            public void GyonSuccess(String data, String msg) {
                answer[0] = data;
            }

            @Override
            public void GyonError(String msg, String data, int code) {
                answer[0] = "error " + code;
            }
        });
        AppRunner.idleUntil(() -> answer[0] != null);
        return answer[0];
    }

    private static UserInfo store(String json) {
        UserInfo user = Convert.fromJson(json, UserInfo.class);
        SpUtils.putObject(org.robolectric.RuntimeEnvironment.getApplication(), "userinfo", user);
        return user;
    }

    private Accounts() {
    }
}
