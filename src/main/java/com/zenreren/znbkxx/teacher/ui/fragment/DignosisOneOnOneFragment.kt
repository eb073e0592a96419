/*
 * Shows a one-on-one diagnosis report for one student picked from the teacher's valid students,
 * and lets the teacher switch student, difficulty tier and detail screens. onResume asks the
 * activity-scoped PaperViewModel for teacher info. The mTeacherInfo observer then writes the
 * current student into Ext (each field also through MkUtils), rebuilds the student popup and calls
 * isOpenStuRZZD. Only code 1 with true data places the child fragments and requests the tier list,
 * score trail and study advice, each filling its own views from its Rx callback. zsdArea is shared
 * tier state: onSelect changes it, then redraws the hint, child fragments and advice.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis.StudyAnalysisActivity
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.diagnosis.AchievementActivity
import com.zenreren.znbkxx.teacher.diagnosis.ExerciseTraitFragment
import com.zenreren.znbkxx.teacher.diagnosis.GrammarCognitionFragment
import com.zenreren.znbkxx.teacher.diagnosis.LanguageCognitionFragment
import com.zenreren.znbkxx.teacher.diagnosis.PlatesFragment
import com.zenreren.znbkxx.teacher.diagnosis.StudyTraitFragment
import com.zenreren.znbkxx.teacher.diagnosis.WaveHelper
import com.zenreren.znbkxx.teacher.diagnosis.WordsCognitionFragment
import com.zenreren.znbkxx.teacher.diagnosis.ZsdAreaAdapter
import com.zenreren.znbkxx.teacher.model.data.StudyAdviceInfo
import com.zenreren.znbkxx.teacher.model.data.Time
import com.zenreren.znbkxx.teacher.model.data.TrailInfo
import com.zenreren.znbkxx.teacher.model.data.ValidStu
import com.zenreren.znbkxx.teacher.model.data.ZsdArea
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.MkUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.CirclePercentBar
import com.zenreren.znbkxx.teacher.widget.DialogDiagnosisHint
import com.zenreren.znbkxx.teacher.widget.SwitchStudentWindow
import com.zenreren.znbkxx.teacher.widget.WaveView

import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * Serves as the click listener for every clickable view here, including the popup's confirm and
 * close buttons, the hint icons and the advice cards, and as ZsdAreaAdapter.OnSelectListener for
 * tier picks. onClick dispatches on the view ID.
 */
class DignosisOneOnOneFragment : BaseFragment(),View.OnClickListener,ZsdAreaAdapter.OnSelectListener{

    /**
     * Sent as ZsdArea in the advice request and passed as "zsdarea" to three child fragments. It
     * also decides which zsdAreaList entry supplies the hint count. It holds "A", "B" or "C", as
     * set by onSelect.
     */
    private var zsdArea="A"//难度层级
    /**
     * Total score from the last successful trail response; btn_predict_change passes it to
     * AchievementActivity together with timeList.
     */
    private var totalScore=0f
    /**
     * Holds only the most recently opened hint dialog; each hint click replaces it with a new
     * instance.
     */
    private var dialog: DialogDiagnosisHint?=null
    /**
     * Assigned in initView before startObserve, which reads it.
     */
    lateinit var viewModel: PaperViewModel
    /**
     * Mirrors the latest teacher-info response. It is cleared and refilled on each emission, then
     * handed to a newly built SwitchStudentWindow.
     */
    val validStuList: MutableList<ValidStu> = mutableListOf()
    /**
     * Assigned only in the mTeacherInfo observer. That observer must have run before tv_stuname,
     * tv_confirm or iv_close use the popup.
     */
    lateinit var stuPopupWindow: SwitchStudentWindow
    /**
     * Started in initAnalysis, which also cancels the previous one; onDestroy cancels the last
     * one.
     */
    private var waveHelper: WaveHelper? = null
    /**
     * Set from each successful trail response before the zero-score check. btn_predict_change
     * reads it, so at least one such response must have arrived first.
     */
    private lateinit var timeList:ArrayList<Time>

    override fun createLayout(): Int {
        return R.layout.activity_studignosis
    }


