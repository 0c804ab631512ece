// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager: global player state (nothing plays here).
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    /** Leaves the pretended fullscreen; true when a player was in it. */
    public static boolean backFromWindowFull(Context context) {
        return StandardGSYVideoPlayer.exitFullscreen();
    }

    /**
     * Empty here, where GSYVideoPlayer's pauses the playing video.
     */
    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer.exitFullscreen();
    }
}
