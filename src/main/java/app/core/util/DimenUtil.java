/*
 * Pixel helpers. The dp conversion is delegated to ToastHelper.INSTANCE.dpToPx, and the screen
 * sizes are the raw pixel width and height of the context's display metrics.
 */
package app.core.util;

import android.content.Context;

import app.toast.ToastHelper;

public class DimenUtil {
    public static int dpToPx(Context context, float dp) {
        return ToastHelper.INSTANCE.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
