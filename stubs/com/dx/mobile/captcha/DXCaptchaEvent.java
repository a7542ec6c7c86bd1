// Stand-in for the DX captcha SDK result kinds (com.dx.mobile.captcha.DXCaptchaEvent).
package com.dx.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_SUCCESS,
    DXCAPTCHA_FAIL
}
