/*
 * Shows a list of Classical items as swipeable pages in a ViewPager2, opening at a given index,
 * with a "current/total" counter above them. Each page is a ClassicalFragment that receives its
 * index, its item and this dialog's tag. When a page reports an audio tap through success, the
 * dialog replaces its AudioTracker and asks HardSolutionViewModel to download the file. When the
 * view model's audioPath then emits the file name, the tracker plays it. The view model is
 * assigned in onCreateView, so onViewCreated and playAudio depend on that call having run first.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.AnswerListAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioTracker
import com.zenreren.znbkxx.teacher.databinding.DialogClassicalBinding
import com.zenreren.znbkxx.teacher.model.data.Classical
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel

/**
 * position is the page to open first and an index into data; onClickListener and this dialog are
 * handed to every page fragment.
 */
class ClassicalDialog(
    val position: Int,
    val data: List<Classical>,
    val onItemClickListener: BaseQuickAdapter.OnItemClickListener,
    val onClickListener: ClassicalFragment.OnClickClassicalListener
) :
    AppCompatDialogFragment(), AnswerListAdapter.OnAudioClickListener, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var viewModel: HardSolutionViewModel
    /**
     * Set by success before playAudio runs; onPrepared and onCompletion read it, so they expect an
     * audio tap to have happened first.
     */
    lateinit var ivAudio: ImageView
    /**
     * Null until the first audio tap and again after onDestroy.
     */
    private var audioTracker: AudioTracker? = null

    fun getClassicalInfoList(): List<Classical> {
        return data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this dialog fragment and added as a lifecycle observer, so it follows the
        // dialog's lifecycle.
        viewModel =
            ViewModelProvider(this@ClassicalDialog).get(HardSolutionViewModel::class.java)
        lifecycle.addObserver(viewModel)
        val binding = DataBindingUtil.inflate<DialogClassicalBinding>(
            inflater,
            R.layout.dialog_classical,
            container,
            false
        )
        binding.lifecycleOwner = this
        // Clears the window background so only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflatedView: View =
            requireActivity().layoutInflater.inflate(R.layout.dialog_classical, null)
        inflatedView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        inflatedView.findViewById<ViewPager2>(R.id.vp).run {
            // Keeps two pages on each side of the current one alive.
            offscreenPageLimit = 2
            adapter = object : FragmentStateAdapter(
                childFragmentManager, lifecycle
            ) {
                override fun getItemCount() = data.size

                // This position is the page index and shadows the constructor's starting position.
                override fun createFragment(position: Int) =
                    ClassicalFragment(onClickListener, this@ClassicalDialog).apply {
                        arguments = bundleOf(
                            "position" to position,
                            "item" to data[position],
                            "dialogTag" to this@ClassicalDialog.tag
                        )
                    }
            }
            // On every page change the counter is rewritten; for example, index 2 of 5 items shows
            // "3/5".
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    inflatedView.findViewById<TextView>(R.id.tv_num)
                        .setText("${position + 1}/${data.size}")
                }
            })
            setPageTransformer(PageTranformWithAlpha())
            // Jumps to the starting page, and the counter is also filled in here for that page.
            currentItem = position
            inflatedView.findViewById<TextView>(R.id.tv_num).run {
                visibility = View.VISIBLE
                text = "${position + 1}/${data.size}"
            }

        }

        return AlertDialog.Builder(requireContext())
            .setView(inflatedView)
            .create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each file name emitted after a download is given to the current tracker and played; the
        // !! relies on playAudio having created the tracker before it requested the download.
        viewModel.audioPath.observe(this, object : Observer<String> {
            override fun onChanged(audioFileName: String) {
                audioTracker!!.setMFilePath(audioFileName)
                audioTracker!!.start()
            }

        })
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Pauses any audio still playing when the dialog resumes.
        audioTracker?.pause()
        // Back presses and outside touches no longer close the dialog, so iv_close is the way to
        // dismiss it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Stretches the window to full width while its height follows the content.
        var layoutParams = dialog?.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = layoutParams
    }

    /**
     * Plays the first answer's audio for the item at index; the view is kept so the playback
     * icon can be animated.
     */
    override fun success(view: ImageView, index: Int, position: Int) {
        ivAudio = view
        playAudio(
            data[index].answerList[0].audioPath
        )
    }

    private fun playAudio(path: String) {
        // A new tracker is made on every tap and tied to this lifecycle; the previous one is released.
        audioTracker?.let {
            lifecycle.removeObserver(it)
            it.release()
        }
        audioTracker = AudioTracker()
        lifecycle.addObserver(audioTracker!!)
        audioTracker!!.createAudioTrack()
        audioTracker!!.setImageView(ivAudio)
        // The relative path is appended to the storage server-and-bucket prefix to form the
        // download URL.
        val audioFullPath: String = Ext.OBSINFO?.serverWithBucket + path

        audioTracker!!.setPlayListener(object : AudioTracker.PlayListener {
            override fun playPrepare() {
                // Posted to the UI thread so the toast appears no matter which thread reports
                // preparation.
                requireActivity().runOnUiThread { MyToast.showToast("音频正在加载中...") }
            }

            override fun playStart() {}
            override fun playFinish() {}
        })

        // The local file name is the last "/" segment; for ".../voice/a1.mp3" it is "a1.mp3", and
        // a path with no slash is used whole.
        val audioFullPathArray = audioFullPath.split("/")
        val  audioName = audioFullPathArray[audioFullPathArray.size-1]
        viewModel.downLoadAudio(audioFullPath, audioName)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Starts playback and swaps the icon for the animated speaker drawable.
        mp?.start()
        ivAudio.setImageResource(R.drawable.anim_laba)
        (ivAudio.drawable as? AnimationDrawable)?.start()
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // Resets the icon only while the animation runs: it goes back to the first frame, then to
        // the static speaker image.
        val animationDrawable: AnimationDrawable? = ivAudio.drawable as? AnimationDrawable?
        if (animationDrawable != null && animationDrawable.isRunning) {
            animationDrawable.stop()
            animationDrawable.selectDrawable(0)
            ivAudio.clearAnimation()
            ivAudio.setImageResource(R.mipmap.laba3)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the tracker and clears the reference so no further calls reach it.
        if (audioTracker != null) {
            audioTracker!!.release()
            audioTracker = null
        }
    }
}
