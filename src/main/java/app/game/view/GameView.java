/*
 * Callbacks GamePresenter uses for banner data, game list data and request errors.
 */
package app.game.view;

public interface GameView {
    void onBannerSuccess(String data);
    void onListSuccess(String data);
    void onError(String msg, int code);
}
