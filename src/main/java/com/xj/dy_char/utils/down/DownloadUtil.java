/*
 * Streams a url into a file on OkHttp's dispatcher thread through one shared client. It reports
 * percent progress, then either success or failure, to the listener. download creates the folders,
 * enqueues the call and returns at once. The singleton is created lazily under a lock.
 */
package com.xj.dy_char.utils.down;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a url to a file on OkHttp's worker thread, reporting progress. */
public class DownloadUtil {

    private static DownloadUtil instance;
    /**
     * One client shared by all downloads, so they reuse its connection pool and dispatcher
     * threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * Saves url to saveFilePath (the file); dirPath is its folder, created when missing.
     * Callbacks run on a background thread.
     */
    public void download(Context context, String url, String saveFilePath, String dirPath,
                         final OnDownloadListener listener) {
        final File target;
        try {
            if (dirPath != null && !dirPath.isEmpty()) {
                // mkdirs returns false both when the folder exists and when it cannot be made. A
                // folder that cannot be made shows up later as a failed write.
                new File(dirPath).mkdirs();
            }
            target = new File(saveFilePath);
            // The parent of saveFilePath is created as well, so dirPath may be null or empty when
            // the path already names its folder.
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            // A malformed url makes Request.Builder throw. The outer catch turns that into
            // onDownloadFailed on the calling thread, not on a worker.
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    listener.onDownloadFailed();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        response.close();
                        listener.onDownloadFailed();
                        return;
                    }
                    // contentLength is -1 when the server sends no length. Progress is then never
                    // reported, only the final result.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    // try-with-resources closes both streams. A partly written file stays on disk
                    // when reading fails.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            done += len;
                            if (total > 0) {
                                // Multiplying before dividing keeps the long arithmetic exact:
                                // 4,096 of 16,384 bytes gives 25, and the last chunk gives 100
                                // when the length is right.
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    } catch (IOException e) {
                        listener.onDownloadFailed();
                        return;
                    } finally {
                        // Closing the response in finally releases the connection on both the
                        // success path and the error path.
                        response.close();
                    }
                    // Reached only after both streams closed without error, so the file is
                    // complete when this runs.
                    listener.onDownloadSuccess();
                }
            });
        } catch (Exception e) {
            listener.onDownloadFailed();
        }
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
