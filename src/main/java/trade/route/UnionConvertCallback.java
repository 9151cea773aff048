/*
 * Receives the result of a link conversion started by AppInnerHandler.convertUrl. Both outcomes
 * first complete the handler chain, with -1 on failure and 4000 on success. A URL is then loaded
 * in the container with the shared recovery ID: the converted URL when one came back, otherwise
 * the original. Each outcome is also reported as a tracking alarm tagged with the original URL.
 */
package trade.route;

import android.text.TextUtils;

import com.alibaba.alibcprotocol.base.AlibcProtocolConstant;
import com.alibaba.alibcprotocol.base.AlibcUrlCheck;
import com.alibaba.alibcprotocol.callback.CpsCommitCallback;
import com.alibaba.alibcprotocol.container.AlibcContainerManager;
import com.alibaba.baichuan.trade.common.ut.AlibcUserTracker;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.alibaba.fastjson.JSONObject;
import com.baichuan.nb_trade.distribute.HandlerCallback;

import java.util.Map;

public final class UnionConvertCallback implements CpsCommitCallback {

    public final AppInnerHandler handler;
    public final HandlerCallback callback;
    public final String url;
    public final String pageType;

    public UnionConvertCallback(
            AppInnerHandler handler, HandlerCallback callback, String url, String pageType) {
        this.handler = handler;
        this.callback = callback;
        this.url = url;
        this.pageType = pageType;
    }

    @Override
    public final void onFail(String code, String msg) {
        AlibcLogger.e(AppInnerHandler.getTag(), "union convert fail: code = " + code + ", msg = " + msg);
        JSONObject initParams = new JSONObject();
        initParams.put("originalUrl", url);
        initParams.put("bcRecoveryId", AppInnerHandler.getRecoveryId());
        AlibcUserTracker.getInstance().trackAlarm(
                false, "taokeBiz_aliTradesdk", code, msg, initParams);

        // After completing with -1, the original URL is still loaded, so the page opens
        // unconverted.
        callback.a(-1, "[AppInnerHandler]" + msg);
        AlibcContainerManager.loadUrl(pageType, url, AppInnerHandler.getRecoveryId());
    }

    @Override
    public final void onSuccess(Map<String, String> result) {
        // The "url" and "status" entries may be absent; a null or empty url takes the fallback
        // path below.
        String resultUrl = result.get("url");
        String status = result.get("status");
        AlibcLogger.i(AppInnerHandler.getTag(), "convert success: url = " + resultUrl + ", status = " + status);
        callback.a(4000, "");

        if (!TextUtils.isEmpty(resultUrl)) {
            JSONObject initParams = new JSONObject();
            initParams.put("status", status);
            initParams.put("originalUrl", url);
            initParams.put("bcRecoveryId", AppInnerHandler.getRecoveryId());
            initParams.put("resultUrl", resultUrl);
            AlibcUserTracker.getInstance().trackAlarm(true, "taokeBiz_aliTradesdk", "", "", initParams);

            // 加载 淘客 url
            AlibcContainerManager.loadUrl(pageType, resultUrl, AppInnerHandler.getRecoveryId());
            return;
        }

        // 转链结果为空时加载原链接
        boolean isSuccess = "3".equals(status) && AlibcUrlCheck.regularCheck(
                AlibcProtocolConstant.TUNION_URL_PATTERNS, url);
        JSONObject initParams = new JSONObject();
        initParams.put("status", status);
        initParams.put("originalUrl", url);
        initParams.put("bcRecoveryId", AppInnerHandler.getRecoveryId());
        initParams.put("resultUrl", resultUrl);
        AlibcUserTracker.getInstance().trackAlarm(isSuccess, "taokeBiz_aliTradesdk", "", "", initParams);
        AlibcContainerManager.loadUrl(pageType, url, AppInnerHandler.getRecoveryId());
    }

}
