// Stand-in for Alibaba's Baichuan trade SDK (not served): the business parameters of a trade request.
package com.alibaba.alibcprotocol.param;

import java.util.Map;

public class AlibcBizParams {
    private Map<String, String> extParams;

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}
