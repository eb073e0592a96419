/*
 * Plays a downloaded audio file by streaming its raw bytes into an AudioTrack set to 16 kHz mono
 * 16-bit PCM, with a speaker animation on an optional ImageView. downLoadAudio fetches the file on
 * its own thread into the app's external audio folder and sets the play path once the copy
 * completes. createAudioTrack must run before start, which hands playback to a single-thread
 * executor. The volatile status is what stop uses to end that worker's write loop, after which
 * stop builds a fresh track. As a lifecycle observer, the class pauses on resume, pause and stop,
 * and deletes the downloaded files on destroy.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast;
import com.zenreren.znbkxx.teacher.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioTracker implements DefaultLifecycleObserver {

    private static final String TAG = "AudioTracker";
    /**
     * 采样率
     */
    private static final int SAMPLE_RATE = 16000;
    /**
     * 声道
     */
    private static final int CHANNEL = AudioFormat.CHANNEL_OUT_MONO;
    /**
     * 采样精度
     */
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * 缓冲去大小
     */
    private int mBufferSizeInBytes = 0;

    /**
     * 播放文件路径
     */
    private String mFilePath = "";

    /**
     * 下载完成时存放在本地的地址（处理转换后的地址）
     */
    String mAudioPath;

    /**
     * 状态
     */
    private volatile Status mStatus = Status.STATUS_NO_READY;

    /**
     * 线程池
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    //AudioTrack
    private AudioTrack mAudioTrack;

    /**
     * Main-thread handler for animation changes requested from the playback worker thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 创建 AudioTrack，根据系统版本选择不同的创建方式
     *
     * @throws IllegalStateException
     */
    public void createAudioTrack() throws IllegalStateException {
        //1. 获取最小缓冲区
        mBufferSizeInBytes = AudioTrack.getMinBufferSize(SAMPLE_RATE, CHANNEL, AUDIO_FORMAT);
        // A zero or negative size means the platform rejected this format, so no track is built
        // and the status is left unchanged.
        if (mBufferSizeInBytes <= 0) {
            throw new IllegalStateException("AudioTrack is not available " + mBufferSizeInBytes);
        }

        //2. 创建AudioTrack
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the builder also sets usage and content type. Older versions use the
            // stream-type constructor with the same rate, channel, encoding and buffer size.
            mAudioTrack = new AudioTrack.Builder()
                    //播放属性
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .build())
                    //音频参数
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AUDIO_FORMAT)
                            .setSampleRate(SAMPLE_RATE)
                            .setChannelMask(CHANNEL)
                            .build())
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(mBufferSizeInBytes)
                    .build();
        } else {
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, CHANNEL, AUDIO_FORMAT, mBufferSizeInBytes, AudioTrack.MODE_STREAM);
        }

        //设置为准备状态
        mStatus = Status.STATUS_READY;
    }

    /**
     * 设置播放的路径
     */
    public void setMFilePath(String filePath) {
        mFilePath = filePath;
    }

    public String getmFilePath() {
        return mFilePath;
    }

    /**
     * 开始播放
     *
     * @throws IllegalStateException
     */
    public void start() throws IllegalStateException {
        // A missing or uninitialized track means createAudioTrack has not run, or release has
        // cleared it.
        if (mStatus == Status.STATUS_NO_READY || mAudioTrack == null || mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            throw new IllegalStateException("播放器尚未初始化");
        }
        // Starting again while playing goes through stop, which ends the current loop and builds a
        // new track, so the file plays again from its first byte.
        if (mStatus == Status.STATUS_START) {
            stop();
        }

        // With no path yet, the status is left unchanged and a toast asks the user to wait. The
        // worker below then only reports playPrepare.
        if (!mFilePath.isEmpty()) {
            mStatus = Status.STATUS_START;
        } else {
            MyToast.INSTANCE.showToast("音频下载中，请稍等");
        }

        //开启一个线程去播放
        mExecutorService.execute(() -> {
            try {
                playAudioData();
            } catch (IOException e) {
                mMainHandler.post(() -> {
                });
            }
        });
    }

    private ImageView mIvAudioAnim;
    private AnimationDrawable animationDrawable;

    public void setImageView(ImageView iv) {
        mIvAudioAnim = iv;
        // The animation drawable is loaded here so stopAnim has one to reset even before any
        // playback has started.
        mIvAudioAnim.clearAnimation();
        mIvAudioAnim.setImageResource(R.drawable.anim_laba);
        animationDrawable = (AnimationDrawable) mIvAudioAnim.getDrawable();
    }

    //获取音频的总时间（秒）
    public int getDuration() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(mFilePath);
            // The duration comes from file metadata, not from the byte stream that is played.
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); // 播放时长单位为毫秒
            double milliseconds = Double.parseDouble(duration);
            double seconds = (milliseconds / 1000);
            BigDecimal data = new BigDecimal(seconds);
            // Milliseconds become whole seconds rounded half up: 2500 ms gives 3 and 2499 ms gives
            // 2.
            BigDecimal result = data.setScale(0, BigDecimal.ROUND_HALF_UP);
            return result.intValue();
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any failure, such as an empty path or a missing duration entry, returns 0.
            return 0;
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 开始播放，并且回调播放状态
     * <p>
     * 从流中读取可播放的音频数据块到audioTrack用于直接播放
     *
     * @throws IOException
     */
    private void playAudioData() throws IOException {
        if (!mFilePath.isEmpty()) {
            // The file is opened only after the empty-path check, so the not-yet-downloaded case
            // never touches the file system.
            InputStream inputStream = new DataInputStream(new BufferedInputStream(new FileInputStream(mFilePath)));
            try {
                // Listener callbacks here run on the executor thread, while the animation is
                // posted to the main thread.
                if (mPlayListener != null) {
                    mPlayListener.playStart();
                }

                mMainHandler.post(() -> startAnim());

                //开始播放
                int ret;
                // Bytes go to the track exactly as read, with no header parsing, so the file has
                // to hold 16 kHz mono 16-bit PCM to sound right. Each read is at most one minimum
                // buffer.
                byte[] buffer = new byte[mBufferSizeInBytes];
                // The loop keeps the track it started with; stop() may replace the field meanwhile.
                AudioTrack audioTrack = mAudioTrack;
                audioTrack.play();
                // The loop ends at end of file or as soon as stop changes the status. Because the
                // status is volatile, that change is visible to this thread.
                while ((ret = inputStream.read(buffer)) != -1 && mStatus == Status.STATUS_START) {
                    audioTrack.write(buffer, 0, ret);
                }

                //播放完成
                mMainHandler.post(() -> {
                    stopAnim();
                    // Left as is when a stop or a new track replaced this loop's track meanwhile.
                    if (mAudioTrack == audioTrack) mStatus = Status.STATUS_FINISH;

                });

                if (mPlayListener != null) {
                    mPlayListener.playFinish();
                }
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }

        } else {
            // With no file yet, the listener is told playback is still being prepared instead of
            // started.
            if (mPlayListener != null) {
                mPlayListener.playPrepare();
            }
        }
    }

    /**
     * 停止播放，会回调播放状态
     *
     * @throws IllegalStateException
     */
    public void stop() throws IllegalStateException {
        // Nothing is playing in these states, so there is nothing to stop. After a stop the status
        // is READY again, so a second call returns here.
        if (mStatus == Status.STATUS_NO_READY || mStatus == Status.STATUS_READY) {
            return;
        }
        // Set first so the worker loop sees it and stops writing before the track is torn down.
        mStatus = Status.STATUS_STOP;
        if (mAudioTrack != null) {
            stopAnim();
        }
        if (mPlayListener != null) {
            mPlayListener.playFinish();
        }
        // pause and flush drop queued audio and the old track is released. A fresh track is then
        // built and the status returns to READY.
        mAudioTrack.pause();        //break to stop
        mAudioTrack.flush();
        mAudioTrack.release();
        mAudioTrack = null;
        createAudioTrack();
    }

    /**
     * 释放AudioTrack
     */
    public void release() {
        // Returning to NO_READY makes start throw until createAudioTrack runs again.
        mStatus = Status.STATUS_NO_READY;
        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        // The status stays START, so a later start goes through stop and replays from the
        // beginning instead of resuming.
        if (mStatus == Status.STATUS_START) {
            mAudioTrack.pause();
        }
    }

    private void startAnim() {
        if (mIvAudioAnim != null) {
            // Each start reloads the drawable, so the animation begins from its first frame.
            mIvAudioAnim.setImageResource(R.drawable.anim_laba);
            animationDrawable = (AnimationDrawable) mIvAudioAnim.getDrawable();
            animationDrawable.start();
        }
    }

    public void stopAnim() {
        if (mIvAudioAnim != null) {
            animationDrawable.stop();
            // Frame 0 is left showing as the resting icon.
            animationDrawable.selectDrawable(0);
            mIvAudioAnim.clearAnimation();
        }
    }

    public void downLoadAudio(String url, String msgID) {
        // Runs on a new plain thread, not the playback executor, so a download and a playback can
        // overlap.
        new Thread(() -> {
            //耗时的操作
            try {
                URL resourceUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) resourceUrl.openConnection();
                // Connecting and reading each time out after 5 seconds. A timeout lands in the
                // outer catch and leaves the play path unchanged.
                conn.setReadTimeout(5000);
                conn.setConnectTimeout(5000);
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setRequestMethod("GET");
                try {
                // Any status other than 200 writes nothing and leaves the play path as it was.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream is = conn.getInputStream(); //获得服务器返回的流
                    //写入到文件
                    FileOutputStream fos = null;
                    File file = null;
                    try {
                    if (is != null) {
                        // The file is named by msgID inside the app's external audio folder.
                        FileUtils fileUtils = new FileUtils(Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/Android/data/com.zenreren.znbkxx.teacher/files/audio/");
                        file = fileUtils.createFile(Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/Android/data/com.zenreren.znbkxx.teacher/files/audio/", msgID);

                        fos = new FileOutputStream(file);
                        mAudioPath = Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/Android/data/com.zenreren.znbkxx.teacher/files/audio/" + msgID;//下载音频的本地路径
                        //写入到文件
                        byte[] buffer = new byte[1024];
                        int len ;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    }

                    if (fos != null) {
                        fos.flush();
                    }
                    } catch (IOException e) {
                        // A broken copy leaves no partial file that would later count as downloaded.
                        if (file != null) file.delete();
                        throw e;
                    } finally {
                        try {
                            // The nested finally closes the input even if closing the output
                            // throws.
                            if (fos != null) fos.close();
                        } finally {
                            if (is != null) is.close();
                        }
                    }
                    // 设置播放路径
                    if (!mAudioPath.isEmpty()) {
                        setMFilePath(mAudioPath);
                    }
                }
                } finally {
                    // Disconnects whether or not the response was 200.
                    conn.disconnect();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Clears the whole audio folder, so files downloaded for every message are removed, not only
     * this instance's.
     */
    public void deleteAudio() {
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/Android/data/com.zenreren.znbkxx.teacher/files/audio/";
        File file = new File(path);
        if (file.exists()) {
            deleteFile(path);
        }
    }

    //删除文件夹下所有文件
    private void deleteFile(String path) {
        try {
            File file = new File(path);
            File[] files = file.listFiles();
            // Only regular files directly in the folder are deleted; subfolders are left. If the
            // listing fails, the exception is caught and printed.
            for (File value : files) {
                if (value.isFile()) {
                    File delete_file = new File(value.getPath());
                    delete_file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 状态枚举
     */
    public enum Status {
        /**
         * createAudioTrack moves NO_READY to READY, and start moves to START. A loop that ends by
         * itself sets FINISH. stop passes through STOP back to READY, and release returns to
         * NO_READY.
         */
        STATUS_NO_READY,
        STATUS_READY,
        STATUS_START,
        STATUS_FINISH,
        STATUS_STOP
    }


    private PlayListener mPlayListener;

    public void setPlayListener(PlayListener playListener) {
        mPlayListener = playListener;
    }

    /**
     * 播放状态监听接口
     */
    public interface PlayListener {
        //播放准备
        void playPrepare();

        //开始播放
        void playStart();

        //播放完成
        void playFinish();
    }

    /**
     * 下载回调
     */
    public interface DownListener {
        void downStart();

        void downFinish(String filePath);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Destroy deletes the downloaded files but does not release the track.
        deleteAudio();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Resume pauses as well, so playback never continues by itself when the screen comes back.
        pause();

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        pause();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        pause();
    }

}
