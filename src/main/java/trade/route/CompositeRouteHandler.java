/*
 * Chains route handlers. startRoute resets an iterator over the handler list and starts dispatch
 * with a ChainCallback wrapping the caller's route callback. A handler either passes the request
 * on through that callback, which re-enters a() and advances the shared iterator, or completes it,
 * which forwards code and message to onRouteComplete. When the iterator runs out, the route
 * completes with code 3000.
 */
package trade.route;

import com.alibaba.alibcprotocol.base.AlibcTradeContext;
import com.alibaba.alibcprotocol.callback.AlibcComponentReRenderCallback;
import com.alibaba.alibcprotocol.route.RouteRequest;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.baichuan.nb_trade.callback.AlibcRouteCallback;
import com.baichuan.nb_trade.distribute.HandlerCallback;
import com.baichuan.nb_trade.distribute.RouteHandler;

import java.util.Iterator;

public class CompositeRouteHandler extends RouteHandler {
    private static final String TAG = "b";

    /**
     * Set by startRoute and advanced by a(); a() depends on startRoute having set it first.
     */
    public Iterator<RouteHandler> iterator;
    private HandlerList<RouteHandler> handlers;

    public CompositeRouteHandler() {
        handlers = new HandlerList<>();

        // The two handlers are added in this order; dispatch follows whatever order HandlerList's
        // iterator yields.
        handlers.addHandler(new FallbackHandler());

        handlers.addHandler(new AppInnerHandler());
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public final boolean a(RouteRequest request, AlibcTradeContext context) {
        // Should-handle is true while at least one handler is registered.
        return !handlers.isEmpty();
    }

    public final void startRoute(RouteRequest request, AlibcTradeContext context,
                           AlibcRouteCallback routeCallback,
                           AlibcComponentReRenderCallback componentReRenderCallback) {
        iterator = handlers.iterator();
        b(request, context, new ChainCallback(routeCallback), componentReRenderCallback);
    }

    @Override
    public final void a(
            RouteRequest request,
            AlibcTradeContext context,
            HandlerCallback chain,
            AlibcComponentReRenderCallback componentReRenderCallback
    ) {
        if (iterator.hasNext()) {
            RouteHandler next = iterator.next();
            // The next handler receives the same chain callback, so it can pass on again, which
            // returns here, or complete the route.
            next.b(request, context, chain, componentReRenderCallback);
            return;
        }
        chain.a(3000, "");
    }

    public final class ChainCallback implements HandlerCallback {

        private final AlibcRouteCallback callback;

        public ChainCallback(AlibcRouteCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void a(
                RouteRequest request,
                AlibcTradeContext context,
                HandlerCallback chain,
                AlibcComponentReRenderCallback componentReRenderCallback
        ) {
            AlibcLogger.i(TAG, "HandlerCallbackImpl: onNext execute");
            // Passing on re-enters the outer a(), which takes the next handler from the shared
            // iterator.
            CompositeRouteHandler.this.a(request, context, chain, componentReRenderCallback);
        }

        @Override
        public final void a(int errorCode, String msg) {
            AlibcLogger.i(TAG, "HandlerCallbackImpl: onComplete execute");
            // Every completion, success or error, reaches the caller's route callback with its
            // code and message unchanged.
            callback.onRouteComplete(errorCode, msg);
        }

    }

}
