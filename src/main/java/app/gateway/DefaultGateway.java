package app.gateway;

import android.content.Context;

import app.util.SdkConfig;

public final class DefaultGateway implements Gateway {

     public static Gateway instance;

     /**
      * Lazily created on first call. The field is public, so assigning it replaces what every
      * later caller gets.
      */
     public static Gateway getInstance() {
          if (instance == null) {
               instance = new DefaultGateway();
          }
          return instance;
     }

     @Override
     public final void trackCount(Context ctx, String key, int count) {
          // Forwards unchanged; this class keeps no state of its own beyond the instance.
          SdkConfig.getInstance().trackCount(ctx, key, count);
     }

     @Override
     public final void sendEvent(Context ctx, String channel, String json) {
          SdkConfig.getInstance().sendEvent(ctx, channel, json);
     }
}
