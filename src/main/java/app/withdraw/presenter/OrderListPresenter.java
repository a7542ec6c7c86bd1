/*
 * Loads one page of a user's withdrawal order list and forwards the raw result, or the error
 * reason and code, to an OrderListView held in a field.
 */
package app.withdraw.presenter;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;

import app.net.ApiClient;
import app.net.RequestCallback;
import app.withdraw.view.OrderListView;

public class OrderListPresenter {
    /**
     * Must be an Activity at request time, because loadOrderList casts it before passing it to
     * ApiClient.
     */
    public Context context;

    public OrderListView view;

    public OrderListPresenter(Context context, OrderListView view) {
        this.context = context;
        this.view = view;
    }

    public void loadOrderList(String uid, String userToken , int pageSize, int page) {
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("user_id", uid);
        body.put("user_token", userToken);
        // Unlike the game list, pagesize is put before page, and the LinkedHashMap keeps that key
        // order.
        body.put("pagesize", String.valueOf(pageSize));
        body.put("page", String.valueOf(page));
        ApiClient.getInstance().get((Activity)context, "https://api.minigames.example/v1/withdraw/order-list", body,false, new RequestCallback() {
            @Override
            public void GyonSuccess(String result, String extra) {
                if (view!=null) view.onOrderListSuccess(result);
            }

            @Override
            public void GyonError(String reason, String extra, int code) {
             if (view!=null) view.onOrderListError(reason,code);
            }
        });
    }
}
