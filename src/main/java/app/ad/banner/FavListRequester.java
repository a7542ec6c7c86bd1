/*
 * Fetches one page of the user's favorites list with a GET request and no loading view. The page
 * number and page size are sent as decimal strings: start 2 and page_size 20 become "2" and "20".
 * Failures reach the listener's onFailure, and success data reaches onSuccess.
 */
package app.ad.banner;

import android.app.Activity;

import app.wallet.view.WalletResultView;
import app.net.ApiClient;
import app.net.RequestCallback;

import java.util.LinkedHashMap;

public class FavListRequester {
    public WalletResultView listener;
    public Activity activity;

    public FavListRequester(Activity activity, WalletResultView listener) {
        this.listener = listener;
        this.activity = activity;
    }

    public void fetchFavList(String user_id, String user_token, int start, int page_size) {
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("user_id",user_id);
        params.put("user_token",user_token);
        // The start argument is sent under the key "page", not "start".
        params.put("page",start+"");
        params.put("pagesize",page_size+"");
        ApiClient.getInstance().get(activity, "https://api.example/v1/user/fav-list", params,false, new RequestCallback() {
            @Override
            public void GyonError(String desc, String data, int status) {
                if (listener != null){
                    // The description and status are forwarded, and the error data is dropped.
                    listener.onFailure(desc,status);
                }
            }

            @Override
            public void GyonSuccess(String data, String msg) {
                if (listener != null){
                    // Only data is forwarded; the message is discarded. A null listener drops
                    // the result.
                    listener.onSuccess(data);
                }
            }
        });
    }


}
