/*
 * Result of one HttpClient call: status code, streams, length and exception.
 */
package app.http;

import java.io.InputStream;

public final class HttpResponse {
     public InputStream errorStream;
     public InputStream stream;
     public int code;
     public Exception exception;
     public long contentLength;
}
