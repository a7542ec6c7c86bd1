/*
 * One eagerly created instance shares the wall's settings through public fields, which any caller
 * can read or overwrite.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.sysavia.gameapp.ui.center.PrivacyActivity;

/** The task wall: sendEvent keeps the media id and key, trackCount opens the wall's page for a user. */
public class SdkConfig {
    private static final String WALL_URL = "https://h5.taskwall.example/h5/list";
    private static final SdkConfig INSTANCE = new SdkConfig();

    public String key = "";
    public String mediaId = "";
    public String userId = "";
    public String taskId = "";
    public int showType = 1;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The context is unused; the two values are only held in memory for this process.
     */
    public void sendEvent(Context context, String mediaId, String key) {
        this.mediaId = mediaId;
        this.key = key;
    }

    public void trackCount(Context context, String userId, int showType) {
        this.userId = userId;
        this.showType = showType;
        // The page opens in PrivacyActivity with a fixed title. Its URL is the wall address after
        // UrlParamUtil.appendCommonParams, so the userId and showType stored here are not added to
        // it by this method.
        Intent intent = new Intent(context, PrivacyActivity.class)
                .putExtra("title", "下载游戏赚红包")
                .putExtra("url", UrlParamUtil.appendCommonParams(context, WALL_URL));
        context.startActivity(intent);
    }
}
