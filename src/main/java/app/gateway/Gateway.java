package app.gateway;

import android.content.Context;

/**
 * Reporting hooks that take a Context; DefaultGateway forwards both calls to SdkConfig.
 */
public interface Gateway {

     void trackCount(Context ctx, String key, int count);

     void sendEvent(Context ctx, String key, String json);
}
