// Stand-in for Alibaba's Baichuan trade SDK (not served): user tracking; here each event goes to the log.
package com.alibaba.baichuan.trade.common.ut;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

public final class AlibcUserTracker {
    private static final String TAG = "AlibcUserTracker";
    private static final AlibcUserTracker INSTANCE = new AlibcUserTracker();

    public static AlibcUserTracker getInstance() {
        return INSTANCE;
    }

    public void trackAlarm(boolean success, String point, String errCode, String errMsg, JSONObject args) {
        Log.i(TAG, "alarm " + point + " success=" + success + " code=" + errCode + " msg=" + errMsg + " " + args);
    }

    public void sendInitHit4DAU(String type, String sdkVersion) {
        Log.i(TAG, "init hit " + type + " sdkVersion=" + sdkVersion);
    }

    public void trackStat(String point, JSONObject dimensions, JSONObject measures) {
        Log.i(TAG, "stat " + point + " " + dimensions + " " + measures);
    }
}
