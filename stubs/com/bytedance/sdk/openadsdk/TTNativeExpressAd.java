// Stand-in for the Pangle express (banner) ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd):
// render() answers on the main looper with a plain "广告" view of the slot's express size.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public final class TTNativeExpressAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            TextView view = new TextView(context);
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    /** Not TTAdConstant.INTERACTION_TYPE_DOWNLOAD: the stand-in ads download nothing. */
    public int getInteractionType() {
        return 2;
    }

    /** Never called back, as the ad downloads nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The stand-in ad offers no dislike reasons. */
    public List<FilterWord> getFilterWords() {
        return Collections.emptyList();
    }

    /** The stand-in ad view has no dislike button, so the dialog is never opened. */
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
    }

    /** The stand-in ad view has no dislike button, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
