/*
 * Plays audio through one MediaPlayer that is reused across sources given as a path or as an asset
 * file descriptor. Each setUpMedia call resets or creates the player, wires its callbacks to the
 * given OnPlayListener and starts asynchronous preparation. onPrepared sets isPrepared and calls
 * onPrepare only if pause was not requested meanwhile. start, pause, seekTo and speed changes are
 * queued on one single-thread executor, so they run in the order they are called and off the
 * caller's thread, while resume and stop call the player directly. The isPrepared, isPause and
 * isStoped flags gate both the player calls and the listener callbacks.
 */
package com.zenreren.klgcourseware.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地音频播放类
 */

public class KlgLocalMediaManager {

    private Context mContext;

    //音频播放器
    private MediaPlayer mMediaPlayer;

    //是否准备好
    private boolean isPrepared ;

    //是否暂停了
    private boolean isPause;

    /**
     * Set by stop and cleared by setUpMedia; while it is set, a player error does not report
     * onStartError.
     */
    private boolean isStoped;


    private OnPlayListener mListener;

    private long time;
    /**
     * Volatile because seekTo clears it on the executor thread and the seek-complete callback sets
     * it on another thread; changePlaySpeed skips its work while a seek is pending.
     */
    private volatile boolean mIsSeekComplete = true;
    private ExecutorService mSingleExecutor;



    public KlgLocalMediaManager() {
        mSingleExecutor = Executors.newSingleThreadExecutor();
    }

    public KlgLocalMediaManager(Context context) {
        this.mContext = context;
        mSingleExecutor = Executors.newSingleThreadExecutor();
    }


