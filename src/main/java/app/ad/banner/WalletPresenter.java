/*
 * Sends wallet requests for a user through the shared ApiClient singleton and hands the results to
 * a WalletInfoView. Each fetch method builds an ordered map with the user id and token, issues a
 * GET with the stored activity, and answers through an anonymous RequestCallback. Both fetches
 * report failures to the same onError with message and code. Wallet info succeeds into onSuccess
 * and the score list into onScore. A null view turns every callback into a no-op.
 */
package app.ad.banner;

import android.app.Activity;

import app.net.ApiClient;
import app.net.RequestCallback;
import app.wallet.view.WalletInfoView;

import java.util.LinkedHashMap;

public class WalletPresenter {

    public WalletInfoView walletInfoView;
    public Activity activity;

    public WalletPresenter(Activity activity, WalletInfoView walletInfoView) {
        this.activity = activity;
        this.walletInfoView = walletInfoView;
    }

    public void fetchWalletInfo(String userId, String userToken){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id",userId);
        params.put("user_token",userToken);

        ApiClient.getInstance().get(activity, "https://api.minigame.example/v1/wallet/info", params, false,new RequestCallback() {
            @Override
            public void GyonError(String msg, String errorData, int errorCode) {
                if (walletInfoView!=null){
                    walletInfoView.onError(msg,errorCode);
                }
            }
            @Override
            public void GyonSuccess(String data, String rawResponse) {
                if (walletInfoView!=null){
                    walletInfoView.onSuccess(data);
                }
            }
        });
    }

    /**
     * page and pagesize are sent as given, with no check. The LinkedHashMap keeps the field order
     * user_id, user_token, page, pagesize.
     */
    public void fetchScoreList(String userId, String userToken, String page, String pagesize){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id",userId);
        params.put("user_token",userToken);
        params.put("page",page);
        params.put("pagesize",pagesize);

        ApiClient.getInstance().get(activity, "https://api.minigame.example/v1/wallet/score", params, false,new RequestCallback() {
            @Override
            public void GyonError(String msg, String errorData, int errorCode) {
                if (walletInfoView!=null){
                    walletInfoView.onError(msg,errorCode);
                }
            }
            @Override
            public void GyonSuccess(String data, String rawResponse) {
                if (walletInfoView!=null){
                    walletInfoView.onScore(data);
                }
            }
        });
    }
}
