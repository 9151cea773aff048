// Stand-in for Alibaba's Ariver mini-app kernel (not served): the registry of proxy implementations, keyed by type.
package com.alibaba.ariver.kernel.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RVProxy {
    private static final Map<Class<?>, Object> PROXIES = new ConcurrentHashMap<>();

    private RVProxy() {
    }

    public static <T> void register(Class<T> type, T impl) {
        PROXIES.put(type, impl);
    }

    /** The registered implementation, or null when none is. */
    public static <T> T get(Class<T> type) {
        return type.cast(PROXIES.get(type));
    }
}
