package app.captcha;

import android.content.Context;

public class CaptchaDialog2 {

    public CaptchaDialog captchaView;

    public CaptchaDialog2() {
    }

    public void dismiss() {
        if (captchaView != null && captchaView.isShowing()) {
            captchaView.dismiss();
        }
    }


    /**
     * Each call creates a new dialog and overwrites captchaView, so dismiss() only reaches the
     * most recent one.
     */
    public CaptchaDialog2 show2(Context context, CaptchaCallback callback) {
        captchaView = new CaptchaDialog(context, new CaptchaDialog.CaptchaListener() {
            @Override
            public void onTokenReceived(String token) {
                // The callback runs before teardown, while the dialog is still showing.
                if (callback != null) {
                    callback.onCaptchaToken(token);
                }
                if (captchaView != null && captchaView.isShowing()) {
                    // getCaptchaView() is destroyed before dismiss, and only if the dialog is
                    // still showing.
                    captchaView.getCaptchaView().destroy();
                    captchaView.dismiss();
                }
            }
        });
        captchaView.show();
        return this;
    }

    public interface CaptchaCallback {
        void onCaptchaToken(String token);
    }
}
