package trade.route;

import com.alibaba.alibcprotocol.base.AlibcTradeContext;
import com.alibaba.alibcprotocol.callback.AlibcComponentReRenderCallback;
import com.alibaba.alibcprotocol.route.RouteRequest;
import com.baichuan.nb_trade.distribute.HandlerCallback;
import com.baichuan.nb_trade.distribute.RouteHandler;

/**
 * First handler in the route chain. It takes no request itself and passes each one on to the next
 * handler, so AppInnerHandler at the end of the chain decides how to load it.
 */
public class FallbackHandler extends RouteHandler {

    @Override
    public boolean a(RouteRequest request, AlibcTradeContext context) {
        // Returns false for every request, whatever it holds.
        return false;
    }

    @Override
    public void a(RouteRequest request, AlibcTradeContext context, HandlerCallback chain,
                  AlibcComponentReRenderCallback callback) {
        // Passes the same request, context, chain and callback on unchanged.
        chain.a(request, context, chain, callback);
    }
}
