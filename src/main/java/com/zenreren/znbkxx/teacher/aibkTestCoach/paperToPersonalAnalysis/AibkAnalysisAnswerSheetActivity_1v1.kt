/*
 * Shows one student's result for one paper. initData reads the student and paper values from the
 * launching Intent and waits 500 ms before asking MarkViewModel for the paper analysis. On success
 * it fills the score bar and a nested answer-sheet list from that response. The fetched
 * PaperPerAnalysisInfor lives in a field that showScoreView, LoadPaperView and the item-click
 * listener all read with !!, so they must run only after a successful fetch. Tapping a question
 * opens AibkPaperAnalysisActivity, and a result with request code 1 and result code 100 scrolls
 * the list back to a question type.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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
import kotlinx.android.synthetic.main.aibk_activity_analysis_answersheet_1v1.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Function:一试成绩单
 */
class AibkAnalysisAnswerSheetActivity_1v1 : KBaseActivity(),View.OnClickListener {

    companion object{
        /**
         * Puts four extras under the keys that initData reads with !!, so each key must be present
         * whenever this screen is started.
         */
        fun launch(activity: Activity, stuId:String,stuName:String,paperId:String,paperName:String){
            val intent = Intent(activity, AibkAnalysisAnswerSheetActivity_1v1::class.java)
            intent.putExtra("StuID", stuId)//学生的ID
            intent.putExtra("StuName", stuName)
            intent.putExtra("PaperID", paperId)
            intent.putExtra("PaperName", paperName)
            activity.startActivity(intent)
        }
    }

    /**
     * Copied into the fetched analysis object so the student ID travels with it to
     * AibkPaperAnalysisActivity.
     */
    var stuId:String=""
    private var stuName:String=""
    private var paperId:String=""
    private var paperName:String=""
    /**
     * Null until the first response with code 1; every reader below dereferences it with !!.
     */
    var paperPerAnalysisInfor: PaperPerAnalysisInfor? = null
    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Set in initView; onPause and onDestroy dereference it with !!, so both rely on initView
     * having run.
     */
    private var scoreSoundUtil:ScoreSoundUtil?=null

    override fun setLayout(): Int {
        return R.layout.aibk_activity_analysis_answersheet_1v1
    }

    override fun initView() {
        BtnBack.setOnClickListener(this)
        BtnRefresh.setOnClickListener(this)
        TvPaperName.text = "$paperName"+"的成绩"
        scoreSoundUtil = ScoreSoundUtil.getInstance(this)
        scoreSoundUtil!!.init()
    }

    override fun initData() {
        stuId = intent.getStringExtra("StuID")!!
        stuName = intent.getStringExtra("StuName")!!
        paperId = intent.getStringExtra("PaperID")!!
        paperName = intent.getStringExtra("PaperName")!!

        // The first fetch is delayed by 500 ms on the main thread.
        Handler().postDelayed({
            getpaperPerAnalysisInforAndRefresh()
        },500)
    }

    /**
     * Function:获取试卷分析信息并刷新页面
     */
    private fun getpaperPerAnalysisInforAndRefresh() {
        // doOnSubscribe hides the content and shows the loading GIF on every fetch, refresh
        // included; only LoadPaperView reverses that.
        mViewModel//试卷分析信息
            .getPaperAnalysisInfor_1v1(paperId)
            .doOnSubscribe {
                LlAnswerSheetParent.visibility=View.INVISIBLE
                GifLoading2.visibility=View.VISIBLE//没加载完
            }
            .bindLifeCycle(this)
            .subscribe({
                // Code 1 is the success case; any other code shows the server message and closes
                // the screen after 500 ms.
                if(it.code == 1){
                    paperPerAnalysisInfor = it.data
                    paperPerAnalysisInfor!!.stuId=stuId//添加学生ID

                    //拼接试卷中所有的试题问题ID
                    var quesIDs=""
                    for (i in 0 until paperPerAnalysisInfor!!.typeList.size){
                        for(j in 0 until paperPerAnalysisInfor!!.typeList[i].quesList.size){
                            var quesNo:String=paperPerAnalysisInfor!!.typeList[i].quesList[j].quesID
                            if(quesIDs.isEmpty()){
                                quesIDs=quesNo
                            }else{
                                quesIDs="$quesIDs"+"|"+"$quesNo"
                            }
                        }
                    }

                    // The score bar is filled first, then the list, both 500 ms after the data
                    // arrives.
                    Handler().postDelayed({
                        showScoreView()//分数栏的显示
                        LoadPaperView()
                    },500)

                }else{
                    MyToast.showToast(it.message)
                    Handler().postDelayed({
                        finish()
                    },500)
                }

            }, {
                // A failed request shows the error's message and closes the screen after 500 ms,
                // the same way as a non-1 code.
                MyToast.showToast(it.message)
                Handler().postDelayed({
                    finish()
                },500)
            })
    }

