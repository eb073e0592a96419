/*
 * Picks the child fragment for a composition answer from the first child answer's
 * writtingAnswerType: 1 is text, 2 is audio and 3 is an image. Any other value adds no child. The
 * chosen child goes into the R.id.Fragment container and receives the same activity, data and
 * three indices. For audio, this fragment creates the AudioTracker and passes that same instance
 * to the child. It then stops audio when it is paused.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZW

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioTracker
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor

/*
   作文的父Frgment，作用：会判断是传图片答案还是文字或者录音，最终显示的界面的区别还是使用不同的子守Fragment
 */
class AnalysisFragmentParentZw(
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int
) : KBaseFragment() {

    override fun createLayout(): Int {
        return R.layout.aibk_include_analysis_ques_answer_zw_view
    }

    override fun initView(view: View) {
        //作文可能会有三种作答 1.文字 2.录音 3.图片

        val typeOfAnswer =
            paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].writtingAnswerType
        //**1.文字
        if (typeOfAnswer == 1) {
            // Text answers need no extra state, so the child gets only the data and indices.
            val zWFargmentWord = AnalysisChildFargmentWord(
                activity,
                paperPerAnalysisInfor,
                index_A,
                index_B,
                index_C
            )
            childFragmentManager.beginTransaction()
                .add(
                    R.id.Fragment,
                    zWFargmentWord
                ).commit()
        } else if (typeOfAnswer == 2) {
            //2.音频
            setAudioTracker(AudioTracker())
            // The tracker is stored and created before the child is built, so the child receives
            // an instance that is already set up; the !! relies on the set call just above.
            getAudioTracker()!!.createAudioTrack()
            val zWFargmentAudio = AnalysisChildFargmentAudio(
                activity,
                paperPerAnalysisInfor,
                index_A,
                index_B,
                index_C,
                getAudioTracker()!!
            )
            // The child is added with commit, which runs asynchronously, so it is not attached yet
            // when initView returns.
            childFragmentManager.beginTransaction().add(R.id.Fragment, zWFargmentAudio).commit()
        }else if (typeOfAnswer == 3){
            //3.图片
            val zWFargmentImage= AnalysisChildFargmentImage(activity,
                paperPerAnalysisInfor,
                index_A,
            index_B,
            index_C)
            childFragmentManager.beginTransaction().add(R.id.Fragment, zWFargmentImage).commit()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping here ends playback from the audio child whenever the parent leaves the
        // foreground.
        audioTrackerStop()
    }

}
