// Stand-in for com.azhon.appupdate.manager.DownloadManager: downloads the apk URL into downloadPath/apkName.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static DownloadManager instance;

    private String apkName;
    private String apkUrl;
    private String downloadPath;
    private int smallIcon;

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * smallIcon is only stored and no notification appears, unlike the library, which shows
     * download progress with this icon.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Starts the download on a background thread; the file appears under its name once complete. */
    public void download() {
        if (apkUrl == null || apkUrl.isEmpty() || apkName == null || downloadPath == null) {
            throw new IllegalArgumentException("apkUrl, apkName and downloadPath are required");
        }
        String url = apkUrl;
        File target = new File(downloadPath, apkName);
        new Thread(() -> {
            File part = new File(target.getPath() + ".part");
            HttpURLConnection connection = null;
            try {
                target.getParentFile().mkdirs();
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // After the rename the apk just stays on disk, where the library would go on to
                // open the install page.
                if (!part.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
            } catch (IOException e) {
                part.delete();
                Log.w(TAG, "download failed: " + url, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "apk-download").start();
    }
}
