// Stand-in for the Pangle dislike type (com.bytedance.sdk.openadsdk.TTAdDislike): only the
// callback the app implements.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
