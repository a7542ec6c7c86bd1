/*
 * A CountDownTimer bound to a TextView. While it runs, the view is disabled and shows the whole
 * seconds left; when it finishes, the view is enabled again.
 */
package lib.game.core.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/** The captcha countdown: the button shows the seconds left, then the given text again. */
public class SdkConfig extends CountDownTimer {
    private final TextView textView;
    private final int finishText;

    public SdkConfig(long millisInFuture, long countDownInterval, TextView textView, int finishText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59999 ms left shows 59s.
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        // finishText is a string resource id, passed to the int overload of setText.
        textView.setText(finishText);
    }
}
