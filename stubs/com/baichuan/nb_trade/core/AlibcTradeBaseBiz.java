// Stand-in for Alibaba's Baichuan trade SDK (not served): the channel that trade requests are attributed to.
package com.baichuan.nb_trade.core;

import java.util.Map;

public final class AlibcTradeBaseBiz {
    public static volatile Map<String, String> channel;

    private AlibcTradeBaseBiz() {
    }

    public static void setChannel(Map<String, String> channel) {
        AlibcTradeBaseBiz.channel = channel;
    }
}
