// Stand-in for the Umeng share SDK (not served): hands a web page to WeChat through the WeChat OpenSDK
// and reports the outcome as Umeng does: onStart, then onError when WeChat is missing or refuses the
// request, and onResult / onCancel / onError when WeChat answers (delivered to onResp).
package com.umeng.socialize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ShareAction {
    /**
     * This stub always uses this fixed WeChat app id, while Umeng takes the id given to
     * PlatformConfig.setWeixin.
     */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_LIMIT = 32 * 1024; // WeChat refuses larger thumbnails
    private static final Map<String, ShareAction> pending = new HashMap<>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Handler main = new Handler(Looper.getMainLooper());
        if (callback != null) callback.onStart(platform);
        // Only the three WeChat platforms are shared here; QQ, QZONE and SINA, which Umeng can
        // share to, end in onError in this stub.
        if (platform != SHARE_MEDIA.WEIXIN && platform != SHARE_MEDIA.WEIXIN_CIRCLE && platform != SHARE_MEDIA.WEIXIN_FAVORITE) {
            main.post(() -> error("2001 该平台不支持分享"));
            return;
        }
        // The thumbnail is fetched off the main thread, as Umeng does before it calls WeChat.
        new Thread(() -> {
            WXWebpageObject page = new WXWebpageObject(web == null ? "" : web.toUrl());
            WXMediaMessage msg = new WXMediaMessage(page);
            if (web != null) {
                msg.title = web.getTitle();
                msg.description = web.getDescription();
                msg.thumbData = thumb(web.getThumbImage());
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = platform == SHARE_MEDIA.WEIXIN ? SendMessageToWX.Req.WXSceneSession
                    : platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneFavorite;
            main.post(() -> send(req));
        }).start();
    }

    private void send(SendMessageToWX.Req req) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            error("2008 没有安装应用");
            return;
        }
        synchronized (pending) { pending.put(req.transaction, this); }
        if (!api.sendReq(req)) {
            synchronized (pending) { pending.remove(req.transaction); }
            error("2009 分享失败");
        }
    }

    private void error(String message) {
        if (callback != null) callback.onError(platform, new Throwable(message));
    }

    private byte[] thumb(UMImage image) {
        if (image == null || image.toUrl() == null || image.toUrl().isEmpty()) return null;
        try {
            Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(image.toUrl()).submit(150, 150).get();
            int quality = 100;
            while (true) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(image.compressFormat, quality, out);
                if (out.size() <= THUMB_LIMIT || bitmap.getWidth() < 8) return out.toByteArray();
                if (image.compressStyle == UMImage.CompressStyle.QUALITY && quality > 10) quality -= 10;
                else bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
            }
        } catch (Exception e) {
            return null; // shared without a thumbnail, as Umeng does when the image cannot be read
        }
    }

    /**
     * WeChat's answer to a share, as the app's WeChat callback activity receives it
     * (IWXAPIEventHandler.onResp); it reaches the listener of the share it answers.
     */
    public static void onResp(BaseResp resp) {
        ShareAction action;
        synchronized (pending) { action = pending.remove(resp.transaction); }
        if (action == null || action.callback == null) return;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) action.callback.onResult(action.platform);
        else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) action.callback.onCancel(action.platform);
        else action.callback.onError(action.platform, new Throwable(resp.errCode + " " + resp.errStr));
    }
}
