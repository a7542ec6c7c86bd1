// Stand-in for the Umeng analytics setup (com.umeng.commonsdk.UMConfigure): nothing is sent
// anywhere; the call is logged.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init deviceType=" + deviceType);
    }
}
