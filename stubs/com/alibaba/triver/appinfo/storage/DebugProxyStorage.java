// Stand-in for Alibaba's Triver mini-app kit (not served): the debug resource-proxy setting, kept in memory.
package com.alibaba.triver.appinfo.storage;

public final class DebugProxyStorage {
    private static final DebugProxyStorage INSTANCE = new DebugProxyStorage();

    public volatile String proxyAddress = "";
    public volatile boolean proxyEnabled;

    public static DebugProxyStorage getInstance() {
        return INSTANCE;
    }

    public synchronized void setProxy(String address, boolean enabled) {
        proxyAddress = address;
        proxyEnabled = enabled;
    }
}
