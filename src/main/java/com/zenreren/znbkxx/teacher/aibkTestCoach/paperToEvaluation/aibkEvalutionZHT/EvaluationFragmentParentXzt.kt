/*
 * Hosts a vertical list built by EvaluationAdapterChildXzt and plays the audio that list asks for.
 * The adapter hands over a path and a play button through its own OnChildAudioListener. The
 * fragment builds a ChildAudioPlayer for them, applies the question's speed and loops playback.
 * Whenever child audio starts, it asks the fragment-level OnChildAudioListener to pause the parent
 * audio. Child audio is paused when the fragment pauses or its menu is hidden.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT

import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor

class EvaluationFragmentParentXzt(val activity: AppCompatActivity, val paperEvaluationInfor: PaperEvaluationInfor, val index_A:Int, val index_B:Int, val index_C:Int) : KBaseFragment() {

    private var rootView: View? = null
    private var childAudioListener: OnChildAudioListener? = null

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

    override fun initView(view: View?) {
        rootView = view
        val staggeredGridLayoutManager = LinearLayoutManager(activity)
        staggeredGridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).run {
            layoutManager = staggeredGridLayoutManager

            // The callback is set before the adapter is attached at the end of run, so it is
            // already in place when the rows bind.
            var xzt = EvaluationAdapterChildXzt(activity, paperEvaluationInfor, index_A, index_B, index_C)
            xzt.setChildAudioListener(object : EvaluationAdapterChildXzt.OnChildAudioListener {
                override fun onInitChildAudioPlayer(path: String, ivPlay: ImageView) {
                    // Each call replaces childAudioPlayer with a new player for the given path, so
                    // the callbacks below act on the most recent player.
                    childAudioPlayer = ChildAudioPlayer(activity, path, ivPlay, object : ChildAudioPlayer.PlayListener {
                        override fun onStartPlay() {
                            // Apply the question's playback speed once the player has started
                            Handler().postDelayed({
                                // The speed comes from typeList[index_A].quesDetailList[index_B].
                                childAudioPlayer!!.setPlaySpeed(paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].audioSpeed.toFloat())
                            }, 100)
                            // This step is skipped when no listener was given through
                            // setChildAudioListener.
                            childAudioListener?.pauseParentAudio(childAudioPlayer!!)
                        }

                        override fun onFinishPlay() {
                            // Loop the child audio
                            childAudioPlayer!!.rePlay()
                        }

                        // Unlike onStartPlay, this sets the speed at once, with no delay.
                        override fun initFirstPlay() {
                            childAudioPlayer!!.setPlaySpeed(paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].audioSpeed.toFloat())
                            childAudioListener?.pauseParentAudio(childAudioPlayer!!)
                        }
                    })
                }
            })

            adapter = xzt
        }
    }

    fun setChildAudioListener(childAudioListener: OnChildAudioListener?) {
        this.childAudioListener = childAudioListener
    }

    override fun onPause() {
        super.onPause()
        pauseChildAudio()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only hiding triggers a pause, and becoming visible again does not resume playback here.
        if (!menuVisible) {
            pauseChildAudio()
        }
    }

    /**
     * This interface is separate from EvaluationAdapterChildXzt.OnChildAudioListener, because it
     * reaches outward to whoever owns the parent audio.
     */
    interface OnChildAudioListener {
        fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer)
    }
}
