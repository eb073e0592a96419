/*
 * Shows a grading view as a vertical list and manages the child audio clips the list asks to play.
 * initView binds a QuesEvaluationAdapterChildXzt to RvChoice and registers a callback with it.
 * Each time the adapter requests a clip, the callback builds a new ChildAudioPlayer, applies the
 * detail's audioSpeed and asks the listener set through setChildAudioListener to pause the parent
 * audio. Child audio is paused when the fragment's menu visibility is switched off and when the
 * fragment pauses.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT

import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail

/**
 * 批改界面
 * 名称：QuesEvaluationFragmentParentXzt
 */
class QuesEvaluationFragmentParentXzt(
    val activity: AppCompatActivity,      //页面
    val quesEvaluationDetail: QuesEvaluationDetail,
    var index_A: Int,
) : KBaseFragment() {

    private var rootView: View? = null
    private var mAdapter: QuesEvaluationAdapterChildXzt? = null

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

    override fun initView(view: View) {
        rootView = view
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = manager
        mAdapter = QuesEvaluationAdapterChildXzt(
            activity,
            quesEvaluationDetail,
            index_A
        )

        //设置子音频播放监听
        mAdapter!!.childAudioListener = object :
            QuesEvaluationAdapterChildXzt.OnChildAudioListener {
            // The adapter calls this with a clip path and its play button. Each call replaces
            // childAudioPlayer with a new player, so only the most recent player gets its speed
            // set, gets replayed or gets passed to the parent.
            override fun onInitChildAudioPlayer(path: String, ivPlay: ImageView) {
                childAudioPlayer = ChildAudioPlayer(
                    activity,
                    path,
                    ivPlay,
                    object : ChildAudioPlayer.PlayListener {

                        override fun onStartPlay() {
                            // The speed is applied a second time 100 ms after playback starts.
                            // audioSpeed goes through toFloat, so a value of 1 becomes 1.0f.
                            Handler().postDelayed(
                                Runnable {
                                    val audioSpeed = quesEvaluationDetail.audioSpeed
                                    childAudioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                                }, 100)
                            // Skipped if setChildAudioListener was never called with a non-null
                            // listener; the parent audio is then left as it is.
                            childAudioListener?.pauseParentAudio(childAudioPlayer!!)
                        }

                        // When a clip finishes, control goes to rePlay on the same player instead
                        // of the player being discarded.
                        override fun onFinishPlay() {
                            childAudioPlayer!!.rePlay()
                        }

                        // On the first play, the speed is set and the parent is asked to pause
                        // right away, with no delay.
                        override fun initFirstPlay() {
                            val audioSpeed = quesEvaluationDetail.audioSpeed
                            childAudioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                            childAudioListener?.pauseParentAudio(childAudioPlayer!!)
                        }
                    })
            }
        }
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = mAdapter
    }

    //子音频播放监听
    private var childAudioListener: OnChildAudioListener? = null
    /**
     * The listener must be set before a child clip starts, or the parent is never asked to pause.
     * Passing null turns that request off for later clips.
     */
    fun setChildAudioListener(childAudioListener: OnChildAudioListener?) {
        this.childAudioListener = childAudioListener
    }

    interface OnChildAudioListener {
        fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer)  //暂停父界面的音频播放
    }

    /**
     * Only a change to not visible pauses the child clip. A change to visible starts nothing by
     * itself.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!menuVisible) {
            pauseChildAudio()
        }
    }

    override fun onPause() {
        super.onPause()
        pauseChildAudio()
    }

}
