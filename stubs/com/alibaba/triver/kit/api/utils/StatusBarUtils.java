// Stand-in for Alibaba's Triver mini-app kit (not served): status-bar styling.
package com.alibaba.triver.kit.api.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Dark status-bar icons (for a light page) when darkIcons, light ones otherwise. */
    public static void changeStyle(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
