// Stand-in for Alibaba's Baichuan trade SDK (not served): the ad proxy that converts a Taobao link into an affiliate one.
package com.alibaba.alibcprotocol.route.proxy;

import com.alibaba.alibcprotocol.callback.CpsCommitCallback;
import com.alibaba.alibcprotocol.route.RouteRequest;

public interface IAlibcAdProxy {
    void executeConvert(RouteRequest request, String url, String recoveryId, CpsCommitCallback callback);
}
