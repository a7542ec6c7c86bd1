/*
 * Starts a ranged download on a new background thread; file's current length sets where the range
 * begins.
 */
package app.http;

import java.io.File;

public final class Downloads {

     public static void downloadFile(String url, File file, HttpCallback.DownloadCallback downloadCallBack) {
          new HttpRequest("DOWNLOAD", url, file, downloadCallBack, null, null, null).start();
     }

}
