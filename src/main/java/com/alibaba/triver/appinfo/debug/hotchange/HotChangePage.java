/*
 * Builds the hot-change debug page. setup accepts one fixed appId, sets the layout and switches
 * between proxy mode (the url carries _use_proxy=true) and package-replacement mode. In proxy mode
 * the confirm button stores the entered IP address through DebugProxyStorage; otherwise it
 * validates two version fields and hands the work to a background task. That task rewrites an app
 * model read from a bundled asset to point at the url, saves it to AppInfoStorage, then deletes,
 * downloads and installs the package through RVResourceManager. Each result is reported by posting
 * a message to the activity's handler, which hides the loading view and may close the screen.
 */
package com.alibaba.triver.appinfo.debug.hotchange;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.PackageInstallCallback;
import com.alibaba.ariver.resource.api.models.AppInfoModel;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.triver.R;
import com.alibaba.triver.appinfo.core.DebugConfig;
import com.alibaba.triver.appinfo.debug.TriverDebugActivity;
import com.alibaba.triver.appinfo.storage.AppInfoDao;
import com.alibaba.triver.appinfo.storage.AppInfoStorage;
import com.alibaba.triver.appinfo.storage.DebugProxyStorage;
import com.alibaba.triver.kit.api.utils.TriverToastUtils;
import com.alibaba.triver.utils.TaskExecutor;

public class HotChangePage extends TriverDebugActivity.AbstractDebugPage {

    /**
     * 代理 IPAddress
     */
    private EditText ipAddressInput;
    /**
     * 待替换的 appId
     */
    private String appId;
    /**
     * 热替换地址
     */
    private String url;

    private LinearLayout ipAddressLayout;
    private LinearLayout developVersionLayout;
    private LinearLayout deployVersionLayout;
    /**
     * 待替换的 developVersion
     */
    private EditText developVersionInput;
    /**
     * 待替换的 deployVersion
     */
    private EditText deployVersionInput;

    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;

