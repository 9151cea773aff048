// Stand-in for the JD Kepler SDK (not served): opens a JD page in the JD app when it is installed,
// reporting the SDK's status codes (1 starting, 3 JD not installed).
package com.kepler.jd.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public final class KeplerApiManager {
    private static final String JD_PACKAGE = "com.jingdong.app.mall";
    private static final KeplerApiManager WEB_VIEW_SERVICE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static KeplerApiManager getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
            Listener.OpenAppAction action) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(JD_PACKAGE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            action.onStatus(3, url);
            return;
        }
        action.onStatus(1, url);
        context.startActivity(intent);
    }
}
