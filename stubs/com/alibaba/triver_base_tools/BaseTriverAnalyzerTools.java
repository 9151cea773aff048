// Stand-in for Alibaba's Triver analyzer tools (not served): stores debug info in shared preferences.
package com.alibaba.triver_base_tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class BaseTriverAnalyzerTools {
    private BaseTriverAnalyzerTools() {
    }

    /** Writes params into the preferences file named by key. */
    public static void saveAppInfo(Context context, Map<String, String> params, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
