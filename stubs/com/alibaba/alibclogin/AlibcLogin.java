// Stand-in for Alibaba's Baichuan trade SDK (not served): the Taobao login session, as the trade helpers ask about it.
package com.alibaba.alibclogin;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    /** Set by whoever logs the user in; showLogin does once the user has signed in. */
    public volatile boolean loggedIn;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return loggedIn;
    }

    /** The SDK's login page: the stand-in user signs in at once, and the callback runs on the main thread. */
    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loggedIn = true;
                callback.onSuccess("2200000000001", "tb_stand_in");
            }
        });
    }
}
