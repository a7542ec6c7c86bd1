/*
 * Performs blocking HTTP requests over HttpURLConnection and packs each outcome into an
 * HttpResponse instead of throwing. get, post and downloadRange each open a connection with fixed
 * timeouts and no proxy, apply headers, connect and hand the connection to readResponse. Any
 * exception goes to errorResponse, which returns code -100 with the exception attached. HTTPS
 * connections share one lazily built TLS socket factory and check hostnames with the platform
 * default verifier.
 */
package app.http;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class HttpClient {
     /**
      * Built once by getSslSocketFactory and reused for every HTTPS connection. It stays null
      * while building fails.
      */
     public static SSLSocketFactory sslSocketFactory;

     static {
         UUID.randomUUID().toString();
     }

     public final HttpURLConnection openConnection(String url, String httpMethod) throws IOException {
          URL urlObj = new URL(url);
          // Proxy.NO_PROXY connects directly even when a system proxy is configured. The connect
          // timeout is 10 s and the read timeout 15 s.
          HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection(Proxy.NO_PROXY);
          connection.setConnectTimeout(10000);
          connection.setReadTimeout(15000);
          connection.setRequestMethod(httpMethod);
          connection.setInstanceFollowRedirects(true);
          if (connection instanceof HttpsURLConnection) {
               HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
               // If the factory could not be built this passes null, which setSSLSocketFactory
               // rejects with IllegalArgumentException. The request methods catch that as a failed
               // request with code -100.
               httpsConnection.setSSLSocketFactory(getSslSocketFactory());
               httpsConnection.setHostnameVerifier(new HostVerifier());
          }
          return connection;
     }

     /**
      * Leaves the body unread in the returned response for the callback to consume.
      */
     public final HttpResponse get(String url, Map<String, String> headers) {
          HttpURLConnection conn = null;
          try {
               conn = openConnection(url, "GET");
               conn.setDoInput(true);
               if (headers != null) {
                    applyHeaders(conn, headers);
               }
               conn.connect();
               return readResponse(conn);
          } catch (Exception e) {
               return errorResponse(conn, e);
          }
     }

     /**
      * Sets Content-Type only when one is given. The body is written as UTF-8 after connect and is
      * skipped when empty, so a POST with neither params nor body sends no payload.
      */
     public final HttpResponse post(String url, String body, String contentType, Map<String, String> headers) {
          HttpURLConnection conn = null;
          try {
               conn = openConnection(url, "POST");
               conn.setDoOutput(true);
               conn.setDoInput(true);
               conn.setUseCaches(false);
               if (!TextUtils.isEmpty(contentType)) {
                    conn.setRequestProperty("Content-Type", contentType);
               }
               if (headers != null) {
                    applyHeaders(conn, headers);
               }
               conn.connect();
               if (!TextUtils.isEmpty(body)) {
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
                    writer.write(body);
                    // Closing flushes the BufferedWriter; without it, buffered body text might not
                    // reach the connection before the response is read.
                    writer.close();
               }
               return readResponse(conn);
          } catch (Exception e) {
               return errorResponse(conn, e);
          }
     }

     /**
      * Requests bytes from the file's current length onward. A 4,000-byte file sends
      * "bytes=4000-", and an empty or missing file sends "bytes=0-", which asks for the whole
      * resource.
      */
     public final HttpResponse downloadRange(String url, File file, Map<String, String> headers) {
          HttpURLConnection conn = null;
          try {
               conn = openConnection(url, "GET");
               conn.setRequestProperty("range", "bytes=" + file.length() + "-");
               conn.setDoInput(true);
               if (headers != null) {
                    applyHeaders(conn, headers);
               }
               conn.connect();
               return readResponse(conn);
          } catch (Exception e) {
               return errorResponse(conn, e);
          }
     }

     /**
      * Reads the status and error stream first, then the length and body stream. getInputStream
      * throws for error statuses; that failure is only printed, so stream stays null and
      * deliverError falls back to errorStream.
      */
     public static HttpResponse readResponse(HttpURLConnection conn) throws IOException {
          HttpResponse response = new HttpResponse();
          response.code = conn.getResponseCode();
          response.errorStream = conn.getErrorStream();

          try {
               response.contentLength = conn.getContentLength();
               response.stream = conn.getInputStream();
          } catch (Exception e) {
               e.printStackTrace();
          }
          return response;
     }

     /**
      * Disconnects when a connection was opened. Code -100 marks a request that threw instead of
      * receiving a status, and deliverError then reports the exception message.
      */
     public static HttpResponse errorResponse(HttpURLConnection conn, Exception e) {
          if (conn != null) {
               conn.disconnect();
          }
          e.printStackTrace();
          HttpResponse response = new HttpResponse();
          response.code = -100;
          response.exception = e;
          return response;
     }

     /**
      * setRequestProperty replaces any value already set for a key, so a Content-Type entry in
      * headers overrides the one post set.
      */
     public static void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
          if (headers != null) {
               Set<String> keySet = headers.keySet();
               for (String key : keySet) {
                    conn.setRequestProperty(key, headers.get(key));
               }
          }
     }

     /**
      * Lazy initialization checked again under the class lock. Any Throwable during setup is
      * swallowed and leaves the field null, so a later call tries the setup again.
      */
     public static SSLSocketFactory getSslSocketFactory() {
          if (sslSocketFactory == null) {
               synchronized (HttpClient.class) {
                    if (sslSocketFactory == null) {
                         try {
                              SSLContext sc = SSLContext.getInstance("TLS");
                              // null trust managers fall back to the platform's trusted certificates
                              sc.init(null, null, null);
                              sslSocketFactory = sc.getSocketFactory();
                         } catch (Throwable e) {
                         }
                    }
               }
          }
          return sslSocketFactory;
     }

     /**
      * Delegates every check to the platform's default hostname verifier, so names are matched as
      * they would be without a custom verifier.
      */
     public final class HostVerifier implements HostnameVerifier {
          @Override
          public final boolean verify(String hostname, SSLSession session) {
               return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
          }
     }
}
