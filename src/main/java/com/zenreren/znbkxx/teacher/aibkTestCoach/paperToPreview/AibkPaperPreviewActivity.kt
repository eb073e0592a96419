/*
 * Shows a read-only preview of an exam paper fetched from the server, with one ViewPager page for
 * each quesList entry of each type card. initData reads the paper and set ids from the launch
 * intent and calls either the one-on-one request or the regular one. On success,
 * showPreviewPaperView builds the fragment list by typeNo and attaches the adapter and a page
 * listener. The pager position is the shared state: vpQuesPosition is updated on each page change,
 * and showQuesTitleInfor maps it to typeListPosition for the header. The answer sheet, error
 * recovery and audio stopping all read those two positions, and audio is stopped before leaving
 * the page or on pause.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Html
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkPublicActivity.ActivityErrorRecovery
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewDXT.PreviewFragmentDxt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewFHXZ.PreviewFragmentFhxz
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT.PreviewCorrectMistakesFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewJDT.NewPreviewFragmentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewPPT.NewPreviewFragmentPpt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewTKT.NewPreviewFragmentTkt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewWXXZ.PreviewFragmentWxxz
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewXZT.NewPreviewFragmentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewYDPP.PreviewFragmentYdpp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT.PreviewFragmentZht
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZW.PreviewFragmentZw
import com.zenreren.znbkxx.teacher.utils.DensityUtils

import kotlinx.android.synthetic.main.aibk_activity_paper_preview.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * One onClick handles all four views registered in initView, dispatching on view id; the toolbar
 * and header are hidden until the paper data has loaded.
 */
class AibkPaperPreviewActivity : KBaseActivity(), View.OnClickListener {


    // 试卷预览信息，完整的数据实体，从服务器获取到的数据
    var paperPreviewInfor: PaperPreviewInfor? = null
    // 题型列表当前位置
    private var typeListPosition = 0
    // ViewPager  题列表  当前位置
    private var vpQuesPosition = 0
    // 泛型列表   当前位置
    private var quesListPosition = 0
    // 传递给dialog的信息
    private var quesScoreInfor = ""
    /**
     * Set to true when the header lists every sub-question score one by one, and to false when it
     * shows one uniform score.
     */
    private var isFullOneLine: Boolean = false

