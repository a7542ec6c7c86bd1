/*
 * Robolectric tests of the Task tab's buttons on a freshly opened main screen, using TaskHarness
 * helpers that open the tab, find list sections and items, and wait for dialogs. Most tests start
 * from openSigned, which dismisses the sign dialog and waits until the list shows today signed, so
 * later clicks meet a settled list. Each test then clicks one cell and checks the dialog, the
 * reward figure or the started activity. The last test covers the tab with no user logged in.
 */
package com.sysavia.gameapp.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.ui.center.PrivacyActivity;
import com.sysavia.gameapp.ui.center.RealNameActivity;
import com.sysavia.gameapp.ui.center.WalletActivity;
import com.sysavia.gameapp.ui.home.HomeFragment;
import com.sysavia.gameapp.ui.task.TaskFragment;
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity;
import com.sysavia.gameapp.view.ShareDialog;
import com.sysavia.gameapp.view.SignDialog;
import com.sysavia.gameapp.view.VideoDialog;
import com.sysavia.gameapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** A26-A31, A37-A39: the task list's buttons, the coin balance, the tip, pull to refresh; logged out. */
public class TaskActionsTest extends TaskHarness {

    /** The Task tab of a fresh account, its sign dialog closed once the list shows today signed. */
    private void openSigned(boolean phone) {
        // phone is passed on to openMain; only the new-user tasks test passes true.
        openMain(phone, AppRunner::bindStepService);
        openTaskTab();
        shown(SignDialog.class).dismiss();
        signedListShown();
    }

    @Test
    public void todaysSignCellPlaysTheVideoBonus() {
        openSigned(false);
        // The first cell of section 0, today's sign cell, opens the video dialog with a 36-coin
        // total.
        item(section(0), 0).performClick();
        assertEquals("36金币", text(shown(VideoDialog.class).mView, R.id.tv_total_score));
    }

    @Test
    public void goPlayOpensTheHomeTab() {
        openSigned(false);
        section(1).findViewById(R.id.mBtnPlay).performClick();
        // Go play hides the Task fragment and shows HomeFragment within the same main screen.
        AppRunner.idleUntil(() -> task().isHidden());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment && !f.isHidden()));
    }

    @Test
    public void claimAfterFifteenMinutesOfPlayShowsTheCoinReward() {
        openMain(false, AppRunner::bindStepService);
        // Fifteen online posts for game 1 record fifteen minutes before the tab opens, turning
        // section 1's button into the claim label.
        for (int minute = 0; minute < 15; minute++) {
            AppRunner.post(user, "/v1/stats/online", "game_id", "1");
        }
        openTaskTab();
        shown(SignDialog.class).dismiss();
        AppRunner.idleUntil(() -> "立即领取".equals(text(section(1), R.id.mBtnPlay)));
        section(1).findViewById(R.id.mBtnPlay).performClick();
        // The claim shows an 18-coin reward in the sign dialog found by its reward text.
        assertEquals("18", text(showing(SignDialog.class, R.id.tv_content, "金币奖励").mView, R.id.tv_score));
    }

    @Test
    public void watchVideoTaskPaysAfterTheVideo() {
        openSigned(false);
        item(section(2), 0).performClick();
        VideoDialog video = shown(VideoDialog.class);
        assertEquals("10", text(video.mView, R.id.tv_score));
    }

    @Test
    public void shareToQqPaysTheShareReward() {
        openSigned(false);
        item(section(2), 1).performClick();
        ShareDialog share = shown(ShareDialog.class);
        // The share dialog loads its share data asynchronously, so listBean is polled before any
        // share button is clicked.
        AppRunner.idleUntil(() -> share.listBean != null);
        share.findViewById(R.id.llBtnShareQQ).performClick();
        showing(SignDialog.class, R.id.tv_score, "50");
        assertEquals("分享成功！", AppRunner.toast());
    }

    @Test
    public void aWeChatShareSentFromTheDialogAndReportedBackPaysTheShareReward() throws ReflectiveOperationException {
        openSigned(false);
        AppRunner.installWechat();
        item(section(2), 1).performClick();
        ShareDialog share = shown(ShareDialog.class);
        AppRunner.idleUntil(() -> share.listBean != null);
        share.findViewById(R.id.llBtnShareWx).performClick();
        // the game's icon loads from the backend stand-in, then the request goes to WeChat
        AppRunner.idleUntil(() -> !share.isShowing());
        // The share request starts an activity in the WeChat package.
        assertEquals("com.tencent.mm", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        // WeChat answers the share as it answers any request: the response and its signed envelope
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        // A success response delivered to WXEntryActivity pays the 50-coin share reward.
        Robolectric.buildActivity(WXEntryActivity.class, AppRunner.fromWechat(resp)).setup();
        showing(SignDialog.class, R.id.tv_score, "50");
    }

    @Test
    public void downloadGamesOpensTheTaskWall() {
        openSigned(false);
        item(section(2), 2).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        // The task wall opens in PrivacyActivity with the user's id in its URL.
        assertTrue(next.getStringExtra("url").contains(user.getUser_id()));
    }

    @Test
    public void newUserTasksOpenTheirPagesAndAReadyOneIsClaimed() {
        openSigned(true);
        // Section 3 holds the new-user tasks: item 0 opens real-name, item 2 opens withdraw, and
        // item 1, already done, pays 500 when clicked.
        item(section(3), 0).performClick();
        Intent realName = shadowOf(main).getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), realName.getComponent().getClassName());
        assertEquals("实名认证", realName.getStringExtra("title"));
        item(section(3), 2).performClick();
        assertEquals(WithdrawMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        item(section(3), 1).performClick();
        VideoDialog video = shown(VideoDialog.class);
        assertEquals("金币奖励", text(video.mView, R.id.text_content));
        assertEquals("500", text(video.mView, R.id.tv_score));
    }

    @Test
    public void coinBalanceOpensTheWalletAndTheTipShowsForTwoSeconds() {
        openSigned(false);
        view(R.id.mtvScore).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        view(R.id.mBtnproblem).performClick();
        assertEquals(View.VISIBLE, view(R.id.mTvproblem).getVisibility());
        // The tip hides again after two simulated seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, view(R.id.mTvproblem).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheList() {
        openSigned(false);
        // The video task is completed on the backend directly, so only the refresh can show
        // section 2's first item as done.
        AppRunner.post(user, "/v1/task/execute", "task_flag", "mini_game_app_watch_reward_video", "type", "2");
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) view(R.id.mSmartRefreshLayout)).autoRefresh();
        AppRunner.idleUntil(() -> "已完成".equals(text(item(section(2), 0), R.id.mBtnPlay)));
    }

    @Test
    public void loggedOutTheTabAsksForALogin() {
        // No user is created here, and TaskFragment is added by hand instead of through
        // openTaskTab.
        AppRunner.backend();
        AppRunner.bindStepService();
        main = Robolectric.setupActivity(com.sysavia.gameapp.ui.MainActivity.class);
        main.getSupportFragmentManager().beginTransaction().add(R.id.content, new TaskFragment()).commitNow();
        assertEquals("请登录...", AppRunner.toast());
        // the video and the third daily entries ask the server nothing without a user
        AppRunner.idleUntil(() -> ((RecyclerView) view(R.id.mRecyclerView)).getLayoutManager().findViewByPosition(3) != null);
        item(section(2), 0).performClick();
        item(section(2), 2).performClick();
        // Neither tap started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
