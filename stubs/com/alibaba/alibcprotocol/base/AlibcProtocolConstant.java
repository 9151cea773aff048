// Stand-in for Alibaba's Baichuan trade SDK (not served): the Taobao union (affiliate) link patterns.
package com.alibaba.alibcprotocol.base;

public final class AlibcProtocolConstant {
    /** Regular expressions for links that are already affiliate links. */
    public static final String[] TUNION_URL_PATTERNS = {
            "^https?://(s\\.click|uland)\\.taobao\\.com/.*",
    };

    private AlibcProtocolConstant() {
    }
}