    /**
     * Only wires views, click handlers and the teacher-info observer. The network loading starts
     * from onResume, not from here.
     */
    override fun initView(view: View?) {
        // Scoped to the activity, so this fragment shares the PaperViewModel instance with any
        // fragment of the same activity that asks for it. stuID on it is written on each student
        // change here.
        viewModel= ViewModelProvider(requireActivity()).get(PaperViewModel::class.java)
        lifecycle.addObserver(viewModel)
        requireView().findViewById<TextView>(R.id.tv_title).typeface= Typeface.createFromAsset(activity?.assets, "fonts/cool_black.TTF");
        requireView().findViewById<TextView>(R.id.tv_empty_total).typeface= Typeface.createFromAsset(activity?.assets, "fonts/happy.ttf");

        // Both titles are built from Ext.TESTNAME, so they follow whatever that holds when the
        // view is set up.
        requireView().findViewById<TextView>(R.id.tv_plates).text=Ext.TESTNAME+"认知指数"
        requireView().findViewById<TextView>(R.id.textView35).text=Ext.TESTNAME+"预估成绩"
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_stuname).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_predict_change).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_hint_words).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_hint_grammar).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_hint_score).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_hint_plate).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_hint_language).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_hint_trait).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_hint_study_trait).setOnClickListener(this)
        // The observer is registered once per initView. Its data arrives only after the request
        // that onResume starts through getTeacherInfo.
        startObserve()
    }

    /**
     * The observer is tied to this fragment's lifecycle and runs on each teacher-info emission.
     * Every onResume triggers one, so the list, popup and report are rebuilt each time the
     * fragment resumes.
     */
    private fun startObserve(){
        viewModel.mTeacherInfo.observe(this, Observer {
            // Clearing before addAll keeps the list equal to the latest response rather than
            // growing across resumes.
            validStuList.clear()
            validStuList.addAll(it.validStuList)
            // With no stored student, the first valid student becomes current and each field is
            // written through MkUtils as well as Ext. With no student in the response none is
            // selected and the report is asked for an empty student ID.
            if(Ext.STU_ID.isEmpty() && validStuList.isNotEmpty()){
                // A null stuID becomes the empty string, so Ext.STU_ID stays empty and this branch
                // is taken again on the next emission.
                Ext.STU_ID = validStuList[0].stuID?:""
                validStuList[0].checked = true
                MkUtils.encode("STU_ID",Ext.STU_ID)
                Ext.STU_NAME = validStuList[0].stuName
                MkUtils.encode("STU_NAME",Ext.STU_NAME)
                Ext.SCHOOLID = validStuList[0].schoolID
                MkUtils.encode("SCHOOLID",Ext.SCHOOLID)
                Ext.COURSE_CLASSID = validStuList[0].courseClassID
                MkUtils.encode("COURSE_CLASSID",Ext.COURSE_CLASSID)
                Ext.GLOBAL_GRADE_STU = validStuList[0].globalGrade
                MkUtils.encode("GLOBAL_GRADE_STU",Ext.GLOBAL_GRADE_STU)
            }else{
                // Marks the stored student as checked so the popup opens with them selected;
                // tv_confirm takes the checked entry.
                for (item in validStuList) {
                    if(item.stuID==Ext.STU_ID){
                        item.checked = true
                    }
                }
            }
            // Publishes the current ID on the activity-scoped view model on each emission, even
            // when it has not changed.
            viewModel.stuID.value = Ext.STU_ID
            // A new popup is built on each emission, so the listeners below are attached to the
            // fresh instance each time; the previous instance is no longer referenced by this
            // class.
            stuPopupWindow = SwitchStudentWindow(requireContext(),validStuList)
            stuPopupWindow.contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
            stuPopupWindow.contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
            // Undoes the dimming applied when tv_stuname is tapped. It runs on both close paths,
            // since iv_close and tv_confirm both call dismiss.
            stuPopupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    val lp: WindowManager.LayoutParams? = activity?.window?.attributes
                    lp?.alpha = 1f
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    activity?.window?.attributes = lp
                }

            })
            requireView().findViewById<TextView>(R.id.tv_stuname).text=Ext.STU_NAME
            // isOpenStuRZZD reads Ext.STU_ID, so it has to follow the selection above.
            isOpenStuRZZD()
        })
    }


    /**
     * replace() puts a fresh instance in each container, so every call discards the previous child
     * fragments and their state. Only the plates, words and grammar fragments receive the current
     * tier; commit() schedules the transaction rather than running it at once.
     */
    private fun initFragment() {
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fcv_plates, PlatesFragment().apply { arguments = bundleOf("zsdarea" to zsdArea) })
            replace(R.id.fcv_words, WordsCognitionFragment().apply { arguments = bundleOf("zsdarea" to zsdArea) })
            replace(R.id.fcv_grammar, GrammarCognitionFragment().apply { arguments = bundleOf("zsdarea" to zsdArea) })
            replace(R.id.fcv_language, LanguageCognitionFragment())
            replace(R.id.fcv_trait, ExerciseTraitFragment())
            replace(R.id.fcv_study_trait, StudyTraitFragment())
            commit()
        }
    }

    /**
     * Tier list from the last successful getZsdArea call. onSelect reads the entry at the picked
     * position, so adapter positions must follow this list's order.
     */
    private val zsdAreaList: MutableList<ZsdArea> = mutableListOf()

    /**
     * On code 1, refreshes zsdAreaList and redraws the hint with the current tier's count: "A"
     * takes the first entry, "B" the second and any other value the third. For example, with
     * zsdArea "B" and numbers 1200, 1800 and 2500, the hint shows "1800".
     */
    fun getZsdArea(){
        // The tier list is requested for Ext.STAGE_NO; the student ID is not sent.
        BkApiMethods(requireContext()).getZsdArea(Ext.RZZD_URL,BkApiMethods.Paramas().apply { put("Stage", Ext.STAGE_NO) })
            .subscribe(
                { it ->
                    if (it.code == 1) {
                        zsdAreaList.clear()
                        zsdAreaList.addAll(it.data)
                        initTvHint(
                            when(zsdArea){
                                "A" -> it.data[0].number.toString()
                                "B" -> it.data[1].number.toString()
                                else -> it.data[2].number.toString()
                            }
                        )
                    } else {
                        // On any other code only the message is shown; the list and hint keep
                        // their previous content.
                        MyToast.showToast(it.message)
                    }
                },
                {
                    // Timeout and connect failures get the network message and any other throwable
                    // gets the server message. Every request in this class uses the same split.
                    MyToast.showToast(
                        if(it is TimeoutException || it is SocketTimeoutException || it is ConnectException){
                            getString(R.string.aibk_network_timeout)
                        }else{
                            getString(R.string.aibk_server_sick)
                        }
                    )
                }
            )
    }

    /**
     * Fills the predicted-score block from a trail whose personalScore is nonzero; getRzzdInfo
     * calls it only in that case.
     */
    private fun initAnalysis(info: TrailInfo) {
        // BigDecimal.valueOf goes through the double's string form, and stripTrailingZeros drops a
        // zero fraction: 86.0 shows "86", while 86.5 stays "86.5".
        requireView().findViewById<TextView>(R.id.tv_predict).text=BigDecimal.valueOf(info.personalScore).stripTrailingZeros().toPlainString()
        requireView().findViewById<TextView>(R.id.tv_totalscore).text=HtmlUtils.setText(getString(R.string.total_score,BigDecimal.valueOf(info.totalScore).stripTrailingZeros().toPlainString()))
        // The sign picks colour, icon and wording below, while the shown number is the absolute
        // value. A riseScore of -3.5 gives upnum "3.5" with the down icon and the 降低 text; exactly
        // zero takes the last branch.
        val upnum = BigDecimal.valueOf(info.riseScore).abs().stripTrailingZeros().toPlainString()
        val upDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.aibk_icon_up)
        val downDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.aibk_icon_down)
        val midDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.aibk_icon_mid)
        if(info.riseScore<0){
            requireView().findViewById<TextView>(R.id.tv_lastweek_up).apply {
                text = HtmlUtils.setText("较上周：<font color='#ff9900'>降低${upnum}</font>分")
                setCompoundDrawablesWithIntrinsicBounds(
                    downDrawable, null,
                    null, null
                )
            }
        }
        else if(info.riseScore>0){
            requireView().findViewById<TextView>(R.id.tv_lastweek_up).apply {
                text = HtmlUtils.setText("较上周：<font color='#22d7bb'>提升${upnum}</font>分")
                setCompoundDrawablesWithIntrinsicBounds(
                    upDrawable, null,
                    null, null
                )
            }
        }
        else{
            requireView().findViewById<TextView>(R.id.tv_lastweek_up).apply {
                text = HtmlUtils.setText("较上周：<font color='#00afff'>无变化</font>")
                setCompoundDrawablesWithIntrinsicBounds(
                    midDrawable, null,
                    null, null
                )
            }
        }
        // Same three-way rule as above, applied to overallScore on tv_total_up.
        val num = BigDecimal.valueOf(info.overallScore).abs().stripTrailingZeros().toPlainString()
        if(info.overallScore<0){
            requireView().findViewById<TextView>(R.id.tv_total_up).apply {
                text = HtmlUtils.setText("总体：<font color='#ff9900'>降低${num}</font>分")
                setCompoundDrawablesWithIntrinsicBounds(
                    downDrawable, null,
                    null, null
                )
            }
        }
        else if(info.overallScore>0){
            requireView().findViewById<TextView>(R.id.tv_total_up).apply {
                text = HtmlUtils.setText("总体：<font color='#22d7bb'>提升${num}</font>分")
                setCompoundDrawablesWithIntrinsicBounds(
                    upDrawable, null,
                    null, null
                )
            }
        }
        else{
            requireView().findViewById<TextView>(R.id.tv_total_up).apply {
                text = HtmlUtils.setText("总体：<font color='#00afff'>无变化</font>")
                setCompoundDrawablesWithIntrinsicBounds(
                    midDrawable, null,
                    null, null
                )
            }
        }
        // With totalScore 0 the ratio would be infinite or NaN, so both widgets get 0 instead. For
        // example, 90 of 150 gives 0.6.
        val fraction = if(info.totalScore==0.0){
            0f
        }else{
            (info.personalScore / info.totalScore).toFloat()
        }
        requireView().findViewById<CirclePercentBar>(R.id.cb).apply {
            // The percent bar takes a 0–100 value (0.6 becomes 60), while setWaterLevelRatio takes
            // the 0–1 fraction itself.
            setPercentData(100 * fraction, "%", DecelerateInterpolator(), 0)
        }
        requireView().findViewById<WaveView>(R.id.waveView).apply {
            setWaterLevelRatio(fraction)
            setBorder(2, Color.parseColor("#e5f9ff"))
            setWaveColor(Color.parseColor("#00aaff"), Color.parseColor("#00b4ff"))
        }
        // A new helper is made on each call, after the previous one is cancelled; the latest is
        // cancelled in onDestroy.
        waveHelper?.cancel()
        waveHelper = WaveHelper(requireView().findViewById<WaveView>(R.id.waveView))
        waveHelper?.start()
    }

    /**
     * Loads the score trail for Ext.STU_ID. On code 1 it stores timeList and totalScore, then one
     * of two things happens. With personalScore exactly 0.0, the score block is hidden and
     * tv_empty is shown. Otherwise the block is shown and filled through initAnalysis.
     */
    private fun getRzzdInfo(){
        BkApiMethods(requireContext())
            .getStuPerformTrail(Ext.RZZD_URL,BkApiMethods.Paramas().apply {put("StuID",Ext.STU_ID)})
            .subscribe(
                { it ->
                    if (it.code == 1) {
                        timeList = it.data.timeList
                        totalScore = it.data.totalScore.toFloat()
                        // Both branches set every view's visibility explicitly. A student switch
                        // reuses these views, so the previous student's state must not remain.
                        if (it.data.personalScore == 0.0) {
                            requireView().findViewById<CirclePercentBar>(R.id.cb).apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.textView12).apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<WaveView>(R.id.waveView).apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.tv_predict).apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.textView36).apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.tv_totalscore).apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.tv_lastweek_up).apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.tv_total_up).apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.btn_predict_change).apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.tv_empty).apply {
                                visibility = View.VISIBLE
                            }
                        } else {
                            requireView().findViewById<CirclePercentBar>(R.id.cb).apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.textView12).apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<WaveView>(R.id.waveView).apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.tv_predict).apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.textView36).apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.tv_totalscore).apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.tv_lastweek_up).apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.tv_total_up).apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.btn_predict_change).apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.tv_empty).apply {
                                visibility = View.GONE
                            }
                            initAnalysis(it.data)
                        }
                    } else {
                        MyToast.showToast(it.message)
                    }
                },
                {
                    MyToast.showToast(
                        if(it is TimeoutException || it is SocketTimeoutException || it is ConnectException){
                            getString(R.string.aibk_network_timeout)
                        }else{
                            getString(R.string.aibk_server_sick)
                        }
                    )
                }
            )
    }

    /**
     * Sends the current tier, a stage code, the user's province and city, and the student ID; on
     * code 1 the data goes to initAdvice. The stage code is "B" for grades K6 to K9 and "C" for
     * anything else. It is read from Ext.GLOBAL_GRADE, which the student selection here does not
     * write, since that writes GLOBAL_GRADE_STU.
     */
    private fun getStudyAdvice(){
        BkApiMethods(requireContext())
            .getStudyAdvice(
                Ext.RZZD_URL,
                BkApiMethods.Paramas().apply {
                put("ZsdArea",zsdArea)
                put("StageNo",when(Ext.GLOBAL_GRADE){
                    "K6","K7","K8","K9" -> "B"
                    else -> "C"
                })
                put("ProvinceId", CurrentUser.ProvinceID)
                put("CityId", CurrentUser.CityID)
                put("StuID",Ext.STU_ID)
        })
            .subscribe(
                { it ->
                    if (it.code == 1) {
                        initAdvice(it.data)
                    } else {
                        MyToast.showToast(it.message)
                    }
                },
                {
                    MyToast.showToast(
                        if(it is TimeoutException || it is SocketTimeoutException || it is ConnectException){
                            getString(R.string.aibk_network_timeout)
                        }else{
                            getString(R.string.aibk_server_sick)
                        }
                    )
                }
            )
    }

    /**
     * Gates the report. Only code 1 with data true shows the scroll view and starts the four
     * loads; code 1 with false, or any other code, shows tv_empty_total instead. The four requests
     * run independently, so their views may fill in any order.
     */
    fun isOpenStuRZZD() {
        BkApiMethods(requireContext())
            .isOpenStuRZZD(Ext.RZZD_URL,BkApiMethods.Paramas().apply {put("StuID",Ext.STU_ID)})
            .subscribe(
                { it ->
                    if (it.code == 1) {
                        if (it.data) {
                            requireView().findViewById<NestedScrollView>(R.id.nsv).apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.tv_empty_total).apply {
                                visibility = View.GONE
                            }
                            // Placed before the requests so the containers already hold children
                            // built for the current tier.
                            initFragment()
                            getZsdArea()
                            getRzzdInfo()
                            getStudyAdvice()
                        }else{
                            requireView().findViewById<NestedScrollView>(R.id.nsv).apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.tv_empty_total).apply {
                                visibility = View.VISIBLE
                            }
                        }
                    } else {
                        requireView().findViewById<NestedScrollView>(R.id.nsv).apply {
                            visibility = View.GONE
                        }
                        requireView().findViewById<TextView>(R.id.tv_empty_total).apply {
                            visibility = View.VISIBLE
                        }
                    }
                },{
                    // A failed call also hides tv_klg, which the other not-open branches leave as
                    // it was.
                    requireView().findViewById<NestedScrollView>(R.id.nsv).apply {
                        visibility = View.GONE
                    }
                    requireView().findViewById<TextView>(R.id.tv_klg).apply {
                        visibility = View.GONE
                    }
                    requireView().findViewById<TextView>(R.id.tv_empty_total).apply {
                        visibility = View.VISIBLE
                    }
                }
            )
    }


    /**
     * Builds the knowledge-point sentence around num, colours the count and makes a fixed span
     * open StudyAnalysisActivity. The exam word in the sentence depends only on whether
     * Ext.STAGE_NO is "B".
     */
    private fun initTvHint(num:String){
        requireView().findViewById<TextView>(R.id.tv_klg).text=
            HtmlUtils.setText("以下诊断报告基于${if(Ext.STAGE_NO == "B") "中考" else "高考"}教材及大纲"+num+"⇌个知识点及历次学习轨迹(查看学情分析报告)数据分析得来")
        //高亮知识点数量，并让"查看学情分析报告"可点击跳转
        val i = requireView().findViewById<TextView>(R.id.tv_klg).text.indexOf(num)
        // highlightEnd is one past the number, so the highlight covers the count and the single
        // character that follows it in the sentence.
        val highlightEnd = i+num.length+1
        // linkStart and linkEnd are fixed offsets from the end of num into the literal text after
        // it, so any change to that wording must move both. For example, with i at 15 and num
        // "1800", the link spans 31 to 41.
        val linkStart = i+num.length+12
        val linkEnd = i+num.length+22
        val ssb = SpannableString(requireView().findViewById<TextView>(R.id.tv_klg).text)
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#fff600")),i, highlightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The clickable span is placed over the bracketed link phrase and opens the analysis
        // screen when tapped.
        ssb.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                startActivity(Intent(requireContext(),StudyAnalysisActivity::class.java))
            }


            // Overriding without calling super leaves out the default link colour and underline,
            // so the span only gets the highlight colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#fff600")
            }

        }, linkStart,linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Swaps in the spanned copy; SpannableString keeps the spans already present in the
        // HTML-derived text.
        requireView().findViewById<TextView>(R.id.tv_klg).text=ssb
    }


    /**
     * The result comes back through mTeacherInfo and is handled in startObserve, not returned
     * here.
     */
    private fun getTeacherInfo(){
        val token = CurrentUser.Token
        val teacherId = CurrentUser.UserID
        viewModel.getTeacherInfo(token,teacherId)
    }

    /**
     * Because the refresh runs on every resume, coming back from AchievementActivity or
     * StudyAnalysisActivity reloads the student list and the whole report.
     */
    override fun onResume() {
        super.onResume()
        getTeacherInfo()
    }


    /**
     * Shows each advice card only when its condition holds and hides it otherwise, so a card from
     * a previous student or tier never stays visible. Shown cards get this fragment as their click
     * listener.
     */
    private fun initAdvice(data: StudyAdviceInfo) {
        // The star icon is decoded only to read its height, which then becomes the height of every
        // rating bar.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.aibk_icon_star)
        val drawableHeight = bitmap.height
        // Conclusions 1, 2 and 3 each pick their own level word and advice, while 1 and 2 share
        // one qualifier and 3 uses another. Values outside 1..3 hide the card.
        if (1 > data.vocabulary.conclusion || 3 < data.vocabulary.conclusion) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_vocabulary).apply {
                visibility=View.GONE
            }
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.cl_vocabulary).apply {
                visibility=View.VISIBLE
                setOnClickListener(this@DignosisOneOnOneFragment)
            }
            // The mastery rate goes through its string form before scaling, so the shown decimal
            // matches the printed value: 0.625 gives "62.5", and 0.1 gives "10" after
            // stripTrailingZeros and toPlainString.
            requireView().findViewById<TextView>(R.id.tv_advice_words).apply {
                text=HtmlUtils.setText("您当前常考词汇掌握率" +
                        when(data.vocabulary.conclusion) {
                            1 -> {
                                "较低"
                            }
                            2 -> {
                                "一般"
                            }
                            else -> {
                                "较好"
                            }
                        } +"（"+ when(data.vocabulary.conclusion) {
                    1,2 -> {
                        "仅"
                    }
                    else -> {
                        "有"
                    }
                } +
                        "<font color='#00afff'>" +
                        BigDecimal(data.vocabulary.masteryRate.toString())
                            .multiply(BigDecimal(100))
                            .stripTrailingZeros()
                            .toPlainString() +
                        "%</font>），" +
                        when(data.vocabulary.conclusion) {
                            1 -> {
                                "建议优先学习常考生词，共"
                            }
                            2 -> {
                                "建议适当拓展学习部分超纲词汇，共"
                            }
                            else -> {
                                "建议拓展学习全部超纲词汇，共"
                            }
                        } +
                        "<font color='#00afff'>" +
                        data.vocabulary.wordStudy +
                        "</font>个。"
                )
            }
            requireView().findViewById<RatingBar>(R.id.rb_vocabulary).apply {
                // Changing the fields of layoutParams alone does not start a new layout; assigning
                // layoutParams back makes the view request one. Each rating bar below follows the
                // same pattern.
                layoutParams.height=drawableHeight
                layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams=requireView().findViewById<RatingBar>(R.id.rb_vocabulary).layoutParams
                rating=data.vocabulary.star.toFloat()
            }
        }
        //句法
        if(data.grammar.conclusion==1){
            // Shown only for conclusion 1. The text names the first weak item, or the first two
            // joined with "、", followed by weakGrammarNumber, so weakGrammarList needs at least
            // one entry here.
            requireView().findViewById<ConstraintLayout>(R.id.cl_grammar).apply {
                visibility=View.VISIBLE
                setOnClickListener(this@DignosisOneOnOneFragment)
            }
            requireView().findViewById<TextView>(R.id.tv_grammar).apply {
                text=HtmlUtils.setText("""
                    您当前<b>${if(data.grammar.weakGrammarList.size<2) data.grammar.weakGrammarList[0] else data.grammar.weakGrammarList[0]+"、"+ data.grammar.weakGrammarList[1]}</b>等<font color="#9B52F0">${data.grammar.weakGrammarNumber}</font>个句法/语法专题较薄弱，建议加强句法/语法专题的学习。
                """.trimIndent())
            }
            requireView().findViewById<RatingBar>(R.id.rb_grammar).apply {
                layoutParams.height=drawableHeight
                layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams=requireView().findViewById<RatingBar>(R.id.rb_grammar).layoutParams
                rating=data.grammar.star.toFloat()
            }
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.cl_grammar).apply {
                visibility=View.GONE
            }
        }
        //题型
        if(data.qType.conclusion==1){
            requireView().findViewById<ConstraintLayout>(R.id.cl_type).apply {
                visibility=View.VISIBLE
                setOnClickListener(this@DignosisOneOnOneFragment)
            }
            // weakTypeList is a single string split on "、", and the first one or two parts are
            // shown. An empty string still splits into one empty part, so arr[0] exists.
            val arr = data.qType.weakTypeList.split("、")
            requireView().findViewById<TextView>(R.id.tv_type).apply {
                text=HtmlUtils.setText("""
                    您当前<b>${if(arr.size<2) arr[0] else arr[0]+"、"+ arr[1]}</b>等<font color="#31C8D4">${data.qType.weakTypeNumber}</font>个题型掌握较差，建议加强训练。
                """.trimIndent())
            }
            requireView().findViewById<RatingBar>(R.id.rb_type).apply {
                layoutParams.height=drawableHeight
                layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams=requireView().findViewById<RatingBar>(R.id.rb_type).layoutParams
                rating=data.qType.star.toFloat()
            }
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.cl_type).apply {
                visibility=View.GONE
            }
        }
        //错题
        if(data.wrongQues.conclusion==1){
            // Shown only for conclusion 1, with wrongNumber placed in the text.
            requireView().findViewById<ConstraintLayout>(R.id.cl_wrong).apply {
                visibility=View.VISIBLE
                setOnClickListener(this@DignosisOneOnOneFragment)
            }
            requireView().findViewById<TextView>(R.id.tv_wrong).apply {
                text=HtmlUtils.setText("您当前错题共<font color='#ED4B4B'>${data.wrongQues.wrongNumber}</font>道，建议您尽早巩固。")
            }
            requireView().findViewById<RatingBar>(R.id.rb_wrong).apply {
                layoutParams.height=drawableHeight
                layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams=requireView().findViewById<RatingBar>(R.id.rb_wrong).layoutParams
                rating=data.wrongQues.star.toFloat()
            }
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.cl_wrong).apply {
                visibility=View.GONE
            }
        }

        // Each skill flag equal to 2 appends its label followed by "、", in the fixed order of
        // these checks. The substring below drops the final separator, so two labels "x、y、" become
        // "x、y".
        val sb = StringBuffer()
        if(data.weakSkill.tl==2){
            sb.append("听力、")
        }
        if(data.weakSkill.ky==2){
           sb.append("口语、")
        }
        if(data.weakSkill.yd==2){
            sb.append("阅读、")
        }
        if(data.weakSkill.xz==2){
            sb.append("写作、")
        }
        // When no flag equals 2 the buffer stays empty and the card is hidden; this also keeps the
        // substring from running on an empty buffer.
        if(sb.isEmpty()){
            requireView().findViewById<ConstraintLayout>(R.id.cl_skill).apply {
                visibility=View.GONE
            }
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.cl_skill).apply {
                visibility=View.VISIBLE
                setOnClickListener(this@DignosisOneOnOneFragment)
            }
            requireView().findViewById<TextView>(R.id.tv_skill).text=
                HtmlUtils.setText("建议您提高<font color='#1CBF3B'>${sb.substring(0,
                    sb.length-1
                )}能力</font>，增加${sb.substring(0,
                    sb.length-1
                )}训练量噢~")

            requireView().findViewById<RatingBar>(R.id.rb_skill).apply {
                layoutParams.height=drawableHeight
                layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams=requireView().findViewById<RatingBar>(R.id.rb_skill).layoutParams
                rating=data.weakSkill.star.toFloat()
            }
        }

        // Collects up to three study-method messages, one for each set flag, in the order time,
        // efficiency, error rate.
        val arrList = mutableListOf<String?>()
        if(data.methodOfStudy.studyTime.isCons){
            arrList.add("您的学习时长较短（仅<font color='#FF9900'>${data.methodOfStudy.studyTime.time}</font>小时），建议增加学习投入。")
        }
        if(data.methodOfStudy.studyEfficiency.isCons){
            arrList.add("您的学习效率较低，建议提高<font color='#FF9900'>学习专注度</font>，并注意掌握一些高效的学习方法。")
        }
        if(data.methodOfStudy.wrongRate.isCons){
            arrList.add("您做题较马虎，建议做题时<font color='#FF9900'>认真审题、仔细答题。</font>)")
        }
        //固定a，b，c位置
        requireView().findViewById<TextView>(R.id.tv_hint_a).text=""
        requireView().findViewById<TextView>(R.id.tv_hint_b).text=""
        requireView().findViewById<TextView>(R.id.tv_hint_c).text=""
        // Messages go to slots a, b and c by index, so with only the error-rate message set it
        // lands in slot a. A lone message gets no "1." prefix; with two or more, every message is
        // numbered. The slots were blanked first so text from an earlier load cannot remain.
        arrList.forEachIndexed { index, s ->
            when(index){
                0 -> requireView().findViewById<TextView>(R.id.tv_hint_a).text=HtmlUtils.setText((if(arrList.size>1) "${index + 1}." else "")+s)
                1 -> requireView().findViewById<TextView>(R.id.tv_hint_b).text=HtmlUtils.setText("${index + 1}."+s)
                else -> requireView().findViewById<TextView>(R.id.tv_hint_c).text=HtmlUtils.setText("${index + 1}."+s)
            }
        }
        // Any slot left blank collapses with GONE.
        requireView().findViewById<TextView>(R.id.tv_hint_a).visibility=if(requireView().findViewById<TextView>(R.id.tv_hint_a).text.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_hint_b).visibility=if(requireView().findViewById<TextView>(R.id.tv_hint_b).text.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_hint_c).visibility=if(requireView().findViewById<TextView>(R.id.tv_hint_c).text.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_stuname -> {
                // Anchored to tv_stuname with bottom gravity. The window is then dimmed, and the
                // popup's dismiss listener reverses both the alpha and the flag.
                stuPopupWindow.showAtLocation(requireView().findViewById<TextView>(R.id.tv_stuname), Gravity.BOTTOM, 0, 0)
                //弹窗显示时压暗背景
                val lp: WindowManager.LayoutParams? = activity?.window?.attributes
                lp?.alpha = 0.8f
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity?.window?.attributes = lp
            }
            R.id.iv_close -> {
                stuPopupWindow.dismiss()
            }
            R.id.tv_confirm -> {
                // Dismissing first runs the dismiss listener, so the window is restored before the
                // report reloads.
                stuPopupWindow.dismiss()
                // With no checked student in the popup data, confirming only closes the popup.
                val stu = stuPopupWindow.data.find { it.checked } ?: return
                // Same field-by-field update as the first-student path in the observer, followed
                // by publishing the ID, updating the name and reloading the report for the new
                // student.
                Ext.STU_ID =  stu.stuID?:""
                MkUtils.encode("STU_ID",Ext.STU_ID)
                Ext.STU_NAME =  stu.stuName
                MkUtils.encode("STU_NAME",Ext.STU_NAME)
                Ext.SCHOOLID =  stu.schoolID
                MkUtils.encode("SCHOOLID",Ext.SCHOOLID)
                Ext.COURSE_CLASSID =  stu.courseClassID
                MkUtils.encode("COURSE_CLASSID",Ext.COURSE_CLASSID)
                Ext.GLOBAL_GRADE_STU =  stu.globalGrade
                MkUtils.encode("GLOBAL_GRADE_STU",Ext.GLOBAL_GRADE_STU)
                viewModel.stuID.value = Ext.STU_ID
                requireView().findViewById<TextView>(R.id.tv_stuname).text=stu.stuName
                isOpenStuRZZD()
            }
            R.id.btn_predict_change -> {
                // getRzzdInfo shows this button only for a nonzero personal score, and by then
                // timeList and totalScore hold that response's values.
                val intent = Intent(requireContext(),AchievementActivity::class.java)
                intent.putExtra("timeList",timeList)
                intent.putExtra("totalScore",totalScore)
                startActivity(intent)
            }
            R.id.iv_hint_words -> {
                // Each hint icon opens a new DialogDiagnosisHint with its own hintType: score 0,
                // plate 1, language 2, trait 3, study trait 4, words 5, grammar 6.
                dialog=DialogDiagnosisHint(hintType = 5)
                dialog?.show(childFragmentManager,"")
            }
            R.id.iv_hint_grammar -> {
                dialog=DialogDiagnosisHint(hintType = 6)
                dialog?.show(childFragmentManager,"")
            }
            R.id.iv_hint_score -> {
                dialog=DialogDiagnosisHint(hintType = 0)
                dialog?.show(childFragmentManager,"")
            }
            R.id.iv_hint_plate -> {
                dialog=DialogDiagnosisHint(hintType = 1)
                dialog?.show(childFragmentManager,"")
            }
            R.id.iv_hint_language -> {
                dialog=DialogDiagnosisHint(hintType = 2)
                dialog?.show(childFragmentManager,"")
            }
            R.id.iv_hint_trait -> {
                dialog=DialogDiagnosisHint(hintType = 3)
                dialog?.show(childFragmentManager,"")
            }
            R.id.iv_hint_study_trait -> {
                dialog=DialogDiagnosisHint(hintType = 4)
                dialog?.show(childFragmentManager,"")
            }
        }

    }

    /**
     * Positions 0 and 1 map to "A" and "B", and any other position maps to "C". The count is read
     * from zsdAreaList at the same position, so that list must already hold the entry. The score
     * trail is not reloaded, since its request does not use the tier.
     */
    override fun onSelect(layoutPosition: Int) {
        zsdArea=when(layoutPosition){
            0 -> "A"
            1 -> "B"
            else -> "C"
        }
        initTvHint("${zsdAreaList[layoutPosition].number}")
        initFragment()
        getStudyAdvice()
    }

    /**
     * Stops the wave animation kept by the latest initAnalysis; earlier helpers were already
     * cancelled when they were replaced.
     */
    override fun onDestroy() {
        super.onDestroy()
        waveHelper?.cancel()
    }
}
