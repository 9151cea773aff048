// Stand-in for Alibaba's Baichuan trade SDK (not served): a handler in the route chain (obfuscated b_2 in the SDK).
package com.baichuan.nb_trade.distribute;

import android.net.Uri;

import com.alibaba.alibcprotocol.base.AlibcTradeContext;
import com.alibaba.alibcprotocol.callback.AlibcComponentReRenderCallback;
import com.alibaba.alibcprotocol.route.RouteRequest;

import java.util.Map;

/** The SDK's obfuscated method names are kept, as the callers use them. */
public abstract class RouteHandler {

    /** shouldHandle. */
    public abstract boolean a(RouteRequest request, AlibcTradeContext context);

    /** handle. */
    public abstract void a(RouteRequest request, AlibcTradeContext context, HandlerCallback chain,
                           AlibcComponentReRenderCallback callback);

    /** execute: handles the request when this handler should, otherwise passes it on. */
    public void b(RouteRequest request, AlibcTradeContext context, HandlerCallback chain,
                  AlibcComponentReRenderCallback callback) {
        if (a(request, context)) {
            a(request, context, chain, callback);
        } else {
            chain.a(request, context, chain, callback);
        }
    }

    /** The raw URL with params added to its query; throws for a URL without a scheme. */
    public static String a(boolean isMiniApp, String rawUrl, String bizType, Map<String, String> params) {
        Uri uri = Uri.parse(rawUrl);
        if (uri.getScheme() == null) {
            throw new IllegalArgumentException("no scheme in " + rawUrl);
        }
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
