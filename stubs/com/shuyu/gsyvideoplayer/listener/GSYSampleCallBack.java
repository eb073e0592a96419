// Stand-in for GSYVideoPlayer's GSYSampleCallBack: playback events of StandardGSYVideoPlayer, all
// empty here for subclasses to override.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    /** The video at url is ready and starts playing; objects are the title and the player. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The player left window fullscreen. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
