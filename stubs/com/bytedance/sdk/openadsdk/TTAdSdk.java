// Stand-in for the Pangle ad SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk): no ads are
// fetched; init marks the SDK started so that the app's ad flows can go on.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Objects;

public final class TTAdSdk {
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    /** Throws when no config is given, leaving the SDK unstarted. */
    public static void init(Context context, TTAdConfig config) {
        Objects.requireNonNull(config, "TTAdConfig");
        adManager = new TTAdManager();
    }

    /** Null until init has run. */
    public static TTAdManager getAdManager() {
        return adManager;
    }
}
