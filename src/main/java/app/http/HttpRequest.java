/*
 * Binds one request to a worker thread. The constructor picks GET, POST or DOWNLOAD from the
 * method string and builds a thread that runs the matching HttpClient call. That thread then
 * passes the HttpResponse to the callback's deliverSuccess or deliverError according to the status
 * code. Nothing runs until start, and an unknown method leaves no thread, so start then does
 * nothing. buildUrl and encodeForm shape query strings and form bodies.
 */
package app.http;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public final class HttpRequest {
     public Thread thread;

     public HttpRequest(String method, String url, File file, HttpCallback callback,
               Map<String, String> params, Map<String, String> headers, String body) {

          int kind = -1;
          // Matches the hash first and confirms with equals, so a different string that happens to
          // share a hash is rejected. Matching is case-sensitive, so "get" ends at -1.
          switch (method.hashCode()) {
          case 70454:
               if (method.equals("GET")) {
                    kind = 0;
               }
               break;
          case 2461856:
               if (method.equals("POST")) {
                    kind = 1;
               }
               break;
          case -2084521848:
               if (method.equals("DOWNLOAD")) {
                    kind = 2;
               }
               break;
          }

          switch (kind) {
          case 0:
               thread = new Thread(new Runnable() {
                    @Override
                    public final void run() {
                         HttpResponse response = new HttpClient().get(buildUrl(url, params), headers);
                         // Only 200 counts as success. Every other status, including other 2xx
                         // codes and the -100 failure code, goes to deliverError.
                         if (response.code == 200) {
                              callback.deliverSuccess(response);
                         } else {
                              callback.deliverError(response);
                         }
                    }
               });
               break;
          case 1:
               thread = new Thread(new Runnable() {
                    @Override
                    public final void run() {
                         HttpClient httpClient = new HttpClient();
                         String payload = null;
                         // params take priority: when present they are form-encoded and body is
                         // ignored; otherwise a non-empty body is sent as given.
                         if (params != null) {
                              payload = encodeForm(params);
                         } else if (!TextUtils.isEmpty(body)) {
                              payload = body;
                         }
                         HttpResponse response = httpClient.post(url, payload,
                                   (params == null && !TextUtils.isEmpty(body)) ? "application/json;charset=utf-8" : null,
                                   headers);
                         if (response.code == 200) {
                              callback.deliverSuccess(response);
                         } else {
                              callback.deliverError(response);
                         }
                    }
               });
               break;
          case 2:
               thread = new Thread(new Runnable() {
                    @Override
                    public final void run() {
                         HttpResponse response = new HttpClient().downloadRange(buildUrl(url, params), file, headers);
                         // Success requires 206, the reply to a range request. A server that
                         // ignores the range answers 200, and the download is reported as an
                         // error.
                         if (response.code == 206) {
                              callback.deliverSuccess(response);
                         } else {
                              callback.deliverError(response);
                         }
                    }
               });
               break;
          }

     }

     /**
      * Appends key=value followed by "&" for each entry, then drops the last character. {a=1, b=2}
      * becomes "base?a=1&b=2", and an empty map gives "base" with the "?" removed. Keys and values
      * go in as given, without URL encoding, in the map's iteration order.
      */
     public static String buildUrl(String baseUrl, Map query) {
          if (query == null) {
               return baseUrl;
          }
          String result = baseUrl + "?";
          Iterator it = query.keySet().iterator();
          while (it.hasNext()) {
               Object key = it.next();
               result = result + key + "=" + query.get(key) + "&";
          }
          return result.substring(0, result.length() - 1);
     }

     /**
      * URL-encodes keys and values as UTF-8 and joins the pairs with "&", so {q=a b} gives
      * "q=a+b". An empty map gives "", for which post then writes no body.
      */
     public static String encodeForm(Map<String, String> map) {
          boolean first = true;
          StringBuilder sb = new StringBuilder();
          try {
               Iterator it = map.entrySet().iterator();
               while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (first) {
                         first = false;
                    } else {
                         sb.append("&");
                    }
                    sb.append(URLEncoder.encode((String) entry.getKey(), "UTF-8"));
                    sb.append("=");
                    sb.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
               }
               return sb.toString();
          } catch (UnsupportedEncodingException e) {
               return null;
          }
     }

     /**
      * Thread.start throws IllegalThreadStateException on a second call, so each HttpRequest can
      * be started once.
      */
     public final void start() {
          if (thread != null) {
               thread.start();
          }
     }
}
