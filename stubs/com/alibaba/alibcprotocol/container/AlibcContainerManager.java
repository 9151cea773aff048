// Stand-in for Alibaba's Baichuan trade SDK (not served): the trade container that loads pages; here it records each URL it is asked to load.
package com.alibaba.alibcprotocol.container;

import com.alibaba.alibcprotocol.callback.AlibcComponentReRenderCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AlibcContainerManager {
    /** Every URL loaded, in order. */
    public static final List<String> LOADED_URLS = new CopyOnWriteArrayList<>();

    private AlibcContainerManager() {
    }

    public static void loadUrl(String pageType, String url, String recoveryId) {
        LOADED_URLS.add(url);
    }

    public static void loadUrl(String pageType, String url, AlibcComponentReRenderCallback callback) {
        LOADED_URLS.add(url);
    }
}
