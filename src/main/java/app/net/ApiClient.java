/*
 * Sends signed GET and POST requests through OkGo and passes the outcome to a RequestCallback.
 * Each call first checks connectivity and reports a local error instead of sending when the device
 * is offline. Otherwise it adds shared app, device and time parameters, plus a nonce and a
 * signature, to the caller's map. It then forwards onRequestSuccess and onRequestError from a
 * JsonCallback to the callback. getInstance returns a lazily created shared instance.
 */
package app.net;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;

import app.core.Constants;
import app.core.utils.DeviceInfo;
import app.util.SignUtil;
import app.core.utils.NetworkUtils;
import app.core.utils.TimeFormatter;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiClient {


    /**
     * The nonce is a hash of the current timestamp, appKey and a six-digit random number, so
     * it changes on each call even within the same timestamp.
     */
    public static String createNonceStr() {
        // Math.random() lies in [0, 1); scaled, it lands in [1, 10) and then [100000, 1000000), so
        // the cast yields 100000 to 999999. A draw of 0.5 gives 550000.
        int randomNumber = (int) ((Math.random() * 9 + 1) * 100000);

        String data = TimeFormatter.getTimestamp() + Constants.appKey + randomNumber;

        return SignUtil.md5Hex(data);
    }

    /**
     * Mutates and returns the same map. The signature is computed over every entry present at that
     * point, both the caller's and the common ones, but not over itself. The password's + is
     * escaped to %2B afterwards, so the signature covers the unescaped value.
     */
    public static Map<String, String> addCommonParams(Map<String, String> dataMap) {

        dataMap.put("appkey", Constants.appKey);
        dataMap.put("pos_id", Constants.posId + "");
        dataMap.put("device_id", Constants.deviceId);
        dataMap.put("os", "android");
        dataMap.put("os_version", DeviceInfo.INSTANCE.getOsVersion());
        dataMap.put("nonce_str", createNonceStr());
        dataMap.put("timestamp", TimeFormatter.getTimestamp() + "");
        dataMap.put("app_version", Constants.appVersion);
        String secret = Constants.appSecret;
        String signature = SignUtil.sign(secret, dataMap);
        dataMap.put("signature", signature);
        String password = dataMap.get("password");
        if (!TextUtils.isEmpty(password) && password.contains("+")) {
            password = password.replace("+", "%2B");
            dataMap.put("password", password);
        }
        return dataMap;
    }

    public void get(final Activity activity, String url,
                    LinkedHashMap<String, String> dataMap,
                    boolean isShowLoading, final RequestCallback callback) {


        // Offline requests never reach OkGo and get no common parameters; the callback receives
        // code 10000 with an empty data string.
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(activity)) {
            if (callback != null) {
                callback.GyonError("网络不可用，请检查网络连接", "", 10000);
            }
            return;
        }

        // dataMap is changed in place, so after this call the caller's map holds the signed
        // parameters.
        addCommonParams(dataMap);
        // The activity serves as the request tag, which lets OkGo cancel that activity's requests
        // by tag.
        OkGo.<String>get(url)
                .tag(activity)
                .params(dataMap)
                .execute(new JsonCallback(activity, isShowLoading) {
                    @Override
                    public void onRequestSuccess(String data, String msg) {
                        if (callback != null) {
                            callback.GyonSuccess(data, msg);
                        }
                    }

                    @Override
                    public void onRequestError(String msg, String data, int code) {
                        if (callback != null) {
                            callback.GyonError(msg, data, code);
                        }
                    }
                });

    }

    public void post(final Activity activity, String url,
                     LinkedHashMap<String, String> dataMap,
                     boolean isShowLoading, final RequestCallback callback) {

        if (!NetworkUtils.INSTANCE.isNetworkAvailable(activity)) {
            if (callback != null) {
                callback.GyonError("网络不可用，请检查网络连接", "", 10000);
            }
            return;
        }

        addCommonParams(dataMap);

        OkGo.<String>post(url)
                .tag(activity)
                .params(dataMap)
                .execute(new JsonCallback(activity, isShowLoading) {
                    @Override
                    public void onRequestSuccess(String data, String msg) {
                        if (callback != null) {
                            callback.GyonSuccess(data, msg);
                        }
                    }

                    @Override
                    public void onRequestError(String msg, String data, int code) {
                        if (callback != null) {
                            callback.GyonError(msg, data, code);
                        }
                    }
                });
    }

    public static ApiClient instance;


    /**
     * Creates the instance on the first call and returns that same one from then on.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

}
