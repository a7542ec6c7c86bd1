/*
 * Wraps a CaptchaDialog. show() builds and opens a new dialog whose listener passes the token to
 * the callback, then destroys the captcha view and closes the dialog. dismiss() closes the current
 * dialog if it is showing.
 */
package app.captcha;

import android.content.Context;

public class CaptchaDialog2 {

    public CaptchaDialog captchaDialog;

    public CaptchaDialog2() {
    }

    public void dismiss() {
        // Does nothing before show() has been called, or once the dialog is already closed.
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
        }
    }


    /**
     * Each call creates a new dialog and overwrites captchaDialog, so dismiss() only reaches the
     * most recent one.
     */
    public CaptchaDialog2 show(Context context, CaptchaCallback callback) {
        captchaDialog = new CaptchaDialog(context, new CaptchaDialog.CaptchaListener() {
            @Override
            public void onTokenReceived(String token) {
                // The token is delivered first and teardown happens after. A null callback skips
                // delivery, but the dialog is still destroyed and dismissed.
                if (callback != null) {
                    callback.onCaptchaToken(token);
                }
                if (captchaDialog != null && captchaDialog.isShowing()) {
                    captchaDialog.getCaptchaView().destroy();
                    captchaDialog.dismiss();
                }
            }
        });
        captchaDialog.show();
        return this;
    }

    public interface CaptchaCallback {
        void onCaptchaToken(String token);
    }
}
