// Stand-in for Alibaba's Ariver mini-app kernel (not served): downloads a mini-app's zip package from its packageUrl and unpacks it under a root directory.
package com.alibaba.ariver.resource.api.proxy;

import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.PackageInstallCallback;
import com.alibaba.ariver.resource.api.models.AppModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class RVResourceManager {
    private final File root;

    /** Packages go to root/appId/version.zip and are installed into root/appId/version/. */
    public RVResourceManager(File root) {
        this.root = root;
    }

    private File getDownloadFile(AppModel app) {
        return new File(root, app.getAppId() + "/" + app.getAppVersion() + ".zip");
    }

    private File getInstallDir(AppModel app) {
        return new File(root, app.getAppId() + "/" + app.getAppVersion());
    }

    public void deleteDownloadPackage(AppModel app) {
        getDownloadFile(app).delete();
    }

    /** Downloads on the calling thread; the stand-in ignores highPriority. */
    public void downloadApp(AppModel app, boolean highPriority, PackageDownloadCallback callback) {
        String appId = app.getAppId();
        File file = getDownloadFile(app);
        callback.onPrepare(appId);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(app.getAppInfoModel().packageUrl).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onFailed(appId, code, "HTTP " + code);
                return;
            }
            file.getParentFile().mkdirs();
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        callback.onProgress(appId, (int) (done * 100 / total));
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            callback.onFailed(appId, -1, String.valueOf(e));
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        callback.onFinish(appId);
    }

    /** Unpacks the downloaded zip into the install directory. */
    public void installApp(AppModel app, PackageInstallCallback callback) {
        File dir = getInstallDir(app);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(getDownloadFile(app)))) {
            String base = dir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(base)) {
                    throw new IOException("entry outside the package: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            callback.onResult(false, String.valueOf(e));
            return;
        }
        callback.onResult(true, null);
    }
}
