/*
 * Shows a list of audio clips, seeded from the fragment arguments, and lets the user record, play
 * and delete clips. Recording is a two-tap toggle on the record button: a finished clip becomes a
 * LocalMedia, is appended to the adapter and is reported to the parent with saveRecord(1, ...).
 * Tapping a row plays it through one reused MediaPlayer, with a GIF on the row that runs while the
 * clip plays. Long-pressing a row opens a one-entry popup; choosing it reports saveRecord(0, ...)
 * and removes the row. The parent must be a CommentDetailFragment, because every call to it is an
 * unchecked cast.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.AudioListAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtRecordingBinding
import com.zenreren.znbkxx.teacher.utils.AudioRecord
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.zenreren.znbkxx.teacher.widget.PopupList
import com.luck.picture.lib.entity.LocalMedia

import kotlin.math.abs

/**
 * 录音页面
 */
class RecordingFragment : BaseVMFragment<HardSolutionViewModel, FmtRecordingBinding>(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, PopupList.PopupListListener {
    /**
     * Built on first use; requireContext means the fragment must be attached by then.
     */
    private val audioRecord by lazy {
        AudioRecord(requireContext())
    }
    /**
     * The adapter is built on this list; deletions remove from it directly, and its size is what
     * the publish button passes on.
     */
    private val list = arrayListOf<LocalMedia>()
    private lateinit var audioListAdapter: AudioListAdapter
    /**
     * startTime and endTime are wall-clock milliseconds; their difference decides whether a
     * recording is kept.
     */
    private var startTime = 0L
    private var endTime = 0L
    private var mediaPlayer: MediaPlayer? = null
    private var gifView: ImageView? = null
    /**
     * -1 means no row has been played yet; previousPosition takes the old value on each tap so the
     * prior row's icon can be reset.
     */
    private var currentPosition = -1
    private var previousPosition = -1
    private var previousGifView: ImageView? = null // 上个播放item的控件


    override fun providerVMClass(): Class<HardSolutionViewModel> = HardSolutionViewModel::class.java

    override fun providerContext(): Any? = activity

    override fun setLayoutID(): Int = R.layout.fmt_recording

    override fun initView() {
        binding.ivRecording.setOnClickListener(this) // 语音录制
        binding.btnConfirm.setOnClickListener(this)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The "audio" key is the one newInstance writes; the !! throws if the fragment was created
        // without it.
        val audioList = requireArguments().getParcelableArrayList<LocalMedia>("audio")!!
        list.addAll(audioList)
        audioListAdapter = AudioListAdapter(R.layout.item_recording, list)
        audioListAdapter.setOnItemClickListener(this)
        audioListAdapter.setOnItemLongClickListener(this)
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = audioListAdapter
    }

    /**
     * 开始录音
     */
    private fun startRecord() {
        binding.cpb.visibility = View.VISIBLE
        binding.cpb.setPercentData(100f, "%", LinearInterpolator(), 1)
        audioRecord.startRecord()
        startTime = System.currentTimeMillis()

    }

    /**
     * 结束录音
     */
    private fun endRecord() {
        binding.cpb.end()
        binding.cpb.visibility = View.GONE
        endTime = System.currentTimeMillis()
        // Example: stopping 600 ms after starting gives 600 < 1000, so a toast is shown and
        // nothing is added. The recorder is still stopped one second later. abs also catches a
        // clock that moved backwards.
        if (abs(endTime - startTime) < 1000) {
            Handler().postDelayed({
                audioRecord.stopRecord()
            }, 1000)
            MyToast.showToast("说话时间太短")
            return
        }
        audioRecord.stopRecord()
        val localMedia = LocalMedia()
        localMedia.path = audioRecord.path
        localMedia.androidQToPath = audioRecord.path
        // The MIME type comes from the file extension, so a path ending ".amr" gives "audio/amr".
        // With no dot, lastIndexOf is -1 and the whole path is used.
        localMedia.mimeType = "audio/" + audioRecord.path.substring(audioRecord.path.lastIndexOf(".") + 1)
        // The duration is the measured tap-to-tap time in milliseconds, not read from the file.
        localMedia.duration = (endTime - startTime)
        audioListAdapter.addData(localMedia)
        (parentFragment as CommentDetailFragment).saveRecord(1, localMedia)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_confirm -> { // 发布按钮
                (parentFragment as CommentDetailFragment).switchToPublish(list.size)
            }

            R.id.iv_recording -> {
                //通过tag判断是否是要执行开始录音的点击事件还是结束录音的点击事件
                if (binding.ivRecording.tag == "start") {
                    //当前为开始录音的点击事件
                    startRecord()
                    binding.ivRecording.tag = "end"
                } else {
                    //当前为结束录音的点击事件
                    endRecord()
                    binding.ivRecording.tag = "start"
                }
            }


        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is AudioListAdapter) {
            previousPosition = currentPosition
            currentPosition = position
            gifView = adapter.getViewByPosition(binding.rv, currentPosition, R.id.gifView) as ImageView
            if (previousPosition != -1) {
                // as? gives null when the previous row is not laid out, and onPrepared then skips
                // resetting it.
                previousGifView = adapter.getViewByPosition(binding.rv, previousPosition, R.id.gifView) as? ImageView
            }
            val path = list[position].path
            playAudio(path)
            val requestBuilder = Glide.with(requireContext())
                .asGif()
                .load(R.drawable.icon_speaker)
            requestBuilder.into(gifView!!)
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        // 点弹窗
        val location = IntArray(2)
        val ivDelete = view?.findViewById<ImageView>(R.id.iv_delete)!!
        ivDelete.getLocationInWindow(location)
        // Popup anchor: the horizontal centre and top edge of the delete icon in window
        // coordinates, e.g. left 300 and width 40 give x = 320.
        val x = location[0] + ivDelete.width / 2
        val y = location[1]
        popupList.showPopupListWindow(view!!.findViewById(R.id.iv_delete), position, x, y, strList, this)
        return true

    }

    private fun playAudio(path: String) {
        try {
            // An existing player is stopped if playing and reset so it can take a new data source;
            // otherwise a fresh player is created.
            if (mediaPlayer != null) {
                // A playing player is stopped and then reset, which returns it to the idle state
                // so setDataSource can be called again.
                if (mediaPlayer!!.isPlaying) mediaPlayer?.stop()
                mediaPlayer?.reset()
            } else {
                mediaPlayer = MediaPlayer()
            }
            // Paths containing "storage" are treated as file paths; anything else is parsed as a
            // Uri, such as a content URI.
            if (path.contains("storage")) {
                mediaPlayer?.setDataSource(path)
            } else {
                mediaPlayer?.setDataSource(requireContext(), Uri.parse(path))
            }
            // Preparation is asynchronous; playback starts only in onPrepared, so nothing plays if
            // preparation fails.
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener(this)
            mediaPlayer?.setOnCompletionListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the audio, animates the tapped row's GIF, then stops the previous row's animation and
     * puts back the static speaker icon.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
        (gifView!!.drawable as? GifDrawable)?.start()
        previousGifView?.let {
            (it.drawable as? GifDrawable)?.stop()
            it.setImageResource(R.mipmap.icon_speaker)
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // The static icon is restored only while the GIF is still animating; a stopped or non-GIF
        // drawable is left as is.
        val drawable = gifView!!.drawable
        if (drawable is GifDrawable) {
            if (drawable.isRunning) {
                drawable.stop()
                gifView!!.setImageResource(R.mipmap.icon_speaker)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.let {
            // Released and nulled so a later playAudio would build a new player instead of using a
            // released one.
            it.release()
            mediaPlayer = null
        }
    }

    // Set when onPause pauses a playing clip, so onResume can play it on.
    private var pausedByPause = false

    override fun onResume() {
        super.onResume()
        if (pausedByPause) mediaPlayer?.start()
        pausedByPause = false
    }

    override fun onPause() {
        super.onPause()
        // Only a clip that was actually playing is paused here, so onResume never starts a clip
        // that was stopped or had finished.
        pausedByPause = mediaPlayer?.isPlaying == true
        if (pausedByPause) mediaPlayer?.pause()
    }

    private val popupList by lazy { PopupList(requireContext()) }
    private val strList = listOf("删除")
    override fun showPopupList(adapterView: View?, contextView: View?, contextPosition: Int): Boolean {
        return true
    }

    /**
     * The popup's own position is ignored because its only entry is delete. The parent is told
     * before removeAt, while list[contextPosition] is still the deleted clip.
     */
    override fun onPopupListClick(contextView: View?, contextPosition: Int, position: Int) {
        (parentFragment as CommentDetailFragment).saveRecord(0, list[contextPosition])
        list.removeAt(contextPosition)
        audioListAdapter.notifyItemRemoved(contextPosition)
        // Rebinds the rows after the removed one so their positions stay in step; e.g. deleting
        // index 1 of 5 rebinds indices 1 to 3.
        audioListAdapter.notifyItemRangeChanged(contextPosition, list.size - contextPosition)
    }

    override fun dismissPopupList() {
    }

    /**
     * 切换界面时停止录音
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On hide, recording is stopped and the tag is reset so the next tap starts a new
        // recording, and any playback is stopped.
        if (hidden) {
            // 停止录音
            audioRecord.stopRecord()
            binding.ivRecording.tag = "start"
            mediaPlayer?.stop()
        }
    }

    companion object {
        /**
         * Stores the list under the "audio" key that initRecyclerView reads.
         */
        fun newInstance(audioList: ArrayList<LocalMedia>): RecordingFragment {
            val fragment = RecordingFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("audio", audioList)
            fragment.arguments = bundle
            return fragment
        }
    }


}
