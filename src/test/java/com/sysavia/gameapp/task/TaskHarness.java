package com.sysavia.gameapp.task;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.MainActivity;
import com.sysavia.gameapp.ui.task.TaskFragment;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SignInAdapter;
import app.base.BaseDialog;
import app.core.prefs.SpUtils;

/** A launch after consent, a fresh account logged in through the backend stand-in, the Task tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public abstract class TaskHarness {
    protected MainActivity main;
    protected UserInfo user;
    private ActivityController<MainActivity> controller;

    /** Ends the screen, so its Task tab leaves the listener registry. */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** MainActivity (the step service bound by {@code bindSteps}) with a fresh QQ-made account, or a phone-made one. */
    protected MainActivity openMain(boolean phone, Runnable bindSteps) {
        AppRunner.backend();
        // frames only as the clock moves: the header's 70-s scroll would otherwise run the clock ahead
        ShadowChoreographer.setPaused(true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "isInstall", true);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        RuntimeEnvironment.getApplication().onCreate();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        main = controller.get();
        user = phone ? AppRunner.newPhoneUser() : AppRunner.newQqUser();
        bindSteps.run();
        this.controller = controller.setup();
        return main;
    }

    protected TaskFragment openTaskTab() {
        main.findViewById(R.id.ll_service).performClick();
        AppRunner.idleUntil(() -> task() != null && task().getView() != null);
        return task();
    }

    protected TaskFragment task() {
        return (TaskFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskFragment).findFirst().orElse(null);
    }

    /** The latest shown dialog of that class, once it shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T shown(Class<T> type) {
        AppRunner.idleUntil(() -> latest(type) != null);
        return latest(type);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T latest(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) found = (T) d;
        }
        return found;
    }

    /** The latest shown dialog of that class once its view `id` shows `value`. */
    protected static <T extends BaseDialog> T showing(Class<T> type, int id, String value) {
        AppRunner.idleUntil(() -> latest(type) != null && value.equals(text(latest(type).mView, id)));
        return latest(type);
    }

    /** Until the dialog's countdown ends (its close button shows the close icon). */
    protected static void countDown(BaseDialog dialog) {
        AppRunner.idleUntil(() -> text(dialog.mView, R.id.jumpButton).isEmpty());
    }

    /** Until the list shows the server's answer after today's sign (today's cell claimable). */
    protected void signedListShown() {
        AppRunner.idleUntil(() -> ((SignInAdapter) ((RecyclerView) section(0).findViewById(R.id.mRecyclerView)).getAdapter())
                .getData().get(0).getStatus() == 1);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row `section` of the task list (0 sign, 1 play, 2 daily, 3 new user, 4 footer; the header is not counted). */
    protected View section(int section) {
        RecyclerView list = task().getView().findViewById(R.id.mRecyclerView);
        View row = list.getLayoutManager().findViewByPosition(section + 1);
        assertNotNull(row);
        return row;
    }

    /** Item `i` of the inner list of a section row. */
    protected static View item(View row, int i) {
        return ((ViewGroup) row.findViewById(R.id.mRecyclerView)).getChildAt(i);
    }

    /** The view `id` of the Task tab (its header included). */
    protected View view(int id) {
        return task().getView().findViewById(id);
    }
}
