/*
 * A route handler that accepts every request and opens it in a container. For app-launch requests,
 * it builds the final URL from the raw URL, the business type and extra params. Detail and shop
 * links are first sent off-thread to the ad proxy for conversion, and UnionConvertCallback loads
 * the result. Other links complete the chain with 4000 and load directly. Mini-app links get a
 * fresh recovery ID, kept in a static field shared with UnionConvertCallback and written into the
 * context's ext params. Requests that don't launch an app complete the chain and load the raw URL
 * as h5.
 */
package trade.route;

import android.text.TextUtils;

import com.alibaba.alibcprotocol.base.AlibcTradeContext;
import com.alibaba.alibcprotocol.callback.AlibcComponentReRenderCallback;
import com.alibaba.alibcprotocol.container.AlibcContainerManager;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.route.RouteRequest;
import com.alibaba.alibcprotocol.route.proxy.IAlibcAdProxy;
import com.alibaba.alibcprotocol.route.proxy.impl.AlibcProxy;
import com.alibaba.baichuan.trade.common.executor.ExecutorManager;
import com.alibaba.baichuan.trade.common.executor.ExecutorType;
import com.alibaba.baichuan.trade.common.ut.AlibcUserTracker;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.alibaba.fastjson.JSONObject;
import com.baichuan.nb_trade.distribute.HandlerCallback;
import com.baichuan.nb_trade.distribute.RouteHandler;
import com.baichuan.nb_trade.utils.AlibcBizUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AppInnerHandler extends RouteHandler {
    private static final String TAG = "a";

    /**
     * Static and shared by all instances. It is overwritten on each app-launch request, set to
     * empty for non-mini-app pages, and read later by convertUrl and UnionConvertCallback. A later
     * request can therefore change the value a pending conversion reads.
     */
    private static String recoveryId = "";

    public static String getTag() {
        return TAG;
    }

    /**
     * Called on the NORMAL executor from the handle method. The conversion outcome goes to
     * UnionConvertCallback, which completes the chain and loads either the converted or the
     * original URL.
     */
    public static void convertUrl(
            final AppInnerHandler handler, final RouteRequest request,
            final String url, final String pageType, final HandlerCallback callback
    ) {
        AlibcProxy.get(IAlibcAdProxy.class).executeConvert(
                request,
                url,
                recoveryId,
                new UnionConvertCallback(handler, callback, url, pageType)
        );
    }

    public static String getRecoveryId() {
        return recoveryId;
    }

    /**
     * Should-handle check: always true, so this handler takes any request it is offered.
     */
    @Override
    public final boolean a(RouteRequest request, AlibcTradeContext context) {
        AlibcLogger.i(TAG, "appInner handler execute shouldHandle");
        return true;
    }

    @Override
    public final void a(
            final RouteRequest request,
            final AlibcTradeContext context,
            final HandlerCallback chain,
            AlibcComponentReRenderCallback alibcComponentReRenderCallback
    ) {
        AlibcLogger.i(TAG, "appInner handler execute handle");
        final String pageType = request.getPageType();
        final String bizType = request.getBizType();
        final String rawUrl = request.getRawUrl();

        if (request.isLaunchApp()) {
            boolean isMiniApp = "miniapp".equals(pageType);
            recoveryId = isMiniApp ? AlibcBizUtils.generateRecoverId() : "";

            // Only entries with non-empty key and value are copied, so {a=1, b=""} yields {a=1}. A
            // non-empty recoveryId is put into the context's ext map first, so it is copied too.
            Map<String, String> params = new HashMap<>(16);
            AlibcBizParams bizParams = context.bizParams;
            if (bizParams != null) {
                Map<String, String> extParams = bizParams.getExtParams();
                if (extParams != null) {
                    if (!TextUtils.isEmpty(recoveryId)) {
                        extParams.put("recoveryId", recoveryId);
                    }
                    Set<Map.Entry<String, String>> entries = extParams.entrySet();
                    for (Map.Entry<String, String> entry: entries) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            params.put(key, value);
                        }
                    }
                }
            } else {
                // When the context has no biz params, new ones holding only recoveryId are
                // created, but params stays empty for URL building on this request.
                context.bizParams = new AlibcBizParams();
                Map<String, String> extParams = new HashMap<>();
                extParams.put("recoveryId", recoveryId);
                context.bizParams.setExtParams(extParams);
            }

            String linkType = "";
            AlibcBizParams bizParams1 = context.bizParams;
            Map<String, String> extParams;
            // This read happens after the branch above, so it also sees a newly created ext map.
            // get gives null when link_type is absent, which the later isEmpty check treats as
            // empty.
            if (bizParams1 != null && (extParams = bizParams1.getExtParams()) != null) {
                linkType = extParams.get("link_type");
            }

            try {
                // URL building may throw. Any exception from here on completes the chain with -100
                // instead of loading.
                final String url = RouteHandler.a(isMiniApp, rawUrl, bizType, params);

                long costTime = 0;
                Map<String, Object> extParams1 = request.getExtParams();
                if (extParams1 != null) {
                    // Elapsed milliseconds since the request's startTime, e.g. start 1000 and now
                    // 1250 gives 250. Without request ext params it stays 0.
                    costTime = System.currentTimeMillis() - (Long) extParams1.get("startTime");
                }

                // 非小程序链接
                if (!isMiniApp) {
                    // 详情页和店铺页需要先转链
                    if ("detail".equals(bizType) || "shop".equals(bizType)) {
                        // Returning here leaves the chain open until UnionConvertCallback
                        // completes it, after conversion on the NORMAL executor.
                        ExecutorManager.getTaskExecutor(ExecutorType.NORMAL)
                                .execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        convertUrl(
                                                AppInnerHandler.this, request, url, pageType, chain);
                                    }
                                });
                        return;
                    }
                    // Other non-miniapp types complete the chain and load directly.
                    chain.a(4000, "");
                    AlibcContainerManager.loadUrl(pageType, url, recoveryId);
                    return;
                }

                // triver_card 链接交给组件重渲染回调加载
                if (!TextUtils.isEmpty(linkType)
                        && "triver_card".equals(linkType)) {
                    // For triver_card links the chain is not completed here, and loading goes
                    // through the re-render callback instead of the recovery ID.
                    AlibcContainerManager.loadUrl(pageType, url, alibcComponentReRenderCallback);
                } else {
                    chain.a(4000, "");
                    AlibcContainerManager.loadUrl(pageType, url, recoveryId);
                }

                // Only mini-app loads reach this stat; the non-mini-app paths returned above.
                AlibcLogger.i(TAG, "cost of load miniapp url: " + costTime + "ms");
                JSONObject loadParams = new JSONObject();
                JSONObject loadArgs = new JSONObject();
                loadArgs.put("costTime", costTime);
                loadArgs.put("bcRecoveryId", recoveryId);
                AlibcUserTracker.getInstance().trackStat(
                        "url_miniappLoad_aliTradesdk", loadParams, loadArgs);
            } catch (Exception e) {
                AlibcLogger.e(TAG, "found exception: " + e.getMessage());
                chain.a(-100, "[AppInnerHandler]url is invalid");
            }
            return;
        }

        // Non-launch requests always complete with 4000, even when rawUrl is empty and nothing
        // loads. recoveryId here is whatever the last launch request left.
        chain.a(4000, "");
        if (!TextUtils.isEmpty(rawUrl)) {
            AlibcContainerManager.loadUrl("h5", rawUrl, recoveryId);
        }
    }

}
