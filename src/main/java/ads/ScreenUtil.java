/*
 * Converts the display's pixel width and height to dp by dividing by the density and truncating,
 * so 1080 px at density 3.0 gives 360.
 */
package ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
    public static int getWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    public static int getHeightDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density);
    }
}
