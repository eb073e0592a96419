/*
 * Shows one student's result on one paper. It reads ids and names from the launching intent, loads
 * the per-student analysis through MarkViewModel, then fills a score header and a nested
 * answer-sheet list. Each load hides the sheet and shows a loading gif until LoadPaperView swaps
 * them back. The loaded PaperPerAnalysisInfor is kept in a field that showScoreView, LoadPaperView
 * and the sheet click handler all read with !!, so it must be set before any of them runs. A
 * failed load shows a toast and closes the screen after 500 ms.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.ZenrerenUtils
import com.zenreren.znbkxx.teacher.utils.ScoreSoundUtil
import com.zenreren.znbkxx.teacher.widget.HtmlTagHandler

import kotlinx.android.synthetic.main.aibk_activity_analysis_answersheet.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own click listener, and onClick at the end handles only the back and refresh
 * buttons.
 */
class AibkAnalysisAnswerSheetActivity : KBaseActivity(),View.OnClickListener {
    private var scoreSoundUtil: ScoreSoundUtil? = null

    var stuId=""
    private var stuName=""
    private var paperId=""
    var paperName=""
    var setName=""
    private var setId=""

    override fun setLayout(): Int= R.layout.aibk_activity_analysis_answersheet

    private val mViewModel: MarkViewModel by viewModel()

    override fun initView() {
        BtnBack.setOnClickListener(this)
        BtnRefresh.setOnClickListener(this)

        // The same text is set again after each successful load, so the header ends up showing the
        // names read from the intent in initData.
        TvPaperName.text = "$paperName($setName)的成绩"

        scoreSoundUtil= ScoreSoundUtil.getInstance(this)
        scoreSoundUtil!!.init()
    }

    override fun initData() {
        // These keys must match the ones written by launch in the companion object.
        stuId=intent.getStringExtra("StuID")
        stuName=intent.getStringExtra("StuName")
        paperId=intent.getStringExtra("PaperID")
        paperName = intent.getStringExtra("PaperName")
        setName = intent.getStringExtra("SetName")
        setId=intent.getStringExtra("SetID")

        //延迟加载数据
        Handler().postDelayed({
            getpaperPerAnalysisInforAndRefresh()
        },500)
    }

    private fun getpaperPerAnalysisInforAndRefresh(){
        // A successful reply is recognised by code 1. Any other code, or an error, toasts the
        // message and finishes the activity half a second later.
        mViewModel.getPaperAnalysisInfor(stuId,paperId,setId)
            .doOnSubscribe{
                // Runs on subscribe, so the old sheet is hidden while the request is in flight.
                // LoadPaperView makes it visible again.
                LlAnswerSheetParent.visibility=View.INVISIBLE
                GifLoading2.visibility=View.VISIBLE
            }
            .bindLifeCycle(this)
            .subscribe({data->
                if(data.code==1){
                    paperPerAnalysisInfor= data.data
                    // The student id from the intent is copied into the loaded object before it is
                    // passed to the adapter and to AibkPaperAnalysisActivity.
                    paperPerAnalysisInfor!!.stuId=stuId

                    TvPaperName.text = "$paperName($setName)的成绩"

                    var quesIds=""
                    for (i in 0 until paperPerAnalysisInfor!!.typeList.size) {
                        for (j in 0 until paperPerAnalysisInfor!!.typeList[i].quesList.size) {
                            val quesID=paperPerAnalysisInfor!!.typeList[i].quesList[j].quesID
                            quesIds = if(quesIds.isEmpty()) quesID else "$quesIds|$quesID"
                        }
                    }

                    // The header is filled before the list, both 100 ms after the reply arrives.
                    Handler().postDelayed({
                        showScoreView()
                        LoadPaperView()
                    },100)

                }else{
                    MyToast.showToast(data.message)
                    //延迟后结束界面
                    Handler().postDelayed({finish()},500)
                }
            },{throwable ->
                MyToast.showToast(throwable.message)
                //延迟后结束界面
                Handler().postDelayed({finish()},500)
            })
    }

