/*
 * Implements Gateway by forwarding both calls unchanged to the SdkConfig singleton, and shares one
 * DefaultGateway through a lazily filled static field.
 */
package app.gateway;

import android.content.Context;

import app.util.SdkConfig;

public final class DefaultGateway implements Gateway {

     public static Gateway instance;

     /**
      * Builds the instance on first call. Because instance is public, any value assigned to it
      * from outside is what this returns instead.
      */
     public static Gateway getInstance() {
          if (instance == null) {
               instance = new DefaultGateway();
          }
          return instance;
     }

     @Override
     public final void trackCount(Context ctx, String userId, int showType) {
          SdkConfig.getInstance().trackCount(ctx, userId, showType);
     }

     @Override
     public final void sendEvent(Context ctx, String mediaId, String key) {
          SdkConfig.getInstance().sendEvent(ctx, mediaId, key);
     }
}
