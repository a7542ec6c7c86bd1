// Stand-in for the QQ SDK (com.tencent.tauth.Tencent): no QQ app is present, so login answers at
// once, on the main looper, with an openid kept for this install and app id (SharedPreferences)
// and a fresh access token; shares answer done.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Login only hands its response to the listener, so the token stays empty and isSessionValid stays
 * false until the caller passes the openid and access token back through setOpenId and
 * setAccessToken. expires_in goes out as a number of seconds (90 days) but comes back to
 * setAccessToken as a string.
 */
public class Tencent {
    private static final long TOKEN_LIFETIME_SECONDS = 90L * 24 * 60 * 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final Context context;
    private QQToken token = new QQToken();

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** Login answers directly, never through an activity result, so there is nothing to hand on. */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        handler.post(() -> {
            try {
                JSONObject response = new JSONObject();
                response.put("openid", openIdOfThisInstall());
                response.put("access_token", newId());
                response.put("expires_in", TOKEN_LIFETIME_SECONDS);
                listener.onComplete(response);
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.toString(), null));
            }
        });
    }

    public void logout(Context context) {
        token = new QQToken();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        handler.post(() -> listener.onComplete(new JSONObject()));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        handler.post(() -> listener.onComplete(new JSONObject()));
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    private String openIdOfThisInstall() {
        SharedPreferences prefs = context.getSharedPreferences("tencent_openid", Context.MODE_PRIVATE);
        String openId = prefs.getString(appId, null);
        if (openId == null) {
            openId = newId();
            prefs.edit().putString(appId, openId).apply();
        }
        return openId;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
