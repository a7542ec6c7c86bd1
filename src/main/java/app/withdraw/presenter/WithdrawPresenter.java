/*
 * Issues withdrawal requests: reading withdrawal and item info, creating a pre-order and an order,
 * and binding an account with an authorization code and app id. Each method builds a LinkedHashMap
 * body, sends it through the shared ApiClient and forwards the raw result to a WithdrawView
 * method, with most failures going to onError. Results are dropped once view is null, since every
 * callback checks it.
 */
package app.withdraw.presenter;

import android.app.Activity;

import java.util.LinkedHashMap;

import app.net.ApiClient;
import app.net.RequestCallback;
import app.withdraw.view.WithdrawView;

public class WithdrawPresenter {

    /**
     * Only loadWithdrawInfo reads this flag; the other requests pass a fixed true or false, and it
     * defaults to true.
     */
    public boolean showLoading = true;
    public WithdrawView view;
    public Activity activity;
    public WithdrawPresenter(Activity activity, WithdrawView view) {
        this.view = view;
        this.activity = activity;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * Creates a pre-order for an item and payout method, sending the captcha token with it.
     */
    public void createPreOrder(String userId, String userToken, String itemId, String method, String captchaToken) {
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("user_id", userId);
        body.put("user_token", userToken);
        body.put("item_id", itemId);
        body.put("method", method);
        body.put("captcha_token", captchaToken);
        ApiClient.getInstance().post(activity, "https://api.minigames.example/v1/withdraw/pre-order", body, true, new RequestCallback() {
            @Override
            public void GyonSuccess(String result, String extra) {
                if (view != null) view.onPreOrderSuccess(result);
            }

            @Override
            public void GyonError(String reason, String extra, int code) {
                // The view receives extra first, then reason and code, unlike the two-argument
                // onError used by the other methods.
                if (view != null) view.onPreOrderError(extra, reason, code);

            }


        });
    }
    /**
     * The preOrderToken is sent as pre_order_token; nothing here pulls it from onPreOrderSuccess's
     * result, so the caller must supply it.
     */
    public void createOrder(String userId, String userToken, String preOrderToken, String itemId, String method) {
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("user_id", userId);
        body.put("user_token", userToken);
        body.put("item_id", itemId);
        body.put("method", method);
        body.put("pre_order_token", preOrderToken);
        ApiClient.getInstance().post(activity, "https://api.minigames.example/v1/withdraw/order", body, true, new RequestCallback() {
            @Override
            public void GyonSuccess(String result, String extra) {
                if (view != null) view.onOrderSuccess(result);
            }

            @Override
            public void GyonError(String reason, String extra, int code) {
                // Order failures share onError with item, info and bind failures, so the view
                // cannot tell them apart by callback.
                if (view != null) view.onError(reason, code);

            }

        });
    }

    public void loadItemInfo(String userId, String userToken, String itemId) {
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("user_id", userId);
        body.put("user_token", userToken);
        body.put("item_id", itemId);
        // Item info is fetched with the loading flag off, while pre-order, order and bind requests
        // pass true.
        ApiClient.getInstance().get(activity, "https://api.minigames.example/v1/withdraw/item-info", body, false,new RequestCallback() {
            @Override
            public void GyonSuccess(String result, String extra) {
                if (view != null) view.onItemInfoSuccess(result);
            }

            @Override
            public void GyonError(String reason, String extra, int code) {
                if (view != null) view.onError(reason,code);
            }
        });
    }
    public void loadWithdrawInfo(String uid, String userToken){
        LinkedHashMap<String, String> body = new LinkedHashMap<>(); // 使用 LinkedHashMap
        body.put("user_id", uid);
        body.put("user_token", userToken);
        // Passes the field's current value, so setShowLoading must be called before this method to
        // change it.
        ApiClient.getInstance().get(activity, "https://api.minigames.example/v1/withdraw/info", body,showLoading, new RequestCallback() {

            @Override
            public void GyonSuccess(String result, String extra) {
                if (view!=null) view.onSuccess(result);
            }

            @Override
            public void GyonError(String reason, String extra, int code) {
                if (view!=null){
                    view.onError(reason,code);
                }
            }
        });
    }

    /**
     * The authtoken argument is sent as user_token, and code here is a request field, distinct
     * from the error code in GyonError.
     */
    public void bindWechat(String uid, String authtoken, String code,String appId) {
        LinkedHashMap<String, String> body = new LinkedHashMap<>(); // 使用 LinkedHashMap
        body.put("user_id", uid);
        body.put("user_token", authtoken);
        body.put("code", code);
        body.put("app_id",appId);
        ApiClient.getInstance().post(activity, "https://api.minigames.example/v1/withdraw/bind-wechat", body, true, new RequestCallback() {
            @Override
            public void GyonSuccess(String result, String extra) {
                if (view != null) view.onBindSuccess(result);
            }

            @Override
            public void GyonError(String reason, String extra, int code) {
                if (view != null)  view.onError(reason,code);

            }
        });
    }
}
