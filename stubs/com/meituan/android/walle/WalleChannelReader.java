// Stand-in for the Walle channel reader (com.meituan.android.walle.WalleChannelReader): reads the
// channel info, a JSON object such as {"channel":"12"}, from the zip comment of the installed APK
// (the real reader takes it from the APK signing block).
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** The value of key, or null when the APK carries no such channel info. */
    public static String get(Context context, String key) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null ? null : new JSONObject(comment).optString(key, null);
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
