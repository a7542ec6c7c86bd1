// Stand-in for the Pangle ad SDK config (com.bytedance.sdk.openadsdk.TTAdConfig): the stand-in
// fetches no ads, so the settings change nothing and are not kept.
package com.bytedance.sdk.openadsdk;

/**
 * Every setter ignores its argument, and build returns an empty config, unlike Pangle, whose
 * config carries these settings into init.
 */
public final class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
