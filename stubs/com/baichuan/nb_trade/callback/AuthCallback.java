// Stand-in for Alibaba's Baichuan trade SDK (not served): the result of the TOP authorisation dialog.
package com.baichuan.nb_trade.callback;

public interface AuthCallback {
    void onSuccess(String accessToken, String expireTime);

    void onError(String code, String msg);
}