    // viewModel
    private val mViewModel : MarkViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MarkViewModel>() }

    /**
     * Filled in type-card order and then quesList order, so a pager index follows the flattened
     * position of that question in paperPreviewInfor.
     */
    private var fragmentList:MutableList<Fragment>? = ArrayList()



    companion object {
        // The extra keys written here must match the ones initData reads back; the paper and set
        // ids go to the server request unchanged.
        fun launch(activity: Activity, paperId: String,setId:String,isOneOnOne:Boolean) {
            val intent = Intent(activity, AibkPaperPreviewActivity::class.java)
            intent.putExtra("PaperID",paperId)
            intent.putExtra("SetID",setId)
            intent.putExtra("IsOneOnOne",isOneOnOne)
            activity.startActivity(intent)
        }
    }

    /**
     * Supplies the layout whose views are reached through the synthetic imports used throughout
     * this class.
     */
    override fun setLayout() = R.layout.aibk_activity_paper_preview

    /**
     * The toolbar and question header start hidden; showPreviewPaperView makes them visible once
     * data is available.
     */
    override fun initView() {
        BtnBack.setOnClickListener(this)
        SBtnErrorRecovery.setOnClickListener(this)
        SBtnAnswerSheet.setOnClickListener(this)

        LlToolsView.visibility = View.GONE

        TvQuesInfor.visibility = View.GONE

        TvQuesInfor.setOnClickListener(this)
    }

    override fun initData() {

        // These are null if the activity was started without launch, and they are passed to the
        // request as they are.
        val paperId = intent.getStringExtra("PaperID")
        val setId = intent.getStringExtra("SetID")

        val isOneOnOne = intent.getBooleanExtra("IsOneOnOne",false)

        // The two branches differ only in which view-model request they call; both handle the
        // response the same way.
        if (isOneOnOne) {
            mViewModel.getPreviewPaperInfo_1v1(paperId,setId)
                    .doOnSubscribe{
                        // The loading overlay appears on subscribe and is hidden only on a success
                        // code, so on failure it stays up until finish runs.
                        RlGifLoading.visibility = View.VISIBLE
                    }
                    .bindLifeCycle(this)
                    .subscribe({
                        // Code 1 is treated as success, and data is then asserted non-null before
                        // the view is built.
                        if (it.code == 1) {
                            RlGifLoading.visibility = View.GONE
                            paperPreviewInfor = it.data
                            showPreviewPaperView(paperPreviewInfor!!)
                        } else {
                            MyToast.showToast(it.message)
                            // Closing is delayed by 1000 ms so the toast can be seen before the
                            // activity closes.
                            Handler().postDelayed({ finish() },1000)
                        }
                    },{
                        // Request or stream errors follow the same path as a non-success code:
                        // toast, then close after one second.
                        MyToast.showToast(it.message)
                        Handler().postDelayed({ finish() },1000)
                    })
        } else {
            mViewModel.getPaperPreviewInfor(paperId,setId)
                    .doOnSubscribe{
                        RlGifLoading.visibility = View.VISIBLE
                    }
                    .bindLifeCycle(this)
                    .subscribe({
                        if (it.code == 1) {
                            RlGifLoading.visibility = View.GONE
                            paperPreviewInfor = it.data
                            showPreviewPaperView(paperPreviewInfor!!)
                        } else {
                            MyToast.showToast(it.message)
                            Handler().postDelayed({ finish() },1000)
                        }
                    },{
                        MyToast.showToast(it.message)
                        Handler().postDelayed({ finish() },1000)
                    })
        }

    }


    /**
     * 显示试卷  预览界面
     */
    internal fun showPreviewPaperView(paperPreviewInfor: PaperPreviewInfor) {
        // 显示工具栏
        LlToolsView.visibility = View.VISIBLE

        // 获取试卷名称
        val paperName = paperPreviewInfor.paperName
        // The header reads paperName(setName)的预览, for example 期中(A卷)的预览.
        val setName = paperPreviewInfor.setName

        // 展示  试卷名称
        TvPaperName.text = "$paperName($setName)的预览"

        // 显示  题量信息
        TvQuesInfor.visibility = View.VISIBLE


        // 初始化 fragment列表  fragment数量 为 泛型题  题量之和
        fragmentList?.clear()

        // fir is the type card index and sec the quesList index; each fragment gets both so it can
        // find its own slice of the shared paperPreviewInfor.
        val typeCount = paperPreviewInfor.typeList.size
        for (fir in 0 until typeCount){
            // 获取题型编号
            val typeNo = paperPreviewInfor.typeList[fir].typeNo
            // 获取  每个题型卡  泛型题型项数
            val typeCardQuesSize = paperPreviewInfor.typeList[fir].quesList.size

            for (sec in 0 until typeCardQuesSize) {

                // The when has no else branch, so a typeNo not listed here adds no page for that
                // question.
                when (typeNo) {
                //A   单选题
                    "A" -> {
                        val fragment = PreviewFragmentDxt(this,paperPreviewInfor,fir,sec)
                        (fragmentList as ArrayList<Fragment>).add(fragment)
                    }
                //C    无序  选择题
                    "C" -> {
                        val fragment = PreviewFragmentWxxz(this,paperPreviewInfor,fir,sec)

                        (fragmentList as ArrayList<Fragment>).add(fragment)
                    }
                //L,E,F,D   选择题
                    "L", "E", "F", "D" -> {

                        val fragment = NewPreviewFragmentXzt(this,paperPreviewInfor,fir,sec)

                        (fragmentList as ArrayList<Fragment>).add(fragment)
                    }
                //k   组合填空题
                    "k" -> {

                        val fragment = PreviewFragmentZht(this,paperPreviewInfor,fir,sec)

                        (fragmentList as ArrayList<Fragment>).add(fragment)
                    }
                //H   复合选择题
                    "H" -> {

                        val fragment = PreviewFragmentFhxz(this,paperPreviewInfor,fir,sec)

                        (fragmentList as ArrayList<Fragment>).add(fragment)

                    }
                //f   作文题
                    "f" -> {

                        val fragment = PreviewFragmentZw(this,paperPreviewInfor,fir,sec)

                        (fragmentList as ArrayList<Fragment>).add(fragment)
                    }
                //N,S  跳格填空题
                    "N", "S" -> {

                        val fragment = NewPreviewFragmentTkt(this,paperPreviewInfor,fir,sec)

                        (fragmentList as ArrayList<Fragment>).add(fragment)
                    }
                //Q,b,d,X,g,V,G  解答题
                    "Q",
                    "b",
                    "d",
                    "X",
                    "g",
                    "V",
                    "G" -> {
                        val fragment = NewPreviewFragmentJdt(this,paperPreviewInfor,fir,sec)

                        (fragmentList as ArrayList<Fragment>).add(fragment)
                    }
                //x,m  PPT题
                    "x", "m" -> {
                        val fragment = NewPreviewFragmentPpt(this,paperPreviewInfor,fir,sec)
                        (fragmentList as ArrayList<Fragment>).add(fragment)
                    }
                //U  改错题
                    "U" -> {
                        val fragment = PreviewCorrectMistakesFragment(this,paperPreviewInfor,fir,sec)
                        (fragmentList as ArrayList<Fragment>).add(fragment)
                    }
                //P
                    "P" -> {
                        val fragment = PreviewFragmentYdpp(this,paperPreviewInfor, fir, sec)
                        (fragmentList as ArrayList<Fragment>).add(fragment)
                    }
                }

            }
        }

        // The adapter wraps the same list instance, so later index lookups into fragmentList match
        // the pager pages.
        val adapter = KBaseFragmentPagerAdapter(
                supportFragmentManager,
                fragmentList as ArrayList<Fragment>
        )

        VpPreview.adapter = adapter

        // onPageSelected keeps vpQuesPosition current. That value drives the header, the answer
        // sheet's starting type, error recovery and audio stopping.
        VpPreview.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // 记录  ViewPager的当前位置
                vpQuesPosition = position
                // 更新  头部题目信息
                showQuesTitleInfor(paperPreviewInfor)
            }

        })

        // This call fills the header for page 0 when the pager first appears.
        showQuesTitleInfor(paperPreviewInfor)
    }



    /**
     * 更新   头部题目信息
     * @param paperPreviewInfor PaperPreviewInfor
     */
    @Suppress("CascadeIf")
    private fun showQuesTitleInfor(paperPreviewInfor: PaperPreviewInfor) {
        // 根据   ViewPager当前位置 换取  题型列表当前位置
        typeListPosition = PreviewInforIndexHelp.QuesPosition_return_TypeListPosition(paperPreviewInfor,this.vpQuesPosition)

        // typeIndex is turned into Chinese numerals for the section label.
        val typeIndex = paperPreviewInfor.typeList[typeListPosition].typeIndex
        val chineseTypeIndex = ZenrerenMethod.numberToChinese(typeIndex)
        val genreName = paperPreviewInfor.typeList[typeListPosition].genreName
        val typeName = paperPreviewInfor.typeList[typeListPosition].typeName
        // genreName is preferred when it is non-empty; otherwise the plain typeName is shown.
        val shownTypeName = if (genreName.isEmpty()) typeName else genreName

        // typeCount counts sub-questions (sortIndex entries) across the whole type card, not
        // quesList entries. With items holding 2 and 3 sub-questions scored 2 each, it becomes 5
        // and typeTotalScore becomes 10.0.
        var typeCount = 0
        var typeTotalScore = 0.0

        val size = paperPreviewInfor.typeList[typeListPosition].quesList.size
        for (i in 0 until size) {
            val sortIndexListSize = paperPreviewInfor.typeList[typeListPosition].quesList[i].sortIndexList.size

            typeCount += sortIndexListSize
            for (j in 0 until sortIndexListSize) {
                typeTotalScore += paperPreviewInfor.typeList[typeListPosition].quesList[i].sortIndexList[j].score
            }
        }
        //题型平均分
        val typeAverageScore = ZenrerenMethod.getCorrectRateInt(typeTotalScore,typeCount)

        //该题型所有小题分值均等于平均分为true，否则为false
        var judge = true

        // The labelled break leaves both loops at the first mismatch. For scores 2,2,3 the average
        // no longer equals every score, so judge turns false and the long form is used. The
        // comparison is exact double equality.
        loop@ for (i in 0 until size) {
            val sortIndexListSize = paperPreviewInfor.typeList[typeListPosition].quesList[i].sortIndexList.size
            for (j in 0 until sortIndexListSize) {
                if (paperPreviewInfor.typeList[typeListPosition].quesList[i].sortIndexList[j].score
                        != typeAverageScore) {
                    judge = false
                    break@loop
                }
            }
        }

        //   所有小题分值相等，只显示统一分值
        if (judge) {
            // In the short form, size is the number of quesList entries, typeCount is the number
            // of sub-questions, and score is the single shared value.
            isFullOneLine = false
            val score = ZenrerenMethod.killlingDouble(typeAverageScore)
            TvQuesInfor.text = Html.fromHtml(resources.getString(R.string.aibk_practice_ques_infor_short,
                    chineseTypeIndex, shownTypeName, size, typeCount, score))
        } else {
            //分值不等，逐题列出分值
            isFullOneLine = true
            // Each sub-question adds one formatted fragment; the first is taken as is and later
            // ones are joined with commas, giving s1,s2,s3.
            var sortIndexString = ""
            val quesListSize = paperPreviewInfor.typeList[typeListPosition].quesList.size
            for (i in 0 until quesListSize) {
                val sortIndexListSize = paperPreviewInfor.typeList[typeListPosition].quesList[i].sortIndexList.size

                for (j in 0 until sortIndexListSize) {
                    val sortIndex = paperPreviewInfor.typeList[typeListPosition].quesList[i].sortIndexList[j].sortIndex
                    val score = paperPreviewInfor.typeList[typeListPosition].quesList[i].sortIndexList[j].score


                    val scoreText = ZenrerenMethod.killlingDouble(score)
                    val s = resources.getString(R.string.aibk_single_ques_infor, sortIndex, scoreText)
                    sortIndexString = if (sortIndexString.isEmpty()) s else "$sortIndexString,$s"
                }
            }

            // The formatted resource is parsed as HTML, so any markup it holds is rendered as
            // styled text.
            TvQuesInfor.text = Html.fromHtml(resources.getString(R.string.aibk_practice_ques_infor_long,
                    chineseTypeIndex, shownTypeName, size, typeCount, sortIndexString))

        }
    }

    /**
     * 显示   答题卡对话框
     */
    private fun showAnswerSheetDialog() {
        // typeListPosition is passed so the dialog knows which type card is currently shown;
        // paperPreviewInfor is asserted loaded.
        val dialog = AibkPreviewAnswerSheetDialog(this,
                this, paperPreviewInfor!!,this.typeListPosition)
        dialog.show()
        // The listener is attached right after show, and both callbacks close the dialog
        // themselves.
        dialog.setClickDialogListener(object : AibkPreviewAnswerSheetDialog.onClickDialogListener{
            /*点击sortIndex*/
            override fun onSortIndexClick(sortIndex: String) {
                // 先关闭  答题卡对话框
                dialog.dismiss()

                // 将sortIndex 转化为  ViewPagerIndex
                val vpCurrentPosition = PreviewInforIndexHelp.SortIndex_return_ParentVpPosition(paperPreviewInfor!!, sortIndex)

                // 跳转  外层ViewPager的fragment
                VpPreview.setCurrentItem(vpCurrentPosition,true)

                // indexA is the type card that owns the sortIndex, and its typeNo decides which
                // fragment class the current page is cast to.
                val indexA = PreviewInforIndexHelp.SortIndex_return_IndexA(paperPreviewInfor!!, sortIndex)


                // Types A, f, U and P have no case below, so for them only the outer pager moves
                // and no inner jump is made.
                val typeNo = paperPreviewInfor!!.typeList[indexA].typeNo

                when (typeNo) {
                //k  组合填空题
                    "k" -> {
                        (fragmentList!![vpCurrentPosition] as PreviewFragmentZht).jumpToSortIndex(sortIndex)
                    }
                //L,E,F,D 选择题
                    "L", "E", "F", "D" -> {
                        (fragmentList!![vpCurrentPosition] as NewPreviewFragmentXzt).fragmentJumpToSortIndex(sortIndex)
                    }
                //Q,b,d,X,g,V,G  解答题
                    "Q", "b", "d", "X", "g", "V", "G" -> {
                        (fragmentList!![vpCurrentPosition] as NewPreviewFragmentJdt).fragmentJumpToSortIndex(sortIndex)
                    }
                //H 复合选择题
                    "H" -> {
                        (fragmentList!![vpCurrentPosition] as PreviewFragmentFhxz).fragmentJumpToSortIndex(sortIndex)
                    }
                //C  无序  选择题
                    "C" -> {
                        (fragmentList!![vpCurrentPosition] as PreviewFragmentWxxz).fragmentJumpToSortIndex(sortIndex)
                    }
                //N,S 跳格填空
                    "N", "S" -> {
                        (fragmentList!![vpCurrentPosition] as  NewPreviewFragmentTkt).fragmentJumpToSortIndex(sortIndex)
                    }
                //x,m   PPT题
                    "x", "m" -> {
                        (fragmentList!![vpCurrentPosition] as NewPreviewFragmentPpt).fragmentJumpToSortIndex(sortIndex)
                    }
                }

            }



            // Closing without a selection leaves the pager where it was.
            override fun onDismissClick() {
                dialog.dismiss()
            }
        })

    }

    /**
     * 停止当前题目的音频
     */
    private fun toolPauseAudio() {
        // 暂停音频
        if (paperPreviewInfor == null)
            // This guard returns before data has loaded, for example when back is pressed or the
            // activity pauses while loading.
            return
        // The positions come from the last page selection. Each listed typeNo casts the current
        // page to its fragment class and stops its audio, child audio and audio tracker. Other
        // types are left alone.
        when (paperPreviewInfor!!.typeList[typeListPosition].typeNo) {
            "x" -> {
                val previewFragment_ppt = fragmentList!![vpQuesPosition] as NewPreviewFragmentPpt
                previewFragment_ppt.pauseAudio()
                previewFragment_ppt.pauseChildAudio()
                previewFragment_ppt.audioTrackerStop()
            }
            "G" -> {
                val previewFragment_jdt = fragmentList!![vpQuesPosition] as NewPreviewFragmentJdt
                previewFragment_jdt.pauseAudio()
                previewFragment_jdt.pauseChildAudio()
                previewFragment_jdt.audioTrackerStop()
            }
            "L", "E", "F" -> {
                val previewFragment_xzt = fragmentList!![vpQuesPosition] as NewPreviewFragmentXzt
                previewFragment_xzt.pauseAudio()
                previewFragment_xzt.pauseChildAudio()
                previewFragment_xzt.audioTrackerStop()
            }
            "S" -> {
                val previewFragment_tkt = fragmentList!![vpQuesPosition] as NewPreviewFragmentTkt
                previewFragment_tkt.pauseAudio()
                previewFragment_tkt.pauseChildAudio()
                previewFragment_tkt.audioTrackerStop()
            }
            "H" -> {
                val previewFragment_fhxz = fragmentList!![vpQuesPosition] as PreviewFragmentFhxz
                previewFragment_fhxz.pauseAudio()
                previewFragment_fhxz.pauseChildAudio()
                previewFragment_fhxz.audioTrackerStop()
            }
            "f" -> {
                val previewFragment_zw = fragmentList!![vpQuesPosition] as PreviewFragmentZw
                previewFragment_zw.pauseAudio()
                previewFragment_zw.pauseChildAudio()
                previewFragment_zw.audioTrackerStop()
            }
        }
    }

    /**
     * Every button except the header stops the current page's audio first, so sound does not keep
     * playing behind a dialog or another screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnBack -> {
                toolPauseAudio()
                finish()
            }

            R.id.SBtnAnswerSheet -> {
                //答题卡
                toolPauseAudio()
                showAnswerSheetDialog()
            }
            R.id.SBtnErrorRecovery -> {
                toolPauseAudio()

                //纠错按钮
                quesListPosition = PreviewInforIndexHelp.QuesPosition_return_QuesListPosition(paperPreviewInfor!!, vpQuesPosition)

                // quesListPosition, computed just above from the pager index, and the
                // typeListPosition from the header update together pick the question whose quesID
                // goes to the error-recovery screen.
                val quesID = paperPreviewInfor!!.typeList[typeListPosition].quesList[quesListPosition].quesID

                // Launching a new activity also triggers onPause here, which calls toolPauseAudio
                // a second time.
                ActivityErrorRecovery.launch(this, quesID)

            }

            R.id.TvQuesInfor -> {
                //概览题目信息
                quesScoreInfor = TvQuesInfor.text.toString()
                // The paint's text size is set to the view's size before the full header text is
                // measured in pixels.
                val p = TvQuesInfor.paint
                p.textSize = TvQuesInfor.textSize
                val w = p.measureText(quesScoreInfor).toInt()


                // The dialog opens only when the text is wider than the view minus a 20 dp margin.
                // For a 1000 px view at density 3, the limit is 1000 - 60 = 940 px.
                if (w > TvQuesInfor.width -DensityUtils.dp2px(this,20f)) {
                    //文本超长,弹出dialog显示
                    ShowDialogTools.showQuesScoreInofrDialog(this, quesScoreInfor)
                }
            }
        }
    }


    /**
     * Stops audio whenever the activity leaves the foreground, including when another app or
     * screen is opened.
     */
    override fun onPause() {
        super.onPause()
        toolPauseAudio()
    }
}
