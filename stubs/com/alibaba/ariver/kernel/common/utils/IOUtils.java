// Stand-in for Alibaba's Ariver mini-app kernel (not served): reading an asset.
package com.alibaba.ariver.kernel.common.utils;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class IOUtils {
    private IOUtils() {
    }

    /** The asset's text as UTF-8, or null when it cannot be read. */
    public static String readAsset(Resources resources, String name) {
        try (InputStream in = resources.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
