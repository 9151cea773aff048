// Stand-in for Alibaba's Triver mini-app kit (not served): toasts.
package com.alibaba.triver.kit.api.utils;

import android.content.Context;
import android.widget.Toast;

public final class TriverToastUtils {
    private TriverToastUtils() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
