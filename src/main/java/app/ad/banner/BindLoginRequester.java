/*
 * Sends account requests through the shared ApiClient for one activity: binding a QQ login,
 * binding a WeChat login, and fetching user info. Every request carries user_id and user_token in
 * a LinkedHashMap, so parameters keep the order in which they are inserted. Both bind calls are
 * POSTs that always pass true for the loading flag, while fetchUserInfo is a GET whose flag comes
 * from showLoading. Success data goes to a separate listener method for each request. Every
 * failure goes to the same onRequestError.
 */
package app.ad.banner;

import android.app.Activity;

import app.base.Marker;
import app.wallet.view.WalletListView;
import app.net.ApiClient;
import app.net.RequestCallback;

import java.util.LinkedHashMap;

public class BindLoginRequester implements Marker {
    public WalletListView listener;
    /**
     * Only fetchUserInfo reads this flag. It must be changed before that call to have any effect,
     * and the bind calls ignore it.
     */
    public boolean showLoading = true;
    public Activity activity;

    public BindLoginRequester(Activity activity, WalletListView listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Sends six parameters, with expires_in passed through as the string it was given. A success
     * calls onQqBound with the response data.
     */
    public void bindQq(String user_id, String user_token, String app_id, String qq_access_token, String open_id, String expires_in) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("app_id", app_id);
        params.put("qq_access_token", qq_access_token);
        params.put("open_id", open_id);
        params.put("expires_in", expires_in);
        ApiClient.getInstance().post(activity, "https://api.example/v1/safe/bind-login-qq", params, true, new RequestCallback() {
            @Override
            public void GyonError(String desc, String data, int status) {
                if (listener != null) {
                    listener.onRequestError(desc, status);
                }
            }

            @Override
            public void GyonSuccess(String data, String msg) {
                if (listener!= null){
                    // Only data is forwarded; the message is discarded.
                    listener.onQqBound(data);
                }
            }
        });
    }

    /**
     * The appid argument is sent under the key "app_id", the same key bindQq uses. The code
     * argument is sent as "code".
     */
    public void bindWechat(String user_id, String user_token, String code, String appid) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("code", code);
        params.put("app_id", appid);
        ApiClient.getInstance().post(activity, "https://api.example/v1/safe/bind-login-wechat", params, true, new RequestCallback() {
            @Override
            public void GyonError(String desc, String data, int status) {
                if (listener != null) {
                    listener.onRequestError(desc, status);
                }
            }

            @Override
            public void GyonSuccess(String data, String msg) {
                if (listener!= null){
                    // The response data goes to onWechatBound, and msg is not passed on.
                    listener.onWechatBound(data);
                }
            }
        });
    }

    /**
     * Same parameters as BannerAdLoader.fetchUserInfo. The result goes to onInfoLoaded here, and
     * failures to onRequestError.
     */
    public void fetchUserInfo(String user_id, String user_token) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        // Whether the loading view shows depends on showLoading, which is true by default.
        ApiClient.getInstance().get(activity, "https://api.example/v1/user/info", params, showLoading, new RequestCallback() {
            @Override
            public void GyonError(String desc, String data, int status) {
                if (listener != null) {
                    listener.onRequestError(desc, status);
                }
            }

            @Override
            public void GyonSuccess(String data, String msg) {
                if (listener != null) {
                    listener.onInfoLoaded(data);
                }
            }
        });
    }

}
