// Stand-in for Alibaba's Baichuan trade SDK (not served): a request to open a page through the route chain.
package com.alibaba.alibcprotocol.route;

import java.util.Map;

public class RouteRequest {
    private final String pageType;
    private final String bizType;
    private final String rawUrl;
    private final boolean launchApp;
    private final Map<String, Object> extParams;

    public RouteRequest(String pageType, String bizType, String rawUrl, boolean launchApp,
                        Map<String, Object> extParams) {
        this.pageType = pageType;
        this.bizType = bizType;
        this.rawUrl = rawUrl;
        this.launchApp = launchApp;
        this.extParams = extParams;
    }

    public String getPageType() {
        return pageType;
    }

    public String getBizType() {
        return bizType;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public boolean isLaunchApp() {
        return launchApp;
    }

    /** "startTime" holds the request's start in milliseconds, as a Long. */
    public Map<String, Object> getExtParams() {
        return extParams;
    }
}
