package app.ad.banner;

import android.app.Activity;

import app.base.Marker;
import app.wallet.view.WalletListView;
import app.net.ApiClient;
import app.net.RequestCallback;

import java.util.LinkedHashMap;

/**
 * Sends QQ and WeChat bind requests and user-info requests. Every outcome goes to the
 * WalletListView listener; if that listener is null, the outcome is dropped.
 */
public class BindLoginRequester implements Marker {
    public WalletListView listener;
    /**
     * Only fetchUserInfo reads this flag. Both bind calls always pass true to ApiClient.
     */
    public boolean verifyEnabled = true;
    public Activity activity;

    public BindLoginRequester(Activity activity, WalletListView listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void bindQq(String user_id, String user_token, String app_id, String qq_access_token, String open_id, String expires_in) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("app_id", app_id);
        params.put("qq_access_token", qq_access_token);
        params.put("open_id", open_id);
        // expires_in is forwarded unchanged as a string.
        params.put("expires_in", expires_in);
        ApiClient.getInstance().post(activity, "https://api.example/v1/safe/bind-login-qq", params, true, new RequestCallback() {
            @Override
            public void GyonError(String desc, String code, int status) {
                if (listener != null) {
                    listener.onRequestError(desc, status);
                }
            }

            @Override
            public void GyonSuccess(String desc, String json) {
                if (listener!= null){
                    // A successful QQ bind is delivered through onTokenExpired, carrying only
                    // desc; json is not forwarded.
                    listener.onTokenExpired(desc);
                }
            }
        });
    }

    public void bindWechat(String user_id, String user_token, String code, String appid) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("code", code);
        // appid is sent under the key "app_id", the same key that bindQq uses.
        params.put("app_id", appid);
        ApiClient.getInstance().post(activity, "https://api.example/v1/safe/bind-login-wechat", params, true, new RequestCallback() {
            // Inside this callback, the parameter code hides the method's own code argument.
            @Override
            public void GyonError(String desc, String code, int status) {
                if (listener != null) {
                    listener.onRequestError(desc, status);
                }
            }

            @Override
            public void GyonSuccess(String desc, String json) {
                if (listener!= null){
                    // A successful WeChat bind is delivered through onScoreLoaded, carrying only
                    // desc.
                    listener.onScoreLoaded(desc);
                }
            }
        });
    }

    public void fetchUserInfo(String user_id, String user_token) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        // Whether verification applies depends on verifyEnabled, which is true by default.
        ApiClient.getInstance().get(activity, "https://api.example/v1/user/info", params, verifyEnabled, new RequestCallback() {
            @Override
            public void GyonError(String desc, String code, int status) {
                if (listener != null) {
                    listener.onRequestError(desc, status);
                }
            }

            @Override
            public void GyonSuccess(String desc, String json) {
                if (listener != null) {
                    listener.onInfoLoaded(desc);
                }
            }
        });
    }

}
