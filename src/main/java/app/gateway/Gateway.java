/*
 * Contract for reporting counts and events, each taking an Android Context.
 */
package app.gateway;

import android.content.Context;

public interface Gateway {

     void trackCount(Context ctx, String userId, int showType);

     void sendEvent(Context ctx, String mediaId, String key);
}
