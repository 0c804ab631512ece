// Stand-in for com.mobile.ffmpeg.util.FFmpegAsyncUtils: runs `ffmpeg -y <args>` per command with Debian's ffmpeg.
package com.mobile.ffmpeg.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegAsyncUtils {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FFmpegExecuteCallback callback;

    public void setCallback(FFmpegExecuteCallback callback) {
        this.callback = callback;
    }

    /** Runs the commands in order; the first failure stops the run. Succeed gets the last command's output path. */
    public void execute(String[][] commands) {
        post(() -> callback.onFFmpegStart());
        new Thread(() -> {
            String last = "";
            for (int i = 0; i < commands.length; i++) {
                List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y"));
                cmd.addAll(Arrays.asList(commands[i]));
                String output;
                int exit;
                try {
                    Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    output = readAll(process.getInputStream());
                    exit = process.waitFor();
                } catch (IOException e) {
                    String message = "ffmpeg could not run: " + e.getMessage();
                    post(() -> callback.onFFmpegFailed(message));
                    return;
                } catch (InterruptedException e) {
                    post(() -> callback.onFFmpegCancel());
                    return;
                }
                if (exit != 0) {
                    String tail = output.length() > 500 ? output.substring(output.length() - 500) : output;
                    String message = "ffmpeg exit " + exit + ": " + tail.trim();
                    post(() -> callback.onFFmpegFailed(message));
                    return;
                }
                int progress = (i + 1) * 100 / commands.length;
                post(() -> callback.onFFmpegProgress(progress));
                last = commands[i].length > 0 ? commands[i][commands[i].length - 1] : "";
            }
            String result = last;
            post(() -> callback.onFFmpegSucceed(result));
        }, "ffmpeg").start();
    }

    private void post(Runnable r) {
        mainHandler.post(() -> {
            if (callback != null) {
                r.run();
            }
        });
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
