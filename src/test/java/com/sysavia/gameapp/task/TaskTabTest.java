package com.sysavia.gameapp.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.view.SignDialog;
import com.sysavia.gameapp.view.VideoDialog;

import org.junit.Test;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** A23-A25: opening the Task tab signs in, the sign dialog and its video bonus, the task list. */
public class TaskTabTest extends TaskHarness {

    @Test
    public void openingTheTabSignsInAndTheSignDialogCountsDownToClose() {
        openMain(false, AppRunner::bindStepService);
        openTaskTab();
        for (int i = 0; i < 400 && latest(SignDialog.class) == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { }
            System.out.println("DEBUG " + i + " t=" + android.os.SystemClock.uptimeMillis() + " dialogs=" + org.robolectric.shadows.ShadowDialog.getShownDialogs());
        }
        SignDialog sign = shown(SignDialog.class);
        assertEquals("签到成功", text(sign.mView, R.id.tv_content));
        assertEquals("18", text(sign.mView, R.id.tv_score));
        assertEquals("18金币", text(sign.mView, R.id.tv_total_score));
        assertEquals("≈0.00元", text(sign.mView, R.id.tv_cny));
        System.out.println("DEBUG duration=" + sign.duration + " isClose=" + sign.isClose + " t=" + android.os.SystemClock.uptimeMillis());
        sign.findViewById(R.id.jumpButton).performClick();
        assertTrue(sign.isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        sign.findViewById(R.id.jumpButton).performClick();
        assertFalse(sign.isShowing());
    }

    @Test
    public void theVideoBonusShowsTheVideoDialog() {
        openMain(false, AppRunner::bindStepService);
        openTaskTab();
        shown(SignDialog.class).findViewById(R.id.BtnSeeVideo).performClick();
        VideoDialog video = shown(VideoDialog.class);
        assertEquals("视频奖励加成", text(video.mView, R.id.text_content));
        assertEquals("18", text(video.mView, R.id.tv_score));
        assertEquals("36金币", text(video.mView, R.id.tv_total_score));
    }

    @Test
    public void theListShowsTheSevenDaysTheTiersTheDailyAndNewUserTasks() {
        openMain(false, AppRunner::bindStepService);
        openTaskTab();
        shown(SignDialog.class);
        AppRunner.idleUntil(() -> text(section(0), R.id.mTvsign).contains("1天"));
        assertEquals("  连续签到1天", text(section(0), R.id.mTvsign));
        assertEquals(7, ((android.view.ViewGroup) section(0).findViewById(R.id.mRecyclerView)).getChildCount());
        assertEquals("  玩游戏赚金币", text(section(1), R.id.TvTitle));
        assertEquals("去玩游戏", text(section(1), R.id.mBtnPlay));
        assertEquals("15分钟", text(item(section(1), 0), R.id.title_view));
        assertEquals("  今日任务", text(section(2), R.id.TvTitle));
        assertEquals("分享任务", text(item(section(2), 1), R.id.tv_task_title));
        assertEquals("  新手任务", text(section(3), R.id.TvTitle));
        assertEquals("去认证", text(item(section(3), 0), R.id.tv_action_btn));
        section(4);
    }
}