    /**
     * 设置音频文件
     *
     * @param filePath 音频地址
     */
    public void setUpMedia(final String filePath, final OnPlayListener listener) {

        isPause = false;
        isStoped = false;
        mListener = listener;
        isStoped = false;
        // An empty or null path reports onSourceError at once and leaves the player untouched;
        // this call has no null check, so listener must be non-null here.
        if (TextUtils.isEmpty(filePath)) {
            mListener.onSourceError();
            return;
        }
        //播放器已存在时复用并重置
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    if (listener != null) {
                        listener.onBufferingUpdate(mp, percent);
                    }
                }
            });
            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    mIsSeekComplete =true;
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Reset puts the player back to idle; returning true marks the error as
                    // handled, so MediaPlayer does not also call onCompletion.
                    mMediaPlayer.reset();
                    if (listener != null && !isStoped) {
                        listener.onStartError();
                    }
                    return true;
                }
            });
            // Buffering start and end are tracked only for players created by this path-based
            // setup.
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
        } else {
            // Reset returns the reused player to idle so that setDataSource can be called again.
            mMediaPlayer.reset();
        }

        isPrepared = false;
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Replaced on every call, so completion goes to the current listener.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        // The thread uses the player as it was at this call, even if the field changes later.
        final MediaPlayer player = mMediaPlayer;
        // setDataSource and prepareAsync run off the calling thread; an IllegalStateException is
        // only printed, and the listener is not told.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    player.setDataSource(filePath);
                    player.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onSourceError();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            }
        }.start();
        // If pause() ran before preparation finished, onPrepare is not sent; resume() then starts
        // playback, because isPrepared is already true.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                if (listener != null && !isPause) {
                    listener.onPrepare();
                }
            }
        });
    }


    /**
     * Same setup as the path version, except that the data source is set on the calling thread and
     * no info listener is attached; a null asset calls onSourceError on listener without a null
     * check.
     */
    public void setUpMedia(final AssetFileDescriptor asset, final OnPlayListener listener) {

        isPause = false;
        isStoped = false;
        mListener = listener;
        if (asset == null) {
            listener.onSourceError();
            return;
        }
        //播放器已存在时复用并重置
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    if (listener != null) {
                        listener.onBufferingUpdate(mp, percent);
                    }
                }
            });
            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    mIsSeekComplete =true;
                }
            });

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mMediaPlayer.reset();
                    if (listener != null && !isStoped) {
                        listener.onStartError();
                    }
                    return true;
                }
            });
        } else {
            mMediaPlayer.reset();
        }

        isPrepared = false;
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onComplete();
                }

            }
        });
        // Only an IOException is reported, as onSourceError.
        try {
            mMediaPlayer.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(),
                    asset.getLength());
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onSourceError();
            }
        }
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                if (listener != null && !isPause) {
                    listener.onPrepare();
                }
            }
        });
    }

    /**
     * Ignored until the player is prepared; the start itself runs on the executor.
     */
    public void start() {
        if (mMediaPlayer != null && isPrepared) {
            isPause = false;
            mSingleExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mMediaPlayer.start();
                }
            });
        }
    }

    public void pause() {
        // Set even when nothing is playing, so a later onPrepared holds back onPrepare.
        isPause = true;
        // The playing check happens now and the pause is queued, so onPausePlay fires only if
        // audio was playing at the time of the call.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mSingleExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mMediaPlayer.pause();
                }
            });
            if (mListener != null) {
                mListener.onPausePlay();
            }
        }
    }

    /**
     * Starts the player directly on the caller's thread rather than through the executor;
     * onResumePlay fires even when the player is not yet prepared.
     */
    public void resume() {
        if (mMediaPlayer != null && isPause) {
            if (isPrepared) {
                mMediaPlayer.start();
            }
            isPause = false;
            if (mListener != null) {
                mListener.onResumePlay();
            }
        }
    }

    public void release() {

        // shutdownNow drops any queued start, pause, seek or speed tasks.
        if (mSingleExecutor != null && !mSingleExecutor.isShutdown()) {
            mSingleExecutor.shutdownNow();
            mSingleExecutor = null;
        }
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            isPause = false;
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * After stop, start stays blocked until setUpMedia prepares the player again, because
     * isPrepared is cleared.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            isStoped = true;
            mMediaPlayer.stop();
            isPause = false;
            isPrepared = false;
            if (mListener != null) {
                mListener.onStopPlay();
            }
        }
    }

    /**
     * The prepared check runs when the task executes, so a seek queued before preparation finished
     * is dropped.
     */
    public void seekTo(final int msec) {
        mSingleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (mMediaPlayer != null && isPrepared) {
                    mIsSeekComplete = false;
                    mMediaPlayer.seekTo(msec);
                }
            }
        });
    }

    public interface OnPlayListener {
        void onSourceError();

        void onStartError();

        void onPrepare();

        void onComplete();

        void onPausePlay();

        void onResumePlay();

        void onStopPlay();

        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    /**
     * Reflects the pause request flag, not the player's own state; isPlay asks the player
     * directly.
     */
    public boolean isPause() {
        return isPause;
    }

    /**
     * 是否准备好
     */
    public boolean isPrepared() {
        return isPrepared;
    }

    public boolean isPlay() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        } else {
            return false;
        }

    }

    /**
     * Duration in milliseconds, or 0 until the player is prepared.
     */
    public int getDuring() {
        if (mMediaPlayer != null && isPrepared) {
            return mMediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    public int getCurrentPosition() {
        if (mMediaPlayer != null && isPrepared) {
            return mMediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    //修改音频的播放速度

    public void changePlaySpeed(final float speed) {
        // Runs only when the API level is above N and the player is prepared; the catch covers
        // only a failure to submit the task, not exceptions thrown inside run.
        if ( Build.VERSION.SDK_INT>Build.VERSION_CODES.N && isPrepared) {
            try {
                mSingleExecutor.execute(new Runnable() {
                    @Override
                    public void run() throws IllegalStateException {
                        long timeStar = System.currentTimeMillis();
                        // A speed set while a seek is pending, such as 1.5f right after seekTo, is
                        // skipped and not retried.
                        if (mIsSeekComplete) {
                            mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("aaaa", "IllegalStateException:" + e.toString());
            }
        }
    }

    private AlertDialog vipPayForDialog;

    /**
     * -1 means no buffering is in progress; otherwise it holds the time buffering started.
     */
    private long mLastBufferingStartTime = -1;

    /**
     * Records the start and end of buffering only, and returns true for every info event.
     */
    private MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mLastBufferingStartTime = System.currentTimeMillis();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mLastBufferingStartTime = -1;
            }
            return true;
        }
    };

}
