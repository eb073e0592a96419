// Stand-in for GSYVideoPlayer's GSYVideoManager: knows the player shown in window fullscreen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer fullscreenPlayer;

    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /** Brings a window-fullscreen player back to its place; false when none was fullscreen. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullscreenPlayer;
        if (player == null) return false;
        player.exitWindowFullscreen();
        return true;
    }
}
