// Stand-in for Alibaba's Baichuan trade SDK (not served): channel and recovery-id helpers.
package com.baichuan.nb_trade.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AlibcBizUtils {
    private AlibcBizUtils() {
    }

    public static Map<String, String> getChannel(String channelKey, String channelId) {
        Map<String, String> channel = new HashMap<>();
        channel.put("channelKey", channelKey);
        channel.put("channelId", channelId);
        return channel;
    }

    /** A fresh id that names one launch, so that it can be traced back later. */
    public static String generateRecoverId() {
        return UUID.randomUUID().toString();
    }
}
