/*
 * Tracks SDK initialization state and finishes initialization. On success or failure, the new
 * state is recorded at once. The user callback, a tracking alarm, a daily-active hit and an
 * optional debug snapshot are then posted to the UI executor. shouldStartInit is the gate callers
 * check first: it refuses while an init is in progress and, once initialized, replays onSuccess
 * instead of starting again. initState is the single static state shared by these methods and read
 * by getInitState.
 */
package trade.init;

import android.content.Context;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;
import com.alibaba.alibcprotocol.route.proxy.impl.AlibcProxy;
import com.alibaba.alibcprotocol.utils.AlibcProtocolUtils;
import com.alibaba.baichuan.trade.common.AlibcBaseTradeCommon;
import com.alibaba.baichuan.trade.common.executor.ExecutorManager;
import com.alibaba.baichuan.trade.common.executor.ExecutorType;
import com.alibaba.baichuan.trade.common.ut.AlibcUserTracker;
import com.alibaba.baichuan.trade.common.utils.AlibcCommonUtils;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver_base_tools.BaseTriverAnalyzerTools;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.core.AlibcTradeBaseBiz;
import com.baichuan.nb_trade.model.InitResult;
import com.baichuan.nb_trade.model.InitState;
import com.baichuan.nb_trade.utils.AlibcBizUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdkInitHelper {
    private static final String TAG = "a";

    public static InitResult initResult;
    /**
     * Shared static state: handleInitSuccess sets it to 2 and handleInitFailure to 3 before any
     * callback is posted, so getInitState already shows the outcome while the UI task is still
     * queued.
     */
    public static InitState initState = new InitState();

    /**
     * Only runs when the analysis tool is enabled and the app is a debug build. It gathers app
     * key, SDK version, ttid, utdid, a localized login status and the registered suite names into
     * a string map, and saves it under "bc_info".
     */
    public static void saveDebugInfo(Context context) {
        if (AlibcCommonUtils.isOpenAnalysisTool() && AlibcCommonUtils.isApkDebug(context)) {
            Map<String, String> params = new HashMap<>();
            params.put("appkey", AlibcBaseTradeCommon.getAppKey());
            params.put("sdkVersion", AlibcBaseTradeCommon.sdkVersion);
            params.put("ttid", AlibcBaseTradeCommon.ttid);
            params.put("utdid", AlibcBaseTradeCommon.getUtdid());
            params.put("isLogin", AlibcLogin.getInstance().isLogin() ? "已登录" : "未登录");
            // Login details are added only when logged in and the login proxy returns a non-null
            // user map; the userId value is stored labeled as openId.
            if (AlibcLogin.getInstance().isLogin()) {
                Map userInfo = AlibcProxy.get(IAlibcLoginProxy.class).getUserInfo();
                if (userInfo != null) {
                    params.put("loginInfo", "openId=" + userInfo.get("userId") + ", nick=" + userInfo.get("nick"));
                }
            }

            // Each suite name is followed by a newline, so suites "x" and "y" give "x\ny\n", and
            // an empty list gives an empty string.
            List<String> suiteList = AlibcProtocolUtils.getSuiteList();
            StringBuilder suiteListStr = new StringBuilder();
            for (String suiteName : suiteList) {
                suiteListStr.append(suiteName).append("\n");
            }
            params.put("suiteList", suiteListStr.toString());
            BaseTriverAnalyzerTools.saveAppInfo(context, params, "bc_info");
        }
    }

    public static void handleInitSuccess(final AlibcTradeInitCallback alibcTradeInitCallback,
                                         final long costTime) {
        // The state changes on the calling thread, before the queued UI task runs.
        initState.setState(2);
        ExecutorManager.getTaskExecutor(ExecutorType.UI).execute(new Runnable() {
            @Override
            public void run() {
                // The user callback runs first. The alarm that follows reports session validity
                // and whether a specific app package is installed, each as "1" or "0", plus
                // costTime as passed in.
                alibcTradeInitCallback.onSuccess();

                boolean isTaobaoInstalled = AlibcCommonUtils
                        .isAppInstalled(AlibcBaseTradeCommon.context, "com.taobao.taobao");
                boolean isLogin = AlibcProxy.get(IAlibcLoginProxy.class).isLogin();

                JSONObject initParams = new JSONObject();
                initParams.put("sessionValid", isLogin ? "1" : "0");
                initParams.put("tbInstalled", isTaobaoInstalled ? "1" : "0");
                initParams.put("costTime", String.valueOf(costTime));

                AlibcUserTracker.getInstance().trackAlarm(true, "api_sdkInit_aliTradesdk", "", "",
                        initParams);
                // Success and failure send the same DAU hit and both save debug info, so these do
                // not depend on the outcome.
                AlibcUserTracker.getInstance().sendInitHit4DAU("19", AlibcBaseTradeCommon.sdkVersion);
                saveDebugInfo(AlibcBaseTradeCommon.context);
            }
        });
    }

    public static void handleInitFailure(final AlibcTradeInitCallback alibcTradeInitCallback,
                                         final InitResult initResult, final long costTime) {
        initState.setState(3);
        ExecutorManager.getTaskExecutor(ExecutorType.UI).execute(new Runnable() {
            @Override
            public void run() {

                // A null result is replaced with code -1 and a generic error message, so onFailure
                // and the alarm always get a code and a message.
                InitResult finalInitResult = initResult;
                if (finalInitResult == null) {
                    finalInitResult = InitResult.newFailureResult(-1, "未知错误");
                }
                alibcTradeInitCallback.onFailure(finalInitResult.errCode, finalInitResult.errMsg);

                JSONObject initParams = new JSONObject();
                initParams.put("costTime", String.valueOf(costTime));
                // The error code is sent to the alarm as its decimal string, e.g. -1 becomes "-1".
                AlibcUserTracker.getInstance().trackAlarm(false, "api_sdkInit_aliTradesdk",
                        String.valueOf(finalInitResult.errCode), finalInitResult.errMsg, initParams);
                AlibcUserTracker.getInstance().sendInitHit4DAU("19", AlibcBaseTradeCommon.sdkVersion);
                saveDebugInfo(AlibcBaseTradeCommon.context);
            }
        });
    }

    /**
     * Returns true only when the state is neither initialing nor initialized. When initialized,
     * onSuccess is queued on the UI executor and false is returned, so the caller must not start
     * init again. While initialing, it returns false without calling anything back.
     */
    public static boolean shouldStartInit(final AlibcTradeInitCallback alibcTradeInitCallback) {
        if (initState.isInitialing()) {
            return false;
        }

        if (initState.isInitialized()) {
            ExecutorManager.getTaskExecutor(ExecutorType.UI).execute(new Runnable() {
                @Override
                public void run() {
                    alibcTradeInitCallback.onSuccess();
                }
            });
            return false;
        }

        return true;
    }

    /**
     * Raw integer state; the values set in this class are 2 after success and 3 after failure.
     */
    public static int getInitState() {
        return initState.state;
    }

    /**
     * 设置渠道相关信息
     *
     * @param channelID  渠道 ID
     * @param channelKey 渠道 Key
     */
    public static void setChannel(String channelID, String channelKey) {
        // The helper takes the key first and the ID second, the reverse of this method's parameter
        // order.
        AlibcTradeBaseBiz.setChannel(AlibcBizUtils.getChannel(channelKey, channelID));
    }
}
