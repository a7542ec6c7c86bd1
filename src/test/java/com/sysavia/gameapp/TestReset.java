package com.sysavia.gameapp;

import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's looper reset: an earlier test's requests are cancelled and awaited, so that
 * none of their answers reaches the new test's main looper and the earlier test's screens; then
 * AppRunner's per-test state is reset.
 */
public class TestReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        dispatcher.cancelAll();
        long end = System.currentTimeMillis() + 5_000;
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                break;
            }
        }
        AppRunner.newTest();
    }
}
