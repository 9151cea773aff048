// Stand-in for Alibaba's Baichuan trade SDK (not served): the names of the loaded protocol suites.
package com.alibaba.alibcprotocol.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AlibcProtocolUtils {
    /** The suites loaded so far; the stand-in loads none by itself. */
    public static final List<String> SUITES = new CopyOnWriteArrayList<>();

    private AlibcProtocolUtils() {
    }

    public static List<String> getSuiteList() {
        return SUITES;
    }
}
