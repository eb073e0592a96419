/*
 * Shows one question's student answers in a list and plays each answer's audio recording when
 * asked. In onStart the view model fetches the answers for the question ID passed in through
 * newInstance, and startObserve copies them into the shared list behind the adapter. Tapping an
 * image opens a full-screen preview. For audio, playAudio resets the previously animated speaker
 * icon, then either plays a cached local file at once or shows a blocking dialog while the view
 * model downloads it. The audioPath observer then dismisses the dialog and starts playback.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.tu.loadingdialog.LoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.AnswerDetailAdapter
import com.zenreren.znbkxx.teacher.adapter.AnswerListAdapter
import com.zenreren.znbkxx.teacher.adapter.StuImageAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioTracker
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtAnswerDetailBinding
import com.zenreren.znbkxx.teacher.model.data.AnswerDetail
import com.zenreren.znbkxx.teacher.utils.GlideEngine
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.luck.picture.lib.PictureSelector
import java.io.File

class StuAnswerDetailFragment :
    BaseVMFragment<HardSolutionViewModel, FmtAnswerDetailBinding>(),
    BaseQuickAdapter.OnItemClickListener, AnswerListAdapter.OnAudioClickListener {

    /**
     * Lazy, so it is read only after the arguments exist; without newInstance, requireArguments
     * throws and onStart's non-null assertion fails.
     */
    private val quesID: String? by lazy { requireArguments().getString(QUESID) }

    lateinit var adapter: AnswerDetailAdapter
    /**
     * The adapter and success both use this one list, so it is refilled in place rather than
     * replaced.
     */
    private val answerDetailList: MutableList<AnswerDetail> = ArrayList()

    private val audioTracker: AudioTracker by lazy {
        AudioTracker()
    }
    /**
     * The dialog cannot be dismissed by the user; only an emission of audioPath closes it.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog
            .Builder(requireContext())
            .setMessage("下载音频中...")
            .setCancelOutside(false)
            .setCancelable(false)
            .create()
    }

    /**
     * Remembers the speaker icon from the last playback so the next playback can stop that icon's
     * animation.
     */
    lateinit var ivAudio: ImageView

    companion object{
        private const val QUESID = "quesID"
        fun newInstance(quesID:String):StuAnswerDetailFragment{
            val fragment = StuAnswerDetailFragment()
            val bundle = Bundle()
            bundle.putString(QUESID,quesID)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun providerVMClass(): Class<HardSolutionViewModel> = HardSolutionViewModel::class.java

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the list is fetched again each time the fragment becomes
        // visible.
        viewModel.getStuAnswerList(quesID!!)
    }

    override fun setLayoutID(): Int {
        return R.layout.fmt_answer_detail
    }

    override fun initView() {
        adapter = AnswerDetailAdapter(
            this, R.layout.item_stuanswer_detail,
            answerDetailList
        )
        adapter.setOnItemClickListener(this)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
    }

    override fun startObserve() {
        viewModel.answerDetail.observe(this) {
            // Clearing before adding keeps an empty result from leaving stale rows on screen.
            answerDetailList.clear()
            answerDetailList.addAll(it)
            adapter.setNewData(answerDetailList)
        }
        // This fires once downLoadAudio has saved the file, and playback continues from here.
        viewModel.audioPath.observe(this){
            loadingDialog.dismiss()
            audioTracker.setMFilePath(it)
            audioTracker.start()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only clicks that come from a StuImageAdapter open a preview; clicks from any other
        // adapter do nothing.
        when (adapter) {
            is StuImageAdapter -> {
                PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, adapter.data)
            }
        }

    }

    //播放音频
    private fun playAudio(path:String,imageView: ImageView){
        // The first call only stores the icon. Later calls first rewind a running animation to
        // frame 0 and restore the static speaker image.
        if (!this::ivAudio.isInitialized) {
            ivAudio= imageView
        } else {//如果上个图片的动画正在播放，则结束上个图片动画播放
            if (ivAudio.getDrawable() is AnimationDrawable) {
                val animationDrawable = ivAudio.getDrawable() as AnimationDrawable
                if (animationDrawable.isRunning) {
                    animationDrawable.stop()
                    animationDrawable.selectDrawable(0)
                    ivAudio.clearAnimation()
                    ivAudio.setImageResource(R.mipmap.laba3)
                }
            }
            ivAudio= imageView
        }
        lifecycle.addObserver(audioTracker)
        audioTracker.createAudioTrack()
        audioTracker.setImageView(ivAudio)

        val obsInfo = Ext.OBSINFO
        val audioUrl = obsInfo?.serverWithBucket+path
        audioTracker.setPlayListener(object : AudioTracker.PlayListener{
            override fun playStart() {
            }

            override fun playPrepare() {
                // Posting to the UI thread lets the toast show whichever thread calls playPrepare.
                requireActivity().runOnUiThread {
                    MyToast.showToast("音频正在加载中...")
                }
            }

            override fun playFinish() {
            }
        })
        // Takes the text after the last slash, so ".../a/b.mp3" gives "b.mp3"; if there is no
        // slash, lastIndexOf returns -1 and the whole URL is used.
        val fileName = audioUrl.substring(audioUrl.lastIndexOf("/")+1)
        // This local path shadows the parameter and names where a downloaded copy would be cached.
        val path =
            Environment.getExternalStorageDirectory().absolutePath+"/Android/data/com.zenreren.znbkxx.teacher/files/audio/"+fileName
        // A cached file plays with no dialog. Otherwise the download result arrives through the
        // audioPath observer.
        if (File(path).exists()){//先判断是否已经下载过这音频
            audioTracker.setMFilePath(path)
            audioTracker.start()
        }else{
            loadingDialog.show()
            viewModel.downLoadAudio(audioUrl,fileName)
        }

    }

    /**
     * index picks the answer row, and only its first answer entry is used.
     */
    override fun success(view: ImageView, index: Int, position: Int) {
        // If the first answer entry's own audioPath is empty, the first item's audioPath is played
        // instead.
        val audioPath = answerDetailList[index].answerList[0].audioPath
        playAudio(
            audioPath.ifEmpty { answerDetailList[index].answerList[0].itemList[0].audioPath },
            view
        )
    }

    override fun providerContext(): Any {
        return this
    }
}
