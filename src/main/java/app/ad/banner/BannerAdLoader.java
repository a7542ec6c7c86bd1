/*
 * Loads one banner express ad from the ad SDK and shows its rendered view in a RelativeLayout
 * supplied by the caller. loadBanner stores the container, creates the ad loader and asks for
 * permissions, then calls requestAd with the slot size taken from an AdSizeModel. requestAd clears
 * the container and requests one ad. When an ad arrives, the previous ad is destroyed, listeners
 * are bound, and the new ad is rendered. A successful render puts the ad's view into the
 * container, and a dislike choice clears it again. loadBanner must run before requestAd, because
 * the ad callbacks depend on container and adNative. fetchUserInfo is a separate user-info request
 * whose result goes to the WalletStatusView listener.
 */
package app.ad.banner;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sysavia.gameapp.modle.AdSizeModel;

import app.core.Constants;
import ads.AdSdkManager;
import ads.FilterDislikeDialog;
import app.wallet.view.WalletStatusView;
import app.net.ApiClient;
import app.net.RequestCallback;
import app.core.utils.AppLog;

import java.util.LinkedHashMap;
import java.util.List;

public class BannerAdLoader {
    /**
     * Receives only fetchUserInfo results. It may be null, and both callbacks check for that
     * before forwarding.
     */
    public WalletStatusView listener;
    /**
     * Set by loadBanner. requestAd, the render callback and the dislike handlers all read it, so
     * it must be set before any of them run.
     */
    public RelativeLayout container;
    public TTAdNative adNative;
    /**
     * Holds the most recently loaded ad. It is replaced on each non-empty load, after the old ad
     * is destroyed, and released by destroy().
     */
    public TTNativeExpressAd expressAd;
    public Activity activity;
    /**
     * Set just before render(). The render callbacks log the elapsed milliseconds since then: set
     * at 1000 and succeeding at 1350 logs 350.
     */
    public long startTime = 0;
    /**
     * Set to true on the first onDownloadActive and never reset in this class. Only that first
     * active callback is logged.
     */
    public boolean downloading = false;

    public BannerAdLoader(WalletStatusView listener,Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Registers the interaction listener and the dislike handling. The download listener is added
     * only for download-type ads; every other type returns before it is set.
     */
    public final void bindInteraction(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AppLog.log("onAdClicked: 广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                AppLog.log("onAdShow: 广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AppLog.logTime("render fail:" + (System.currentTimeMillis() - startTime));
                AppLog.log("onRenderFail: " + msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                AppLog.logTime("render suc:" + (System.currentTimeMillis() - startTime));
                AppLog.log("onRenderSuccess: 渲染成功");
                // Clearing before adding keeps at most one rendered ad view in the container.
                container.removeAllViews();
                container.addView(view);
            }
        });

        // Passing true installs the filter-word dialog. If the ad has no filter words, nothing is
        // installed at all.
        setupDislike(ad, true);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return;
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!downloading) {
                    downloading = true;
                    AppLog.log("onDownloadActive: 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AppLog.log("onDownloadPaused: 下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AppLog.log("onDownloadFailed: 下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AppLog.log("onDownloadFinished: 点击安装");
            }

            @Override
            public void onIdle() {
                AppLog.log("onIdle: 点击开始下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AppLog.log("onInstalled: 安装完成，点击图片打开");
            }
        });
    }

    /**
     * With custom true, installs a FilterDislikeDialog built from the ad's filter words. With
     * custom false, registers the SDK's dislike callback on the activity instead.
     */
    public final void setupDislike(TTNativeExpressAd ad, boolean custom) {
        if (custom) {
            List<FilterWord> words = ad.getFilterWords();
            // A null or empty word list returns here. No dialog is set, and the callback branch
            // below is not used as a fallback.
            if (words == null || words.isEmpty()) return;
            final FilterDislikeDialog filterWordDialog = new FilterDislikeDialog(activity, words);
            filterWordDialog.setDislikeListener(new FilterDislikeDialog.OnDislikeListener() {
                @Override
                public void onWordSelected(FilterWord w) {
                    AppLog.log("onItemClick: 点击 " + w.getName());
                    // Picking a filter word removes the banner from the container.
                    container.removeAllViews();
                }
            });
            ad.setDislikeDialog(filterWordDialog);
            return;
        }
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int pos, String value) {
                AppLog.log("onSelected: 点击 " + value);
                // Only a selection clears the banner. Cancel and refuse just log.
                container.removeAllViews();
            }

            @Override
            public void onCancel() {
                AppLog.log("onCancel: 点击取消");
            }

            @Override
            public void onRefuse() {
                AppLog.log("您已成功提交反馈，请勿重复提交哦！");
            }

        });
    }


    /**
     * Not tied to the ad flow. It sends user_id and user_token in a GET request with false for the
     * loading flag, and forwards error text and status, or the success data, to the listener.
     */
    public void fetchUserInfo(String user_id, String user_token) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        ApiClient.getInstance().get(activity, "https://api.example/v1/user/info", params, false, new RequestCallback() {
            @Override
            public void GyonError(String desc, String data, int status) {
                if (listener != null) {
                    listener.onErrorResult( desc, status);
                }
            }

            @Override
            public void GyonSuccess(String data, String msg) {
                if (listener != null) {
                    listener.onSuccessResult(data);
                }
            }
        });
    }


    public void loadBanner(RelativeLayout container) {
        this.container = container;
        // The ad loader is recreated on every loadBanner call, using the stored activity.
        adNative = AdSdkManager.getAdManager().createAdNative(activity);
        AdSdkManager.getAdManager().requestPermissionIfNecessary(activity);
        // The model is built with width 600 and height 0. Its width and height become the accepted
        // express view size in requestAd.
        AdSizeModel model = new AdSizeModel("600*260", 600, 0, Constants.bannerCodeId);
        requestAd(model.getCodeId(), model.getWidth(), model.getHeight());
    }

    public final void requestAd(String codeId, int width, int height) {
        // The container is cleared before loading, so a failed or empty load leaves it empty.
        container.removeAllViews();
        // Requests exactly one ad with deep-link support, sized to the given width and height.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true) .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        adNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLog.log("onError: load error : " + code + ", " + msg);
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result returns without touching expressAd. The previous ad is
                // not destroyed, and the container stays empty.
                if (list == null || list.size() == 0) {
                    return;
                }
                // An earlier ad is destroyed before it is replaced; its view left the container
                // when this request began.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = list.get(0);
                // Listeners are bound before render(), so the render callbacks that fill the
                // container are in place when rendering finishes.
                bindInteraction(expressAd);
                startTime = System.currentTimeMillis();
                expressAd.render();
            }
        });
    }

    /**
     * Releases the current ad but leaves expressAd and the container as they are.
     */
    public void destroy(){
        if (expressAd != null){
            expressAd.destroy();
        }
    }
}
