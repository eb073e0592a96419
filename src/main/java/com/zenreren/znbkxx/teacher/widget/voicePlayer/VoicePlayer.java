/*
 * Ties one MediaPlayer to a play icon, a seek bar and an optional time label. A tap on the icon
 * only calls the listener. play() loads the URL asynchronously on first use and starts playback
 * once onPrepared fires; later calls toggle between play and pause. While playing, a main-thread
 * runnable refreshes the bar and the label every 200 ms. Dragging the bar seeks in proportion,
 * buffering fills the secondary progress, and completion resets the icon and tells the listener.
 * As a lifecycle observer it pauses on onPause, and on onDestroy it releases and drops the player.
 */
package com.zenreren.znbkxx.teacher.widget.voicePlayer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenreren.znbkxx.teacher.R;

import java.io.IOException;
import java.util.Locale;

/**
 * Player of a question's main audio: a play/pause icon, a seek bar and a "played/total" time
 * label. A tap on the icon asks the listener (onStartPlay), which pauses other players and calls
 * play(); the audio is loaded on the first play. It pauses when its lifecycle owner pauses.
 */
public class VoicePlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, DefaultLifecycleObserver {

    private final SeekBar seekBar;
    private final String url;
    private final TextView tvTime;
    private final ImageView ivPlay;
    private final boolean isShowTime;
    private final boolean isSeekBackStart;
    private final PlayListener playListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    /**
     * isPreparing prevents a second prepareAsync while one is still running. startOnPrepared
     * records that playback was asked for before preparation finished.
     */
    private boolean isPrepared = false;
    private boolean isPreparing = false;
    private boolean startOnPrepared = false;

    /**
     * The runnable re-posts itself only while the player is actually playing, so it ends on its
     * own after a pause or completion.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
                showProgress();
                handler.postDelayed(this, 200);
            }
        }
    };

    /**
     * @param isSeekable      the seek bar can be dragged
     * @param isShowTime      tvTime shows "played/total"
     * @param isSeekBackStart after the end the bar goes back to the start
     */
    public VoicePlayer(SeekBar seekBar, String url, TextView tvTime, ImageView ivPlay, boolean isSeekable,
                       boolean isShowTime, boolean isSeekBackStart, PlayListener playListener) {
        this.seekBar = seekBar;
        this.url = url;
        this.tvTime = tvTime;
        this.ivPlay = ivPlay;
        this.isShowTime = isShowTime;
        this.isSeekBackStart = isSeekBackStart;
        this.playListener = playListener;

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);

        seekBar.setEnabled(isSeekable);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (mediaPlayer != null && isPrepared && bar.getMax() > 0) {
                    // Bar progress maps to time in proportion: progress 25 of 100 on a 200000 ms
                    // track seeks to 50000 ms. Doing the product in long keeps it from overflowing
                    // an int on long tracks.
                    mediaPlayer.seekTo((int) ((long) bar.getProgress() * mediaPlayer.getDuration() / bar.getMax()));
                    showProgress();
                }
            }
        });
        ivPlay.setImageResource(R.mipmap.icon_subchild_music_play);
        ivPlay.setOnClickListener(v -> playListener.onStartPlay());
    }

    /**
     * Starts playing, or pauses when playing; loads the audio first if needed.
     */
    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        if (!isPrepared) {
            // Repeated taps during loading only keep startOnPrepared set; the source is set and
            // prepared just once.
            startOnPrepared = true;
            if (!isPreparing) {
                isPreparing = true;
                try {
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepareAsync();
                } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
                    isPreparing = false;
                    startOnPrepared = false;
                    // A failed start resets the player so that the next play() can set the source
                    // again.
                    mediaPlayer.reset();
                }
            }
            return;
        }
        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            mediaPlayer.start();
            ivPlay.setImageResource(R.mipmap.icon_subchild_music_pause);
            handler.post(progressTick);
        }
    }

    public void pause() {
        // Clearing startOnPrepared here stops a preparation that is still running from starting
        // playback when it completes.
        startOnPrepared = false;
        if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        ivPlay.setImageResource(R.mipmap.icon_subchild_music_play);
        handler.removeCallbacks(progressTick);
    }

    /**
     * Back to the start, not playing.
     */
    public void rePlay() {
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.seekTo(0);
        }
        seekBar.setProgress(0);
        ivPlay.setImageResource(R.mipmap.icon_subchild_music_play);
        showTime(0);
    }

    private void showProgress() {
        int duration = mediaPlayer.getDuration();
        int position = mediaPlayer.getCurrentPosition();
        if (duration > 0) {
            // With max 100, a position of 30000 of 120000 ms gives progress 25. A zero or unknown
            // duration leaves the bar as it is.
            seekBar.setProgress((int) ((long) seekBar.getMax() * position / duration));
        }
        showTime(position);
    }

    private void showTime(int position) {
        if (isShowTime && tvTime != null) {
            // Before preparation, the total shows as 00:00.
            int duration = mediaPlayer != null && isPrepared ? mediaPlayer.getDuration() : 0;
            tvTime.setText(format(position) + "/" + format(duration));
        }
    }

    private static String format(int millis) {
        // 75000 ms is shown as 01:15, and negative times are shown as 00:00.
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        isPreparing = false;
        showTime(0);
        if (startOnPrepared) {
            // This time play() takes the prepared branch and starts playback.
            play();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressTick);
        // isSeekBackStart chooses whether the finished bar shows as empty or full.
        seekBar.setProgress(isSeekBackStart ? 0 : seekBar.getMax());
        ivPlay.setImageResource(R.mipmap.icon_subchild_music_play);
        playListener.onFinishPlay();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The buffered percentage maps onto the bar's scale: 40% of max 100 gives 40.
        seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the player makes the null checks in play, pause and the seek handler skip it
            // from then on.
            mediaPlayer = null;
        }
    }

    public interface PlayListener {
        void onStartPlay();

        void onFinishPlay();
    }
}
