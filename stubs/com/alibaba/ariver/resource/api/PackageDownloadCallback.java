// Stand-in for Alibaba's Ariver mini-app kernel (not served): progress of a package download.
package com.alibaba.ariver.resource.api;

public interface PackageDownloadCallback {
    void onPrepare(String appId);

    void onProgress(String appId, int progress);

    void onCancel(String appId);

    void onFailed(String appId, int errCode, String errMsg);

    void onFinish(String appId);
}
