// Stand-in for the MCPTool channel reader (MCPTool): the channel id is the zip comment of the
// installed APK; written in plain text, it needs no password.
package mcptool;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class MCPTool {

    private MCPTool() {
    }

    /** The channel id, or defaultValue when the APK has no comment. */
    public static String getChannelId(Context context, String password, String defaultValue) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null || comment.trim().isEmpty() ? defaultValue : comment.trim();
        } catch (IOException e) {
            return defaultValue;
        }
    }
}
