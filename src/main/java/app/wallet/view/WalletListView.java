package app.wallet.view;

/**
 * Callbacks for wallet info, the score list, an expired token and other request errors.
 */
public interface WalletListView {
    void onInfoLoaded(String data);
    void onScoreLoaded(String data);
    void onTokenExpired(String msg);
    void onRequestError(String msg, int code);
}
