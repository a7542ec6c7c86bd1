/*
 * Publishes itself as the static instance that SpUtils.clear reads, and initialises OkGo on every
 * launch.
 */
package com.sysavia.gameapp;

import android.app.Application;
import android.os.Build;

import com.lzy.okgo.OkGo;
import com.sysavia.gameapp.ui.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import ads.AdSdkManager;
import app.core.common.oaid.OaidHelper;
import app.core.prefs.SpUtils;
import app.gateway.DefaultGateway;

public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        // After consent was stored (SplashActivity's "isInstall"), start what the consent path starts.
        if ((Boolean) SpUtils.get(this, "isInstall", false)) {
            // On a launch before consent is stored, none of these SDKs start here.
            UMConfigure.init(this, 1, null);
            AdSdkManager.init(this);
            DefaultGateway.getInstance().sendEvent(this, "YOUR_APP_ID", "YOUR_APP_SECRET");
            // The OAID is only requested on Android 10 and later, and its result goes to
            // SplashActivity's OaidLogger.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                new OaidHelper(SplashActivity.OaidLogger.INSTANCE).init(this);
            }
        }
    }
}
