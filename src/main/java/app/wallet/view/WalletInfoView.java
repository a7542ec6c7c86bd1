/*
 * Callbacks WalletPresenter uses for wallet info, the score list and shared errors.
 */
package app.wallet.view;

public interface WalletInfoView {
    void onSuccess(String data);
    void onError(String msg, int code);
    void onScore(String data);
}
