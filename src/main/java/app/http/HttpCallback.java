/*
 * Turns an HttpResponse into callbacks on the Android main thread. HttpRequest calls
 * deliverSuccess or deliverError on its worker thread, parse converts the response there, and
 * results are posted through the shared mainHandler. BitmapCallback decodes an image, optionally
 * downsampled to a requested size. DownloadCallback appends the body to a file and posts throttled
 * progress. readText and readBytes drain a stream into a String or a byte array for these paths.
 */
package app.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public abstract class HttpCallback<T> {
     /**
      * Bound to the main Looper when the class loads; each post in this file goes through it, so
      * the callbacks posted here run on the main thread.
      */
     public static Handler mainHandler = new Handler(Looper.getMainLooper());

     public abstract T parse(HttpResponse resp);

     public abstract void onSuccess(T v);

     public abstract void onError(int code, String errMsg);

     /**
      * Does nothing by default; DownloadCallback is the one poster, giving progress as a
      * percentage of total.
      */
     public void onProgress(float progress, long current, long total) {
     }

     /**
      * Reads the stream as UTF-8 line by line and adds a newline after every line, including the
      * last, so "a\nb" and "a\nb\n" both return "a\nb\n". An empty stream gives "". Any read
      * failure returns null, and the stream is closed on both paths.
      */
     public static String readText(InputStream in) {
          try {
               BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
               StringBuilder builder = new StringBuilder();
               while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                         return builder.toString();
                    }
                    builder.append(line + "\n");
               }
          } catch (Exception e) {
               return null;
          } finally {
               try {
                    in.close();
               } catch (IOException e) {
               }
          }
     }

     /**
      * parse runs here on the worker thread; only its result hops to the main thread. An exception
      * from parse stays on the worker and posts no onError. A null result posts no onSuccess: a
      * parse whose read or write failed has posted onError itself and returns null.
      */
     public void deliverSuccess(HttpResponse resp) {
          final T result = parse(resp);
          if (result == null) {
               return;
          }
          mainHandler.post(new Runnable() {
               @Override
               public final void run() {
                    onSuccess(result);
               }
          });
     }

     /**
      * Takes the message from the first source present: the body stream, then errorStream, then
      * the exception's message, and "" when none exists. A download answered with 200 instead of
      * 206 arrives here with its body in stream, so that whole body is read as text.
      */
     public void deliverError(HttpResponse resp) {
          final int code = resp.code;
          final String message;
          if (resp.stream != null) {
               message = readText(resp.stream);
          } else if (resp.errorStream != null) {
               message = readText(resp.errorStream);
          } else if (resp.exception == null) {
               message = "";
          } else {
               message = resp.exception.getMessage();
          }
          mainHandler.post(new Runnable() {
               @Override
               public final void run() {
                    onError(code, message);
               }
          });
     }

     /**
      * Copies the stream into memory 100 bytes at a time and stops at the first read that returns
      * 0 or -1. It leaves the stream open.
      */
     public static final byte[] readBytes(InputStream in) throws IOException {
          ByteArrayOutputStream out = new ByteArrayOutputStream();
          byte[] buf = new byte[100];
          while (true) {
               int len = in.read(buf, 0, 100);
               if (len <= 0) {
                    return out.toByteArray();
               }
               out.write(buf, 0, len);
          }
     }

     /**
      * Decodes the body as a Bitmap. Set reqWidth and reqHeight before the request to have the
      * image downsampled.
      */
     public static abstract class BitmapCallback extends HttpCallback<Bitmap> {
          public int reqWidth;
          public int reqHeight;

          @Override
          public Bitmap parse(HttpResponse resp) {
               // Either dimension at 0 decodes at full size straight from the stream, without
               // buffering the whole body.
               if (reqWidth == 0 || reqHeight == 0) {
                    return BitmapFactory.decodeStream(resp.stream);
               }
               return decodeSampled(resp.stream);
          }

          /**
           * Buffers the whole body because it is decoded twice, once for bounds and once for
           * pixels. A read failure posts error -3 and returns null.
           */
          public final Bitmap decodeSampled(InputStream inputStream) {
               byte[] bytes = null;
               try {
                    bytes = readBytes(inputStream);
               } catch (final IOException e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                         @Override
                         public final void run() {
                              onError(-3, e.getMessage());
                         }
                    });
                    return null;
               }
               BitmapFactory.Options options = new BitmapFactory.Options();
               // first pass only reads the image size
               options.inJustDecodeBounds = true;
               BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
               int width = options.outWidth;
               int height = options.outHeight;
               // Example: a 1000x600 image with reqWidth 300 and reqHeight 300 gives floor ratios
               // 3 and 2, so inSampleSize is 3. An image no larger than requested has ratios of 1
               // or 0 and keeps 1.
               int widthRatio = (int) Math.floor((float) width / this.reqWidth);
               int heightRatio = (int) Math.floor((float) height / this.reqHeight);
               options.inSampleSize = 1;
               if (widthRatio > 1 || heightRatio > 1) {
                    options.inSampleSize = Math.max(widthRatio, heightRatio);
               }
               options.inJustDecodeBounds = false;
               Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
               if (bitmap != null) {
                    return bitmap;
               }
               // Reached when the bytes are not a decodable image. The bounds pass then leaves
               // outWidth at -1, so the sample size stays 1 and this second decode fails too.
               throw new RuntimeException("Failed to decode stream.");
          }
     }

     /**
      * Writes the response body to saveDir/fileName, appending after whatever that file already
      * holds, and hands the File to onSuccess. It extends the raw HttpCallback, so onSuccess
      * receives an Object.
      */
     public static abstract class DownloadCallback extends HttpCallback {
          public final String fileName;
          public final String saveDir;
          /**
           * Time in milliseconds of the last posted progress update. It starts at 0, so the first
           * chunk posts progress whenever total is positive.
           */
          public long lastUpdate;

          public DownloadCallback(String saveDir, String fileName) {
               this.saveDir = saveDir;
               this.fileName = fileName;
          }

          @Override
          public Object parse(HttpResponse resp) {
               return downloadToFile(resp);
          }

          /**
           * Carries a snapshot of current and total to the main thread, since the download loop
           * keeps changing its local counter.
           */
          private final class ProgressRunnable implements Runnable {
               private final long current;
               private final HttpCallback.DownloadCallback owner;
               private final long total;

               public ProgressRunnable(HttpCallback.DownloadCallback owner, long current, long total) {
                    this.owner = owner;
                    this.current = current;
                    this.total = total;
               }

               @Override
               public final void run() {
                    // Example: 2,500 of 10,000 bytes reports 25.0.
                    owner.onProgress(current * 100.0F / total, current, total);
               }
          }


          /**
           * Resumes at the file's existing length, matching the range header that
           * HttpClient.downloadRange built from the File given to HttpRequest. The two only line
           * up when that File is this saveDir/fileName.
           */
          public final File downloadToFile(HttpResponse resp) {
               byte[] buf = new byte[8192];
               RandomAccessFile accessFile = null;
               InputStream in = resp.stream;
               try {
                    Log.i("json", "response = " + resp.code);
                    File dir = new File(saveDir);
                    if (!dir.exists()) {
                         dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    accessFile = new RandomAccessFile(file, "rw");
                    // resume after the bytes already on disk
                    long current = file.length();
                    accessFile.seek(current);
                    // contentLength counts only the bytes still to come, so the length already on
                    // disk is added back: 4,000 bytes on disk plus a 6,000-byte reply gives a
                    // total of 10,000. With an empty file and an unknown length of -1, total is -1
                    // and no progress is posted.
                    long total = resp.contentLength + current;
                    while (true) {
                         int read = in.read(buf);
                         if (read == -1) {
                              break;
                         }
                         // Checked on every chunk. If the directory vanished, it is recreated,
                         // error -4 is posted and null is returned, so no onSuccess follows.
                         if (!file.getParentFile().exists()) {
                              file.getParentFile().mkdirs();
                              mainHandler.post(new Runnable() {
                                   @Override
                                   public final void run() {
                                        onError(-4, "\u6587\u4ef6\u5939\u88ab\u5220\u9664\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d");
                                   }
                              });
                              return null;
                         }
                         current += read;
                         accessFile.write(buf, 0, read);
                         long now = System.currentTimeMillis();
                         // Posts at most one progress update per 300 ms. The last chunk can fall
                         // inside that window, so the final progress seen may stay below 100.
                         if (total > 0L && now - lastUpdate >= 300L) {
                              lastUpdate = now;
                              mainHandler.post(new ProgressRunnable(this, current, total));
                         }
                    }
                    return file;
               } catch (final Exception e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                         @Override
                         public final void run() {
                              onError(-3, e.getMessage());
                         }
                    });
                    return null;
               } finally {
                    // Closes the file and the response stream on every path, including the early
                    // return after the directory vanished.
                    try {
                         if (accessFile != null) {
                              accessFile.close();
                         }
                         if (in != null) {
                              in.close();
                         }
                    } catch (IOException e) {
                    }
                    if (accessFile != null) {
                         try {
                              accessFile.close();
                         } catch (IOException e) {
                         }
                    }
               }
          }
     }
}
