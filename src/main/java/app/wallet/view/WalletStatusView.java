/*
 * Callbacks for one request's result data, or its error message and error code.
 */
package app.wallet.view;

public interface WalletStatusView {
    void onSuccessResult(String data);
    void onErrorResult(String msg, int errorCode);
}
