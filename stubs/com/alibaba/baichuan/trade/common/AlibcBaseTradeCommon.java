// Stand-in for Alibaba's Baichuan trade SDK (not served): the SDK's global settings, filled in at init.
package com.alibaba.baichuan.trade.common;

import android.content.Context;

public final class AlibcBaseTradeCommon {
    public static String sdkVersion;
    public static String ttid;
    public static Context context;
    public static String appKey;
    public static String utdid;

    private AlibcBaseTradeCommon() {
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getUtdid() {
        return utdid;
    }
}
