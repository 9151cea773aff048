// Stand-in for Alibaba's Ariver mini-app kernel (not served): a mini-app, as read from JSON: its info and any extended infos.
package com.alibaba.ariver.resource.api.models;

import com.alibaba.fastjson.JSONObject;

public class AppModel {
    private AppInfoModel appInfoModel;
    private JSONObject extendInfos;

    public AppInfoModel getAppInfoModel() {
        return appInfoModel;
    }

    public void setAppInfoModel(AppInfoModel appInfoModel) {
        this.appInfoModel = appInfoModel;
    }

    public void setExtendInfos(JSONObject extendInfos) {
        this.extendInfos = extendInfos;
    }

    public String getAppId() {
        return appInfoModel == null ? null : appInfoModel.appId;
    }

    public String getAppVersion() {
        return appInfoModel == null ? null : appInfoModel.version;
    }
}
