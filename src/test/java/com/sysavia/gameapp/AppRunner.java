package com.sysavia.gameapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.baoyachi.stepview.todaystep.TodayStepService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

/** Test helper: the backend stand-in in this JVM, the step service bound, and waits on the main looper. */
public final class AppRunner {
    private static BackendServer server;
    private static Application testApplication;

    public static BackendServer backend() {
        if (server == null) {
            server = BackendServer.start();
        }
        System.setProperty("app.backend.url", server.url());
        if (testApplication != RuntimeEnvironment.getApplication()) {
            // a new test: answers to an earlier test's requests must not reach its screens
            testApplication = RuntimeEnvironment.getApplication();
            com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        }
        return server;
    }

    /** Robolectric creates no bound services by itself: hand it the step counter's binder. */
    public static void bindStepService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TodayStepService.class),
                Robolectric.buildService(TodayStepService.class).create().get().onBind(null));
    }

    /** Runs the main looper until the condition holds, letting HTTP answers arrive. */
    public static void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private AppRunner() {
    }
}
