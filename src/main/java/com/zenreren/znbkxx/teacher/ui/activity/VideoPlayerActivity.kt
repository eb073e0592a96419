/*
 * Shows one video, a URL or a local file taken from the "VideoPath" intent extra, in a GSY detail
 * player with a cover frame from that video. initView hides the title and back button, creates an
 * OrientationUtils that starts disabled, and starts BitmapAsyncTask. That task reads a frame off
 * the main thread, then its onPostExecute puts the frame on the cover ImageView and calls
 * showVideoPlayer to build the player. onPrepared turns rotation on and sets isPlay, while onPause
 * and onResume toggle isPause. Together these two flags decide whether rotations reach the player
 * and whether onDestroy releases it.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.base.BaseViewModel
import com.zenreren.znbkxx.teacher.databinding.ActivitySimpleDetailPlayerBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.android.synthetic.main.activity_simple_detail_player.*
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.HashMap

class VideoPlayerActivity : BaseVMActivity<BaseViewModel, ActivitySimpleDetailPlayerBinding>() {
    private var isPlay = false

    private var isPause = false

    lateinit var orientationUtils: OrientationUtils

    lateinit var imageView: ImageView

    /**
     * Read once, on first use. The same string is the frame source in getNetVideoBitmap and the
     * URL handed to the player.
     */
    val videoPath by lazy { intent.getStringExtra("VideoPath") }

    override fun providerVMClass(): Class<BaseViewModel> =
        BaseViewModel::class.java

    override fun setLayoutID(): Int=R.layout.activity_simple_detail_player

    override fun initView() {

        imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP


        detail_player.getTitleTextView().visibility= View.GONE
        detail_player.getBackButton().visibility= View.GONE
        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, detail_player)
        // Kept off until onPrepared, so tilting the device does nothing before a video is ready.
        orientationUtils.isEnable = false

        // The player is configured only in onPostExecute, so nothing plays until frame extraction
        // ends, whether or not a frame was found.
        BitmapAsyncTask().execute()

    }



    /**
     * The vararg strings are ignored; the path comes from the enclosing activity's videoPath.
     */
    inner class BitmapAsyncTask : AsyncTask<String, Int, Bitmap>() {

        override fun doInBackground(vararg strings: String): Bitmap? {
              return getNetVideoBitmap(this@VideoPlayerActivity.videoPath)
        }

        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            // result is null when extraction failed, and the player is still built without a cover
            // image.
            imageView.setImageBitmap(result)
            showVideoPlayer()
        }
    }


    private fun showVideoPlayer(){
        //增加封面
        GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(videoPath)
            .setCacheWithPlay(true)
            .setVideoTitle("")
            .setNeedShowWifiTip(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils!!.isEnable = true
                    isPlay = true
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    if (orientationUtils != null) {
                        orientationUtils!!.backToProtVideo()
                    }
                }
            }).setLockClickListener(object : LockClickListener {
                // Locking disables orientation tracking and unlocking enables it again, so a
                // locked screen does not follow the device's rotation.
                override fun onClick(view: View?, lock: Boolean) {
                    //配合下方的onConfigurationChanged
                    orientationUtils!!.isEnable = !lock
                }
            }).build(detail_player)

        detail_player.getFullscreenButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //直接横屏
                orientationUtils!!.resolveByClick()

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detail_player.startWindowFullscreen(this@VideoPlayerActivity, true, true)
            }
        })

    }

    /**
     * Follows the same order as onBackPressed. It restores portrait, and when the player was in
     * window fullscreen, leaving fullscreen uses up the action. Otherwise the activity finishes.
     */
    fun goBack(view: View?) {

        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        finish()
    }


    /**
     *
     * 获取视频第2秒附近的关键帧作为封面
     *
     * @param  videoUrl 视频url或本地路径
     *
     * @return bitmap : 视频帧图片，获取失败时为null
     */
    fun getNetVideoBitmap(videoUrl: String): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        // The frame time is 2 * 1000000 microseconds, which is 2 seconds. OPTION_CLOSEST_SYNC
        // takes the sync frame nearest that time. An IllegalArgumentException leaves bitmap null.
        try {
            try {
                //根据url获取缩略图
                if (videoUrl.contains("http")) {
                    retriever.setDataSource(videoUrl, HashMap<String, String>())
                } else {
                    FileInputStream(File(videoUrl).absolutePath).use { inputStream ->
                        retriever.setDataSource(inputStream.fd)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            //获得第2秒附近的关键帧
            bitmap = retriever.getFrameAtTime(2 * 1000000.toLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } finally {
            // Runs whether or not a frame was obtained, so the retriever is always released.
            retriever.release()
        }
        return bitmap
    }

    override fun onBackPressed() {
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        // While paused, isPause stays true, which stops onConfigurationChanged from forwarding
        // rotations to the player.
        detail_player.getCurrentPlayer().onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        detail_player.getCurrentPlayer().onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only after onPrepared has run, but the orientation listener is
        // released either way.
        if (isPlay) {
            detail_player.getCurrentPlayer().release()
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener()
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Before preparation or while paused, rotations are not forwarded, so the player
            // layout stays unchanged.
            detail_player.onConfigurationChanged(this, newConfig, orientationUtils,true,true)
        }
    }


}
