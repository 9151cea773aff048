// Stand-in for Alibaba's Baichuan trade SDK (not served): the result of a link conversion.
package com.alibaba.alibcprotocol.callback;

import java.util.Map;

public interface CpsCommitCallback {
    void onFail(String code, String msg);

    /** Keys "url" (the converted link) and "status". */
    void onSuccess(Map<String, String> result);
}
