/*
 * Builds a teacher's class cognitive diagnosis report inside a fragment. initView resets the
 * placeholder panels and starts ten MarkViewModel requests, each passed through
 * bindLifeCycle(this), and each reply fills its own section. Replies are kept in nullable fields.
 * zsdArea and zsdNumber hold the selected knowledge area, which several requests take as a
 * parameter, and picking a new area in onClick's dialog reruns only the four area-dependent
 * loaders. Other taps open list dialogs backed by further requests, launch StuDiagnosisActivity
 * with the area and count as extras, show explanation dialogs, or slide between the study-length
 * and study-speed panels. A reply counts as success only when result.code is 1; otherwise
 * result.message is usually toasted.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassAnswertraitInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassCognitiveDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassEstimateGradeInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarMasterDistribInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassKnowledgeAreaInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassLanguageAbilityInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuCognitiveDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuCognitiveHonorRollListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuGradeDistributionInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuLanguageAbilityInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuNumUpDownInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyAdviceInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyFeature
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocablaryDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyMasterDistribInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.diagnosis.StuDiagnosisActivity
import com.zenreren.znbkxx.teacher.ui.adapter.AibkKnowledgeAreaCountAdapter
import com.zenreren.znbkxx.teacher.ui.dialog.DialogChangeKnowledgeArea
import com.zenreren.znbkxx.teacher.ui.dialog.DialogCognitiveDiagnosisStuNumList
import com.zenreren.znbkxx.teacher.ui.dialog.DialogCognitiveHonorRollList
import com.zenreren.znbkxx.teacher.ui.dialog.DialogEstimateGradeStuIntervalList
import com.zenreren.znbkxx.teacher.ui.dialog.DialogEstimateGradeStuNumList
import com.zenreren.znbkxx.teacher.ui.dialog.DialogExplain
import com.zenreren.znbkxx.teacher.ui.dialog.DialogLanguageDiagnosisAbailityList
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.LineChartSpeedManager
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.LineChartTimeManager
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.PieChartView
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.myPie.MyPieEntry
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.myPie.MyPieView
import com.zenreren.znbkxx.teacher.utils.ButtonUtils
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.MyLayoutManager

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is itself the View.OnClickListener, so every view wired to this, such as
 * BtnGoToStuRzzd once its reply arrives, is routed through the single when block in onClick.
 */
class CognitiveDiagnosisFragment : KBaseFragment(), View.OnClickListener {

    /**
     * Provided lazily by Koin's viewModel delegate. Every network call in this fragment goes
     * through it and returns a reactive single that is subscribed here.
     */
    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Set once in initView and dereferenced with !! everywhere afterwards, so every method that
     * touches it relies on initView having run first.
     */
    internal var rootView: View? = null
    private var mLineChartTimeManager: LineChartTimeManager? = null
    private var mLineChartSpeedManager: LineChartSpeedManager? = null

    /**
     * Filled by showKnowledgeAreaView and again by the BtnGoToStuRzzd branch. The area-change
     * dialog reads it using positions 0, 1 and 2, which map to zsdArea A, B and C.
     */
    internal var classKnowledgeAreaInfor: ClassKnowledgeAreaInfor? = null
    private var classStuNumUpDownInfor: ClassStuNumUpDownInfor? = null        //年级平均分上升下降的分层学生人数
    internal var classStuCognitiveDiagnosisInfor: ClassStuCognitiveDiagnosisInfor? = null    //获取全班各阶段的认知指数
    private var classStuGradeDistributionInfor: ClassStuGradeDistributionInfor? = null   //获取各分数区间的人数
    /**
     * Fields marked internal can be read and written by other code in the same module. The private
     * ones are touched only inside this class, and each is overwritten by its latest successful
     * reply.
     */
    internal var classEstimateGradeInfor: ClassEstimateGradeInfor? = null
    internal var classCognitiveDiagnosisInfor: ClassCognitiveDiagnosisInfor? = null       //获取班级认知诊断信息
    internal var classVocablaryDiagnosisInfor: ClassVocablaryDiagnosisInfor? = null       //获取班级的词汇诊断数据
    private var classStuCognitiveHonorRollListInfor: ClassStuCognitiveHonorRollListInfor? = null
    internal var classVocabularyMasterDistribInfor: ClassVocabularyMasterDistribInfor? = null //获取全班各阶段的认识指数
    internal var classGrammarDiagnosisInfor: ClassGrammarDiagnosisInfor? = null             //获取班级的语法诊断数据
    internal var classGrammarMasterDistribInfor: ClassGrammarMasterDistribInfor? = null          //获取全班各阶段的认识指数
    internal var classLanguageAbilityInfor: ClassLanguageAbilityInfor? = null                //获取语言能力诊断
    private var classStuLanguageAbilityInfor: ClassStuLanguageAbilityInfor? = null          //获取分能力的学生列表
    internal var classAnswertraitInfor: ClassAnswertraitInfor? = null                       //获取答题特征数据
    private var classStudyFeature: ClassStudyFeature? = null                             //获取班级学习特征
    private var classStudyAdviceInfor: ClassStudyAdviceInfor? = null                      //获取学习建议

    /**
     * Area code, one of "A", "B" or "C" as set by the area dialog. It is sent with the cognitive,
     * vocabulary, grammar, advice, range, honor-roll and grammar-list requests, and as the zsdarea
     * extra.
     */
    internal var zsdArea = "A"               //知识点范围
    /**
     * Taken from the number field of the first area on load, or of the chosen area after a dialog
     * pick. It is sent as a string extra and, on first load, shown as the area count text.
     */
    internal var zsdNumber = 0               //知识域个数
    internal var isPieFirstSelected: Boolean = false
    internal var isPieSecondSelected: Boolean = false
    internal var isPieThirdSelected: Boolean = false
    internal var pieChartEntity: PieChartView? = null

    override fun createLayout(): Int {
        return R.layout.fragment_cognitive_diagnosis
    }

