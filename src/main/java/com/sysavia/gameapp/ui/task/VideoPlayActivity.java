/*
 * Runs the base initData, then asks a RewardVideoHelper built on the activity to load a reward ad
 * for the current user's id, and skips the load when there is no user info.
 */
package com.sysavia.gameapp.ui.task;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity;

import ads.RewardVideoHelper;

public class VideoPlayActivity extends BaseActivity {

    @Override
    public void initData() {
        super.initData();
        RewardVideoHelper express = new RewardVideoHelper(activity);
        // getUserInfo is called twice; the null check guards only the first call's result.
        if (getUserInfo() != null) {
            express.loadRewardAd("945084429", getUserInfo().getUser_id(), "", 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }
}
