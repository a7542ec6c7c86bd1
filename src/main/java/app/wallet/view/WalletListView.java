package app.wallet.view;

/**
 * Callbacks for the user info, a WeChat bind, a QQ bind and request errors.
 */
public interface WalletListView {
    void onInfoLoaded(String data);
    void onWechatBound(String data);
    void onQqBound(String data);
    void onRequestError(String msg, int code);
}