    /**
     * Order matters: rootView must be stored before any show* call, because every callback looks
     * up views through it. The empty illustration and the loading panel start visible, while the
     * empty-class and full report panels start hidden. The ten loaders below are started one after
     * another, and none waits for an earlier reply.
     */
    override fun initView(view: View?) {

        rootView = view

        rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyDiagnosis).visibility = View.VISIBLE       //无示意图
        rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyClassDiagnosis).visibility = View.GONE     //班级空白报告
        rootView!!.findViewById<RelativeLayout>(R.id.RlDevelopingDiagnosis).visibility = View.VISIBLE  //加载中班级查询
        rootView!!.findViewById<RelativeLayout>(R.id.RlFullDiagnosis).visibility = View.GONE          //完整版班级报告

        rootView!!.findViewById<TextView>(R.id.TvClassDiagnosisName).text = Ext.COURSE_CLASSNAME + "认知诊断报告"
        // The typeface is read from the app assets on every initView call and is applied only to
        // the report title.
        val mFontCoolBlack = Typeface.createFromAsset(requireContext().assets, "fonts/cool_black.TTF")
        rootView!!.findViewById<TextView>(R.id.TvClassDiagnosisName).typeface = mFontCoolBlack

        showEmptyViewIsOpenStuRzzd()
        showKnowledgeAreaView()
        showEstimateGradeView()
        showCognitiveDiagnosisView()
        showVocablaryDiagnosisView()
        showGrammarDiagnosisView()
        showLanguageAbilityView()
        showAnswerTraitView()
        showStudyFeature()
        showStudyAdviceView()
    }

    /**
     * 显示跳转到学生认知诊断报告按钮
     */
    private fun showEmptyViewIsOpenStuRzzd() {

        // Once the code is 1, the button to the per-student report is hidden when result.data
        // turned into text is empty, and shown otherwise. The click listener is attached here only
        // in the shown case, so onClick's BtnGoToStuRzzd branch fires only after such a reply.
        val single = mViewModel.getIsChangeStu_App()
                .doOnSubscribe(EmptyViewStuRzzdLoadingConsumer)

        single.bindLifeCycle(this)
                .subscribe({ result ->

                    if (result.code.toInt() == 1) {
                        if (result.data.toString().isEmpty()) {
                            rootView!!.findViewById<BamButton>(R.id.BtnGoToStuRzzd).visibility = View.GONE
                        } else {
                            rootView!!.findViewById<BamButton>(R.id.BtnGoToStuRzzd).visibility = View.VISIBLE
                            rootView!!.findViewById<BamButton>(R.id.BtnGoToStuRzzd).setOnClickListener(this@CognitiveDiagnosisFragment)
                        }
                    } else {
                        MyToast.showToast(result.message)
                    }
                }, EmptyViewStuRzzdErrorConsumer)
    }

    /**
     * 进入界面显示知识域文字域
     */
    private fun showZsdAreaTextView(msg: String, content: String) {

        // Builds a fresh layout manager and adapter on every call instead of updating an existing
        // one. msg is the exam-basis sentence and content is the area count as text. The adapter's
        // clicks go to KnowledgeAreaClickListener, built with this fragment and the adapter.
        val mLayoutManager = MyLayoutManager()
        mLayoutManager.setAutoMeasureEnabled(true)
        rootView!!.findViewById<RecyclerView>(R.id.RvKnowledgeAreaCount).layoutManager = mLayoutManager
        val mAdapter = AibkKnowledgeAreaCountAdapter(requireContext(), msg, content)
        mAdapter.setClickListener(KnowledgeAreaClickListener(this, mAdapter))
        rootView!!.findViewById<RecyclerView>(R.id.RvKnowledgeAreaCount).adapter = mAdapter
    }

    /**
     * 显示知识域区的个数
     */
    private fun showKnowledgeAreaView() {

        // On success only the first area is flagged selected and its number becomes zsdNumber, so
        // the reply must hold at least one area. Any other result code is dropped without a toast,
        // and the count list is then left without an adapter.
        val single = mViewModel.getZsdArea_App()
                .doOnSubscribe(KnowledgeAreaDisposableConsumer)
        single.bindLifeCycle(this)
                .subscribe({ result ->

                    if (result.code.toInt() == 1) {

                        classKnowledgeAreaInfor = result.data
                        (0 until classKnowledgeAreaInfor!!.size).forEach {
                            if (it == 0) {  //默认选中第一个知识域
                                classKnowledgeAreaInfor!![0].isSelected = true
                            } else {
                                classKnowledgeAreaInfor!![it].isSelected = false
                            }
                        }
                        zsdNumber = classKnowledgeAreaInfor!![0].number

                        // Grades K6 to K9 set the shared Ext.STAGE_NO to "B", and K10 to K12 set
                        // it to "C". Any other grade leaves whatever value Ext.STAGE_NO already
                        // held. The same mapping is repeated in onClick for IvExplainYgcj.
                        if (Ext.GLOBAL_GRADE_STU == "K6" || Ext.GLOBAL_GRADE_STU == "K7"
                                || Ext.GLOBAL_GRADE_STU == "K8" || Ext.GLOBAL_GRADE_STU == "K9") {
                            Ext.STAGE_NO = "B"
                        } else if (Ext.GLOBAL_GRADE_STU == "K10" || Ext.GLOBAL_GRADE_STU == "K11" || Ext.GLOBAL_GRADE_STU == "K12") {
                            Ext.STAGE_NO = "C"
                        }

                        // Only "B" selects the 中考 wording. Every other stage value, including one
                        // left over from earlier, falls to the 高考 wording. For example,
                        // GLOBAL_GRADE_STU "K8" gives "B" and the 中考 sentence.
                        val msg = if (Ext.STAGE_NO == "B") {
                            "以下诊断报告基于中考教材及大纲的"
                        } else "以下诊断报告基于高考教材及大纲的"
                        showZsdAreaTextView(msg, zsdNumber.toString())
                    }

                }, KnowledgeAreaErrorConsumer)
    }

    /**
     * 显示年级平均分
     */
    private fun showEstimateGradeView() {

        // The reply is handled entirely by EstimateGradeConsumer, which receives this fragment;
        // this method never inspects the result itself.
        val single = mViewModel.getClassTotalScore_App()
                .doOnSubscribe(EstimateGradeLoadingConsumer)
        single.bindLifeCycle(this)
                .subscribe(EstimateGradeConsumer(this),
                        EstimateGradeErrorConsumer)
    }

    /**
     * 查询班级认知指数
     */
    internal fun showCognitiveDiagnosisView() {

        // Reads zsdArea at call time, so calling it after the area dialog has changed zsdArea
        // fetches data for the new area. It is one of the four loaders that the area dialog
        // reruns.
        val single = mViewModel.getClassCognitiveIndex_App(zsdArea)
                .doOnSubscribe(ShowCognitiveDiagnosisDisposableConsumer)

        single.bindLifeCycle(this)
                .subscribe(CognitiveDiagnosisLoadConsumer(this),
                        CognitiveDiagnosisLoadErrorConsumer)
    }

    /**
     * 显示对话框，分层学生人数的短列表
     */
    private fun showDialogStuScoreNumUpDownInfor(isUpScore: Boolean) {

        // The request is the same for both directions. isUpScore only picks which list decides
        // whether the dialog opens: stuUpList for rising, stuDownList for falling. The dialog
        // receives the whole reply plus the same flag, and an empty chosen list gives the 暂无数据
        // toast instead.
        val single = mViewModel.getStuNum_App()
                .doOnSubscribe(StuScoreNumUpDownLoadingConsumer)
        single.bindLifeCycle(this)
                .subscribe({ result ->
                    if (result.code.toInt() == 1) {
                        classStuNumUpDownInfor = result.data
                        if (isUpScore) {
                            if ((classStuNumUpDownInfor!!.stuUpList.size > 0)) {
                                DialogEstimateGradeStuNumList(activity, classStuNumUpDownInfor!!, isUpScore).show()
                            } else {
                                MyToast.showToast("暂无数据")
                            }
                        } else {
                            if (classStuNumUpDownInfor!!.stuDownList.size > 0) {
                                DialogEstimateGradeStuNumList(activity, classStuNumUpDownInfor!!, isUpScore).show()
                            } else {
                                MyToast.showToast("暂无数据")
                            }
                        }
                    } else {
                        MyToast.showToast(result.message)
                    }
                }, StuScoreNumUpDownErrorConsumer)
    }

    /**
     * 显示各分数区间的人数
     */
    internal fun showDialogStuScoreDistre(pos: Int) {
        // pos is forwarded unchanged to the request. On success the interval dialog opens with the
        // reply, with no check for an empty result, unlike the up/down dialogs.
        val single = mViewModel.getScoreDistre_App(pos)
                .doOnSubscribe(StuScoreDistreLoadingConsumer)
        single.bindLifeCycle(this)
                .subscribe({ result ->
                    if (result.code.toInt() == 1) {
                        classStuGradeDistributionInfor = result.data
                        DialogEstimateGradeStuIntervalList(activity, classStuGradeDistributionInfor!!).show()
                    } else {
                        MyToast.showToast(result.message)
                    }
                }, StuScoreDistreErrorConsumer)
    }

    /**
     * 弹出对话框，分层学生的认知指数人数短列表
     * 认知指数
     * （9:显示认知指数上升分层的学生短列表;
     * 10,显示认知指数下降的学生名单）
     */
    private fun showDialogStuCognitionNumUpDownInfor(flag: Int) {

        // flag (9 or 10 from onClick) and the current zsdArea go to the same endpoint that
        // showDialogStuDiagnosisDistre uses. The dialog opens only when classIndexTable has at
        // least one row.
        val single = mViewModel.getRangeClassTableInfo_App(flag, zsdArea)
                .doOnSubscribe(StuCognitionNumUpDownStartConsumer)
        single.bindLifeCycle(this)
                .subscribe({ result ->

                    if (result.code.toInt() == 1) {
                        classStuCognitiveDiagnosisInfor = result.data
                        if (classStuCognitiveDiagnosisInfor!!.classIndexTable.size > 0) {
                            DialogCognitiveDiagnosisStuNumList(activity, classStuCognitiveDiagnosisInfor!!).show()
                        } else {
                            MyToast.showToast("暂无数据")
                        }
                    } else {
                        MyToast.showToast(result.message)
                    }
                }, StuCognitionNumUpDownErrorConsumer)
    }

    /**
     * 显示诊断分布各区间人数
     */
    internal fun showDialogStuDiagnosisDistre(flag: Int) {

        // Calls the same range endpoint as the up/down cognition dialog, but leaves all reply
        // handling to StuDiagnosisDistreConsumer, built with this fragment.
        val single = mViewModel.getRangeClassTableInfo_App(flag, zsdArea)
                .doOnSubscribe(StuDiagnosisDistreStartConsumer)
        single.bindLifeCycle(this)
                .subscribe(StuDiagnosisDistreConsumer(this),
                        StuDiagnosisDistreErrorConsumer)
    }

    /**
     * 显示认知指数光荣榜
     */
    private fun showDialogStuHonorRollList() {
        // Sends the current zsdArea. onClick calls this only after its fast-double-click check, so
        // a quick repeat tap does not start a second request.
        val single = mViewModel.getCognitiveIndexHonorRank_App(zsdArea)
                .doOnSubscribe {
                    // The loading overlay is shown when the request is subscribed and hidden when
                    // a reply arrives.
                    rootView!!.findViewById<RelativeLayout>(R.id.RlGradeLoadingView).visibility = View.VISIBLE
                }

        single.bindLifeCycle(this)
                .subscribe({ result ->

                    if (result.code.toInt() == 1) {
                        // The loading overlay is hidden in both result branches; the error path is
                        // handled by HonorRollErrorConsumer.
                        rootView!!.findViewById<RelativeLayout>(R.id.RlGradeLoadingView).visibility = View.GONE
                        classStuCognitiveHonorRollListInfor = result.data
                        DialogCognitiveHonorRollList(activity, classStuCognitiveHonorRollListInfor!!).show()

                    } else {
                        rootView!!.findViewById<RelativeLayout>(R.id.RlGradeLoadingView).visibility = View.GONE
                        MyToast.showToast(result.message)
                    }

                }, HonorRollErrorConsumer)
    }

    /**
     * 显示词汇各分层的学生人数名单列表
     */
    internal fun showVocablaryDialogView(flag: Int, typeStr: String) {

        // flag, typeStr and the current zsdArea are sent. flag and typeStr are also handed, with
        // this fragment, to VocablaryDialogConsumer, which handles the reply.
        val single = mViewModel.getRangeClassVocabInfo_App(flag, typeStr, zsdArea)
                .doOnSubscribe(VocablaryDialogDisposableConsumer)
        single.bindLifeCycle(this)
                .subscribe(VocablaryDialogConsumer(this, flag, typeStr),
                        VocablaryDialogErrorConsumer)
    }

    /**
     * 获取班级词汇诊断
     */
    internal fun showVocablaryDiagnosisView() {

        // One of the four area-dependent loaders that the area dialog reruns; replies go to
        // VocablaryDiagnosisConsumer, built with this fragment.
        val single = mViewModel.getClassVocablary_App(zsdArea)
                .doOnSubscribe(VocabularyDiagnosisSubscribeConsumer)
        single.bindLifeCycle(this)
                .subscribe(VocablaryDiagnosisConsumer(this),
                        VocablaryDiagnosisErrorConsumer)
    }

    /**
     * 获取班级语法诊断
     */
    internal fun showGrammarDiagnosisView() {

        // Success handling is in GrammarDiagnosisConsumer. On a request error the grammar mastery
        // section is swapped for its empty view and the error message is toasted.
        val single = mViewModel.getClassGrammar_App(zsdArea)
                .doOnSubscribe(GrammarDiagnosisConsumer)
        single.bindLifeCycle(this)
                .subscribe(GrammarDiagnosisConsumer(this), { error ->
                    MyToast.showToast(error.message)
                    view!!.findViewById<LinearLayout>(R.id.LlGrammarMasterView).visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id.LlGrammarMasterEmptyView).visibility = View.VISIBLE
                })
    }

    /**
     * 初始化自定义饼状图的数据
     */
    internal fun initPieViewData() {

        // Colors are set before data. createColors and createData each build three items in the
        // same bucket order, so color index i lines up with entry index i.
        // classGrammarDiagnosisInfor must already be stored before this is called.
        rootView!!.findViewById<MyPieView>(R.id.MyPieViewBottom).setColors(createColors())
        rootView!!.findViewById<MyPieView>(R.id.MyPieViewBottom).setData(createData())
    }

    private fun createData(): ArrayList<MyPieEntry> {
        // Reads grammarMap entries 0, 1 and 2 only, so the map needs at least three buckets. Each
        // slice value is getCorrectRate of its count against the total, times 100. The label is
        // the bucket range and the count text ends with 人; for example, counts 5, 10 and 5 give a
        // total of 20 and texts 5人, 10人 and 5人.
        val number1 = classGrammarDiagnosisInfor!!.grammarMap[0].masterStuNum
        val number2 = classGrammarDiagnosisInfor!!.grammarMap[1].masterStuNum
        val number3 = classGrammarDiagnosisInfor!!.grammarMap[2].masterStuNum
        val allNumbers = number1 + number2 + number3
        val number1f = ZenrerenMethod.getCorrectRate(number1.toDouble(), allNumbers.toDouble())
        val number2f = ZenrerenMethod.getCorrectRate(number2.toDouble(), allNumbers.toDouble())
        val number3f = ZenrerenMethod.getCorrectRate(number3.toDouble(), allNumbers.toDouble())

        val list = ArrayList<MyPieEntry>()
        list.add(MyPieEntry((number1f * 100).toFloat(), "0%~60%", "语法掌握率", "$number1" + "人"))
        list.add(MyPieEntry((number2f * 100).toFloat(), "60%~80%", "语法掌握率", "$number2" + "人"))
        list.add(MyPieEntry((number3f * 100).toFloat(), "80%~100%", "语法掌握率", "$number3" + "人"))
        return list
    }

    private fun createColors(): ArrayList<Int> {

        // Three fixed colors, one per mastery bucket, in the same order as createData's entries.
        val list = ArrayList<Int>()
        list.add(Color.parseColor("#f9ad4f"))
        list.add(Color.parseColor("#22d7bb"))
        list.add(Color.parseColor("#00afff"))
        return list
    }

    /**
     * 显示语法各分层学生的名单列表
     */
    internal fun showGrammarDialogView(flag: Int) {
        // flag and the current zsdArea are sent. flag is also passed, with this fragment, to
        // GrammarDialogResultConsumer, which builds the list dialog from the reply.
        val single = mViewModel.getRangeClassGrammarInfo_App(flag, zsdArea)
                .doOnSubscribe(GrammarDialogDisposableConsumer)
        single.bindLifeCycle(this)
                .subscribe(GrammarDialogResultConsumer(this, flag),
                        GrammarDialogErrorConsumer)
    }


    /**
     * 获取分能力的学生列表
     */
    internal fun showLanguageAbailityDialogView(abailityName: String) {
        // abailityName is the only parameter and zsdArea is not sent, in line with the area dialog
        // not reloading language ability. A code-1 reply opens the per-ability student list
        // dialog.
        val single = mViewModel.getAbilityForClass_App(abailityName)
                .doOnSubscribe(LanguageAbilityDialogDisposableConsumer)
        single.bindLifeCycle(this)
                .subscribe({ result ->

                    if (result.code.toInt() == 1) {
                        classStuLanguageAbilityInfor = result.data
                        DialogLanguageDiagnosisAbailityList(activity, classStuLanguageAbilityInfor!!).show()
                    } else {
                        MyToast.showToast(result.message)
                    }
                }, LanguageAbilityDialogErrorConsumer)

    }

    /**
     * 显示语言能力
     */
    private fun showLanguageAbilityView() {

        // Takes no area and is not rerun when the area changes; LanguageAbilityConsumer handles
        // the reply.
        val single = mViewModel.getLanguageForClass_App()
                .doOnSubscribe(LanguageAbilityDisposableConsumer)
        single.bindLifeCycle(this)
                .subscribe(LanguageAbilityConsumer(this),
                        LanguageAbilityErrorConsumer)
    }

    /**
     * 显示答题特征
     */
    private fun showAnswerTraitView() {

        // Like the language loader, it is independent of zsdArea and runs once from initView;
        // AnswerTraitConsumer handles the reply.
        val single = mViewModel.getClassExerciseTrait_App()
                .doOnSubscribe(ShowAnswerTraitDisposableConsumer)
        single.bindLifeCycle(this)
                .subscribe(AnswerTraitConsumer(this),
                        ShowAnswerTraitErrorConsumer)
    }

    /**
     * 显示学习特征数据
     */
    private fun showStudyFeature() {

        // The time and speed sections are decided separately. Each shows its chart only when its
        // list (studyTime or studySpeed) is non-empty, and shows its empty text otherwise. Each
        // chart first draws the grade's top-student line with showLineChart, then the class line
        // with addLine. The marker unit is "min" for time and empty for speed.
        val single = mViewModel.getStudyFeatureForClass_App()
                .doOnSubscribe(StudyFeatureSubscribeConsumer)
        single.bindLifeCycle(this)
                .subscribe({ result ->

                    if (result.code.toInt() == 1) {
                        classStudyFeature = result.data
                        if (classStudyFeature!!.studyTime.size == 0) {
                            rootView!!.findViewById<LinearLayout>(R.id.LlStudyLengthView).visibility = View.GONE
                            rootView!!.findViewById<TextView>(R.id.TvStudyLengthEmptyView).visibility = View.VISIBLE
                        } else {
                            rootView!!.findViewById<LinearLayout>(R.id.LlStudyLengthView).visibility = View.VISIBLE
                            rootView!!.findViewById<TextView>(R.id.TvStudyLengthEmptyView).visibility = View.GONE
                            // A new chart manager is built on every successful reply and replaces
                            // any earlier one held in the field.
                            mLineChartTimeManager = LineChartTimeManager(rootView!!.findViewById(R.id.LineChart1))
                            mLineChartTimeManager!!.showLineChart(context, classStudyFeature, "年级优秀学生", resources.getColor(R.color.lancoooGreen))
                            mLineChartTimeManager!!.addLine(context, classStudyFeature, "班级学生", resources.getColor(R.color.lancoooBlue))
                            mLineChartTimeManager!!.setMarkerView(context, "min")
                        }

                        if (classStudyFeature!!.studySpeed.size == 0) {
                            rootView!!.findViewById<LinearLayout>(R.id.LlStudySpeedView).visibility = View.GONE
                            rootView!!.findViewById<TextView>(R.id.TvStudySpeedEmptyView).visibility = View.VISIBLE
                        } else {
                            rootView!!.findViewById<LinearLayout>(R.id.LlStudySpeedView).visibility = View.VISIBLE
                            rootView!!.findViewById<TextView>(R.id.TvStudySpeedEmptyView).visibility = View.GONE
                            mLineChartSpeedManager = LineChartSpeedManager(rootView!!.findViewById(R.id.LineChart2))
                            mLineChartSpeedManager!!.showLineChart(context, classStudyFeature, "年级优秀学生", resources.getColor(R.color.lancoooGreen))
                            mLineChartSpeedManager!!.addLine(context, classStudyFeature, "班级学生", resources.getColor(R.color.lancoooBlue))
                            mLineChartSpeedManager!!.setMarkerView(context, "")
                        }
                    } else {
                        MyToast.showToast(result.message)
                    }
                }, StudyFeatureErrorConsumer)

    }

    /**
     * 查询班级的学习建议
     */
    internal fun showStudyAdviceView() {
        // Fills five advice cards and up to three study-method lines from one reply. Every card
        // except the skill card is shown only when its conclusion equals 1. Each rating bar gets
        // numStars and rating both equal to star, so every drawn star is full, and it is made
        // non-clickable. A non-1 code or an error swaps the whole advice block for its empty view.
        val single = mViewModel.getClassStudyAdvice_App(zsdArea)
                .doOnSubscribe(StudyAdviceSubscribeConsumer)
        single.bindLifeCycle(this)
                .subscribe({ result ->
                    if (result.code.toInt() == 1) {
                        classStudyAdviceInfor = result.data

                        val conclusionCh = classStudyAdviceInfor!!.classVocabulary.conclusion
                        val starCh = classStudyAdviceInfor!!.classVocabulary.star
                        val masterAvgCh = classStudyAdviceInfor!!.classVocabulary.masteryRate

                        // The wording comes from masteryRate: 0.6 or above gives 较好, 0.4 up to 0.6
                        // gives 一般, and above 0 but under 0.4 gives 较低. 0 or below leaves the word
                        // empty. For example, 0.45 gives 一般.
                        if (conclusionCh == 1) {//词汇薄弱
                            rootView!!.findViewById<RelativeLayout>(R.id.RlAdviceViewCH).visibility = View.VISIBLE
                            var classAvgMaster = ""
                            when {
                                masterAvgCh >= 0.6 -> classAvgMaster = "较好"
                                (masterAvgCh >= 0.4 && masterAvgCh < 0.6) -> classAvgMaster = "一般"
                                (masterAvgCh > 0 && masterAvgCh < 0.4) -> classAvgMaster = "较低"
                            }

                            // The rate goes through formatDouble with 3 places and is then
                            // multiplied by 100. killlingDouble formats the result and % is
                            // appended, so a rate near 0.45 is shown as about 45%.
                            val avgRate = ZenrerenMethod.formatDouble(masterAvgCh, 3) * 100
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentCH).setText(Html.fromHtml(resources.getString(R.string.aibk_class_study_advice_ch, classAvgMaster, ZenrerenMethod.killlingDouble(avgRate) + "%")))

                            rootView!!.findViewById<RatingBar>(R.id.RatingBarCH).setClickable(false)
                            rootView!!.findViewById<RatingBar>(R.id.RatingBarCH).setNumStars(starCh)
                            rootView!!.findViewById<RatingBar>(R.id.RatingBarCH).setRating(starCh.toFloat())

                        } else {
                            rootView!!.findViewById<RelativeLayout>(R.id.RlAdviceViewCH).visibility = View.GONE
                        }

                        val conclusionYf = classStudyAdviceInfor!!.classGrammar.conclusion
                        val starYf = classStudyAdviceInfor!!.classGrammar.star
                        val classAvgMasterYf = classStudyAdviceInfor!!.classGrammar.classGramAvgMasterRate
                        val weakGrammarNum = classStudyAdviceInfor!!.classGrammar.weakGrammarNumber

                        if (conclusionYf == 1) {//语法薄弱
                            rootView!!.findViewById<RelativeLayout>(R.id.RlAdviceViewYF).visibility = View.VISIBLE

                            // Joins at most the first two weak grammar names. A single name stands
                            // alone, and a second name is added after 、 with 等 appended. For
                            // example, [a, b, c] gives a、b等 and [a] gives a. weakGrammarNum fills
                            // its own slot in the text.
                            var newResult = ""
                            val list = classStudyAdviceInfor!!.classGrammar.weakGrammarList
                            val size = list.size
                            var i = 0
                            val weakGrammarSize = if (size < 2) {
                                size
                            } else 2
                            while (i < weakGrammarSize) {
                                newResult = if (newResult.isNotEmpty()) {
                                    newResult + "、" + list[i] + "等"
                                } else {
                                    list[i]
                                }
                                i++
                            }

                            // The class average grammar rate is formatted by killlingDouble as
                            // received, with % appended; no scaling by 100 is applied on this
                            // path.
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentYF).setText(Html.fromHtml(resources.getString(R.string.aibk_class_study_advice_yf, ZenrerenMethod.killlingDouble(classAvgMasterYf) + "%", newResult, weakGrammarNum)))

                            rootView!!.findViewById<RatingBar>(R.id.RatingBarYF).setClickable(false)
                            rootView!!.findViewById<RatingBar>(R.id.RatingBarYF).setNumStars(starYf)
                            rootView!!.findViewById<RatingBar>(R.id.RatingBarYF).setRating(starYf.toFloat())
                        } else {
                            rootView!!.findViewById<RelativeLayout>(R.id.RlAdviceViewYF).visibility = View.GONE
                        }

                        val conclusionTx = classStudyAdviceInfor!!.classQType.conclusion
                        val starTx = classStudyAdviceInfor!!.classQType.star
                        var weakTypeList = classStudyAdviceInfor!!.classQType.weakTypeList//薄弱题型列表
                        val weakTypeNum = classStudyAdviceInfor!!.classQType.weakTypeNumber

                        if (conclusionTx == 1) {//题型薄弱
                            rootView!!.findViewById<RelativeLayout>(R.id.RlAdviceViewTX).visibility = View.VISIBLE

                            // weakTypeList is one string delimited by 、. When weakTypeNum exceeds
                            // 2, getStr cuts it to its first two items and 等 is appended, so x、y、z
                            // with weakTypeNum 3 becomes x、y等. Otherwise the full string is shown.
                            if (weakTypeNum > 2) {
                                weakTypeList = getStr(weakTypeList, 2, "、") + "等"
                            }
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentTX).setText(Html.fromHtml(resources.getString(R.string.aibk_class_study_advice_tx, weakTypeList, weakTypeNum)))

                            rootView!!.findViewById<RatingBar>(R.id.RatingBarTX).setClickable(false)
                            rootView!!.findViewById<RatingBar>(R.id.RatingBarTX).setNumStars(starTx)
                            rootView!!.findViewById<RatingBar>(R.id.RatingBarTX).setRating(starTx.toFloat())
                        } else {
                            rootView!!.findViewById<RelativeLayout>(R.id.RlAdviceViewTX).visibility = View.GONE
                        }

                        val conclusionNt = classStudyAdviceInfor!!.classWrongQues.conclusion
                        val starNt = classStudyAdviceInfor!!.classWrongQues.star
                        val allQuesNum = classStudyAdviceInfor!!.classWrongQues.ALLQuesNum
                        val wrongNum = classStudyAdviceInfor!!.classWrongQues.wrongNumber

                        // Only wrongNumber is passed to the string resource for this card.
                        if (conclusionNt == 1) {//类目错题率偏高
                            rootView!!.findViewById<RelativeLayout>(R.id.RlAdviceViewNT).visibility = View.VISIBLE
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentNT).setText(Html.fromHtml(resources.getString(R.string.aibk_class_study_advice_nt, wrongNum)))

                            rootView!!.findViewById<RatingBar>(R.id.RatingBarNT).setClickable(false)
                            rootView!!.findViewById<RatingBar>(R.id.RatingBarNT).setNumStars(starNt)
                            rootView!!.findViewById<RatingBar>(R.id.RatingBarNT).setRating(starNt.toFloat())
                        } else {
                            rootView!!.findViewById<RelativeLayout>(R.id.RlAdviceViewNT).visibility = View.GONE
                        }

                        // Each skill whose flag equals 2 is added in the fixed order 听力, 口语, 阅读,
                        // 写作, joined by 、. For example, tl = 2 and yd = 2 give 听力、阅读. The result
                        // fills both slots of the resource. This card has no conclusion check and
                        // its container visibility is not changed here, so an empty weakSkills
                        // still sets the text.
                        val starNl = classStudyAdviceInfor!!.classWeakSkill.star
                        val isWeakTl = classStudyAdviceInfor!!.classWeakSkill.tl
                        val isWeakKy = classStudyAdviceInfor!!.classWeakSkill.ky
                        val isWeakYd = classStudyAdviceInfor!!.classWeakSkill.yd
                        val isWeakXz = classStudyAdviceInfor!!.classWeakSkill.xz

                        var weakSkills = ""
                        if (isWeakTl == 2) {//听力薄弱
                            weakSkills = "听力"
                        }
                        if (isWeakKy == 2) {//口语薄弱
                            weakSkills = if (weakSkills.isEmpty()) {
                                "口语"
                            } else {
                                weakSkills + "、口语"
                            }

                        }
                        if (isWeakYd == 2) {//阅读薄弱
                            weakSkills = if (weakSkills.isEmpty()) {
                                "阅读"
                            } else {
                                weakSkills + "、阅读"
                            }
                        }
                        if (isWeakXz == 2) {//写作薄弱
                            weakSkills = if (weakSkills.isEmpty()) {
                                "写作"
                            } else {
                                weakSkills + "、写作"
                            }
                        }

                        rootView!!.findViewById<TextView>(R.id.TvAdviceContentNL).setText(Html.fromHtml(resources.getString(R.string.aibk_class_study_advice_nl, weakSkills, weakSkills)))

                        rootView!!.findViewById<RatingBar>(R.id.RatingBarNL).setClickable(false)
                        rootView!!.findViewById<RatingBar>(R.id.RatingBarNL).setNumStars(starNl)
                        rootView!!.findViewById<RatingBar>(R.id.RatingBarNL).setRating(starNl.toFloat())

                        // Each of the three study-method lines is shown only when its isCons flag
                        // is true. Of the reply's values, only studyTime.time, with 小时 appended,
                        // reaches a view. The other fill-in phrases are fixed text.
                        val isStudyTimeCons = classStudyAdviceInfor!!.classMethodOfStudy.studyTime.isCons     //学习时长薄弱
                        val studyAdviceTime = classStudyAdviceInfor!!.classMethodOfStudy.studyTime.adviceName
                        val studyConclusionTime = classStudyAdviceInfor!!.classMethodOfStudy.studyTime.conclusion
                        val timeAverage = classStudyAdviceInfor!!.classMethodOfStudy.studyTime.time

                        val isEfficiencyCons = classStudyAdviceInfor!!.classMethodOfStudy.studyEfficiency.isCons//学习效率薄弱
                        val studyAdviceEfficiency = classStudyAdviceInfor!!.classMethodOfStudy.studyEfficiency.adviceName
                        val studyConclusionEfficiency = classStudyAdviceInfor!!.classMethodOfStudy.studyEfficiency.conclusion

                        val isWrongRateCons = classStudyAdviceInfor!!.classMethodOfStudy.wrongRate.isCons//试卷错题率薄弱
                        val studyAdviceWrongRate = classStudyAdviceInfor!!.classMethodOfStudy.wrongRate.adviceName
                        val studyConclusionWrongRate = classStudyAdviceInfor!!.classMethodOfStudy.wrongRate.conclusion

                        if (isStudyTimeCons) {//学习时长薄弱
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentXXFF1).visibility = View.VISIBLE
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentXXFF1).setText(Html.fromHtml(resources.getString(R.string.aibk_class_study_advice_xxff1, "学习时长较短", timeAverage + "小时")))
                        } else {
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentXXFF1).visibility = View.GONE
                        }

                        if (isEfficiencyCons) {//学习效率薄弱
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentXXFF2).visibility = View.VISIBLE
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentXXFF2).setText(Html.fromHtml(resources.getString(R.string.aibk_class_study_advice_xxff2, "学习效率较低")))
                        } else {
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentXXFF2).visibility = View.GONE
                        }

                        if (isWrongRateCons) {//试卷错题率薄弱
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentXXFF3).visibility = View.VISIBLE
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentXXFF3).setText(Html.fromHtml(resources.getString(R.string.aibk_class_study_advice_xxff3, "做题较马虎", "认真审题、仔细答题")))
                        } else {
                            rootView!!.findViewById<TextView>(R.id.TvAdviceContentXXFF3).visibility = View.GONE
                        }

                        // The filled advice block replaces the empty view only on a code-1 reply
                        // that got this far; the two failure paths below do the reverse.
                        view!!.findViewById<LinearLayout>(R.id.LlStudyAdvicView).visibility = View.VISIBLE
                        view!!.findViewById<LinearLayout>(R.id.LlStudyAdviceEmptyView).visibility = View.GONE

                    } else {
                        MyToast.showToast(result.message)

                        view!!.findViewById<LinearLayout>(R.id.LlStudyAdvicView).visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id.LlStudyAdviceEmptyView).visibility = View.VISIBLE

                    }
                }, { it ->
                    MyToast.showToast(it.message)
                    view!!.findViewById<LinearLayout>(R.id.LlStudyAdvicView).visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id.LlStudyAdviceEmptyView).visibility = View.VISIBLE
                })
    }

    /**
     * Returns text up to, but not including, the size-th separator. Each search starts at index+1,
     * so a separator at position 0 is never counted. Trace for "x、y、z" with size 2: the first pass
     * finds 、 at 1 (prefix x), the second finds 、 at 3 (prefix x、y), and the loop ends. With fewer
     * than size separators the whole text is returned, and a size of 0 or less returns an empty
     * string.
     */
    private fun getStr(text: String, size: Int, separator: String): String {
        var n = 0
        var prefix = ""
        var index = 0
        while (n++ < size) {
            index = text.indexOf(separator, index + 1)
            if (index == -1)
                return text
            else
                prefix = text.substring(0, index)
        }
        return prefix
    }

    /**
     * Dispatches by view id; a null v matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            //知识点域切换
            R.id.IvKnowledgeAreaChange -> {

                // classKnowledgeAreaInfor is dereferenced with !!, so this branch relies on
                // showKnowledgeAreaView or BtnGoToStuRzzd having stored a list. An empty list
                // gives a retry toast instead of the dialog.
                if ((classKnowledgeAreaInfor!!.size) > 0) {
                    val dialog = DialogChangeKnowledgeArea(activity, classKnowledgeAreaInfor!!)
                    dialog.setClickListener(object : DialogChangeKnowledgeArea.OnClickListener {
                        // Positions 0, 1 and 2 pick areas A, B and C, then only the four sections
                        // whose requests take zsdArea reload. Language ability, answer traits and
                        // study features are not area-specific and are left alone.
                        override fun onClickWhich(pos: Int) {
                            zsdArea = when (pos) { 0 -> "A"; 1 -> "B"; 2 -> "C"; else -> zsdArea }
                            // zsdNumber follows the chosen position, but the count text built by
                            // showZsdAreaTextView is not rebuilt here.
                            zsdNumber = classKnowledgeAreaInfor!![pos].number
                            showCognitiveDiagnosisView()
                            showVocablaryDiagnosisView()
                            showGrammarDiagnosisView()
                            showStudyAdviceView()
                        }
                    })
                    dialog.show()
                } else {
                    MyToast.showToast("未获取到知识点域相关信息,请稍后重试!")
                }
            }

            //年级平均分上升的分层学生人数
            R.id.RlAverageGradeChangeUpView -> showDialogStuScoreNumUpDownInfor(true)

            //年级平均分下降的分层学生人数
            R.id.RlAverageGradeChangeDownView -> showDialogStuScoreNumUpDownInfor(false)

            //认知指数光荣榜
            R.id.RlGradeDistributionView -> {
                // The view id is the key passed to ButtonUtils.isFastDoubleClick, and the
                // honor-roll request runs only when that call returns false.
                if (!ButtonUtils.isFastDoubleClick(R.id.RlGradeDistributionView)) {
                    showDialogStuHonorRollList()
                }
            }

            //认知指数上升分层人数短列表，学生名单
            R.id.RlCognitionChangeUpView -> showDialogStuCognitionNumUpDownInfor(9)

            //认知指数下降分层人数短列表，学生名单
            R.id.RlCognitionChangeDownView -> showDialogStuCognitionNumUpDownInfor(10)

            //认知诊断学生名单列表
            R.id.TvCognitiveDiagnosisPersonal -> {
                // Opens the per-student diagnosis screen with the current area and count as string
                // extras; stuId is an empty string here.
                val intent = Intent(requireContext(), StuDiagnosisActivity::class.java) //认知诊断学生名单列表
                intent.putExtra("zsdarea", zsdArea)
                intent.putExtra("number", zsdNumber.toString())
                intent.putExtra("stuId", "")
                startActivity(intent)
            }

            //认知诊断学生名单列表
            R.id.BtnGoToStuRzzd -> {

                // Fetches the area list again before launching. zsdNumber is reset to the first
                // area's number while zsdArea keeps its current value, and both go out as extras.
                // The isSelected flags are not reset, and a non-1 code does nothing visible.
                val single = mViewModel.getZsdArea_App()
                        .doOnSubscribe(OnClickDisposableConsumer)
                single.bindLifeCycle(this)
                        .subscribe({ result ->

                            if (result.code.toInt() == 1) {

                                classKnowledgeAreaInfor = result.data
                                zsdNumber = classKnowledgeAreaInfor!![0].number

                                startActivity(Intent(requireContext(), StuDiagnosisActivity::class.java)
                                        .putExtra("zsdarea", zsdArea)
                                        .putExtra("number", zsdNumber.toString())
                                        .putExtra("stuId", ""))
                            }

                        }, OnClickThrowableConsumer)
            }

            R.id.IvExplainYgcj -> {
                var explanation = ""

                // Recomputes Ext.STAGE_NO with the same grade mapping as showKnowledgeAreaView, so
                // the explanation follows the current grade even if that reply has not arrived.
                if (Ext.GLOBAL_GRADE_STU == "K6" || Ext.GLOBAL_GRADE_STU == "K7"
                        || Ext.GLOBAL_GRADE_STU == "K8" || Ext.GLOBAL_GRADE_STU == "K9") {
                    Ext.STAGE_NO = "B"
                } else if (Ext.GLOBAL_GRADE_STU == "K10" || Ext.GLOBAL_GRADE_STU == "K11" || Ext.GLOBAL_GRADE_STU == "K12") {
                    Ext.STAGE_NO = "C"
                }

                // If the stage is neither "B" nor "C", explanation stays empty and the dialog opens
                // with no text.
                if (Ext.STAGE_NO == "B") {
                    explanation = resources.getString(R.string.aibk_explain_ygcj, "中考")
                } else if (Ext.STAGE_NO == "C") {
                    explanation = resources.getString(R.string.aibk_explain_ygcj, "高考")
                }
                DialogExplain(activity, explanation).show()
            }

            // killlingDouble formats fullIndex to fill the explanation template. Until
            // classCognitiveDiagnosisInfor holds a value, a retry toast is shown instead.
            R.id.IvExplainRzzs -> {
                if (classCognitiveDiagnosisInfor != null) {
                    val explanation = resources.getString(R.string.aibk_explain_rzzs, ZenrerenMethod.killlingDouble(classCognitiveDiagnosisInfor!!.fullIndex))
                    DialogExplain(activity, explanation).show()
                } else {
                    MyToast.showToast("未获取到相关认知指数信息，请稍后重试！")
                }
            }

            // This and the following explain icons open DialogExplain with fixed sentences, each
            // describing what its section is based on; they need no loaded data.
            R.id.IvExplainChrz -> {
                DialogExplain(activity, "基于学生各词汇知识点历次学习轨迹，实时评估出学生词汇的认知情况。").show()
            }

            R.id.IvExplainYfrz -> {
                DialogExplain(activity, "基于学生各语法知识点历次学习轨迹，实时评估出学生语法的认知情况。").show()
            }

            R.id.IvExplainYynl -> {
                DialogExplain(activity, "基于学生各种能力的做题正确率及词汇、语法认知情况，大数据分析学生听、说、读、写的能力水平以及每种能力的掌握速度。").show()
            }

            R.id.IvExplainZttd -> {
                DialogExplain(activity, "基于学生的做题情况，从认真度及易错题型等角度，统计分析学生的错题错因。").show()
            }

            R.id.IvExplainXxtd -> {
                DialogExplain(activity, "从学习时长及知识掌握速度两个维度分析学生的日常学习习惯。").show()
            }

            // Acts only while the study-length panel is GONE, so tapping the already selected
            // button does nothing. Button selection flips first. Then the length panel slides in
            // and the speed panel slides out, each after the 100 ms delay set in showAnim and
            // hideAnim.
            R.id.BtnStudyLength -> {
                if (rootView!!.findViewById<RelativeLayout>(R.id.RlStudyLengthView).visibility == View.GONE) {
                    rootView!!.findViewById<BamButton>(R.id.BtnStudyLength).isSelected = true
                    rootView!!.findViewById<BamButton>(R.id.BtnStudySpeed).isSelected = false
                    showAnim(rootView!!.findViewById<RelativeLayout>(R.id.RlStudyLengthView))
                    hideAnim(rootView!!.findViewById<RelativeLayout>(R.id.RlStudySpeedView))
                }
            }

            // Same as BtnStudyLength with the roles swapped: the speed panel slides in and the
            // length panel slides out, only while the speed panel is GONE.
            R.id.BtnStudySpeed -> {
                if (rootView!!.findViewById<RelativeLayout>(R.id.RlStudySpeedView).visibility == View.GONE) {
                    rootView!!.findViewById<BamButton>(R.id.BtnStudyLength).isSelected = false
                    rootView!!.findViewById<BamButton>(R.id.BtnStudySpeed).isSelected = true
                    showAnim(rootView!!.findViewById<RelativeLayout>(R.id.RlStudySpeedView))
                    hideAnim(rootView!!.findViewById<RelativeLayout>(R.id.RlStudyLengthView))
                }
            }
        }
    }

    /**
     * Each time the fragment is made visible, the course-class label and the report title are
     * refreshed from Ext.COURSE_CLASSNAME, picking up a class name changed while hidden. It
     * dereferences rootView, so it relies on initView having run.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        if (menuVisible) {
            rootView!!.findViewById<TextView>(R.id.TvCourseClass).text = Ext.COURSE_CLASSNAME
            rootView!!.findViewById<TextView>(R.id.TvClassDiagnosisName).text = Ext.COURSE_CLASSNAME + "认知诊断报告"
        }
    }

    /**
     * Moves along x from one full width of the layout itself (RELATIVE_TO_SELF 1.0) to its resting
     * place, so the layout enters from the right over 400 ms. The layout and animation go to
     * ShowAnimRunnable, which is posted 100 ms later.
     */
    private fun showAnim(mRl: RelativeLayout) {
        val mTranslateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
        mTranslateAnimation.duration = 400
        mRl.postDelayed(ShowAnimRunnable(mRl, mTranslateAnimation), 100)
    }

    /**
     * The reverse of showAnim: moves from the resting place to one full width to the right over
     * 400 ms. It is handed to HideAnimRunnable, which is posted 100 ms later.
     */
    private fun hideAnim(mRl: RelativeLayout) {
        val mTranslateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
        mTranslateAnimation.duration = 400
        mRl.postDelayed(HideAnimRunnable(mRl, mTranslateAnimation), 100)
    }

    companion object {

        private const val TITLE = "title"

        /**
         * The title goes into the fragment's arguments Bundle under the TITLE key.
         */
        fun newInstance(title: String): CognitiveDiagnosisFragment {
            val fragment = CognitiveDiagnosisFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
