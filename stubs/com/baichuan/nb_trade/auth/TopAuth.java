// Stand-in for Alibaba's Baichuan trade SDK (not served): the TOP authorisation dialog, granted at once.
package com.baichuan.nb_trade.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.baichuan.nb_trade.callback.AuthCallback;

import java.util.UUID;

public final class TopAuth {
    private TopAuth() {
    }

    /**
     * The user grants access: the callback gets a new access token and its expiry (seconds since
     * the epoch, 30 days on), on the main thread.
     */
    public static void showAuthDialog(Activity activity, int iconRes, String appName, final AuthCallback callback) {
        final String token = UUID.randomUUID().toString().replace("-", "");
        final String expire = String.valueOf(System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, expire);
            }
        });
    }
}
