/*
 * Fetches one page of a user's game list and hands the raw result string or the error to a
 * GameListView. loadGameList builds the parameters from its arguments, calls get on the shared
 * ApiClient and forwards each outcome to the view held in a field.
 */
package app.game.presenter2;

import android.app.Activity;

import java.util.LinkedHashMap;

import app.game.view2.GameListView;
import app.net.ApiClient;
import app.net.RequestCallback;

/**
 * 游戏列表 Presenter（MVP）。
 */
public class GameListPresenter {
    public Activity activity;
    public GameListView view;

    public GameListPresenter(Activity activity, GameListView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadGameList(String userId, String userToken, int page, int pageSize, boolean showLoading) {
        // Page and page size go in as decimal strings, so page 2 with size 20 is sent as "2" and
        // "20".
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("user_id", userId);
        body.put("user_token", userToken);
        body.put("page", String.valueOf(page));
        body.put("pagesize", String.valueOf(pageSize));

        String apiUrl = "https://api.minigames.example/v1/user/game-list";
        ApiClient.getInstance().get(activity, apiUrl, body, showLoading, new RequestCallback() {
            @Override
            public void GyonSuccess(String result, String extra) {
                if (view != null) {
                    view.onLoadSuccess(result);
                }
            }

            @Override
            public void GyonError(String reason, String extra, int code) {
                if (view != null) {
                    view.onLoadError(reason, code);
                }
            }
        });
    }
}
