/*
 * Boots the app under Robolectric the way a launcher would and prints what the user would see. The
 * launch intent comes from the package manager, launchClass loads its component class, and the
 * activity is built through setup so it reaches the resumed state. show then walks the window's
 * view tree with collect and prints every visible non-empty text, plus the texts of the latest
 * dialog if it is still showing. With the agree property set, the dialog's yes button is clicked,
 * the main looper runs 5 s of simulated time, and the next started activity, if any, is built and
 * shown the same way.
 */
package com.sysavia.gameapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command (README): Robolectric as the phone, MyApplication, then the manifest's LAUNCHER
 * activity, against the backend stand-in. Prints what the screen shows; -Dagree=true taps "agree"
 * on the privacy dialog and follows the app to its next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("backend stand-in at " + AppRunner.backend().url());
        AppRunner.bindStepService();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() drives create, start, resume and visible, so the view tree and any dialog opened
        // during start-up exist before show reads them.
        Activity screen = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        show(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Boolean.getBoolean reads a system property, so without it the run ends after the first
        // screen; isShowing skips a dialog that was already dismissed.
        if (Boolean.getBoolean("agree") && dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.mBtnYes).performClick();
            // Advances the main looper's clock so delayed posts run and the app gets the chance to
            // start its next activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                Activity nextScreen = Robolectric.buildActivity(launchClass(next), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                show(nextScreen);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent intent) {
        try {
            // The launch intent names an explicit component, whose class is loaded by name; a
            // missing class fails the run as an AssertionError instead of a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void show(Activity activity) {
        System.out.println("activity: " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("texts: " + texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogTexts = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("dialog: " + dialog.getClass().getName() + " " + dialogTexts);
        }
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
