/*
 * Plays one audio URL behind a tappable icon and loads it only when needed. The first tap resets
 * the MediaPlayer, sets the source and prepares it asynchronously while a speaker animation runs.
 * onPrepared starts playback only if no pause came in meanwhile and the activity is resumed. Later
 * taps toggle between playing and a pause that rewinds to the start. The listener hears
 * initFirstPlay on the prepared start, onStartPlay on tap-started plays, and onFinishPlay on
 * completion or a failed load.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenreren.znbkxx.teacher.R;

import java.io.IOException;

public class ChildAudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, DefaultLifecycleObserver {
    private AppCompatActivity activity;
    public MediaPlayer mediaPlayer;
    private ImageView ivPlay;
    private PlayListener playListener;
    private AnimationDrawable animationDrawable;
    /**
     * Set once in onPrepared. Until then, taps load the audio instead of toggling it.
     */
    private boolean isPrepare = false;
    // Cleared by pauseChildAudio, so a pause while the audio is still loading keeps it from starting.
    private boolean startOnPrepared = false;

    //开启动画
    private void startAnim() {
        ivPlay.clearAnimation();
        // A new drawable is loaded each time, so the animation begins at its first frame.
        animationDrawable = (AnimationDrawable) activity.getResources().getDrawable(R.drawable.anim_laba);
        ivPlay.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    private void stopAnim() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            ivPlay.clearAnimation();
            animationDrawable.selectDrawable(0);
        }
    }

    public ChildAudioPlayer(AppCompatActivity mActivity, String audioUrl, ImageView ivPlay, PlayListener mListener) {
        this.activity = mActivity;
        this.ivPlay = ivPlay;
        this.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the icon's current frame matches the loading image.
                if (ivPlay.getDrawable().getCurrent().getConstantState().equals(mActivity.getDrawable(R.mipmap.ic_music_loading).getConstantState())) {
                    return;
                }
                if (isPrepare) {
                    if (mediaPlayer.isPlaying()) {
                        pauseChildAudio();
                    } else {
                        startAnim();
                        mediaPlayer.start();
                        mListener.onStartPlay();
                    }
                } else {
                    mActivity.runOnUiThread(new Runnable() {

                        public void run() {
                            playUrl(audioUrl);
                        }
                    });
                }
            }
        });
        try {

            this.mediaPlayer = new MediaPlayer(); // 实例化MediaPlayer对象
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);

        } catch (Exception e) {
            // If setup throws, the exception is printed and mediaPlayer may be left null.
            e.printStackTrace();
        }
        this.playListener = mListener;
    }

    public void play() {
        // Does nothing until the audio is prepared. Unlike a tap, it neither animates nor notifies
        // the listener.
        if (!isPrepare) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            pauseChildAudio();
        } else {
            mediaPlayer.start();
        }
    }

    public void rePlay() {
        // Only moves to the start; a playing or paused player stays as it was.
        mediaPlayer.seekTo(0);
    }

    /**
     * 播放网络上的mp3,也可以播放本地文件
     *
     * @param url
     */
    private void playUrl(String url) {
        try {
            startAnim();
            // reset returns the player to its idle state, the only state in which setDataSource is
            // accepted.
            mediaPlayer.reset();
            // Marks this load as wanting playback once prepared; pauseChildAudio clears the flag.
            startOnPrepared = true;
            mediaPlayer.setDataSource(url);
            // Asynchronous prepare. isPrepare is set and playback starts in onPrepared.
            mediaPlayer.prepareAsync(); // 缓冲
        } catch (IllegalArgumentException | SecurityException | IOException | IllegalStateException e) {

            e.printStackTrace();
            // A failed load stops the animation and reports finish, so the caller's display
            // returns to idle.
            stopAnim();
            playListener.onFinishPlay();
        }
    }

    public void pauseChildAudio() {
        startOnPrepared = false;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                stopAnim();
                // Rewinding before pausing makes the next start begin from the top, so pausing
                // acts as a stop.
                mediaPlayer.seekTo(0);
                mediaPlayer.pause();
            }
        }
    }

    public void DestoryChildAudio() {
        // After release the field stays null; nothing here creates a new player.
        stopAnim();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Destroy, pause, resume and stop all call pauseChildAudio, so playback never continues
        // across a lifecycle change.
        pauseChildAudio();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        pauseChildAudio();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        pauseChildAudio();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        pauseChildAudio();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepare = true;
        // Seeking to 0 keeps a paused or delayed start at the beginning.
        mediaPlayer.seekTo(0);
        // Autostart is skipped if a pause cleared the flag or the activity is not resumed. The
        // player stays prepared, so the next tap starts it directly.
        if (!startOnPrepared || !activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            stopAnim();
            return;
        }
        mediaPlayer.start();
        playListener.initFirstPlay();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopAnim();
        playListener.onFinishPlay();
    }

    public interface PlayListener{
        void initFirstPlay();
        void onStartPlay();
        void onFinishPlay();
    }

    /**
     * 采取设置倍速接口
     * @param params
     */
    public boolean setPlaySpeed(float params) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            try {
                // Applies the speed to the current params and returns true. Before API 23, or when
                // any exception is logged, it returns false.
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(params);
                mediaPlayer.setPlaybackParams(playbackParams);
                return true;
            }catch (Exception e){
                Log.e("TAG", "setPlaySpeed: ",e );
                return false;

            }
        }else {
            return false;
        }
    }
}
