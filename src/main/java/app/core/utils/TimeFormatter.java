/*
 * Epoch seconds, and clock-style formatting of a duration.
 */
package app.core.utils;

import java.util.Locale;

public class TimeFormatter {
    /** Seconds since the epoch. */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    /** Seconds as HH:mm:ss. */
    public static String formatTime(long seconds) {
        // 3725 gives 01:02:05. Hours do not wrap, so 90000 gives 25:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