    /**
     * 展示分数
     */
    fun showScoreView(){
        val scoreRate= paperPerAnalysisInfor!!.paperScoreRate
        val score= paperPerAnalysisInfor!!.score
        val fullScore= paperPerAnalysisInfor!!.fullScore
        val classAverageScore= paperPerAnalysisInfor!!.averageScore
        val classHighestScore= paperPerAnalysisInfor!!.highestScore
        val useTime= paperPerAnalysisInfor!!.duration

        TvMyScoreRate.text = "$stuName"+"同学的得分"
        TvMyScoreRate.visibility=View.VISIBLE

        // A score of "--" is shown as plain text, with no animation and no sound.
        if(score=="--"){
            TvMyScore.text= score
        }else{
            var numMy = 0.0f
            // Only the exact string "0.0" skips the sound.
            if(score!="0.0"){//此条件可以过滤掉0分得情况
                scoreSoundUtil!!.playSound(0)
            }

            //按小数位数选择显示格式
            if (score.contains(".")) {
                val s = score.substring(score.lastIndexOf(".") + 1)
                if(s.length ==1){
                    numMy = score.toFloat()
                    TvMyScore.showNumberWithAnimation(numMy, "%1$01.1f")
                }else if(s.length==2){
                    numMy = score.toFloat()
                    TvMyScore.showNumberWithAnimation(numMy, "%1$01.2f")
                }
            } else {
                numMy = score.toFloat()
                TvMyScore.showNumberWithAnimation(numMy, "%1$01.0f")
            }
        }

        TvMyScore.typeface = Typeface.createFromAsset(assets,
                "fonts/DIN Condensed Bold.ttf")
        TvSlash.typeface = Typeface.createFromAsset(assets,
                "fonts/DIN Condensed Bold.ttf")
        TvFullScore.text= fullScore
        TvFullScore.typeface = Typeface.createFromAsset(assets,
                "fonts/DIN Condensed Bold.ttf")

        LlClassScore.visibility = View.VISIBLE
        BtnClassAverageScore.text = "班级平均分 $classAverageScore"
        BtnClassHighestScore.text = "班级最高分 $classHighestScore"

        // All three parts come from the same duration value. A duration of 0 skips them and shows
        // the dash placeholder instead.
        val hours = ZenrerenUtils.getHours(useTime.toLong())
        val mins = ZenrerenUtils.getMins(useTime.toLong())
        val seconds = ZenrerenUtils.getSeconds(useTime.toLong())

        if(useTime==0){
            TvUseTime.text= "用时 - -"
        }else{

            // With hours present, the time is three myfont spans sized 20, 16 and 12 dp. Each
            // span's size is converted to pixels, and the spans are marked ' ' and ''. Without
            // hours, only minutes at 20 dp and seconds at 12 dp are shown.
            if (hours.toInt() > 0) {
                val html = Html.fromHtml(
                        "<myfont color=\'#ffffff\' size=\'" + DensityUtils.dp2px(this, 20f) + "\'>$hours\'</myfont>"
                                + "<myfont color=\'#ffffff\' size=\'" + DensityUtils.dp2px(this, 16f) + "\'>$mins\'</myfont>"
                                + "<myfont color=\'#ffffff\' size=\'" + DensityUtils.dp2px(this, 12f) + "\'>$seconds\'\'</myfont>",
                        null,
                        HtmlTagHandler("myfont"))

                TvUseTime.text= TextUtils.concat("用时 ", html)
            } else {
                val html = Html.fromHtml(
                        "<myfont color=\'#ffffff\' size=\'" + DensityUtils.dp2px(this, 20f) + "\'>$mins\'</myfont>"
                                + "<myfont color=\'#ffffff\' size=\'" + DensityUtils.dp2px(this, 12f) + "\'>$seconds\'\'</myfont>",
                        null,
                        HtmlTagHandler("myfont"))

                TvUseTime.text= TextUtils.concat("用时 ", html)
            }
        }
    }

    /**
     * 加载试卷
     */
    fun LoadPaperView(){
        // Pooled and cached row views are dropped, so a reload binds fresh rows for the new data
        // rather than reusing views from the previous adapter.
        RvAnswerSheetParent.recycledViewPool.clear()
        RvAnswerSheetParent.setItemViewCacheSize(0)

        val parentLayoutManager = LinearLayoutManager(this)
        parentLayoutManager.orientation = LinearLayoutManager.VERTICAL

        RvAnswerSheetParent.layoutManager =parentLayoutManager
        // A new adapter is built on every load and wraps the current analysis object.
        val parentAdapter = AibkAnalysisAnswerSheetParentAdapter(this@AibkAnalysisAnswerSheetActivity,paperPerAnalysisInfor!!)
        RvAnswerSheetParent.adapter =parentAdapter

        parentAdapter!!.setClickParentListener(object : AibkAnalysisAnswerSheetParentAdapter.OnClickParentListener {
            /**
             * @param index_A:位于第几个大题(typeList)
             * @param index_B:位于第几个小题(typeList[index_A].quesList)
             * @param index_C:位于第几个空(typeList[index_A].quesList[index_B].sortIndexList)
             */
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                // The three indices walk from a question type to a question to a blank, and that
                // blank's sortIndex is handed on to the analysis screen.
                val sortIndex=paperPerAnalysisInfor!!.typeList[index_A].quesList[index_B].sortIndexList[index_C].sortIndex
                AibkPaperAnalysisActivity.launch(this@AibkAnalysisAnswerSheetActivity,paperId, paperName,setName,sortIndex,paperPerAnalysisInfor!!)
            }
        })

        // This restores the visibility that doOnSubscribe switched off, ending the loading state.
        LlAnswerSheetParent.visibility = View.VISIBLE
        GifLoading2.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with result code 100 is handled. The position defaults to 0 when the
        // extra is absent, and the outer list is then scrolled to it.
        if (requestCode == 1 && resultCode == 100) {
            val pos = data?.getIntExtra("TypeListPosition", 0)
            RecyclerViewScrollHelper.scrollToPosition(RvAnswerSheetParent, pos!!)
        }
    }

    companion object {

        /**
         * This is the only shown way to start the screen. Each argument becomes an extra that
         * initData reads back under the same key.
         */
        fun launch(activity: Activity, stuId: String, stuName: String, paperId: String, paperName: String, setName: String, setId: String){
            val intent = Intent(activity, AibkAnalysisAnswerSheetActivity::class.java)
            intent.putExtra("StuID", stuId)
            intent.putExtra("StuName", stuName)
            intent.putExtra("PaperID", paperId)
            intent.putExtra("PaperName", paperName)
            intent.putExtra("SetName", setName)
            intent.putExtra("SetID", setId)
            activity.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.BtnBack->{
                finish()
            }
            // Each tap posts a fresh request 100 ms later, and the request hides the sheet again
            // until it completes.
            R.id.BtnRefresh->{
                //延迟刷新数据
                Handler().postDelayed({
                    getpaperPerAnalysisInforAndRefresh()
                },100)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sound pool is stopped both here and in onPause, so playback ends whenever the screen
        // leaves the foreground.
        scoreSoundUtil!!.stopSoundPool(1)
    }

    override fun onPause() {
        super.onPause()
        scoreSoundUtil!!.stopSoundPool(1)
    }

    /**
     * This stays null until the first successful load and is replaced on every refresh. The score
     * view, the list and the click handler all read it.
     */
    var paperPerAnalysisInfor: PaperPerAnalysisInfor? = null

}
