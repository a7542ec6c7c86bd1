package com.sysavia.gameapp.task;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.gson.Convert;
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
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SignInAdapter;
import app.base.BaseDialog;
import app.core.prefs.SpUtils;
import app.net.ApiClient;
import app.net.RequestCallback;

/** A launch after consent, a fresh account logged in through the backend stand-in, the Task tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public abstract class TaskHarness {
    private static int accounts;
    protected MainActivity main;
    protected UserInfo user;
    private ActivityController<MainActivity> controller;

    /** Ends the screen, so its Task tab leaves the listener registry. */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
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
        String id = "t" + System.nanoTime() + (accounts++);
        LinkedHashMap<String, String> p = new LinkedHashMap<>();
        String data;
        if (phone) {
            String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000);
            p.put("mobile", mobile);
            p.put("captcha_token", id);
            call("https://api.minigame.example/v1/mobile/send-message", p);
            p = new LinkedHashMap<>();
            p.put("mobile", mobile);
            p.put("vcode", AppRunner.backend().lastSmsCode(mobile));
            data = call("https://api.minigame.example/v1/mobile/login", p);
        } else {
            p.put("open_id", id);
            p.put("qq_access_token", id);
            data = call("https://api.minigame.example/v1/oauth2/qq", p);
        }
        user = Convert.fromJson(data, UserInfo.class);
        SpUtils.putObject(main, "userinfo", user);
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

    /** A request as the user's app would send it (user_id and user_token added); answers the data, or "error code msg". */
    protected String call(String url, LinkedHashMap<String, String> p) {
        if (user != null) {
            p.put("user_id", user.getUser_id());
            p.put("user_token", user.getUser_token());
        }
        String[] answer = new String[1];
        ApiClient.getInstance().post(main, url, p, false, new RequestCallback() {
            @Override
            public void GyonSuccess(String data, String msg) {
                answer[0] = data;
            }

            @Override
            public void GyonError(String msg, String data, int code) {
                answer[0] = "error " + code + " " + msg;
            }
        });
        AppRunner.idleUntil(() -> answer[0] != null);
        return answer[0];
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

    /** The text of the latest toast (ToastUtil shows it in a view of its own). */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null : firstText(ShadowToast.getLatestToast().getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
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
