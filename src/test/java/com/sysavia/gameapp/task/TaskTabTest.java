/*
 * Robolectric tests of the Task tab on MainActivity, each built on TaskHarness: openMain creates a
 * fresh QQ-made account and binds the step service, openTaskTab switches tabs, and the harness's
 * shown, showing and countDown helpers idle the looper until a dialog or text appears. Opening the
 * tab signs today in on the server, which gives the new account 18 coins. The SignDialog values,
 * the 36-coin video total and the single-sign check all follow from that first sign.
 */
package com.sysavia.gameapp.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.view.SignDialog;
import com.sysavia.gameapp.view.VideoDialog;

import org.junit.Test;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** A23-A25: opening the Task tab signs in, the sign dialog and its video bonus, the task list. */
public class TaskTabTest extends TaskHarness {

    @Test
    public void openingTheTabSignsInAndShowsTheSignDialog() {
        openMain(false, AppRunner::bindStepService);
        openTaskTab();
        // shown idles until a visible SignDialog exists, so the sign request has been answered
        // before its texts are read.
        SignDialog sign = shown(SignDialog.class);
        assertEquals("签到成功", text(sign.mView, R.id.tv_content));
        assertEquals("18", text(sign.mView, R.id.tv_score));
        assertEquals("18金币", text(sign.mView, R.id.tv_total_score));
        assertEquals("≈0.00元", text(sign.mView, R.id.tv_cny));
        assertEquals("3", text(sign.mView, R.id.jumpButton));
        android.view.ViewGroup banner = sign.findViewById(R.id.express_container);
        // Waits until the banner container holds its one child view before tapping the dialog.
        AppRunner.idleUntil(() -> banner.getChildCount() == 1);
        // While the jump button still shows a countdown number, a tap leaves the dialog open, as
        // the next assertion checks.
        sign.findViewById(R.id.jumpButton).performClick();
        assertTrue(sign.isShowing());
        // countDown idles until the jump button's text is empty; only then does the same tap close
        // the dialog.
        countDown(sign);
        sign.findViewById(R.id.jumpButton).performClick();
        assertFalse(sign.isShowing());
    }

    @Test
    public void theVideoBonusShowsTheVideoDialog() {
        openMain(false, AppRunner::bindStepService);
        openTaskTab();
        // The video bonus adds the signed amount again, 18 + 18 = 36 coins in total.
        shown(SignDialog.class).findViewById(R.id.BtnSeeVideo).performClick();
        VideoDialog video = shown(VideoDialog.class);
        assertEquals("视频奖励加成", text(video.mView, R.id.text_content));
        assertEquals("18", text(video.mView, R.id.tv_score));
        assertEquals("36金币", text(video.mView, R.id.tv_total_score));
        countDown(video);
        video.findViewById(R.id.jumpButton).performClick();
        assertFalse(video.isShowing());
    }

    @Test
    public void theListShowsTheSevenDaysTheTiersTheDailyAndNewUserTasks() {
        openMain(false, AppRunner::bindStepService);
        openTaskTab();
        shown(SignDialog.class);
        // signedListShown waits until the first day's cell has status 1, so the rows reflect
        // today's sign and not an earlier load.
        signedListShown();
        assertEquals("  连续签到1天", text(section(0), R.id.mTvsign));
        assertEquals(7, ((android.view.ViewGroup) section(0).findViewById(R.id.mRecyclerView)).getChildCount());
        assertEquals("  玩游戏赚金币", text(section(1), R.id.TvTitle));
        assertEquals("去玩游戏", text(section(1), R.id.mBtnPlay));
        assertEquals("15分钟", text(item(section(1), 0), R.id.title_view));
        assertEquals("  今日任务", text(section(2), R.id.TvTitle));
        assertEquals("分享任务", text(item(section(2), 1), R.id.tv_task_title));
        assertEquals("  新手任务", text(section(3), R.id.TvTitle));
        assertEquals("去认证", text(item(section(3), 0), R.id.tv_action_btn));
        // section(4) fails in its assertNotNull if the footer row, at adapter position 5, is not
        // laid out.
        section(4);
    }

    @Test
    public void aSecondVideoInTheSameVisitPlaysOnceLoaded() {
        openMain(false, AppRunner::bindStepService);
        openTaskTab();
        shown(SignDialog.class).findViewById(R.id.BtnSeeVideo).performClick();
        shown(VideoDialog.class).dismiss();
        // The first daily task starts a second video in the same visit. Its bonus of 10 coins
        // raises the total from 36 to 46.
        item(section(2), 0).performClick();
        // showing waits for a visible VideoDialog whose total reads 46金币, so the score is read
        // from the second reward.
        assertEquals("10", text(showing(VideoDialog.class, R.id.tv_total_score, "46金币").mView, R.id.tv_score));
    }

    @Test
    public void comingBackToTheTabDoesNotSignTwice() {
        openMain(false, AppRunner::bindStepService);
        openTaskTab();
        shown(SignDialog.class).dismiss();
        main.findViewById(R.id.ll_home).performClick();
        main.findViewById(R.id.ll_service).performClick();
        // The server score stays at 18, one sign's worth; a second sign would push it higher and
        // this wait would never end.
        AppRunner.idleUntil(() -> AppRunner.post(user, "/v1/user/info").contains("\"score\":18"));
        // Gives a late sign dialog half a second of main-looper time to appear before asserting
        // that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(latest(SignDialog.class));
    }

    @Test
    public void offlineATaskTapOnlyToasts() {
        openMain(false, AppRunner::bindStepService);
        openTaskTab();
        shown(SignDialog.class).dismiss();
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        // Offline, the header button only raises the no-network toast and opens no dialog.
        view(R.id.mBtnTextView).performClick();
        assertEquals("无网络连接，请检查网络设置", AppRunner.toast());
        assertNull(latest(SignDialog.class));
    }
}
