/*
 * Each getInstance call creates a new WeChat API object for the given context; nothing is cached.
 * buildShareData wraps a URL in a web page message with a title, a description and a thumbnail.
 * send sets the target scene on the request before handing it to the API.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Shares a web page to WeChat: scene 0 a chat, 1 the moments. */
public class ShareUtils {
    private final IWXAPI api;

    private ShareUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    }

    public static ShareUtils getInstance(Context context) {
        return new ShareUtils(context);
    }

    public SendMessageToWX.Req buildShareData(String title, String description, String url, Bitmap thumb) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        // The thumbnail is scaled to 120 by 120 with filtering, whatever the source's aspect
        // ratio.
        message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        return req;
    }

    public boolean send(SendMessageToWX.Req req, int scene) {
        req.scene = scene;
        // Returns whether the API dispatched the request. The share's own outcome arrives later as
        // a response to WXEntryActivity, not through this boolean.
        return api.sendReq(req);
    }
}
