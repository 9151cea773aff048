// Stand-in for Alibaba's Baichuan trade SDK (not served): checks on the host app and device.
package com.alibaba.baichuan.trade.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AlibcCommonUtils {
    /** Whether the SDK's analysis tool is switched on; off unless set. */
    public static volatile boolean openAnalysisTool;

    private AlibcCommonUtils() {
    }

    public static boolean isOpenAnalysisTool() {
        return openAnalysisTool;
    }

    public static boolean isApkDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
