/*
 * Builds its content in the constructor: the captcha view is initialised and starts loading at
 * once. Each event's ordinal is looked up in CaptchaSwitchMap.eventCases to pick a case.
 */
package app.captcha;

import android.app.Dialog;
import android.content.Context;

import com.dx.mobile.captcha.DXCaptchaView;
import com.sysavia.gameapp.R;

import ads.ToastUtil;

/** Hosts the captcha view; a passed captcha hands its token to the listener. */
public class CaptchaDialog extends Dialog {
    private final DXCaptchaView captchaView;

    public CaptchaDialog(Context context, CaptchaListener listener) {
        super(context, R.style.dialog_tran);
        setContentView(R.layout.dialog_captcha);
        captchaView = findViewById(R.id.mRelDXCaptchaView);
        captchaView.init("YOUR_CAPTCHA_APP_ID");
        captchaView.startToLoad((view, event, args) -> {
            switch (CaptchaSwitchMap.eventCases[event.ordinal()]) {
                // Case 1 passes the token from the event args to the listener; nothing here
                // dismisses the dialog.
                case 1:
                    listener.onTokenReceived(args.get("token"));
                    break;
                // Case 2 only shows a toast, and any other case does nothing, so the user stays on
                // the captcha.
                case 2:
                    ToastUtil.showShort(context, "验证失败，请重试");
                    break;
            }
        });
    }

    public DXCaptchaView getCaptchaView() {
        return captchaView;
    }

    public interface CaptchaListener {
        void onTokenReceived(String token);
    }
}
