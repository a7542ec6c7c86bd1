/*
 * Builds the common request parameters from SdkConfig and the device ids, turns them into a query
 * string ending in a sign field, and appends that to URLs. It also converts between maps and query
 * strings in general. appendCommonParams drives the path: buildCommonParams, then
 * buildSignedQuery, which calls SignUtil.signParams with the configured key.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Url 参数拼接
 */
public final class UrlParamUtil {
    /**
     * appendCommonParams
     *
     * @param context 上下文
     * @param url     url
     * @return url
     */
    public static String appendCommonParams(Context context, String url) {
        if (TextUtils.isEmpty(url)) return url;
        Map<String, String> params = buildCommonParams(context);
        if (url.contains("?"))
            url += ("&" + buildSignedQuery(params, SdkConfig.getInstance().key));
        else
            url += ("?" + buildSignedQuery(params, SdkConfig.getInstance().key));
        return url;
    }

    /**
     * 构造出带签名的参数串
     * buildSignedQuery
     *
     * @param params params
     * @param key    key
     * @return 参数串
     */
    public static String buildSignedQuery(Map<String, String> params, String key) {
        try {
            StringBuffer temp = new StringBuffer();
            //拼接基本的参数
            for (String name : params.keySet()) {
                // Values go in raw, without URL encoding and in HashMap order. Each is followed by
                // "&" so the sign field can end the string.
                temp.append(name).append("=").append(params.get(name)).append("&");
            }
            //拼接签名
            String mediaId = params.get("media_id");
            String userId = params.get("user_id");
            String deviceType = params.get("device_type");
            String deviceIds = params.get("device_ids");
            // Only these four fields are signed; show_type and task_id travel unsigned.
            Map<String, String> signMap = new HashMap<String, String>();
            signMap.put("media_id", mediaId);
            signMap.put("user_id", userId);
            signMap.put("device_ids", deviceIds);
            signMap.put("device_type", deviceType);
            //签名
            String signStr = SignUtil.signParams(signMap, key);
            //拼接签名
            temp.append("sign=").append(signStr);
            return temp.toString();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("dyadsdk", "签名报错");
            // Any failure, such as a null among the four signed values reaching URLEncoder, yields
            // an empty string rather than a partial query.
            return "";
        }
    }

    /**
     * 构造基础的请求参数
     * buildCommonParams
     *
     * @param context context
     * @return map
     */
    public static Map<String, String> buildCommonParams(Context context) {
        // 基本参数
        Map<String, String> params = new HashMap<String, String>();
        String mediaId = SdkConfig.getInstance().mediaId;
        String userId = SdkConfig.getInstance().userId;
        String taskId = SdkConfig.getInstance().taskId;
        int showType = SdkConfig.getInstance().showType;
        String deviceIds = DeviceUtil.getDeviceIds(context);
        params.put("media_id", mediaId);
        // device_type is fixed at "2"; task_id is added only when it is non-empty.
        params.put("device_type", "2");
        params.put("user_id", userId);
        params.put("show_type", String.valueOf(showType));
        if (!TextUtils.isEmpty(taskId))
            params.put("task_id", taskId);
        try {
            params.put("device_ids", deviceIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public static String toQueryString(Map<String, String> params) {
        if (params == null) return "";
        try {
            StringBuffer qs = new StringBuffer();
            for (String key : params.keySet()) {
                qs.append(key).append("=");
                qs.append(URLEncoder.encode(params.get(key), "utf-8"));
                qs.append("&");
            }
            // Drops the trailing "&"; an empty map gives "". A null value makes encoding throw, so
            // the whole method then returns "".
            if (qs.length() > 0) qs.deleteCharAt(qs.length() - 1);
            return qs.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Map<String, String> parseQuery(String url) {
        Map<String, String> params = new HashMap<>(0);
        try {
            // Takes only the text between the first and second "?". A URL without "?", or a null
            // URL, throws here and yields an empty map.
            String[] paramsStr = url.split("\\?")[1].split("&");
            for (int i = 0; i < paramsStr.length; i++) {
                String[] param = paramsStr[i].split("=");
                // Pairs without "=", or with a further "=" in the value, are skipped, and values
                // are not URL-decoded.
                if (param.length == 2)
                    params.put(param[0], param[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(url))
            return params;
        else
            return params;
    }
}
