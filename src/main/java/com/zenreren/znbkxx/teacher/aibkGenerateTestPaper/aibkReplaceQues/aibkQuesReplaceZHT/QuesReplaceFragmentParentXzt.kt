/*
 * Lists the rows of one replacement question in a vertical RecyclerView and handles any audio
 * those rows play. When QuesReplaceAdapterChildXzt reports an audio path and its play icon, the
 * fragment creates a ChildAudioPlayer and applies the speed from
 * testPaperReplaceQuesInfor[index_A].audioSpeed. It also asks the listener from
 * setChildAudioListener to pause the parent audio. The child audio is paused again whenever the
 * fragment pauses or its menu is hidden.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT

import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor

class QuesReplaceFragmentParentXzt(
    private val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int,
    val index_B: Int,
    ) : KBaseFragment() {

    private var rootview: View? = null

    /**
     * Implemented by the owner of this fragment, and called each time a child player plays for the
     * first time or starts.
     */
    interface OnChildAudioListener {
        /**
         * 当子音频播放时，暂停父音频
         *
         * @param childAudioPlayer 子音频播放类
         */
        fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer)
    }
    private var childAudioListener: OnChildAudioListener? = null

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

    override fun initView(view: View) {
        rootview = view
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        rootview!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = layoutManager
        val mAdapter =
            QuesReplaceAdapterChildXzt(activity, testPaperReplaceQuesInfor, index_A, index_B)
        mAdapter.setChildAudioListener(object : QuesReplaceAdapterChildXzt.OnChildAudioListener {
            override fun onInitChildAudioPlayer(path: String, ivPlay: ImageView) {
                // Each reported path builds a new player and stores it in childAudioPlayer,
                // replacing the previous reference. The callbacks below read that field when they
                // run, so they act on whichever player it holds at that moment.
                childAudioPlayer =
                    ChildAudioPlayer(
                        getActivity_2(),
                        path,
                        ivPlay,
                        object : ChildAudioPlayer.PlayListener {
                            override fun onStartPlay() {
                                //延时100ms后设置播放速度
                                Handler().postDelayed(
                                    Runnable {
                                        childAudioPlayer!!.setPlaySpeed(
                                            testPaperReplaceQuesInfor[index_A].audioSpeed.toFloat()
                                        )
                                    }
                                    , 100)
                                childAudioListener?.pauseParentAudio(childAudioPlayer!!)
                            }
                            override fun initFirstPlay() {
                                // On the first play, the speed is set immediately with no delay.
                                childAudioPlayer!!.setPlaySpeed(testPaperReplaceQuesInfor[index_A].audioSpeed.toFloat())
                                //第一次播放时，暂停父项音频
                                childAudioListener?.pauseParentAudio(childAudioPlayer!!)
                            }

                            override fun onFinishPlay() {
                                // Calls rePlay each time playback finishes instead of leaving it
                                // stopped.
                                childAudioPlayer!!.rePlay()
                            }
                        })
            }
        })

        rootview!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = mAdapter
    }

    /**
     * Without a non-null listener the parent audio is left as it is when child audio starts.
     */
    fun setChildAudioListener(childAudioListener: OnChildAudioListener?) {
        this.childAudioListener = childAudioListener
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Hiding the menu, as a pager does for pages that are not current, pauses the child audio.
        if (!menuVisible) {
            pauseChildAudio()
        }
    }

    override fun onPause() {
        super.onPause()
        // Also pauses the child audio when the fragment leaves the foreground.
        pauseChildAudio()
    }

    fun getActivity_2(): AppCompatActivity {
        return activity
    }




}
