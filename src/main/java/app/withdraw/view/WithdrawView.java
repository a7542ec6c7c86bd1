package app.withdraw.view;

/** Results of WithdrawPresenter; each withdrawal screen overrides the ones it asks for. */
public interface WithdrawView {
    default void onSuccess(String result) {}

    default void onItemInfoSuccess(String result) {}

    default void onPreOrderSuccess(String result) {}

    default void onPreOrderError(String data, String msg, int code) {}

    default void onOrderSuccess(String result) {}

    default void onBindSuccess(String result) {}

    default void onError(String msg, int code) {}

    default void onRecordLoaded(String result) {}

    default void onWithdrawFailed(String result) {}
}
