/*
 * Shows the small questions of a non-composite question as a vertical list and drives their audio.
 * initView builds a PreviewAdapterChildXzt from the shared preview data and the three indices. It
 * then gives the adapter a listener that creates a ChildAudioPlayer for each requested clip,
 * stores it in childAudioPlayer and applies the question's audio speed. A parent registered
 * through setChildAudioListener is asked to pause its own audio when child audio starts. Child
 * audio is paused when the page is hidden or paused.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT

import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import kotlinx.android.synthetic.main.aibk_adapter_parent_xzt.view.*

/*
* 非大题，父Fragment类
* 含小题相关视图
* */
class PreviewFragmentParentXzt constructor(
    val parentActivity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int
) :
    KBaseFragment() {
    private var rootview: View? = null
    // Null until setChildAudioListener is called; every use goes through a safe call.
    private var childAudioListener: OnChildAudioListener? = null

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

    override fun initView(view: View) {
        rootview = view
        //非大题的小题列表
        val layoutManager = LinearLayoutManager(parentActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        rootview!!.RvChoice.layoutManager = layoutManager
        val adapter = PreviewAdapterChildXzt(parentActivity, paperPreviewInfor, index_A, index_B, index_C)

        //创建一个音频器
        adapter.setChildAudioListener(object : PreviewAdapterChildXzt.OnChildAudioListener {
            // The adapter passes the clip path and its play icon. Each call replaces the player
            // held in childAudioPlayer, and the callbacks below read that property when they fire,
            // so they act on the newest player.
            override fun onInitChildAudioPlayer(
                path: String, ivPlay: ImageView
            ) {
                childAudioPlayer = ChildAudioPlayer(parentActivity, path, ivPlay, object : ChildAudioPlayer.PlayListener {
                    override fun onStartPlay() {
                        //延时后按小题设定的语速播放
                        Handler().postDelayed(Runnable {
                            // The speed comes from question index_B of type index_A and is read
                            // only when the runnable runs; index_C plays no part in choosing it.
                            val audioSpeed = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                            childAudioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                        }, 100)
                        // Skipped unless setChildAudioListener got a non-null listener; the parent
                        // audio is paused so only one source plays.
                        childAudioListener?.pauseParentAudio(childAudioPlayer!!)
                    }

                    // Unlike onStartPlay, this applies the speed at once, with no delay.
                    override fun initFirstPlay() {
                        val audioSpeed = paperPreviewInfor.typeList[index_A]
                            .quesDetailList[index_B].audioSpeed
                        childAudioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                        childAudioListener?.pauseParentAudio(childAudioPlayer!!)
                    }

                    override fun onFinishPlay() {
                        //2次播放
                        childAudioPlayer!!.rePlay()
                    }
                })
            }
        })
        rootview!!.RvChoice.adapter = adapter
    }


    // Passing null leaves the parent audio playing when child audio starts.
    fun setChildAudioListener(childAudioListener: OnChildAudioListener?) {
        this.childAudioListener = childAudioListener
    }

    interface OnChildAudioListener {
        fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer)
    }

    // Pauses when the fragment is marked as no longer menu-visible, which is how pager adapters
    // flag a page that stopped being current; becoming visible again does not resume playback.
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!menuVisible) {
            pauseChildAudio()
        }
    }

    //页面暂停时，暂停小题音频
    override fun onPause() {
        super.onPause()
        pauseChildAudio()
    }

}
