// Stand-in for Alibaba's Baichuan trade SDK (not served): the end of a route through the handler chain.
package com.baichuan.nb_trade.callback;

public interface AlibcRouteCallback {
    void onRouteComplete(int code, String msg);
}
