/*
 * Sets text on a TextView, optionally with a smaller trailing unit.
 */
package app.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

public class TextViewUtils {
    /** "12.5 公里": the unit after the space is drawn smaller than the number. */
    public static void setUnitText(Context context, String text, TextView textView) {
        SpannableString span = new SpannableString(text);
        int unit = text.indexOf(' ');
        if (unit >= 0) {
            // Everything from the first space to the end, the space included, is drawn at 0.6
            // times the size. Text without a space is set unchanged.
            span.setSpan(new RelativeSizeSpan(0.6f), unit, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    public static void setFormattedText(Context context, String text, TextView textView) {
        // Sets the plain text; the context is unused.
        textView.setText(text);
    }
}
