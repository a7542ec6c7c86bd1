/*
 * Builds the POST parameters in insertion order, with the step count as a decimal string. It hands
 * them to the shared ApiClient with a null callback, so nothing here sees the answer or an error.
 */
package app.core.events;

import android.app.Activity;

import java.util.LinkedHashMap;

import app.net.ApiClient;

/** Reports today's step count, which task/walk then counts from. */
public class WalkStats {
    public static void reportSteps(Activity activity, String userId, String userToken, int steps) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", userId);
        params.put("user_token", userToken);
        params.put("walk_count", String.valueOf(steps));
        ApiClient.getInstance().post(activity, "https://api.minigames.example/v1/task/walk", params, false, null);
    }
}
