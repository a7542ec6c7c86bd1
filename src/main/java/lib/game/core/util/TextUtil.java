package lib.game.core.util;

import android.widget.TextView;

public class TextUtil {
    public static void setText(String text, TextView textView) {
        textView.setText(text);
    }
}
