/*
 * Callbacks for one request's success data, or its failure message and error code.
 */
package app.wallet.view;

public interface WalletResultView {
    void onSuccess(String data);
    void onFailure(String msg, int errorCode);
}
