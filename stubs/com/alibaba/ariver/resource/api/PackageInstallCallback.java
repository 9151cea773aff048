// Stand-in for Alibaba's Ariver mini-app kernel (not served): the result of a package install.
package com.alibaba.ariver.resource.api;

public interface PackageInstallCallback {
    void onResult(boolean success, String error);
}
