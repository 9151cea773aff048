// Stand-in for Alibaba's Ariver mini-app kernel (not served): the info of one mini-app version, as read from JSON.
package com.alibaba.ariver.resource.api.models;

public class AppInfoModel {
    public String appId;
    public String version;
    public String developerVersion;
    /** Where the version's package is downloaded from. */
    public String packageUrl;

    public void setDeveloperVersion(String developerVersion) {
        this.developerVersion = developerVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }
}
