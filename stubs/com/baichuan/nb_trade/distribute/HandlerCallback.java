// Stand-in for Alibaba's Baichuan trade SDK (not served): the route chain's callback (obfuscated d_2 in the SDK).
package com.baichuan.nb_trade.distribute;

import com.alibaba.alibcprotocol.base.AlibcTradeContext;
import com.alibaba.alibcprotocol.callback.AlibcComponentReRenderCallback;
import com.alibaba.alibcprotocol.route.RouteRequest;

/** The SDK's obfuscated method names are kept, as the callers use them. */
public interface HandlerCallback {
    /** onNext: passes the request on to the next handler. */
    void a(RouteRequest request, AlibcTradeContext context, HandlerCallback chain,
           AlibcComponentReRenderCallback callback);

    /** onComplete: ends the route with a code (4000 done, 3000 no handler left, below 0 failed). */
    void a(int code, String msg);
}
