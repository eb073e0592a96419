// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a plain player view (platform VideoView)
// with a cover, a title bar with back button, a play button and a fullscreen button; a tap on the
// play button plays the url. Window fullscreen makes the view fill its parent.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Window fullscreen resizes this same view to fill its parent and returns it, whereas
 * GSYVideoPlayer builds a second player in the window and returns that one. For the same reason
 * getCurrentPlayer always gives this view, while the library hands back the fullscreen player when
 * one is shown. onVideoResume ignores its seek flag; the library seeks back to the paused position
 * before resuming. The cover, title bar and buttons stay as laid out, with no progress bar,
 * gestures or auto-hiding controls.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private String url;
    private String title;
    private GSYSampleCallBack callBack;
    private boolean started;
    private boolean pausedByLifecycle;
    private int[] normalSize;
    private boolean hidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        titleBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleBar.addView(titleTextView);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> startPlay());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        videoView.setOnPreparedListener(mp -> {
            if (callBack != null) callBack.onPrepared(url, title, this);
        });
        videoView.setOnCompletionListener(mp -> {
            started = false;
            startButton.setVisibility(VISIBLE);
        });
    }

    /** Applied by GSYVideoOptionBuilder.build(). */
    public void setUp(String url, String title, View thumb, GSYSampleCallBack callBack) {
        this.url = url;
        this.title = title;
        this.callBack = callBack;
        titleTextView.setText(title);
        thumbContainer.removeAllViews();
        if (thumb != null) {
            if (thumb.getParent() instanceof ViewGroup) ((ViewGroup) thumb.getParent()).removeView(thumb);
            thumbContainer.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void startPlay() {
        if (url == null) return;
        thumbContainer.setVisibility(GONE);
        startButton.setVisibility(GONE);
        if (!started) videoView.setVideoPath(url);
        started = true;
        videoView.start();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void onVideoPause() {
        if (started && videoView.isPlaying()) {
            videoView.pause();
            pausedByLifecycle = true;
        }
    }

    public void onVideoResume(boolean seek) {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
        started = false;
        if (normalSize != null) exitWindowFullscreen();
    }


    /** Makes the player fill its parent, optionally hiding the status bar (actionBar is not used). */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (normalSize != null || params == null) return this;
        normalSize = new int[]{params.width, params.height};
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null && statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hidStatusBar = true;
        }
        GSYVideoManager.setFullscreenPlayer(this);
        return this;
    }

    /** Back from window fullscreen to the player's own size. */
    public void exitWindowFullscreen() {
        GSYVideoManager.setFullscreenPlayer(null);
        if (normalSize == null) return;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = normalSize[0];
        params.height = normalSize[1];
        setLayoutParams(params);
        normalSize = null;
        if (hidStatusBar && getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        hidStatusBar = false;
        if (callBack != null) callBack.onQuitFullscreen(url, title, this);
    }

    /** Landscape turns window fullscreen on, portrait turns it off. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (normalSize != null) {
            exitWindowFullscreen();
        }
    }
}