    /**
     * Function:分数栏的显示
     */
    @SuppressLint("NewApi")
    fun showScoreView(){
        //满分值 ScoreRate StuScore FullScore StuArrange StuScoreRate
        val ScoreRate = paperPerAnalysisInfor!!.paperScoreRate//得分率
        val StuScore = paperPerAnalysisInfor!!.score//学生的分数
        val FullScore = paperPerAnalysisInfor!!.fullScore//满分分数
        val StuArrange = paperPerAnalysisInfor!!.averageScore//平均分数
        val StuScoreRate = paperPerAnalysisInfor!!.highestScore//最高分数
        val Duration = paperPerAnalysisInfor!!.duration//用时

        //我的得分率
        TvMyScoreRate.text="$stuName"+"同学的得分"
        TvMyScoreRate.visibility=View.VISIBLE
        // A score of "--" is shown as plain text, with no sound and no animation.
        if(StuScore == "--"){
            TvMyScore.text=StuScore
        }else{
            // Compares strings, so only the exact text "0.0" stays silent; "0" would still play
            // the sound.
            if(StuScore != "0.0"){
                scoreSoundUtil!!.playSound(0)
            }
            //分数计数器显示
            if(StuScore!!.contains(".")){
                if(StuScore.substring(StuScore.lastIndexOf(".")+1).length==1){
                    TvMyScore.showNumberWithAnimation(StuScore.toFloat(),"%1\$01.1f")//1位小数点
                }else if(StuScore.substring(StuScore.lastIndexOf(".")+1).length==2){
                    TvMyScore.showNumberWithAnimation(StuScore.toFloat(),"%1\$01.2f")//2位小数点
                }
            }else{
                TvMyScore.showNumberWithAnimation(StuScore.toFloat(),"%1\$01.0f")//无小数点
            }
        }
        TvMyScore.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        TvSlash.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")

        //满分
        TvFullScore.text=FullScore
        TvFullScore.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        //分数栏只显示用时
        LlClassScore.visibility=View.INVISIBLE
        //用时
        val hourTemp: String
        val minuteTemp: String
        val secondTemp: String
        // The helpers take a Long and return strings; the hour string is parsed back with toInt to
        // choose the layout below.
        val longtime = Duration.toLong()
        hourTemp = ZenrerenUtils.getHours(longtime)
        minuteTemp = ZenrerenUtils.getMins(longtime)
        secondTemp = ZenrerenUtils.getSeconds(longtime)
        // A zero duration shows a placeholder. When the hour part is above 0, hours, minutes and
        // seconds are drawn at 20, 16 and 12 dp. Otherwise only minutes and seconds are drawn, at
        // 20 and 12 dp.
        if (Duration == 0) {
            TvUseTime.text = "用时 - -"
        } else if (hourTemp.toInt() > 0) {
            val durationText =
                "<myfont color='#ffffff' size='" + DensityUtils.dp2px(this, 20f) + "'>" +
                        hourTemp + "'" + "</myfont>" +
                        "<myfont color='#ffffff' size='" + DensityUtils.dp2px(this, 16f) + "'>" +
                        minuteTemp + "'" + "</myfont>" +
                        "<myfont color='#ffffff' size='" + DensityUtils.dp2px(this, 12f) + "'>" +
                        secondTemp + "''" + "</myfont>"
            // HtmlTagHandler handles the custom myfont tag, whose size attribute has already been
            // converted from dp to pixels.
            val sp =
                Html.fromHtml(
                    durationText,
                    null,
                    HtmlTagHandler("myfont")
                )
            // The prefix text is joined to the styled Spanned with TextUtils.concat so the spans
            // are kept.
            TvUseTime.text = TextUtils.concat("用时 ", sp)
        }else {
            val durationText =
                "<myfont color='#ffffff' size='" + DensityUtils.dp2px(this, 20f) + "'>" +
                        minuteTemp + "'" + "</myfont>" +
                        "<myfont color='#ffffff' size='" + DensityUtils.dp2px(this, 12f) + "'>" +
                        secondTemp + "''" + "</myfont>"
            val sp =
                Html.fromHtml(
                    durationText,
                    null,
                    HtmlTagHandler("myfont")
                )
            TvUseTime.text = TextUtils.concat("用时 ", sp)
        }
    }

