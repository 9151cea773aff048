// Stand-in for the Umeng share SDK (not served): an image given by URL, with its compression settings.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    final Context context;
    final String url;

    /**
     * Images come only from a URL here; Umeng's UMImage also takes a Bitmap, a File or a resource
     * id.
     */
    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
