// Stand-in for Alibaba's Triver mini-app kit (not served): a stored mini-app info record.
package com.alibaba.triver.appinfo.storage;

import com.alibaba.ariver.resource.api.models.AppModel;

public class AppInfoDao {
    public String appId;
    public AppModel appInfo;
    public long lastRequestTimeStamp;
    public long lastUsedTimeStamp;
    public String version;
}
