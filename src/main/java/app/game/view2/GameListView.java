package app.game.view2;

/** Results of GameListPresenter's play-history request. */
public interface GameListView {
    void onLoadSuccess(String data);

    void onLoadError(String msg, int code);
}
