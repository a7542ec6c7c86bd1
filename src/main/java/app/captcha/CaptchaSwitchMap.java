package app.captcha;

import com.dx.mobile.captcha.DXCaptchaEvent;

public final class CaptchaSwitchMap {
    // Maps captcha event ordinals to their switch case index
    public static final int[] eventCases = new int[DXCaptchaEvent.values().length];

    static {
        // Events other than success and fail stay 0, which matches no case.
        eventCases[DXCaptchaEvent.DXCAPTCHA_SUCCESS.ordinal()] = 1;
        eventCases[DXCaptchaEvent.DXCAPTCHA_FAIL.ordinal()] = 2;
    }
}
