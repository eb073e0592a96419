/*
 * Plays one audio clip from a URL through a MediaPlayer and mirrors its state on a play button
 * image and a SeekBar. A tap on the button hands off to the listener once the clip is prepared;
 * before that, it loads the clip on a worker thread through playUrl. playUrl prepares
 * synchronously and starts playback only if startOnPrepared is still set. A 50 ms Timer sends
 * message 0 to the handler to move the bar during playback, while messages 1 and 2 report a load
 * failure and reset the bar after completion. stop() cancels the timer and releases the player,
 * after which the timer task and handler return early because mediaPlayer is null.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class SubChildVoicePlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, DefaultLifecycleObserver {
    /**
     * Public, and set to null by stop(), so any outside caller must check for null once stop() has
     * run.
     */
    public MediaPlayer mediaPlayer; // 媒体播放器
    private SeekBar seekBar; // 拖动条
    private String musicUrl; //播放地址
    private Timer mTimer; // 计时器
    private TimerTask timerTask;
    private ImageView ivPlay;
    /**
     * Becomes true in onPrepared; until then a tap loads the clip instead of calling onStartPlay.
     */
    private boolean isPrepare = false;
    private boolean palyClick = false;
    // Cleared by pause(), so a pause while the audio is still loading keeps it from starting.
    private volatile boolean startOnPrepared = false;
    private PlayListener playListener;
    /**
     * When true, onCompletion queues message 2, so the bar and button go back to the start 1.5 s
     * after the clip ends.
     */
    private boolean isSeekBackStart = true;

    public boolean isPrepare() {
        return isPrepare;
    }

    public void setPrepare(boolean prepare) {
        isPrepare = prepare;
    }

    /**
     * Wires the button and bar listeners, creates the MediaPlayer and starts the progress timer,
     * but loads no audio until the first tap.
     */
    public SubChildVoicePlayer(Context context, SeekBar seekBar, String musicUrl, ImageView ivPlay, boolean isSeekBackStart, PlayListener playListener) {
        this.seekBar = seekBar;
        this.musicUrl = musicUrl;
        this.ivPlay = ivPlay;
        this.isSeekBackStart = isSeekBackStart;
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the button's current drawable with the loading icon by constant state,
                // so repeated taps are ignored while the loading image is shown.
                if (ivPlay.getDrawable().getCurrent().getConstantState()
                        .equals(context.getDrawable(R.mipmap.ic_music_loading).getConstantState())) {
                    return;
                }
                ivPlay.setImageResource(R.drawable.music_loading);
                if (isPrepare) {//如果已经准备好，就直接开始播放，否则先加载资源再播放
                    // Once prepared, the tap only notifies the listener; this branch does not
                    // start the MediaPlayer itself.
                    playListener.onStartPlay();
                }else{
                    // Set before the thread starts so that playUrl sees it after prepare(); a
                    // pause() in between clears it again.
                    startOnPrepared = true;
                    // prepare() blocks until the source is loaded, so it runs off the thread that
                    // handles the tap.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            playUrl(musicUrl);
                        }
                    }).start();
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBarChangeEvent());

        try {
            mediaPlayer = new MediaPlayer();
            //设置播放的音量类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置监听器
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);

            mediaPlayer.setOnCompletionListener(this);

        } catch (Exception e) {
            e.printStackTrace();

        }
        startTime();
        // The bar stays disabled here and again in onPrepared, so it shows progress but the user
        // cannot drag it unless other code enables it.
        this.seekBar.setEnabled(false);
        this.playListener = playListener;

    }

    /**
     * 开启计时器, 每隔50ms更新一下进度
     */
    private void startTime() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (mediaPlayer == null)
                        return;
                    // Skipping updates while the bar is pressed keeps the timer from overwriting a
                    // drag in progress.
                    if (mediaPlayer.isPlaying() && seekBar.isPressed() == false) {
                        handler.sendEmptyMessage(0); // 发送消息
                    }
                }
            };
            mTimer.schedule(timerTask, 0, 50);
        }

    }

    /**
     * Toggles playback: it starts the clip when it is prepared and idle, and pauses it when it is
     * playing. Before the clip is prepared it only sets palyClick.
     */
    public void play() {
        palyClick = true;
        if (isPrepare) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                ivPlay.setImageResource(R.mipmap.icon_subchild_music_pause);
            } else {
                pause();
            }
        }
    }

    /**
     * Rewinds to 0 and shows the play icon without starting playback.
     */
    public void rePlay() {
        mediaPlayer.seekTo(0);
        seekBar.setProgress(0);
        ivPlay.setImageResource(R.mipmap.icon_subchild_music_play);
    }

    private void playUrl(final String url) {
        try {
            // reset() returns the player to the idle state, so setDataSource can be called on an
            // instance that was used before.
            mediaPlayer.reset();
            //设置数据源
            mediaPlayer.setDataSource(url);
            // 同步准备播放，完成前阻塞当前线程
            mediaPlayer.prepare();
            // When a pause arrived during loading, the clip stays prepared but silent.
            if (!startOnPrepared) {
                return;
            }
            //开始播放
            mediaPlayer.start();
            // The icon change is posted to the handler because this method runs on the worker
            // thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ivPlay.setImageResource(R.mipmap.icon_subchild_music_pause);
                }
            });
            playListener.initFirstPlay();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        } catch (SecurityException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        }
    }

    public void pause() {
        startOnPrepared = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            ivPlay.setImageResource(R.mipmap.icon_subchild_music_play);
            mediaPlayer.pause();
        }
    }

    /**
     * Releases the player and stops the timer; the timer is only created in the constructor, so
     * later ticks and messages find mediaPlayer null and return.
     */
    public void stop() {
        ivPlay.setImageResource(R.mipmap.icon_subchild_music_play);
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 自定义 Handler
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after stop(), for example the delayed message 2, so a released
            // player is checked first.
            if (mediaPlayer == null)
                return;
            int position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();

            switch (msg.what) {
                case 0:
                    if (duration > 0) {
                        // 计算进度（获取进度条最大刻度*当前时间 / 总时间）
                        long pos = seekBar.getMax() * position / duration;
                        seekBar.setProgress((int) pos);
                    }
                    break;
                case 1:
                    ivPlay.setImageResource(R.mipmap.icon_subchild_music_play);
                    MyToast.INSTANCE.showToast("音频地址出错，无法获取音频资源");
                    break;
                case 2:
                    seekBar.setProgress(0);
                    ivPlay.setImageResource(R.mipmap.icon_subchild_music_play);
                    break;

            }
        }
    };

    @Override
    public void onDestroy(LifecycleOwner owner) {
        pause();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        pause();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        pause();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        pause();
    }

    /**
     * Runs when the player reports that it is prepared. It marks the clip ready, rewinds to the
     * start and resets the bar, leaving the play icon shown.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        /**prepare完成后会回掉onPrepared，在这里完成准备后的工作。*/
        ivPlay.setImageResource(R.mipmap.icon_subchild_music_play);
        isPrepare = true;
        mediaPlayer.seekTo(0);
        seekBar.setProgress(0);
        setPrepare(true);
        seekBar.setEnabled(false);
    }

    /**播放完成后的回调*/
    @Override
    public void onCompletion(MediaPlayer mp) {
        // The bar is filled to max at once because the timer stops sending updates once
        // isPlaying() turns false.
        seekBar.setProgress(seekBar.getMax());
        if (isSeekBackStart) {
            handler.sendEmptyMessageDelayed(2, 1500);
        }
        ivPlay.setImageResource(R.mipmap.icon_subchild_music_play);
        playListener.onFinishPlay();
    }

    /**更新拖动条进度，控制拖动条上缓冲条的进度*/
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        seekBar.setSecondaryProgress(percent);
    }


    private class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Converts bar units back to milliseconds: with progress 25, duration 120000 ms and
            // max 100, the result is 25*120000/100 = 30000 ms.
            this.progress = progress * mediaPlayer.getDuration() / seekBar.getMax();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only on release, using the last value stored by onProgressChanged.
            mediaPlayer.seekTo(progress);
        }
    }

    /**
     * initFirstPlay fires after the first load starts playback, onStartPlay fires on taps once the
     * clip is prepared, and onFinishPlay fires when playback completes.
     */
    public interface PlayListener {
        void initFirstPlay();

        void onStartPlay();

        void onFinishPlay();
    }
}
