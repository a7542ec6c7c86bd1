/*
 * Adapts an OkGo string callback to two abstract results and ties an optional loading view to the
 * request: onStart shows it and onFinish hides it.
 */
package app.net;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sysavia.gameapp.view.LoadingView;

import org.json.JSONObject;

/**
 * Unwraps the backend's envelope {"code":200,"msg":"...","data":...}: code 200 passes the payload
 * JSON and the message; any other code passes the message, the error data JSON and the code. A
 * failed request passes code 10000.
 */
public abstract class JsonCallback extends StringCallback {
    private final Activity activity;
    private final boolean showLoading;
    private LoadingView loadingView;

    public JsonCallback(Activity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    public abstract void onRequestSuccess(String data, String msg);

    public abstract void onRequestError(String msg, String data, int code);

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // The loading view is created only for a live activity, which is why onFinish checks the
        // field for null.
        if (showLoading && activity != null && !activity.isFinishing()) {
            loadingView = new LoadingView(activity);
            loadingView.show();
        }
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json;
        try {
            json = new JSONObject(response.body());
        } catch (Exception e) {
            // When the body is not a JSON object, the HTTP status is reported as the code instead
            // of a backend code.
            onRequestError("数据解析失败", "", response.code());
            return;
        }
        Object data = json.opt("data");
        // A missing or JSON null data becomes an empty string. Objects, arrays and numbers become
        // their JSON text, so {"data":5} gives "5".
        String payload = data == null || data == JSONObject.NULL ? "" : data.toString();
        // A missing code reads as 0 and so takes the error branch.
        int code = json.optInt("code");
        if (code == 200) {
            onRequestSuccess(payload, json.optString("msg"));
        } else {
            onRequestError(json.optString("msg"), payload, code);
        }
    }

    @Override
    public void onError(Response<String> response) {
        // The response's own status and body are not passed on here.
        onRequestError("网络不可用，请检查网络连接", "", 10000);
    }

    @Override
    public void onFinish() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.stop().dismiss();
        }
    }
}
