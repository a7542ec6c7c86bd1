/*
 * Shows short or long toasts, skipping null or empty messages and logging any exception instead of
 * letting it propagate. The two methods differ only in the duration constant passed to
 * Toast.makeText.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast
 */
public final class ToastUtil {
    /**
     * 短吐司
     *
     * @param context 上下文
     * @param message 内容
     */
    public static void showShortToast(Context context, String message) {
        try {
            if (TextUtils.isEmpty(message)) return;
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 长吐司
     *
     * @param context 上下文
     * @param message 内容
     */
    public static void showLongToast(Context context, String message) {
        try {
            if (TextUtils.isEmpty(message)) return;
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
