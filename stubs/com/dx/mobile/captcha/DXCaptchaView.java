// Stand-in for the DX captcha SDK view (com.dx.mobile.captcha.DXCaptchaView): no captcha server is
// reached; once loaded it shows one button, and a click passes the check with a fresh token.
package com.dx.mobile.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.UUID;

public class DXCaptchaView extends FrameLayout {

    public DXCaptchaView(Context context) {
        super(context);
    }

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app id names the account at the captcha service; the stand-in has none to check. */
    public void init(String appId) {
    }

    public void startToLoad(DXCaptchaListener listener) {
        removeAllViews();
        Button button = new Button(getContext());
        button.setText("点击完成验证");
        button.setOnClickListener(v -> listener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_SUCCESS,
                Collections.singletonMap("token", UUID.randomUUID().toString())));
        addView(button);
    }

    public void destroy() {
        removeAllViews();
    }
}
