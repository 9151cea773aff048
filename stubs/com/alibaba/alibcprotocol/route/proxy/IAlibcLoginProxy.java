// Stand-in for Alibaba's Baichuan trade SDK (not served): the login proxy the SDK's host implements.
package com.alibaba.alibcprotocol.route.proxy;

import java.util.Map;

public interface IAlibcLoginProxy {
    /** Keys "userId" and "nick"; may be null. */
    Map getUserInfo();

    boolean isLogin();
}
