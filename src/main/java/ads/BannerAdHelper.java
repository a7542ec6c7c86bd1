/*
 * Loads a single template banner ad through the ad SDK and shows it inside a RelativeLayout
 * supplied by the caller. loadBanner stores the context and container and creates the native
 * loader; after that, requestBannerAd can be called again to reload. Each successful load destroys
 * the previous ad, attaches interaction, dislike and download listeners, then renders. The
 * rendered view goes into the container only on render success, while a load error or a dislike
 * choice empties the container. The SDK must be initialized first, because getAdManager throws
 * otherwise.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.core.utils.AppLog;

import java.util.List;

public class BannerAdHelper {
    public TTAdNative adNative;
    public RelativeLayout container;
    public TTNativeExpressAd expressAd;
    public Context context;
    /**
     * Stamped just before render() so that the render callbacks can log the elapsed milliseconds.
     */
    public long loadStartTime = 0;

    /**
     * Within this class it is only ever set to true, so the downloading message is logged once per
     * helper instance, even across ads.
     */
    public boolean downloading = false;
    public void loadBanner(Context context, RelativeLayout container, int width, int height,String codeId) {
        this.container = container;
        this.context = context;

        // Must run before requestBannerAd, which uses adNative and container without null checks.
        adNative = AdSdkManager.getAdManager().createAdNative(context);

        AdSdkManager.getAdManager().requestPermissionIfNecessary(context);

        requestBannerAd(codeId,width, height);

    }


    public final void requestBannerAd(String codeId, int width, int height) {
        // Cleared up front so the old banner disappears while the new one loads. The container
        // stays empty if the load or the render fails.
        container.removeAllViews();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //期望的模版广告大小
                .setExpressViewAcceptedSize(width, height)
                .build();

        //请求广告，对请求回调的广告作渲染处理
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.log("onError: load error : " + code + ", " + message);
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the current ad and the already cleared container
                // as they are.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching setAdCount(1). An earlier ad is destroyed
                // before it is replaced.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                // Listeners are bound before render() so that the render callbacks have a listener
                // to reach.
                bindAdListeners(expressAd);

                loadStartTime = System.currentTimeMillis();
                //开始渲染广告
                expressAd.render();
            }
        });

    }


    public final void bindAdListeners(TTNativeExpressAd ad) {
        //设置广告互动监听回调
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
                // Elapsed time from render() to this callback: with loadStartTime at 1000 and the
                // clock at 1350, it logs 350.
                long renderTime = System.currentTimeMillis() - loadStartTime;
                AppLog.log("render fail:" + (renderTime));
                AppLog.log("onRenderFail: " + msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                long renderTime = System.currentTimeMillis() - loadStartTime;
                AppLog.log("render suc:" + renderTime);
                AppLog.log("onRenderSuccess: 渲染成功");
                // Removing first keeps at most one banner view in the container, even if render
                // succeeds more than once.
                container.removeAllViews();
                container.addView(view);
            }
        });
        //设置广告的不喜欢点击 dislike的回调
        setupDislike(ad, true);
        //仅下载类广告(交互类型值为4)设置下载回调
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //设置广告交互时候的下载回调
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                AppLog.log("onIdle: 点击开始下载");
            }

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
            public void onInstalled(String fileName, String appName) {
                AppLog.log("onInstalled: 安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AppLog.log("onDownloadFinished: 点击安装");
            }
        });

    }


    /**
     * When useDialog is true, the ad's filter words are shown in a FilterDislikeDialog, and if
     * there are no words, no dislike handling is attached at all. When it is false, the SDK's own
     * dislike callback is used, which needs context to be an Activity or the cast throws
     * ClassCastException. bindAdListeners always passes true.
     */
    public final void setupDislike(TTNativeExpressAd ad, boolean useDialog) {
        if (useDialog) {
            List<FilterWord> filterWords = ad.getFilterWords();
            if (filterWords==null || filterWords.isEmpty()) {
                return;
            }

            FilterDislikeDialog dislikeDialog = new FilterDislikeDialog(context, filterWords);
            dislikeDialog.setDislikeListener(new FilterDislikeDialog.OnDislikeListener() {
                @Override
                public void onWordSelected(FilterWord filterWord) {
                    AppLog.log("onItemClick: 点击 " + filterWord.getName());
                    // A dislike choice removes the banner view but does not destroy expressAd.
                    container.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }

        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                AppLog.log("onSelected: 点击 " + value);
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
     * Releases the current ad if one was loaded; the container is not cleared here.
     */
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