    /**
     * Function:加载AibkAnalysisAnswerSheet的数据显示
     */
    fun LoadPaperView(){
        // Clearing the shared pool and keeping no off-screen cache means rows from an earlier load
        // are not reused after a refresh.
        RvAnswerSheetParent.getRecycledViewPool().clear();
        RvAnswerSheetParent.setItemViewCacheSize(0);
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL;
        RvAnswerSheetParent.layoutManager = linearLayoutManager
        // A new adapter is built on each call and bound to the analysis object as it is now.
        val aibkAnalysisAnswerSheetParentAdapter = AibkAnalysisAnswerSheetParentAdapter(this as AppCompatActivity, paperPerAnalysisInfor!!)
        RvAnswerSheetParent.adapter = aibkAnalysisAnswerSheetParentAdapter
        //Item点击
        aibkAnalysisAnswerSheetParentAdapter.setClickParentListener(object :AibkAnalysisAnswerSheetParentAdapter.OnClickParentListener{
            override fun onClick(index_A: Int, index_B: Int,index_C:Int) {
                // The three indexes walk type, then question, then sort entry. For example, 1, 0,
                // 2 reads typeList[1].quesList[0].sortIndexList[2], and its sortIndex is passed on
                // as the question's global number.
                var sortIndex = paperPerAnalysisInfor!!.typeList[index_A].quesList[index_B].sortIndexList[index_C].sortIndex//试题的全局序号
                AibkPaperAnalysisActivity.launch(
                    this@AibkAnalysisAnswerSheetActivity_1v1,
                    paperId,
                    paperName,
                    "",
                    sortIndex,
                    paperPerAnalysisInfor!!
                )
            }
        })
        // Ends the loading state that doOnSubscribe started.
        LlAnswerSheetParent.visibility=View.VISIBLE
        GifLoading2.visibility=View.GONE//加载完
    }

    /**
     * Function:返回后滚动到对应题型
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            1->{
                when(resultCode){
                    100->{
                        // Only request code 1 with result code 100 is handled. A missing extra
                        // gives position 0, but a null data Intent makes the !! on the next line
                        // throw.
                        val typeListSort = data?.getIntExtra("TypeListPosition", 0)
                        RecyclerViewScrollHelper.scrollToPosition(RvAnswerSheetParent,typeListSort!!)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when(v?.id){
            R.id.BtnBack->{
                finish()
            }
            R.id.BtnRefresh->{
                // Runs the same fetch again after 100 ms; the loading state returns until
                // LoadPaperView runs.
                Handler().postDelayed(Runnable { getpaperPerAnalysisInforAndRefresh() }, 100)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sound is stopped both here and in onPause, so leaving the screen silences it.
        scoreSoundUtil!!.stopSoundPool(1)
    }

    override fun onPause() {
        super.onPause()
        scoreSoundUtil!!.stopSoundPool(1)
    }
}
