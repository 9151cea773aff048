// Stand-in for Alibaba's Baichuan trade SDK (not served): the per-request trade context.
package com.alibaba.alibcprotocol.base;

import com.alibaba.alibcprotocol.param.AlibcBizParams;

public class AlibcTradeContext {
    public AlibcBizParams bizParams;
}
