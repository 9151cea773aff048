// Stand-in for Alibaba's Baichuan trade SDK (not served): the registry of proxy implementations, keyed by interface.
package com.alibaba.alibcprotocol.route.proxy.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AlibcProxy {
    private static final Map<Class<?>, Object> PROXIES = new ConcurrentHashMap<>();

    private AlibcProxy() {
    }

    public static <T> void register(Class<T> type, T impl) {
        PROXIES.put(type, impl);
    }

    /** The registered implementation, or null when none is. */
    public static <T> T get(Class<T> type) {
        return type.cast(PROXIES.get(type));
    }
}