    @Override
    public void setup(TriverDebugActivity activity, Handler handler) {
        activity.setContentView(R.layout.triver_activity_debug_hot_change);
        Intent intent = activity.getIntent();
        appId = intent.getStringExtra("appId");
        // Any other appId shows a toast, finishes and returns before views or listeners are wired,
        // so the confirm handler is never attached for it.
        if (!"66666692".equals(appId)) {
            TriverToastUtils.showToast(activity, "当前debug工具只支持appx热替换，其他appId暂不支持");
            getActivity().finish();
            return;
        }
        url = intent.getStringExtra("url");
        Uri uri = Uri.parse(url);
        // _use_proxy 判断是否是代理方式热替换资源
        final boolean proxyMode = hasUseProxyParam(uri);
        ipAddressInput = activity.findViewById(R.id.etIPAddress);
        ipAddressLayout = activity.findViewById(R.id.llIPAddress);
        developVersionLayout = activity.findViewById(R.id.llDevelopVersion);
        deployVersionLayout = activity.findViewById(R.id.llDeployVersion);
        TextView tvAppId = activity.findViewById(R.id.etAppId);
        tvAppId.setText(appId);
        titleView = activity.findViewById(R.id.tvTitle);
        contentView = activity.findViewById(R.id.tvContent);
        developVersionInput = activity.findViewById(R.id.etDevelopVersion);
        deployVersionInput = activity.findViewById(R.id.etDeployVersion);
        cancelButton = activity.findViewById(R.id.btnCancel);
        // Must run after the lookups above, because showMode uses these views directly.
        showMode(proxyMode);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In proxy mode the cancel button also clears the stored proxy (empty address,
                // disabled) before closing; in the other mode it only closes.
                if (proxyMode) {
                    DebugProxyStorage.getInstance().setProxy("", false);
                    TriverToastUtils.showToast(getActivity(), "清除代理设置成功");
                }
                getActivity().finish();
            }
        });
        Button sure = activity.findViewById(R.id.btnSure);
        sure.setOnClickListener(sureClickListener);
    }

    public void showMode(boolean proxyMode) {
        if (proxyMode) {
            cancelButton.setText("清除代理设置");
            ipAddressLayout.setVisibility(View.VISIBLE);
            developVersionLayout.setVisibility(View.GONE);
            deployVersionLayout.setVisibility(View.GONE);
            contentView.setText("根据IPAddress拉取对应资源文件");
            titleView.setText("资源代理");
        } else {
            ipAddressLayout.setVisibility(View.GONE);
            developVersionLayout.setVisibility(View.VISIBLE);
            deployVersionLayout.setVisibility(View.VISIBLE);
            titleView.setText("资源包热替换");
            // Integer division truncates to whole minutes: 1800 seconds gives 30, and 90 seconds
            // gives 1.
            long interval = DebugConfig.getHotChangeExpireSeconds() / 60L;
            String tip = "使用该地址作为替换资源的下载路径:\n" + url + "\n 替换后的生效时间为" + interval +
                "分钟，请尽快测试！替换期间如果收到服务端的更新推送也将主动更新，请注意替换资源的版本。";
            contentView.setText(tip);
        }
    }

    private View.OnClickListener sureClickListener = new View.OnClickListener() {
        @Override
        @SuppressLint("StaticFieldLeak")
        public void onClick(View v) {
            String developVersion = developVersionInput.getText().toString();
            final String deployVersion = deployVersionInput.getText().toString();
            String ipAddress = ipAddressInput.getText().toString();
            Uri uri = Uri.parse(url);
            final boolean useProxyMode = isProxyUrl(uri);
            // An empty address is rejected and focus moves to its field. Otherwise the proxy is
            // stored, and a success message with autoClose true makes the handler show a long
            // toast and finish.
            if (useProxyMode) {
                if (TextUtils.isEmpty(ipAddress)) {
                    TriverToastUtils.showToast(getActivity(), "IPAddress不能为空");
                    ipAddressInput.requestFocus();
                    return;
                }
                DebugProxyStorage.getInstance().setProxy(ipAddress, true);
                Message message = createMessage(true, true, "代理设置成功，请将手淘重启后测试", null);
                getHandler().sendMessage(message);
            } else {
                // Both versions are required before any work starts; the first empty one gets the
                // focus and the click ends there.
                if (TextUtils.isEmpty(developVersion)) {
                    TriverToastUtils.showToast(getActivity(), "developVersion不能为空");
                    developVersionInput.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(deployVersion)) {
                    TriverToastUtils.showToast(getActivity(), "deployVersion不能为空");
                    deployVersionInput.requestFocus();
                    return;
                }
                // Shown on the UI thread; the result messages sent below hide it again when the
                // handler processes them.
                getActivity().setLoadingVisible(true);
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard(getActivity());
                        if ("66666692".equals(appId)) {
                            // The model comes from a JSON asset named after the appId. A missing
                            // model or app info sends an empty what-0 message, which defaults to
                            // autoClose, so the screen closes without text.
                            AppModel appModel = JSON.parseObject(
                                IOUtils.readAsset(getActivity().getResources(), "66666692.appinfo.json"),
                                AppModel.class
                            );
                            if (appModel == null) {
                                getHandler().sendEmptyMessage(0);
                                return;
                            }
                            AppInfoModel appInfoModel = appModel.getAppInfoModel();
                            if (appInfoModel == null) {
                                getHandler().sendEmptyMessage(0);
                                return;
                            }
                            // The user's versions and the debug url replace the asset's values,
                            // and extend infos are set to null so the asset's extra data is not
                            // saved with the model.
                            appInfoModel.setDeveloperVersion(developVersion);
                            appInfoModel.setVersion(deployVersion);
                            appInfoModel.setPackageUrl(url);
                            appModel.setAppInfoModel(appInfoModel);
                            // clear extend infos
                            appModel.setExtendInfos(null);
                            AppInfoDao appInfoDao = new AppInfoDao();
                            appInfoDao.appId = appModel.getAppId();
                            appInfoDao.appInfo = appModel;
                            // Both timestamps get the same current time, so the entry counts as
                            // just requested and just used.
                            appInfoDao.lastRequestTimeStamp = appInfoDao.lastUsedTimeStamp = System.currentTimeMillis();
                            appInfoDao.version = appModel.getAppVersion();
                            AppInfoStorage.getInstance().save(appInfoDao);
                            RVResourceManager manager = RVProxy.get(RVResourceManager.class);
                            if (manager == null) {
                                getHandler().sendEmptyMessage(0);
                                return;
                            }
                            // Deletes any package already downloaded for this model, then starts
                            // the download; installation begins only from onFinish.
                            manager.deleteDownloadPackage(appModel);
                            manager.downloadApp(appModel, true, new PackageDownloadCallback() {
                                @Override
                                public void onPrepare(String appId) {
                                }

                                @Override
                                public void onProgress(String appId, int progress) {
                                }

                                @Override
                                public void onCancel(String appId) {
                                    // A cancel sends an empty what-0 message, so the screen closes
                                    // without text.
                                    getHandler().sendEmptyMessage(0);
                                }

                                @Override
                                public void onFailed(String appId, int errCode, String errMsg) {
                                    // Failure keeps the screen open (autoClose false) after the
                                    // short toast, so the user can press the button again.
                                    Message message = createMessage(false, false,
                                        "热替换失败，请重试", null);
                                    getHandler().sendMessage(message);
                                }

                                @Override
                                public void onFinish(@Nullable String appId) {
                                    // On a successful install the stored proxy is cleared before
                                    // the success message closes the screen; a failed install is
                                    // reported like a failed download.
                                    manager.installApp(appModel, new PackageInstallCallback() {
                                        @Override
                                        public void onResult(boolean success, String error) {
                                            if (success) {
                                                Message message = createMessage(true, true,
                                                    "热替换成功，请尽快测试", null);
                                                DebugProxyStorage.getInstance().setProxy("", false);
                                                getHandler().sendMessage(message);
                                            } else {
                                                Message message = createMessage(false, false,
                                                    "热替换失败，请重试", null);
                                                getHandler().sendMessage(message);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        }
    };

    public static boolean isProxyUrl(Uri uri) {
        return hasUseProxyParam(uri);
    }

    // 隐藏软键盘
    public static void hideKeyboard(Activity activity) {
        // Acts only when a view has focus, because the window token is taken from that view.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * url 中是否包含 _use_proxy 参数
     */
    private static boolean hasUseProxyParam(Uri uri) {
        // Only the exact, case-sensitive value "true" turns on proxy mode; an absent parameter
        // gives null, and "TRUE" or "1" give false.
        String useProxy = uri.getQueryParameter("_use_proxy");
        // _use_proxy 判断是否是代理方式热替换资源
        return "true".equals(useProxy);
    }
}
