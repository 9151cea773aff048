// Stand-in for Alibaba's Baichuan trade SDK (not served): matching a URL against a list of patterns.
package com.alibaba.alibcprotocol.base;

import java.util.regex.Pattern;

public final class AlibcUrlCheck {
    private AlibcUrlCheck() {
    }

    /** True when url matches one of the regular expressions. */
    public static boolean regularCheck(String[] patterns, String url) {
        if (url == null) {
            return false;
        }
        for (String pattern : patterns) {
            if (Pattern.matches(pattern, url)) {
                return true;
            }
        }
        return false;
    }
}
