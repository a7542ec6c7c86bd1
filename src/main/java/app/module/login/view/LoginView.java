/*
 * Each callback is empty by default, so a result whose method a screen does not override is
 * dropped silently. Only the SMS error carries a code besides its message.
 */
package app.module.login.view;

/** Results of LoginPresenter; each login screen overrides the ones its buttons lead to. */
public interface LoginView {
    default void onError(String msg) {}

    default void onLoginSuccess(String data) {}

    default void onMobileLoginSuccess(String data) {}

    default void onQqLoginSuccess(String data) {}

    default void onWxLoginSuccess(String data) {}

    default void onSmsError(String msg, int code) {}

    default void onSmsSent(String data) {}

    default void onShowLoading(String message) {}

    default void onHideLoading(String message) {}

    default void onLoginStart(String message) {}

    default void onLoginProgress(String message, int progress) {}

    default void onLoginMessage(String message) {}

    default void onLoginNotice(String message) {}
}
