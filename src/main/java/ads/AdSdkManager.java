/*
 * Wraps one-time start-up of the ad SDK and hands out its manager. doInit, which init calls,
 * builds a config and starts the SDK only while sInit is false, then sets the flag. getAdManager
 * throws until that has happened, so every ad helper must be created after init.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkManager {

    /**
     * Set only after TTAdSdk.init returns, so an init that throws leaves it false and the next
     * call tries again.
     */
    public static boolean sInit;

    public static void init(Context context) {
        doInit(context);
    }


    //广告sdk的初始化操作，只执行一次
    public static void doInit(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
        }
    }

    /**
     * A new config is built on each call, but doInit uses it only on the first successful start.
     */
    public static TTAdConfig buildConfig(Context context) {

        int directDownloadNetworkType[] = {
                4,
                3
        };

        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")//必须项
                .useTextureView(true) //使用TextureView控件播放视频
                .appName("Sample Arcade")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //是否开启调试日志
                .directDownloadNetworkType(directDownloadNetworkType) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }

    public static TTAdManager getAdManager() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }
}
