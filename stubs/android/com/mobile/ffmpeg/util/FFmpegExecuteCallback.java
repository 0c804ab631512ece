// Stand-in for com.mobile.ffmpeg.util.FFmpegExecuteCallback: progress of an FFmpegAsyncUtils run, on the main thread.
package com.mobile.ffmpeg.util;

public interface FFmpegExecuteCallback {
    void onFFmpegStart();

    void onFFmpegSucceed(String result);

    void onFFmpegFailed(String errorMessage);

    void onFFmpegProgress(Integer progress);

    void onFFmpegCancel();
}
