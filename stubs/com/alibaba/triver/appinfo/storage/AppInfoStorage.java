// Stand-in for Alibaba's Triver mini-app kit (not served): the mini-app info store, kept in memory by appId.
package com.alibaba.triver.appinfo.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppInfoStorage {
    private static final AppInfoStorage INSTANCE = new AppInfoStorage();

    /** The latest record saved for each appId. */
    public final Map<String, AppInfoDao> records = new ConcurrentHashMap<>();

    public static AppInfoStorage getInstance() {
        return INSTANCE;
    }

    public void save(AppInfoDao dao) {
        records.put(dao.appId, dao);
    }
}
