/*
 * Robolectric tests of the walk header on the Task tab, built on TaskHarness. Most tests report a
 * step count with AppRunner.post before opening the tab, close the sign dialog, and then wait in
 * openWalked until the header shows those steps and the 18 signed coins. The header's derived
 * figures and its exchange, reward, score and gift-bag bubbles are then checked against what the
 * server pays. The last test feeds step-counter sensor events instead. It checks that destroying
 * MainActivity unbinds the step service and leaves its poll handler empty.
 */
package com.sysavia.gameapp.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.ui.MainActivity;
import com.sysavia.gameapp.view.SignDialog;
import com.sysavia.gameapp.view.VideoDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;

/** A32-A36, A40: the walk header, its exchange, reward, score bubble and gift bag; steps counted and reported. */
public class WalkTest extends TaskHarness {

    /** The Task tab after `steps` were reported today, its sign dialog closed and the header loaded. */
    private void openWalked(int steps) {
        openMain(false, AppRunner::bindStepService);
        AppRunner.post(user, "/v1/task/walk", "walk_count", String.valueOf(steps));
        openTaskTab();
        shown(SignDialog.class).dismiss();
        // Both texts must match, because the header may load before or after the sign reward
        // lands. text(view(id), id) works because findViewById on a view with that id returns the
        // view itself.
        AppRunner.idleUntil(() -> text(view(R.id.mTvStep), R.id.mTvStep).equals(String.valueOf(steps))
                && " 18".equals(text(view(R.id.mtvScore), R.id.mtvScore)));
    }

    /** The reused sign dialog showing a coin reward. */
    private static SignDialog reward() {
        // Coin rewards reuse the SignDialog class, so this waits for one whose content reads 金币奖励
        // rather than the sign result.
        return showing(SignDialog.class, R.id.tv_content, "金币奖励");
    }

    @Test
    public void theHeaderShowsCoinsStepsDistanceCaloriesTimeAndProgress() {
        openWalked(3000);
        assertEquals(" 18", text(view(R.id.mtvScore), R.id.mtvScore));
        // Each expected figure is a fixed multiple of the 3000 reported steps: 2.1 km, 120.0 kcal
        // and 25 minutes.
        assertEquals("2.1 公里", text(view(R.id.mTvkilometre), R.id.mTvkilometre));
        assertEquals("120.0 千卡", text(view(R.id.mTvcalories), R.id.mTvcalories));
        assertEquals("00:25:00", text(view(R.id.mTvTime), R.id.mTvTime));
        // Progress is 50 at 3000 steps, and the next test can claim at 6000, which fits a
        // 6000-step target.
        assertEquals(50, ((ProgressBar) view(R.id.mProgressBar)).getProgress());
        assertEquals("继续努力", text(view(R.id.mBtnTextView), R.id.mBtnTextView));
        // The exchange bubble shows 30, the same amount the exchange video pays in the next test.
        assertEquals("30", text(view(R.id.head_walk_count), R.id.head_walk_count));
        assertEquals(View.VISIBLE, view(R.id.mllWalk).getVisibility());
    }

    @Test
    public void theExchangeBubblePaysItsCoinsAfterTheVideo() {
        openWalked(3000);
        // The exchange goes through a video, and the bubble hides once the coins are paid.
        view(R.id.mllWalk).performClick();
        assertEquals("30", text(shown(VideoDialog.class).mView, R.id.tv_score));
        AppRunner.idleUntil(() -> view(R.id.mllWalk).getVisibility() == View.GONE);
    }

    @Test
    public void theWalkRewardIsClaimedAtTheTarget() {
        openWalked(6000);
        // At 6000 steps the button turns to claim; after the 60-coin reward it reads 今日已达标.
        assertEquals("领取金币", text(view(R.id.mBtnTextView), R.id.mBtnTextView));
        view(R.id.mBtnTextView).performClick();
        assertEquals("60", text(reward().mView, R.id.tv_score));
        AppRunner.idleUntil(() -> "今日已达标".equals(text(view(R.id.mBtnTextView), R.id.mBtnTextView)));
    }

    @Test
    public void theScoreBubblePaysItsScore() {
        openWalked(100);
        // The bubble's amount is read before the tap, because the reward dialog must pay exactly
        // what the bubble showed.
        String score = text(view(R.id.head_score), R.id.head_score);
        view(R.id.head_score).performClick();
        assertEquals(score, text(reward().mView, R.id.tv_score));
        AppRunner.idleUntil(() -> view(R.id.head_score).getVisibility() == View.GONE);
    }

    @Test
    public void theGiftBagPaysOnce() {
        openWalked(100);
        assertEquals(View.VISIBLE, view(R.id.mIvWalkGiftbag).getVisibility());
        view(R.id.mIvWalkGiftbag).performClick();
        // Only the reward dialog's appearance matters here; its amount is not checked.
        reward();
        AppRunner.idleUntil(() -> view(R.id.mIvWalkGiftbag).getVisibility() == View.GONE);
    }

    @Test
    public void stepsFromTheSensorShowAndAreReported() throws ReflectiveOperationException {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The counter sensor is added before openMain, so it already exists when the step service
        // is bound.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        openMain(false, AppRunner::bindStepService);
        openTaskTab();
        shown(SignDialog.class).dismiss();
        // The two readings are cumulative, 5000 and then 5420. The tab shows their difference, 420
        // steps, so the first reading acts as the baseline.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5000}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5420}).build());
        // Three seconds of main-looper time let the step update reach the header.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("420", text(view(R.id.mTvStep), R.id.mTvStep));
        // The server's walk record reaching 420 shows the count was reported as well as displayed.
        AppRunner.idleUntil(() -> AppRunner.post(user, "/v1/task/walk").contains("\"walk_count\":420"));

        // once main is gone it lets go of the step service and its poll is no longer queued
        close();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        // pollHandler is private, so reflection is used to confirm that no message with what 0 is
        // still queued after destroy.
        Field poll = MainActivity.class.getDeclaredField("pollHandler");
        poll.setAccessible(true);
        assertFalse(((Handler) poll.get(main)).hasMessages(0));
    }
}
