/*
 * Sends the app's login requests through the shared ApiClient singleton and reports each outcome
 * to a LoginView. It has five entry points: password login, mobile login with an SMS code, the SMS
 * send itself, and QQ and WeChat sign-in, which forward third-party credentials to the backend.
 * Each builds an ordered map of form fields, POSTs it and uses an anonymous RequestCallback. Login
 * failures go to the shared onError, while the SMS request reports to onSmsError. Each success has
 * its own view callback, and a null view silences all of them.
 */
package app.login.presenter;

import android.app.Activity;

import app.base.Marker;
import app.module.login.view.LoginView;
import app.net.ApiClient;
import app.net.RequestCallback;

import java.util.LinkedHashMap;

public class LoginPresenter implements Marker {
    public LoginView view;
    public Activity activity;

    public LoginPresenter(LoginView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void loginByPassword(String username, String password){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("username",username);
        params.put("password",password);
        ApiClient.getInstance().post(activity, "https://api.minigame.example/v1/auth/login", params,true, new RequestCallback() {
            @Override
            public void GyonError(String msg, String errorData, int errorCode) {
                if (view != null){
                    // errorCode and errorData are discarded for login errors, so only msg reaches
                    // the view.
                    view.onError(msg);
                }
            }

            @Override
            public void GyonSuccess(String data, String rawRespons) {
                if (view != null){
                    view.onLoginSuccess(data);
                }
            }
        });
    }

    /**
     * smsCode is sent under the field name vcode next to area_code and mobile, the same two fields
     * that sendSmsCode posts.
     */
    public void loginByMobile(String areaCode, String mobile, String smsCode){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("area_code",areaCode);
        params.put("mobile",mobile);
        params.put("vcode",smsCode);
        ApiClient.getInstance().post(activity,"https://api.minigame.example/v1/mobile/login",params,true,new RequestCallback() {
            @Override
            public void GyonError(String msg, String errorData, int errorCode) {
                if (view!=null){
                    view.onError(msg);
                }
            }

            @Override
            public void GyonSuccess(String data, String rawRespons) {
                if (view!=null){
                    view.onMobileLoginSuccess(data);
                }
            }
        });
    }

    /**
     * Posts QQ credentials, such as the openId, accessToken and expiresIn strings QqAuth collects,
     * under open_id, qq_access_token and expires_in, with key sent as app_id.
     */
    public void loginByQq(String key, String openId, String token, String expires){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("app_id",key);
        params.put("open_id",openId);
        params.put("qq_access_token",token);
        params.put("expires_in",expires);
        ApiClient.getInstance().post(activity, "https://api.minigame.example/v1/oauth2/qq", params,true, new RequestCallback() {
            @Override
            public void GyonError(String msg, String errorData, int errorCode) {
                if (view!=null){
                    view.onError(msg);
                }
            }
            @Override
            public void GyonSuccess(String data, String rawRespons) {
                if (view!=null){
                    view.onQqLoginSuccess(data);
                }
            }
        });
    }

    /***
     * 登录短信业务发送接口
     * @param areaCode
     * @param phone
     */
    public void sendSmsCode(String areaCode, String phone, String captcha){
        // Unlike the login calls, failures here pass errorCode as well as the message. The captcha
        // argument goes up under captcha_token.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("area_code",areaCode);
        params.put("mobile",phone);
        params.put("captcha_token",captcha);
        ApiClient.getInstance().post(activity,"https://api.minigame.example/v1/mobile/send-message",params,true,new RequestCallback() {
            @Override
            public void GyonError(String msg, String errorData, int errorCode) {
                if (view!=null){
                    view.onSmsError(msg,errorCode);
                }
            }

            @Override
            public void GyonSuccess(String data, String rawRespons) {
                if (view!=null){
                    view.onSmsSent(data);
                }
            }
        });
    }

    /**
     * Posts only the app id and the WeChat code, and success goes to onWxLoginSuccess.
     */
    public void loginByWeChat(String appId, String wechatCode){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("app_id",appId);
        params.put("code",wechatCode);

        ApiClient.getInstance().post(activity,"https://api.minigame.example/v1/oauth2/wx",params,true,new RequestCallback() {
            @Override
            public void GyonError(String msg, String errorData, int errorCode) {
                if (view!=null){
                    view.onError(msg);
                }
            }

            @Override
            public void GyonSuccess(String data, String rawRespons) {
                if (view!=null){
                    view.onWxLoginSuccess(data);
                }
            }
        });
    }

}
