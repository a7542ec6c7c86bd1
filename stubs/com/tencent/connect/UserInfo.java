// Stand-in for the QQ SDK profile request (com.tencent.connect.UserInfo): no QQ server is reached;
// the profile is made from the signed-in openid and answers on the main looper.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        handler.post(() -> {
            if (!token.isSessionValid()) {
                listener.onError(new UiError(-1, "QQ session is not valid", null));
                return;
            }
            try {
                String openId = token.getOpenId();
                JSONObject profile = new JSONObject();
                profile.put("nickname", "QQ用户" + openId.substring(openId.length() - 4));
                profile.put("figureurl_qq_2", "");
                listener.onComplete(profile);
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.toString(), null));
            }
        });
    }
}
