/*
 * Loads game banners and the paged game list through the shared ApiClient singleton and forwards
 * the results to a GameView. Each load method turns its int arguments into decimal strings in an
 * ordered map, issues a GET and routes the reply through an anonymous RequestCallback. Both loads
 * share the view's onError for failures, while success goes to onBannerSuccess or onListSuccess. A
 * null view drops the result.
 */
package app.game.presenter;

import android.app.Activity;

import app.game.view.GameView;
import app.net.ApiClient;
import app.net.RequestCallback;

import java.util.LinkedHashMap;

public class GamePresenter {
    public GameView view;
    public Activity activity;

    public GamePresenter(GameView view, Activity activity){
        this.view = view;
        this.activity = activity;
    }

    public void loadBanners(int count){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // count is sent in decimal, so 3 is sent as "3".
        params.put("count",count+"");
        ApiClient.getInstance().get(activity, "https://api.minigame.example/v1/game/banner", params,false, new RequestCallback() {
            @Override
            public void GyonError(String msg, String errorData, int errorCode) {
                if (view!=null){
                    view.onError(msg,errorCode);
                }
            }
            @Override
            public void GyonSuccess(String data, String rawResponse) {
                if (view!=null){
                    view.onBannerSuccess(data);
                }
            }
        });
    }

    /**
     * No range check is made, so page 0 or a negative pagesize is sent unchanged and the server's
     * reply decides what follows.
     */
    public void loadGameList(int page, int pagesize){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page",page+"");
        params.put("pagesize",pagesize+"");
        ApiClient.getInstance().get(activity, "https://api.minigame.example/v1/game/list", params,false, new RequestCallback() {
            @Override
            public void GyonError(String msg, String errorData, int errorCode) {
                if (view!=null){
                    view.onError(msg,errorCode);
                }
            }
            @Override
            public void GyonSuccess(String data, String rawResponse) {
                if (view!=null){
                    view.onListSuccess(data);
                }
            }
        });
    }
}
