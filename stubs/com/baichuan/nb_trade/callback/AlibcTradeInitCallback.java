// Stand-in for Alibaba's Baichuan trade SDK (not served): the result of the SDK's init.
package com.baichuan.nb_trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
