/*
 * Robolectric tests of the new-user red envelope on the main screen, built on TaskHarness's
 * openMain and dialog lookups. Both reset the static Constants.newUserGiftShown first, since it
 * outlives each test in the same process and the gift status is asked once per run.
 */
package com.sysavia.gameapp.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.view.RedenVelopeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.Constants;

/** A41: a new user's red envelope opens, pays the gift and plays the voice; the next tap closes it. */
public class RedEnvelopeTest extends TaskHarness {

    @Test
    public void aNewUsersEnvelopeOpensPaysAndPlaysTheVoice() {
        Constants.newUserGiftShown = false; // a fresh process: the gift status is asked once per run
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a one-second duration, and each created player's shadow is
        // collected so its state can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        openMain(false, AppRunner::bindStepService);
        RedenVelopeDialog envelope = shown(RedenVelopeDialog.class);
        envelope.findViewById(R.id.RedBtnOpen).performClick();
        assertEquals(View.VISIBLE, envelope.findViewById(R.id.mIVAnim).getVisibility());
        AppRunner.idleUntil(() -> !players.isEmpty());
        // Opening the envelope shows the animation and starts the voice in the first player
        // created.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // played through, the player is released
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        // The opened envelope also credits 1000 to the user's score on the backend.
        assertTrue(AppRunner.post(user, "/v1/user/info").contains("\"score\":1000"));
        envelope.findViewById(R.id.RedBtnOpen).performClick();
        assertFalse(envelope.isShowing());
    }

    @Test
    public void noEnvelopeOnceTheGiftIsClaimed() {
        Constants.newUserGiftShown = false;
        openMain(false, () -> {
            // The gift is claimed in openMain's setup step, before the main screen asks for the
            // gift status, so no envelope may appear.
            AppRunner.post(user, "/v1/task/execute", "task_flag", "mini_game_app_new_user_gift", "type", "1");
            AppRunner.bindStepService();
        });
        AppRunner.post(user, "/v1/task/status", "task_flag", "mini_game_app_new_user_gift");
        // 200 ms of idling gives any status reply time to show a dialog before the test asserts
        // there is none.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertNull(latest(RedenVelopeDialog.class));
    }
}
