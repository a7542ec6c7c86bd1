/*
 * Logs debug and info lines under one tag; logTime writes debug lines under that tag with :time
 * appended.
 */
package app.core.utils;

import android.util.Log;

public class AppLog {
    private static final String TAG = "gameapp";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logTime(String msg) {
        Log.d(TAG + ":time", msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }
}
