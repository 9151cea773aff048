// Stand-in for Alibaba's Triver mini-app kit (not served): debug settings.
package com.alibaba.triver.appinfo.core;

public final class DebugConfig {
    /** How long a hot-changed package stays in use: 30 minutes unless set. */
    public static volatile long hotChangeExpireSeconds = 30 * 60;

    private DebugConfig() {
    }

    public static long getHotChangeExpireSeconds() {
        return hotChangeExpireSeconds;
    }
}
