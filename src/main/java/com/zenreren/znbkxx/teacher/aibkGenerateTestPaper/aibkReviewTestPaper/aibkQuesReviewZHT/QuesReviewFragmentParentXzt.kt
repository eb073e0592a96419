/*
 * Shows one question's choice list in review mode and keeps its audio apart from the parent
 * player. initView binds a QuesReviewAdapterChildXzt to RvChoice. When a row asks for audio, the
 * fragment builds a ChildAudioPlayer for that path and play button, applies the question's audio
 * speed, and passes the player to the OnChildAudioListener set through setChildAudioListener, so
 * the owner can pause the parent audio. Leaving the page, through onPause or through losing menu
 * visibility, pauses the child audio.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT

import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import kotlinx.android.synthetic.main.aibk_adapter_parent_xzt.view.*

class QuesReviewFragmentParentXzt(
    private val activity: AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int
) : KBaseFragment() {
    private lateinit var rootview: View
    // Stays null until setChildAudioListener is called. While it is null, the ?. calls below do
    // nothing, so the parent audio is not paused.
    private var childAudioListener: OnChildAudioListener? = null

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

    override fun initView(view: View) {
        rootview = view
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rootview.RvChoice.layoutManager = mLayoutManager
        val mAdapter = QuesReviewAdapterChildXzt(
            activity,
            testPaperReviewInfor,
            index_A,
            index_B,
            index_C
        )
        mAdapter.setChildAudioListener(object : QuesReviewAdapterChildXzt.OnChildAudioListener {
            // Each request replaces childAudioPlayer with a new player, and the callbacks below
            // read that field, so they act on the newest player.
            override fun onInitChildAudioPlayer(path: String, ivPlay: ImageView) {
                //初始化子listview 的音频播放器
                childAudioPlayer = ChildAudioPlayer(

                    activity, path, ivPlay,
                    object : ChildAudioPlayer.PlayListener {
                        // Sets the speed before handing the player to the listener, so the owner
                        // gets a player that is already configured.
                        override fun initFirstPlay() {
                            //设置播放音频的速度
                            val audSpeed =
                                testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                            // Speed comes from the question at
                            // typeList[index_A].quesDetailList[index_B].
                            childAudioPlayer!!.setPlaySpeed(audSpeed.toFloat())
                            //暂停 父listview 的播放器

                            childAudioListener?.pauseParentAudio(childAudioPlayer!!)
                        }

                        // Calling rePlay here restarts the clip each time it ends.
                        override fun onFinishPlay() {
                            //播放完成后重新播放
                            childAudioPlayer!!.rePlay()

                        }

                        override fun onStartPlay() {
                            // The speed is applied again 100 ms after start, while the parent
                            // pause below is sent at once.
                            Handler().postDelayed(Runnable {
                                //设置播放音频的速度
                                val audSpeed =
                                    testPaperReviewInfor.typeList[index_A]
                                        .quesDetailList[index_B].audioSpeed
                                childAudioPlayer!!.setPlaySpeed(audSpeed.toFloat())
                            }, 100)
                            //暂停 父listview 的播放器
                            childAudioListener?.pauseParentAudio(childAudioPlayer!!)


                        }

                    })

            }
        })

        // The listener is set before the adapter is attached, so rows bound in the first layout
        // can already request a player.
        rootview.RvChoice.adapter = mAdapter
    }

    // Only play events that come after this call reach the new listener.
    fun setChildAudioListener(childAudioListener: OnChildAudioListener?) {
        this.childAudioListener = childAudioListener
    }

    interface OnChildAudioListener {
        fun pauseParentAudio(currentChildPlayer: ChildAudioPlayer)
    }

    // Stops child audio whenever the fragment leaves the foreground.
    override fun onPause() {
        super.onPause()
        pauseChildAudio()
    }

    /**
     * 页面不可见时，暂停当前子音频的播放
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // A pager may hide this page with setMenuVisibility(false) while the fragment stays
        // resumed, so onPause alone would leave the audio playing.
        if (!menuVisible) {
            pauseChildAudio()
        }
    }
}
