// Stand-in for Alibaba's Baichuan trade SDK (not served): the Taobao login session, as the trade helpers ask about it.
package com.alibaba.alibclogin;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    /** Set by whoever logs the user in; nothing logs in through the stand-in. */
    public volatile boolean loggedIn;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return loggedIn;
    }
}
