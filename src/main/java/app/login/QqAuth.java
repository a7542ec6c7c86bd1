/*
 * Wraps the Tencent QQ SDK for QQ login and for sharing to QQ friends or Qzone. The view
 * constructor sets up the login side with a LoginListener, and the callback constructor sets up
 * the share side with a ShareListener. Both create the Tencent instance from appId and the
 * application context. Login runs as login, then the host activity passes its result to
 * onLoginResult, which feeds LoginListener. That listener stores the openid and token on the
 * Tencent instance before fetchUserInfo requests the profile, adds the ids to it and reports to
 * QqLoginView. Share results flow the same way through onShareResult into LoginCallback.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sysavia.gameapp.MyApplication;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QqAuth {

    public String appId = "";
    public Tencent tencent;
    public UserInfo userInfo;
    public ShareListener shareListener;
    public LoginListener loginListener;

    public QqLoginView view;

    /**
     * Receives share outcomes and is set only by the three-argument constructor.
     */
    public LoginCallback callback;

    /**
     * QQ授权构造函数
     * @param appId 申请 QQ登录 成功后，分配给应用的appId
     * @param view 回调接口
     */
    public QqAuth(String appId, Object view) {
        this.appId = appId;
        // The argument is cast to QqLoginView, so passing any other type throws ClassCastException
        // here.
        this.view = (QqLoginView) view;
        initLoginListener();
    }
    /**
     * Builds only the sharing side: shareListener and the Tencent instance, with no loginListener
     * and no view.
     */
    public QqAuth(String appId, LoginCallback callback, int flag){
        this.appId = appId;
        this.callback = callback;
        initShareListener();
    }

    /***
     * 初始化Tencent, Listener
     */
    public final void initLoginListener() {

        // QQ登录回调监听器
        loginListener = new LoginListener();

        // 创建 Tencent 实例
        if (tencent == null) {
            // 创建实例需要 appId 和 上下文
            tencent = Tencent.createInstance(appId, MyApplication.instance);
        }
    }

    public void initShareListener(){
        // QQ分享回调监听器
        shareListener = new ShareListener();

        // 创建 Tencent 实例
        if (tencent == null) {
            // 创建实例需要 appId 和 上下文
            tencent = Tencent.createInstance(appId, MyApplication.instance);
        }
    }

    /**
     * 调起QQ登录“页面”
     * @param activity 上下文
     */
    public void login(Activity activity) {

        if (!tencent.isSessionValid()) {
            // scope 是一个 String 类型字符串，表示一些权限
            String scope = "all";
            tencent.login(activity, scope, loginListener); // 调用登录
        } else {
            // 会话仍有效时先注销，再重新调起登录
            tencent.logout(activity);
            login(activity);
        }
    }


    /***
     * 授权登录后的回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onLoginResult(int requestCode, int resultCode, Intent data) {
        // 将授权结果交给登录监听器处理
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    /**
     * Dispatches to shareListener instead of loginListener, so share results reach LoginCallback
     * rather than the login view.
     */
    public void onShareResult(int requestCode, int resultCode, Intent data){
        if (tencent != null){
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
    }

    /***
     * 分享给QQ好友
     * @param activity
     * @param gameName
     * @param targetUrl
     */
    public void shareToQQ(Activity activity, String gameName, String targetUrl, String imageUrl){
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // The title prefixes gameName with a fixed phrase and the summary is fixed text, while
        // targetUrl and imageUrl pass through unchanged.
        params.putString("title", "我正在玩"+gameName);
        params.putString("summary",  "快来下载乐玩小游戏和我一起玩吧~");
        params.putString("targetUrl",  targetUrl);
        params.putString("imageUrl", imageUrl);
        tencent.shareToQQ(activity, params, shareListener);
    }

    /***
     * 跳转QQ空间分享
     * @param activity
     * @param gameName
     * @param targetUrl
     * @param imageUrl
     */
    public void shareToQzone(Activity activity, String gameName, String targetUrl, String imageUrl){
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "我正在玩"+gameName);
        params.putString("summary", "快来下载乐玩小游戏和我一起玩吧~");
        params.putString("targetUrl", targetUrl);
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);
        // Qzone takes imageUrl as a string list, so the single URL is wrapped in a one-element
        // ArrayList, whereas shareToQQ puts a plain string.
        params.putStringArrayList("imageUrl", imageUrls);
        tencent.shareToQzone(activity, params, shareListener);
    }

    /***
     * 登录回调监听器，处理登录回调逻辑
     */
    public class LoginListener implements IUiListener {

        /**
         * Filled by handleOpenIdToken and later copied into the profile JSON and into UserAuthInfo
         * by fetchUserInfo.
         */
        public String openId;
        public String accessToken;
        public String expiresIn;

        /***
         * 处理登录回调的结果
         * @param obj
         */
        public final void handleOpenIdToken(Object obj) {
            // 解析obj，自己看看obj的结构吧。。。。
            JSONObject jsonObject = (JSONObject) obj;
            try {
                // 获取用户openId和token
                openId = jsonObject.getString("openid");
                accessToken = jsonObject.getString("access_token");
                expiresIn = jsonObject.getString("expires_in");
                tencent.setOpenId(openId);
                tencent.setAccessToken(accessToken, expiresIn);
            } catch (JSONException e) {
                // If any of the three keys is missing, the error goes to the view, but fields read
                // before it stay set and onComplete still goes on to fetchUserInfo.
                view.onLoginError(new UiError(-99999, e.toString(), "初始化OpenId和Token失败"));
            }
        }

        /***
         * 获取QQ用户信息
         */
        public final void fetchUserInfo() {
            // Replaces the outer userInfo field with a new UserInfo built from the token that
            // handleOpenIdToken set.
            QQToken qqToken = tencent.getQQToken();
            userInfo = new UserInfo(MyApplication.instance, qqToken);
            userInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    try {
                        // This local name shadows the outer userInfo field. The SDK's JSON is
                        // changed in place, gaining open_id, access_token and expires_in before it
                        // reaches the view.
                        JSONObject userInfo = (JSONObject) o;
                        userInfo.put("open_id", openId);
                        userInfo.put("access_token", accessToken);
                        userInfo.put("expires_in", expiresIn);
                        view.onUserInfo(userInfo, new UserAuthInfo(openId, accessToken, expiresIn));
                    } catch (JSONException e) {
                        view.onLoginError(new UiError(-99999, e.toString(), "获取OpenId异常"));
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    view.onLoginError(uiError);
                }

                @Override
                public void onCancel() {
                    view.onUserInfoCancel();
                }

            });
        }


        @Override
        public void onComplete(Object obj) {
            // Order matters here: openid and token must be on the Tencent instance before
            // fetchUserInfo reads its QQToken.
            handleOpenIdToken(obj);
            fetchUserInfo(); // 用API方式获取用户信息
        }

        @Override
        public void onError(UiError uiError) {
            view.onLoginError(uiError);
        }

        @Override
        public void onCancel() {
            // A cancelled login uses the same onUserInfoCancel as a cancelled profile request, so
            // the view receives the same call for both.
            view.onUserInfoCancel();
        }
    }

    public class ShareListener implements IUiListener{

        @Override
        public void onComplete(Object o) {
            // Each share outcome is dropped when no callback was given, and the SDK's result
            // object and error details are not passed on.
            if (callback!=null){
                callback.onQqShareSuccess();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (callback!=null){
                callback.onQqShareError();
            }
        }

        @Override
        public void onCancel() {
            if (callback!=null){
                callback.onQqShareCancel();
            }
        }
    }

    public interface LoginCallback{
        void onQqShareSuccess();
        void onQqShareError();
        void onQqShareCancel();
    }

    /***
     * 自定义QQ登录与授权的回调接口
     */
    public interface QqLoginView {

        /**
         * onUserInfo 获取到用户信息的回调
         * @param response
         * @param userAuthInfo
         */
        void onUserInfo(JSONObject response, UserAuthInfo userAuthInfo);
        /**
         * 取消登录
         */
        void onUserInfoCancel();

        /**
         * 登录错误
         * @param uiError
         */
        void onLoginError(UiError uiError);
    }

    /**
     * QQ登录与授权成功后，用户信息的数据结构
     */
    public class UserAuthInfo {

        public String openId;
        public String accessToken;
        /**
         * Kept as the SDK's text rather than parsed to a number.
         */
        public String expiresIn;

        public UserAuthInfo(String openId, String accessToken, String expiresIn) {
            this.openId = openId;
            this.accessToken = accessToken;
            this.expiresIn = expiresIn;
        }

        @Override
        public String toString() {
            return "UserAuthInfo{" +
                    "openId='" + openId + '\'' +
                    ", accessToken='" + accessToken + '\'' +
                    ", expiresIn='" + expiresIn + '\'' +
                    '}';
        }
    }

}
