/*
 * Covers start-up: the splash screen's privacy consent, the path to the main screen, how consent
 * is remembered under the "isInstall" preference, and how MainActivity exits on back. Before each
 * test AppRunner brings up the backend and binds the step service. The splash tests click buttons
 * in the dialog shown on create, advance the main looper past the splash's timed steps, then read
 * the next started activity from the splash's shadow. The application test calls onCreate twice to
 * check that the ad SDK starts only once consent is stored.
 */
package com.sysavia.gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.sysavia.gameapp.ui.MainActivity;
import com.sysavia.gameapp.ui.SplashActivity;
import com.sysavia.gameapp.ui.home.HomeFragment;
import com.sysavia.gameapp.ui.login.LoginActivity;
import com.sysavia.gameapp.view.PrivacyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.AdSdkManager;
import app.core.prefs.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppRunner.backend();
        AppRunner.bindStepService();
    }

    @Test
    public void agreeRunsTheSplashAdAndOpensHome() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        dialog.findViewById(R.id.mBtnYes).performClick();
        // Agreeing initialises the ad SDK at once, before any looper time has passed.
        assertTrue(AdSdkManager.sInit);
        // the ad is asked for after 200 ms; the ad stand-in's countdown ends after 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the same intent the splash started, so any extras it carries
        // reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
        // logged out, the Task tab asks for a login
        main.findViewById(R.id.ll_service).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineFinishesAndALaterLaunchGoesStraightOn() {
        SplashActivity first = Robolectric.setupActivity(SplashActivity.class);
        // Declining finishes the splash; the flag is then written directly, as an earlier agreeing
        // run would have left it.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnNo).performClick();
        assertTrue(first.isFinishing());

        SpUtils.put(first, "isInstall", true);
        // With "isInstall" already true the new splash moves on to MainActivity once its delay has
        // run.
        ActivityController<SplashActivity> later = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(),
                shadowOf(later.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterConsentTheApplicationStartsTheAdSdkItself() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // sInit is static and outlives a test, so it is cleared first; a value left by an earlier
        // test would otherwise satisfy the assertion.
        AdSdkManager.sInit = false;
        app.onCreate();
        assertTrue(!AdSdkManager.sInit);
        SpUtils.put(app, "isInstall", true);
        app.onCreate();
        assertTrue(AdSdkManager.sInit);
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        // the second press ends the process: stop it at System.exit
        SecurityManager previous = System.getSecurityManager();
        // This manager turns System.exit into a SecurityException carrying the status, and its
        // empty checkPermission lets every other permission check pass while it is installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            main.onBackPressed();
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally, so later tests run without the exit guard even when an
            // assertion fails.
            System.setSecurityManager(previous);
        }
        // The activity is already finishing when the exception surfaces, so the second press
        // finishes it before it calls exit.
        assertTrue(main.isFinishing());
    }
}
