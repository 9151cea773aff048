// Stand-in for Alibaba's Baichuan trade SDK (not served): the result of the Taobao login page.
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {
    void onSuccess(String userId, String userNick);

    void onFailure(int code, String msg);
}
