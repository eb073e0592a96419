/*
 * A compound view that wraps one MediaPlayer with a play/pause button, an animated sound
 * indicator, an introduction text and a separate article button. The caller sets a local path with
 * setMediaPath. The first press of the play button prepares the player asynchronously and starts
 * it when it is ready. Later presses pause or resume it. isFirst chooses between preparing and
 * resuming, and reset sets it back so the player can take a new path. startOnPrepared lets a pause
 * that comes during preparation cancel the automatic start.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.MaequeeText
import com.zenreren.znbkxx.teacher.widget.SoundView

class CommonAudioPlayer : RelativeLayout {

    /**
     * Created once with the view and never reassigned, so reset and releaseMusic always act on
     * this same instance.
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * The last value given to setPlaySpeed, returned by getSpeed. It is stored even when the
     * platform call is skipped or fails, and it is 0.0 before any call.
     */
    private var mSpeed: Double = 0.toDouble()


    /**
     * True until a prepare has been started. The button uses it to pick prepareAsyncAndPlay over
     * restartMusic, and reset makes it true again.
     */
    private var isFirst = true
    // Cleared by pauseMusic, so a pause while the audio is still loading keeps it from starting.
    private var startOnPrepared = false

    constructor(context: Context) : super(context) {
        // The stream type is set before initView and before any prepare, because the player
        // applies it when it prepares.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        initView(context)
    }

    /**
     * 加载布局并设置播放按钮的点击事件
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.aibk_layout_common_audio, this, true)
        val playBtn = findViewById<BamImageView>(R.id.iv_play)
        playBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    // When the player is playing, the press pauses it and shows the play icon.
                    // Otherwise the pause icon is shown first, and then the player is either
                    // prepared, on the first press, or resumed.
                    if (mediaPlayer.isPlaying) {
                        pauseMusic()
                        val ivPlay = findViewById<BamImageView>(R.id.iv_play)
                        ivPlay!!.setImageResource(R.mipmap.aibk_audioplayer_play)
                    } else {
                        val imageView =
                            findViewById(R.id.iv_play) as BamImageView?
                        imageView!!.setImageResource(R.mipmap.aibk_audioplayer_pause)
                        if (isFirst) {
                            prepareAsyncAndPlay()
                        } else {
                            restartMusic()
                        }
                    }
                    // Set again on every press. On completion it restores the play icon and hides
                    // the indicator but leaves isFirst false, so the next press resumes through
                    // restartMusic.
                    mediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                        override fun onCompletion(mp: MediaPlayer) {
                            val imageView =
                                findViewById(R.id.iv_play) as BamImageView?
                            imageView!!.setImageResource(R.mipmap.aibk_audioplayer_play)
                            val soundView = findViewById<SoundView>(R.id.sound_view)
                            soundView.visibility = View.GONE
                        }
                    })
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 开始播放
     */
    fun startMusic() {
        val soundView = findViewById<SoundView>(R.id.sound_view)
        soundView.visibility = View.VISIBLE
        mediaPlayer.start()
    }

    /**
     * 设置音频文件本地路径
     *
     * @param path 路径
     */
    fun setMediaPath(path: String) {
        // The player must be idle, that is, fresh or just reset. This call is not wrapped in a
        // try, so an exception from it reaches the caller.
        mediaPlayer.setDataSource(path)
    }

    /**
     * 设置音频介绍文字
     *
     * @param text
     */
    fun setIntroduction(text: String) {
        val textView = findViewById<MaequeeText>(R.id.tv_introduction)
        textView.text = text
    }


    /**
     * 准备开始播放
     */
    fun prepareAsyncAndPlay() {
        val soundView = findViewById(R.id.sound_view) as SoundView?
        soundView!!.start()
        try {
            if (!mediaPlayer.isPlaying) {
                // Both flags are set before preparing: isFirst routes later presses to
                // restartMusic, and startOnPrepared allows the start in onPrepared unless
                // pauseMusic clears it first.
                isFirst = false
                startOnPrepared = true
                mediaPlayer.prepareAsync()
                // The listener is registered on the same thread right after prepareAsync. The
                // prepared callback comes later through the player's event handler, so it still
                // finds the listener.
                mediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                    override fun onPrepared(mp: MediaPlayer) {
                        // If pauseMusic ran during preparation, the player stays prepared but not
                        // started, and the play icon is shown. The next press then resumes it
                        // through restartMusic.
                        if (!startOnPrepared) {
                            (findViewById(R.id.iv_play) as BamImageView?)!!.setImageResource(R.mipmap.aibk_audioplayer_play)
                            return
                        }
                        mediaPlayer.start()
                        val play = findViewById(R.id.iv_play) as BamImageView?
                        play!!.setImageResource(R.mipmap.aibk_audioplayer_pause)
                        val sound = findViewById<SoundView>(R.id.sound_view)
                        sound.visibility = View.VISIBLE
                    }
                })
            }

        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    /**
     * 释放资源
     */
    fun releaseMusic() {
        val mSoundView = findViewById<SoundView>(R.id.sound_view)
        mSoundView.stop()

        try {
            // The player is stopped only if it is playing, but it is released in every case. After
            // this call the view cannot play again with this player.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        mediaPlayer.release()
    }

    /**
     * 暂停
     */
    fun pauseMusic() {
        // Clearing this flag here is what cancels a pending automatic start in onPrepared.
        startOnPrepared = false
        val mSoundView = findViewById<SoundView>(R.id.sound_view)
        mSoundView.stop()

        try {
            // When the player is not playing, for example while it is still preparing, only the
            // indicator animation stops, and the icon and visibility stay as they are.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                val play = findViewById(R.id.iv_play) as BamImageView?
                play!!.setImageResource(R.mipmap.aibk_audioplayer_play)
                val sound = findViewById<SoundView>(R.id.sound_view)
                sound.visibility = View.GONE
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()

        }

    }

    fun reset() {
        try {
            // Returns the player to the idle state, so setMediaPath must be called again before
            // playing. With isFirst set to true, the next press prepares the player.
            mediaPlayer.reset()
            isFirst = true
        } catch (e: IllegalStateException) {
            e.printStackTrace()

        }

    }

    /**
     * 重新开始音频播放
     */
    fun restartMusic() {
        val mSoundView = findViewById<SoundView>(R.id.sound_view)
        mSoundView.start()

        // When the player is already playing, only the indicator animation restarts.
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
            val play = findViewById(R.id.iv_play) as BamImageView?
            play!!.setImageResource(R.mipmap.aibk_audioplayer_pause)
            val sound = findViewById<SoundView>(R.id.sound_view)
            sound.visibility = View.VISIBLE
        }

    }

    /**
     * 是否显示播放按钮
     *
     * @param visible
     */
    fun playVisible(visible: Int) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        val imageView = findViewById<BamImageView>(R.id.iv_play)
        imageView.visibility = visible
    }

    /**
     * 设置播放速度（仅支持从 6.0 开始的语音设置）
     *
     * @param speed
     */
    fun setPlaySpeed(speed: Float) {
        mSpeed = speed.toDouble()
        // PlaybackParams exist only from API 23. On older versions only mSpeed changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val params = mediaPlayer.playbackParams
                params.speed = speed
                mediaPlayer.playbackParams = params
            } catch (e: Exception) {

                // Any error from the platform, such as an unsupported speed or a wrong player
                // state, is only logged.
                Log.e("TAG", "setPlaySpeed: ", e)
            }

        }
    }

    fun getSpeed(): Double {
        return mSpeed
    }

    /**
     * 原文监听
     *
     * @param onClickListener
     */
    fun setArticleListen(onClickListener: View.OnClickListener) {
        // A click listener for the article button, which is separate from the play button and set
        // by the caller.
        val play = findViewById(R.id.iv_article) as BamImageView?
        play!!.setOnClickListener(onClickListener)
    }

    fun setArticleImageDrawable(id: Int) {
        val play = findViewById(R.id.iv_article) as BamImageView?
        play!!.setImageResource(id)

    }

    fun articleVisible(visible: Int) {
        val imageView = findViewById<BamImageView>(R.id.iv_article)
        imageView.visibility = visible
    }

    interface SelectSpeedCallback {
        /**
         * The chosen speed is passed as a Double, the same type that getSpeed returns.
         */
        fun selectCallback(playerSpeed: Double)
    }
}
