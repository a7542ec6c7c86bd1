/*
 * Loads and shows reward video ads through the ad SDK and forwards key events to one optional
 * RewardVideoCallback. The constructor needs the SDK to be initialized already, and it creates the
 * native loader. loadRewardAd requests an ad, stores it in rewardAd when it arrives, and attaches
 * interaction and download listeners. showRewardAd plays the stored ad once and clears it, so
 * every show needs a new load. Most other events are only logged.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.core.utils.AppLog;

public class RewardVideoHelper {
    public TTAdNative adNative;
    public TTRewardVideoAd rewardAd;
    public Context context;

    /**
     * Set on the first active-download event and reset by onIdle, so the downloading message is
     * logged once per download run.
     */
    public boolean downloading = false;

    /**
     * May stay null; every forward checks it first.
     */
    public RewardVideoCallback callback;

    public interface RewardVideoCallback {
        void onAdClose();

        void onAdShow();

        void onVideoComplete();
    }

    public RewardVideoHelper(Context context) {
        this.context = context;
        // Throws RuntimeException if AdSdkManager has not been initialized.
        TTAdManager adManager = AdSdkManager.getAdManager();
        //申请部分权限
        AdSdkManager.getAdManager().requestPermissionIfNecessary(context);
        //创建TTAdNative对象
        adNative = adManager.createAdNative(context);
        AppLog.log("TTSDKVideoUtils: video ads  init  ");
    }

    public TTRewardVideoAd getRewardAd() {
        return rewardAd;
    }

    /**
     * rewardMode goes straight to setOrientation, and userId and extra are passed to the slot
     * unchanged. The reward name and amount are the same for every request.
     */
    public void loadRewardAd(String codeId, String userId, String extra, int rewardMode) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID(userId)
                .setMediaExtra(extra)
                //横向或者竖向激励
                .setOrientation(rewardMode)
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only logged: rewardAd keeps whatever it held before, and the
                // callback is not told.
                AppLog.log(message);
            }

            //视频缓存完成
            @Override
            public void onRewardVideoCached() {
                AppLog.log("rewardVideoAd video cached");
                // The cached event is forwarded as onAdShow, so the callback receives onAdShow
                // here and again from the interaction listener when the ad is actually shown.
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AppLog.log("rewardVideoAd loaded 广告类型：" + describeRewardType(ad.getRewardVideoAdType()));
                // Stored without being shown, replacing any earlier ad that was never shown.
                rewardAd = ad;
                rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppLog.log("rewardVideoAd show");
                        if (callback != null) {
                            callback.onAdShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLog.log("rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        AppLog.log("rewardVideoAd close");

                        if (callback != null) {
                            callback.onAdClose();
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        AppLog.log("rewardVideoAd complete");
                        if (callback != null) {
                            callback.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        AppLog.log("rewardVideoAd error");
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Verification is only logged; nothing here grants the reward, and the
                        // callback interface has no method for it.
                        AppLog.log("verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLog.log("rewardVideoAd has onSkippedVideo");
                    }
                });
                rewardAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloading) {
                            downloading = true;
                            AppLog.log("下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        AppLog.log("下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        AppLog.log("下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AppLog.log("下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AppLog.log("安装完成，点击下载区域打开");
                    }
                });
            }
        });
    }

    /**
     * Maps the SDK's reward video type to a label used in the load log. For example, 1 gives the
     * Playable label with type=1, and any value other than 0, 1 or 2 falls through to the unknown
     * label.
     */
    public final String describeRewardType(int type) {
        String info;
        switch (type) {
            case 0:
                info = "普通激励视频，type=" + type;
                break;
            case 1:
                info = "Playable激励视频，type=" + type;
                break;
            case 2:
                info = "纯Playable，type=" + type;
                break;
            default:
                info = "未知类型+type=" + type;
                break;
        }

        return info;
    }

    public void setCallback(RewardVideoCallback callback) {
        this.callback = callback;
    }

    /**
     * 展示已加载的广告，展示后清空
     */
    public void showRewardAd() {
        // context must be an Activity, since it is cast here. Because rewardAd is cleared right
        // after the call, a second showRewardAd before the next load only logs a reminder.
        if (rewardAd != null) {
            //展示广告，并传入广告展示的场景
            rewardAd.showRewardVideoAd((Activity) context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            rewardAd = null;
            AppLog.log("showRewardVideoAd start");
        } else {
            AppLog.log("请先加载广告");
        }
    }
}
