/*
 * Drives a seek-bar audio player around an internal MediaPlayer. The constructor binds the
 * play/pause view, the seek bar and two time labels, then starts loading the URL asynchronously.
 * When loading finishes, the button is enabled and clicked in code, so playback begins by itself.
 * Each click toggles between play and pause. While playing, a Timer ticks every 50 ms to move the
 * seek bar and refresh the current-time label on the UI thread. Dragging the seek bar suspends
 * those updates and seeks on release, and the remembered position is where the next play resumes.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.widget.BamImageView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer extends MediaPlayer {
    /**
     * All playback goes through this instance. DestoryAudio sets it to null, and the timer task
     * checks for that before reading it.
     */
    private MediaPlayer mediaPlayer;
    private BamImageView play_pause;
    private SeekBar seekBar;
    private Timer timer;
    private TextView musicLength;
    private TextView musicCur;
    private SimpleDateFormat format;
    /**
     * True while the user drags the seek bar. DestoryAudio sets it for good, so the timer task
     * skips its update in either case.
     */
    private boolean isSeekBarChanging;
    /**
     * Millisecond position where the next play resumes. It is saved on pause and on drag release,
     * and reset to 0 on completion.
     */
    private int currentPosition;
    private AppCompatActivity activity;
    private ParentAudioListener parentListener;
    /**
     * Stays true only for the constructor that takes a listener. The other constructor clears it,
     * so only listener-backed players call onStopChildAudioPlayer when playback starts.
     */
    private boolean isHaveChildAudio = true;

    /**
     * Static, so the most recently constructed listener-backed player overwrites it for every
     * instance.
     */
    public static ParentAudioListener mParentAudioListener;

    public AudioPlayer(AppCompatActivity activity, BamImageView play_pause, SeekBar seekBar, TextView tvMusicCur, TextView tvMusicMax, String url) {
        mediaPlayer = new MediaPlayer();

        this.activity = activity;
        this.play_pause = play_pause;
        this.seekBar = seekBar;
        this.musicLength = tvMusicMax;
        this.musicCur = tvMusicCur;
        isHaveChildAudio = false;
        //时间格式
        format = new SimpleDateFormat("mm:ss");
        // Durations are formatted as a time since the epoch, so UTC keeps the offset at zero:
        // 95000 ms shows as 01:35. Hours are not shown, so 3,700,000 ms shows as 01:40.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        initMediaPlayer(url);
    }

    public AudioPlayer(AppCompatActivity activity, BamImageView play_pause, SeekBar seekBar, TextView tvMusicCur, TextView tvMusicMax, String url, ParentAudioListener mListener) {

        mediaPlayer = new MediaPlayer();
        this.activity = activity;
        this.play_pause = play_pause;
        this.seekBar = seekBar;
        this.musicLength = tvMusicMax;
        this.musicCur = tvMusicCur;
        this.mParentAudioListener = mListener;
        this.parentListener = mListener;

        //时间格式
        format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        initMediaPlayer(url);
    }

    //初始化播放器
    private void initMediaPlayer(String url) {
        try {
            seekBar.setOnSeekBarChangeListener(new MySeekBar());
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once. The prepared and completion listeners registered below
            // fire later.
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(false);        //不重复播放
            mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The seek bar uses milliseconds as its unit, so its progress can be passed
                    // straight to seekTo.
                    seekBar.setMax(mediaPlayer.getDuration());       //总时常
                    musicLength.setText(format.format(mediaPlayer.getDuration()));
                    musicCur.setText("00:00");

                    play_pause.setClickable(true);
                    // The click runs the play branch of the button listener, so playback starts as
                    // soon as the audio is ready.
                    play_pause.performClick();
                }
            });
            mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resetting the stored position makes the next click play from the start.
                    currentPosition = 0;
                    mediaPlayer.seekTo(0);
                    musicCur.setText("00:00");
                    play_pause.setImageResource(R.mipmap.aibk_audioplayer_play);
                }

            });
            play_pause.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        // Reapplies the position saved on pause or on drag release; after
                        // completion it is 0.
                        mediaPlayer.seekTo(currentPosition);
                        // Cancelling the previous timer keeps a single updater running across
                        // repeated plays.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Shares the lock with DestoryAudio, so the player cannot be
                                // released between the null check and the position read.
                                synchronized (AudioPlayer.this) {
                                    // 拖动进度条时不更新进度
                                    if (isSeekBarChanging == false && mediaPlayer != null) {
                                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                        // Labels may only be changed on the UI thread, so the text
                                        // update is posted through the activity.
                                        activity.runOnUiThread(updateUI);
                                    }
                                }
                            }

                            Runnable updateUI = new Runnable() {
                                public void run() {
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        musicCur.setText("" + format.format(mediaPlayer.getCurrentPosition()));
                                    }
                                }
                            };

                        }, 0, 50);

                        play_pause.setImageResource(R.mipmap.aibk_audioplayer_pause);
                        if (isHaveChildAudio){
                            parentListener.onStopChildAudioPlayer();
                        }

                    } else {
                        mediaPlayer.pause();
                        // The seek bar's progress, last set by the timer or a drag, becomes the
                        // resume point.
                        currentPosition = seekBar.getProgress();
                        play_pause.setImageResource(R.mipmap.aibk_audioplayer_play);
                    }
                }
            });
            // Stays disabled until onPrepared re-enables it, so no click reaches a player that has
            // not finished loading.
            play_pause.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //外部销毁播放器
    public void DestoryAudio() {
        // Holding the timer task's lock and raising the drag flag stop further updates before the
        // player is released and cleared.
        synchronized (this) {
            isSeekBarChanging = true;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        // Also releases the MediaPlayer this class inherits from, which is separate from the one
        // used for playback.
        super.release();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    //暂停
    public void pauseAudio() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // Going through the button click reuses its pause branch, which saves the position
                // and swaps the icon.
                play_pause.performClick();
            }
        }
    }



    //seekBar的拖拽事件
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            // Keeps the timer from pulling the thumb back while it is being dragged.
            isSeekBarChanging = true;
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = false;
            // The drop position is applied now and also stored, so a paused player resumes from it
            // on the next click.
            mediaPlayer.seekTo(seekBar.getProgress());
            currentPosition = seekBar.getProgress();

        }

    }


    public interface ParentAudioListener{
        void onStopChildAudioPlayer();
    }


    /**
     * 采取设置倍速接口
     * @param params
     */
    public boolean setPlaySpeed(float params) {
        // PlaybackParams exist only from API 23, so older devices get false.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    try {
            boolean wasPlaying = mediaPlayer.isPlaying();
            PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
            playbackParams.setSpeed(params);
            mediaPlayer.setPlaybackParams(playbackParams);
            // Changing the playback params can set a paused player running, so it is paused again
            // to keep its earlier state.
            if (!wasPlaying && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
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
