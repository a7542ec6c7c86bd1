// Stand-in for the DX captcha SDK listener (com.dx.mobile.captcha.DXCaptchaListener): args holds
// "token" on success.
package com.dx.mobile.captcha;

import android.view.View;

import java.util.Map;

public interface DXCaptchaListener {
    void handleEvent(View view, DXCaptchaEvent event, Map<String, String> args);
}
