/*
 * Shows a vertical list in RvChoice through AnalysisAdapterChildXzt and handles the audio started
 * from inside that list. When the adapter asks for a player, a ChildAudioPlayer is built for the
 * given path and play button. On start, the player applies the question's audioSpeed and reports
 * itself to the registered OnChildAudioListener, which lets the host pause its own audio.
 * pauseChildAudio runs whenever menu visibility changes or the fragment pauses.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT

import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor

class AnalysisFragmentParentXzt(
    @get:JvmName("getActivity_2") val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,//大题对应列表的索引
    val index_B: Int,//小题对应列表的索引
    val index_C: Int//小题中题组的索引

) : KBaseFragment() {
    private var rootview: View? = null


    /**
     * Set through setChildAudioListener; while it is null, the ?. calls skip the notification.
     */
    private var childAudioListener: OnChildAudioListener? =null
    override fun initView(view: View?) {
        rootview = view
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rootview!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = linearLayoutManager
        val adapterChildChoice = AnalysisAdapterChildXzt(activity,paperPerAnalysisInfor,index_A,index_B,index_C)
        // Each request replaces childAudioPlayer with a new player for that path and button.
        adapterChildChoice.setChildAudioListener(object :AnalysisAdapterChildXzt.OnChildAudioListener {
            override fun onInitChildAudioPlayerA(path: String, ivPlay: ImageView) {
                childAudioPlayer= ChildAudioPlayer(
                    activity,
                    path,
                    ivPlay,
                    object : ChildAudioPlayer.PlayListener {
                        override fun onStartPlay() {
                            // On start, speed is applied after 100 ms instead of at once. It is
                            // read from typeList[index_A].quesDetailList[index_B], so index_A=1,
                            // index_B=2 reads the third entry of the second type. index_C plays no
                            // part, and an index out of range throws.
                            Handler().postDelayed({
                                val audioSpeed = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                                childAudioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                            }, 100)
                            childAudioListener?.pauseParentAudioA(childAudioPlayer!!)

                        }
                        // When playback ends, the same player is asked to rePlay.
                        override fun onFinishPlay() {
                            childAudioPlayer!!.rePlay()
                        }
                        // Unlike onStartPlay, the speed is set immediately here, and the listener
                        // is then told to pause the host audio.
                        override fun initFirstPlay() {
                            val audioSpeed = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                            childAudioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                            childAudioListener?.pauseParentAudioA(childAudioPlayer!!)
                        }
                    }
                )
            }
        })
        rootview!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = adapterChildChoice
    }

    /**
     * A listener set after playback has begun only receives later start events.
     */
    fun setChildAudioListener(childAudioListener: OnChildAudioListener?) {
        this.childAudioListener = childAudioListener
    }

    /**
     * Runs whether the fragment becomes visible or hidden, so child audio is paused in both cases.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseChildAudio()
    }

    override fun onPause() {
        super.onPause()
        pauseChildAudio()
    }


    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }


    /**
     * Implemented by the host so it can react when a child player starts; it receives that player.
     */
    interface OnChildAudioListener{
        fun pauseParentAudioA(childAudioPlayer: ChildAudioPlayer)
    }

}
