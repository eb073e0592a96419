/*
 * Shows a teacher one student's diagnosis report: a predicted score with ring and wave charts, six
 * embedded report fragments, and a set of study advice cards. initView requests the class's
 * students through getStuInfoByClass. Confirming a student in the popup sets stuID, publishes it
 * on the shared PaperViewModel and calls isOpenStuRZZD. That call either shows the report
 * (rebuilding the fragments, then fetching the score trail and the advice) or an empty view, and
 * then refreshes the knowledge-point count. zsdArea, first read from the intent and later changed
 * through onSelect, keys the fragments, the advice request and the count in tv_klg, while the
 * score trail depends only on stuID.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis.StuStudyAnalysisActivity
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.data.StudyAdviceInfo
import com.zenreren.znbkxx.teacher.model.data.Time
import com.zenreren.znbkxx.teacher.model.data.TrailInfo
import com.zenreren.znbkxx.teacher.model.data.ValidStu
import com.zenreren.znbkxx.teacher.model.data.ZsdArea
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.DialogDiagnosisHint
import com.zenreren.znbkxx.teacher.widget.SwitchStudentWindow
import com.zenreren.znbkxx.teacher.widget.ZsdAreaPopupWindow
import kotlinx.android.synthetic.main.activity_studignosis.*
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * Acts as click listener both for its own views and for the buttons of the student popup, and as
 * select listener for the knowledge-point area list.
 */
class StuDiagnosisActivity : BaseActivity(), View.OnClickListener, ZsdAreaAdapter.OnSelectListener {

    /**
     * Count shown in tv_klg when the screen opens; getZsdArea and onSelect later replace it with
     * the count for the current area.
     */
    private val number by lazy {
        intent.getStringExtra("number")
    }
    /**
     * 0 scrolls to the words section and 1 to the grammar section whenever the report opens; the
     * default -1 leaves the scroll position alone.
     */
    private val moveTo by lazy {
        intent.getIntExtra("moveTo", -1)
    }
    private var dialog: DialogDiagnosisHint? = null
    private var waveHelper: WaveHelper? = null
    /**
     * Assigned only by a successful trail response and passed to AchievementActivity;
     * btn_predict_change is made visible only after that assignment.
     */
    private lateinit var timeList: ArrayList<Time>
    private var totalScore = 0f
    /**
     * Set to "A", "B" or "C" by onSelect; the intent value is used as it is until then. It is
     * passed to three fragments and sent with the advice request.
     */
    private lateinit var zsdArea: String
    lateinit var viewModel: PaperViewModel
    /**
     * Empty until a student is confirmed in the popup; sent as StuID by the trail, advice and
     * open-check requests.
     */
    var stuID: String = ""
    val validStuList = mutableListOf<ValidStu>()
    val zsdAreaList = mutableListOf<ZsdArea>()
    var position = 0
    /**
     * lateinit, so it must be assigned before tv_stuname, iv_close or tv_confirm is clicked, or
     * those branches throw UninitializedPropertyAccessException.
     */
    lateinit var stuPopupWindow: SwitchStudentWindow
    /**
     * Built by the given initializer on the first tap of the count link, then reused for later
     * taps.
     */
    private val zsdWindow by lazy(ZsdWindowFactory(this))


    /**
     * Here only tv_klg is filled and the student list requested; nothing of the report is loaded
     * until a student is chosen.
     */
    override fun initView() {
        zsdArea = intent.getStringExtra("zsdarea")
        viewModel = ViewModelProvider(this).get(PaperViewModel::class.java)
        lifecycle.addObserver(viewModel)
        tv_title.typeface = Typeface.createFromAsset(assets, "fonts/cool_black.TTF")
        tv_empty_total.typeface = Typeface.createFromAsset(assets, "fonts/happy.ttf")
        tv_plates.text = Ext.TESTNAME + "认知指数"
        textView35.text = Ext.TESTNAME + "预估成绩"
        iv_back.setOnClickListener(this)
        tv_stuname.setOnClickListener(this)
        btn_predict_change.setOnClickListener(this)
        iv_hint_words.setOnClickListener(this)
        iv_hint_grammar.setOnClickListener(this)
        iv_hint_score.setOnClickListener(this)
        iv_hint_plate.setOnClickListener(this)
        iv_hint_language.setOnClickListener(this)
        iv_hint_trait.setOnClickListener(this)
        iv_hint_study_trait.setOnClickListener(this)
        initTvHint(number)
        getStuInfoByClass()
    }

    /**
     * replace swaps out whatever sits in each of the six containers, so every call rebuilds the
     * fragments with the current zsdArea. Only the plates, words and grammar fragments get zsdArea
     * in their arguments. commit is asynchronous, so the fragments attach after this method
     * returns.
     */
    private fun initFragment() {
        val ft = supportFragmentManager.beginTransaction()
        val plateF = PlatesFragment().apply {
            arguments = bundleOf("zsdarea" to zsdArea)
        }
        ft.replace(R.id.fcv_plates, plateF)
        val wordsF = WordsCognitionFragment().apply {
            arguments = bundleOf("zsdarea" to zsdArea)
        }
        ft.replace(R.id.fcv_words, wordsF)
        val grammarF = GrammarCognitionFragment().apply {
            arguments = bundleOf("zsdarea" to zsdArea)
        }
        ft.replace(R.id.fcv_grammar, grammarF)
        val langF = LanguageCognitionFragment()
        ft.replace(R.id.fcv_language, langF)
        val traitF = ExerciseTraitFragment()
        ft.replace(R.id.fcv_trait, traitF)
        val stuTraitF = StudyTraitFragment()
        ft.replace(R.id.fcv_study_trait, stuTraitF)
        ft.commit()
    }

    /**
     * Scores are printed through stripTrailingZeros, so 90.0 shows as "90" and 87.5 stays "87.5".
     * Differences are shown as absolute values, with the sign carried by wording, colour and icon:
     * riseScore -3.5 gives 降低3.5 with the down icon, 0.0 gives 无变化 with the mid icon.
     */
    private fun initAnalysis(info: TrailInfo) {
        //预估成绩
        tv_predict.text = BigDecimal.valueOf(info.personalScore).stripTrailingZeros().toPlainString()
        //总分
        tv_totalscore.text = HtmlUtils.setText(
            getString(
                R.string.total_score,
                BigDecimal.valueOf(info.totalScore).stripTrailingZeros().toPlainString()
            )
        )
        //较上周
        val lastWeek = BigDecimal.valueOf(info.riseScore).abs().stripTrailingZeros().toPlainString()
        // The same three drawables serve both the weekly and the overall row.
        val likeUp = ContextCompat.getDrawable(this, R.mipmap.aibk_icon_up)
        val likeDown = ContextCompat.getDrawable(this, R.mipmap.aibk_icon_down)
        val likeMid = ContextCompat.getDrawable(this, R.mipmap.aibk_icon_mid)
        if (info.riseScore < 0.0) {
            tv_lastweek_up.text = HtmlUtils.setText("较上周：<font color='#ff9900'>降低${lastWeek}</font>分")
            tv_lastweek_up.setCompoundDrawablesWithIntrinsicBounds(likeDown, null, null, null)
        } else if (info.riseScore > 0.0) {
            tv_lastweek_up.text = HtmlUtils.setText("较上周：<font color='#22d7bb'>提升${lastWeek}</font>分")
            tv_lastweek_up.setCompoundDrawablesWithIntrinsicBounds(likeUp, null, null, null)
        } else {
            tv_lastweek_up.text = HtmlUtils.setText("较上周：<font color='#00afff'>无变化</font>")
            tv_lastweek_up.setCompoundDrawablesWithIntrinsicBounds(likeMid, null, null, null)
        }
        //总体
        val total = BigDecimal.valueOf(info.overallScore).abs().stripTrailingZeros().toPlainString()
        if (info.overallScore < 0.0) {
            tv_total_up.text = HtmlUtils.setText("总体：<font color='#ff9900'>降低${total}</font>分")
            tv_total_up.setCompoundDrawablesWithIntrinsicBounds(likeDown, null, null, null)
        } else if (info.overallScore > 0.0) {
            tv_total_up.text = HtmlUtils.setText("总体：<font color='#22d7bb'>提升${total}</font>分")
            tv_total_up.setCompoundDrawablesWithIntrinsicBounds(likeUp, null, null, null)
        } else {
            tv_total_up.text = HtmlUtils.setText("总体：<font color='#00afff'>无变化</font>")
            tv_total_up.setCompoundDrawablesWithIntrinsicBounds(likeMid, null, null, null)
        }
        // Share of the total score reached, guarded against a zero total: personalScore 90 of
        // totalScore 120 gives 0.75, so the ring animates to 75% and the wave fills to 0.75.
        val rate = if (info.totalScore == 0.0) {
            (0f)
        } else {
            (info.personalScore / info.totalScore).toFloat()
        }
        // The ring takes a percentage while the wave takes the plain 0-1 ratio.
        cb.setPercentData(100 * rate, "%", DecelerateInterpolator(), 0)
        waveView.apply {
            setWaterLevelRatio(rate)
            setBorder(2, Color.parseColor("#e5f9ff"))
            setWaveColor(Color.parseColor("#00aaff"), Color.parseColor("#00b4ff"))
            // A new WaveHelper is created per analysis, after the previous one is cancelled. Only
            // the latest one is held for cancellation in onDestroy.
            waveHelper?.cancel()
            waveHelper = WaveHelper(this)
            waveHelper?.start()
        }

    }


    /**
     * Fetches the score trail for stuID. A personalScore of exactly 0.0 counts as no data: the
     * score widgets are hidden and tv_empty shown. Any other value shows them and hands the data
     * to initAnalysis.
     */
    private fun getRzzdInfo() {
        val methods = BkApiMethods(this)
        val map = BkApiMethods.Paramas()
        map["StuID"] = stuID
        methods.getStuPerformTrail(Ext.RZZD_URL, map).subscribe({
            if (it.code == 1) {
                // Stored even in the no-data case, but the button that reads them stays hidden
                // then.
                timeList = it.data.timeList
                totalScore = it.data.totalScore.toFloat()
                if (it.data.personalScore == 0.0) {//无数据
                    cb.visibility = View.GONE
                    textView12.visibility = View.GONE
                    waveView.visibility = View.GONE
                    tv_predict.visibility = View.GONE
                    textView36.visibility = View.GONE
                    tv_totalscore.visibility = View.GONE
                    tv_lastweek_up.visibility = View.GONE
                    tv_total_up.visibility = View.GONE
                    btn_predict_change.visibility = View.GONE
                    tv_empty.visibility = View.VISIBLE
                } else {
                    cb.visibility = View.VISIBLE
                    textView12.visibility = View.VISIBLE
                    waveView.visibility = View.VISIBLE
                    tv_predict.visibility = View.VISIBLE
                    textView36.visibility = View.VISIBLE
                    tv_totalscore.visibility = View.VISIBLE
                    tv_lastweek_up.visibility = View.VISIBLE
                    tv_total_up.visibility = View.VISIBLE
                    btn_predict_change.visibility = View.VISIBLE
                    tv_empty.visibility = View.GONE
                    initAnalysis(it.data)
                }
            } else {
                // A non-1 code shows the server's message and leaves the widgets as they were.
                MyToast.showToast(it.message)
            }
        }, {
            // Timeouts and refused connections get the network message, and any other error gets
            // the server message; the other requests below follow the same rule.
            val mess =
                if (it is TimeoutException || it is SocketTimeoutException || it is ConnectException) getString(R.string.aibk_network_timeout)
                else getString(R.string.aibk_server_sick)
            MyToast.showToast(mess)
        })
    }


    /**
     * Fetches the knowledge-point areas for Ext.STAGE_NO and keeps them in zsdAreaList for
     * onSelect. The response is read by position: "A" takes entry 0, "B" entry 1, any other value
     * entry 2. onSelect maps rows back to letters in the same order.
     */
    fun getZsdArea() {
        val methods = BkApiMethods(this)
        val map = BkApiMethods.Paramas()
        map["Stage"] = Ext.STAGE_NO
        methods.getZsdArea(Ext.RZZD_URL, map).subscribe({
            if (it.code == 1) {
                zsdAreaList.clear()
                zsdAreaList.addAll(it.data)
                val numberList = when (zsdArea) {
                    "A" -> it.data[0].number.toString()
                    "B" -> it.data[1].number.toString()
                    else -> it.data[2].number.toString()
                }
                initTvHint(numberList)
            } else {
                MyToast.showToast(it.message)
            }
        }, {
            val mess =
                if (it is TimeoutException || it is SocketTimeoutException || it is ConnectException) getString(R.string.aibk_network_timeout)
                else getString(R.string.aibk_server_sick)
            MyToast.showToast(mess)
        })

    }

    /**
     * Requests advice for the current student and area; grades K6 to K9 send StageNo "B", and
     * every other grade sends "C". A code-1 result goes to initAdvice.
     */
    private fun getStudyAdvice() {
        val methods = BkApiMethods(this)
        val map = BkApiMethods.Paramas()
        map["ZsdArea"] = zsdArea
        map["StageNo"] = when (Ext.GLOBAL_GRADE) {
            "K6", "K7", "K8", "K9" -> "B"
            else -> "C"
        }
        map["ProvinceId"] = CurrentUser.ProvinceID
        map["CityId"] = CurrentUser.CityID
        map["StuID"] = stuID
        methods.getStudyAdvice(Ext.RZZD_URL, map).subscribe({
            if (it.code == 1) {
                initAdvice(it.data)
            } else {
                MyToast.showToast(it.message)
            }
        }, {
            val mess =
                if (it is TimeoutException || it is SocketTimeoutException || it is ConnectException) getString(R.string.aibk_network_timeout)
                else getString(R.string.aibk_server_sick)
            MyToast.showToast(mess)
        })

    }

    /**
     * Sends an empty parameter map. A successful response is handled by StuInfoByClassConsumer,
     * which is given this activity.
     */
    private fun getStuInfoByClass() {
        val methods = BkApiMethods(this)
        val map = BkApiMethods.Paramas()
        methods.getStuInfoByClass(Ext.RZZD_URL, map).subscribe(StuInfoByClassConsumer(this), {
            val mess =
                if (it is TimeoutException || it is SocketTimeoutException || it is ConnectException) getString(R.string.aibk_network_timeout)
                else getString(R.string.aibk_server_sick)
            MyToast.showToast(mess)
        })
    }

    /**
     * Checks whether diagnosis is open for stuID. A true result shows the scroll view, rebuilds
     * the fragments, starts the trail and advice requests and applies moveTo. A false result, a
     * non-1 code or an error shows tv_empty_total instead, with no toast.
     */
    fun isOpenStuRZZD() {
        val methods = BkApiMethods(this)
        val map = BkApiMethods.Paramas()
        map["StuID"] = stuID
        methods.isOpenStuRZZD(Ext.RZZD_URL, map).subscribe({
            if (it.code == 1) {
                if (it.data) {
                    nsv.visibility = View.VISIBLE
                    tv_empty_total.visibility = View.GONE
                    initFragment()
                    getRzzdInfo()
                    getStudyAdvice()
                    // Runs on every student change that opens the report, not only the first.
                    when (moveTo) {//0：字词 1：语法 -1：不动
                        0 -> {
                            nsv.scrollTo(0, tv_words.top)
                        }
                        1 -> {
                            nsv.scrollTo(0, tv_grammar_.top)
                        }
                    }
                } else {
                    nsv.visibility = View.GONE
                    tv_empty_total.visibility = View.VISIBLE
                }
                // Runs for any code-1 response, whether diagnosis is enabled or not.
                getZsdArea()
            } else {
                nsv.visibility = View.GONE
                tv_empty_total.visibility = View.VISIBLE
            }
        }, {

            nsv.visibility = View.GONE
            tv_empty_total.visibility = View.VISIBLE
        })
    }

    /**
     * Writes the intro sentence into tv_klg and adds two clickable spans placed relative to
     * numberList. The first covers the count plus the ⇌ after it and opens the area popup. The
     * second opens StuStudyAnalysisActivity for the current stuID. Called again with a new count
     * after each area fetch or selection.
     */
    private fun initTvHint(numberList: String){
        tv_klg.text = HtmlUtils.setText(
            "以下诊断报告基于" + Ext.TESTNAME + "教材及大纲" + numberList
                    + "⇌个知识点及学生历次学习轨迹(查看个人试卷作答轨迹)数据分析得来"
        )
        val text = tv_klg.text
        // Offsets count from the first match of numberList: for a 3-character count found at index
        // 20, endZSD is 20+3+1 = 24, indexOne is 20+3+14 = 37 and endOne is 20+3+26 = 49.
        val indexZSD = text.indexOf(numberList)
        val endZSD = indexZSD + numberList.length + 1
        val indexOne = indexZSD + numberList.length + 14
        val endOne = indexZSD + numberList.length + 26
        // Spans need a Spannable, so the rendered text is copied into a SpannableString and set
        // back at the end.
        val clickText = SpannableString(text)
        clickText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Shows the area list at the bottom and dims the activity window behind it, the
                // same way the student popup is shown in onClick.
                zsdWindow.showAtLocation(zsdWindow.contentView, Gravity.BOTTOM, 0, 0)
                val params = window.attributes
                params.alpha = 0.8f//0-1.0 全透明到不透明
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = params
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true//是否设置下划线
                ds.color = Color.parseColor("#fff600")
            }
        }, indexZSD, endZSD, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        clickText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@StuDiagnosisActivity, StuStudyAnalysisActivity::class.java)
                intent.putExtra("stuId",stuID)
                startActivity(intent)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#fff600")
            }
        }, indexOne, endOne, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_klg.text = clickText
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tv_klg.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Fills the advice cards. Each card is shown only when its section has something to report,
     * and it then gets its text, a star rating and this activity as click listener; otherwise it
     * is hidden.
     */
    private fun initAdvice(data: StudyAdviceInfo) {
        // The star bitmap's pixel height is used as the height of every rating bar below.
        val iconStar =
            BitmapFactory.decodeResource(this.resources, R.mipmap.aibk_icon_star).height

        //词汇
        if (data.vocabulary.conclusion !in 1..3) {
            cl_vocabulary.visibility = View.GONE
        } else {
            cl_vocabulary.visibility = View.VISIBLE
            cl_vocabulary.setOnClickListener(this)
            val msg = "您当前常考词汇掌握率" + when (data.vocabulary.conclusion) {
                1 -> "较低"
                2 -> "一般"
                else -> "较好"
            } + "（" + (if (data.vocabulary.conclusion == 1 || data.vocabulary.conclusion == 2) {
                "仅"
            } else {
                "有"
            }) + "<font color='#00afff'>" + BigDecimal(data.vocabulary.masteryRate.toString()).multiply(
                BigDecimal(100)
            ).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%</font>），" + when (data.vocabulary.conclusion) {
                1 -> "建议优先学习常考生词，共"
                2 -> "建议适当拓展学习部分超纲词汇，共"
                else -> "建议拓展学习全部超纲词汇，共"
            } + "<font color='#00afff'>" + data.vocabulary.wordStudy + "</font>个。"

            tv_advice_words.text = HtmlUtils.setText(msg)
            rb_vocabulary.layoutParams.apply {
                height = iconStar
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Assigning the params back through the setter makes the view take the new size in a
            // fresh layout pass.
            rb_vocabulary.layoutParams = rb_vocabulary.layoutParams
            rb_vocabulary.rating = data.vocabulary.star.toFloat()

        }
        //语法专题
        if (data.grammar.conclusion != 1) {
            cl_grammar.visibility = View.GONE
        } else {
            cl_grammar.visibility = View.VISIBLE
            cl_grammar.setOnClickListener(this)
            val weak = data.grammar.weakGrammarList
            val weak1 = if (weak.size >= 2) {
                "${weak[0]}、${weak[1]}"
            } else {
                weak[0]
            }
            val number = data.grammar.weakGrammarNumber
            val msg1 =
                "您当前<b>$weak1</b>等<font color=\"#9B52F0\">$number</font>个句法/语法专题较薄弱，建议加强句法/语法专题的学习。"
            tv_grammar.text = HtmlUtils.setText(msg1)
            rb_grammar.layoutParams.apply {
                height = iconStar
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            rb_grammar.layoutParams = rb_grammar.layoutParams
            rb_grammar.rating = data.grammar.star.toFloat()
        }
        //掌握题型
        if (data.qType.conclusion != 1) {
            cl_type.visibility = View.GONE
        } else {
            cl_type.visibility = View.VISIBLE
            cl_type.setOnClickListener(this)
            // Unlike the grammar list, the weak types arrive as one string split on 、, so a string
            // without 、 yields a single-entry list.
            val weak = data.qType.weakTypeList.split("、")
            val weak1 = if (weak.size >= 2) {
                "${weak[0]}、${weak[1]}"
            } else {
                weak[0]
            }
            val number = data.qType.weakTypeNumber
            val msg1 = "您当前<b>$weak1</b>等<font color=\"#31C8D4\">$number</font>个题型掌握较差，建议加强训练。"
            tv_type.text = HtmlUtils.setText(msg1)
            rb_type.layoutParams.apply {
                height = iconStar
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            rb_type.layoutParams = rb_type.layoutParams
            rb_type.rating = data.qType.star.toFloat()
        }

        //错题
        if (data.wrongQues.conclusion != 1) {
            cl_wrong.visibility = View.GONE
        } else {
            cl_wrong.visibility = View.VISIBLE
            cl_wrong.setOnClickListener(this)
            val number = data.wrongQues.wrongNumber
            val msg = "您当前错题共<font color='#ED4B4B'>$number</font>道，建议您尽早巩固。"
            tv_wrong.text = HtmlUtils.setText(msg)
            rb_wrong.layoutParams.apply {
                height = iconStar
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            rb_wrong.layoutParams = rb_wrong.layoutParams
            rb_wrong.rating = data.wrongQues.star.toFloat()
        }
        //能力测评，2 表示需要注意
        val skillBuilder = StringBuffer()
        if (data.weakSkill.tl == 2) skillBuilder.append("听力、")
        if (data.weakSkill.ky == 2) skillBuilder.append("口语、")
        if (data.weakSkill.yd == 2) skillBuilder.append("阅读、")
        if (data.weakSkill.xz == 2) skillBuilder.append("写作、")
        if (skillBuilder.isEmpty()) {
            cl_skill.visibility = View.GONE
        } else {
            cl_skill.visibility = View.VISIBLE
            cl_skill.setOnClickListener(this)
            val weakSkill = skillBuilder.substring(0, skillBuilder.length - 1)
            val msg =
                "建议您提高<font color='#1CBF3B'>${weakSkill}能力</font>，增加${weakSkill}训练量噢~"
            tv_skill.text = HtmlUtils.setText(msg)
            rb_skill.layoutParams.apply {
                height = iconStar
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            rb_skill.layoutParams = rb_skill.layoutParams
            rb_skill.rating = data.weakSkill.star.toFloat()
        }

        //学习方法
        //学习时长、学习效率、错误率
        if (!data.methodOfStudy.studyTime.isCons && !data.methodOfStudy.studyEfficiency.isCons && !data.methodOfStudy.wrongRate.isCons) {//无优化建议
            cl_advice.visibility = View.GONE
        } else {
            val hintList = mutableListOf<String>()
            if (data.methodOfStudy.studyTime.isCons) {
                hintList.add("您的学习时长较短（仅<font color='#FF9900'>" + data.methodOfStudy.studyTime.time + "</font>小时），建议增加学习投入。")
            }
            if (data.methodOfStudy.studyEfficiency.isCons) {
                hintList.add("您的学习效率较低，建议提高<font color='#FF9900'>学习专注度</font>，并注意掌握一些高效的学习方法。")
            }
            if (data.methodOfStudy.wrongRate.isCons) {
                hintList.add("您做题较马虎，建议做题时<font color='#FF9900'>认真审题、仔细答题。</font>)")
            }
            // Cleared first so that text from a previously shown student does not remain; a view
            // whose text stays empty is hidden below.
            tv_hint_a.text = ""
            tv_hint_b.text = ""
            tv_hint_c.text = ""
            // Hints are numbered only when there are several: two hints get the prefixes "1." and
            // "2.", while a single hint is shown bare in tv_hint_a.
            hintList.forEachIndexed { index, s ->
                val content = "${index + 1}."
                when (index) {
                    0 -> tv_hint_a.text = if (hintList.size > 1) {
                        HtmlUtils.setText("$content$s")
                    } else {
                        HtmlUtils.setText(s)
                    }
                    1 -> tv_hint_b.text = HtmlUtils.setText("$content$s")
                    else -> tv_hint_c.text = HtmlUtils.setText("$content$s")
                }
            }
            tv_hint_a.visibility = if (tv_hint_a.text.isEmpty()) View.GONE else View.VISIBLE
            tv_hint_b.visibility = if (tv_hint_b.text.isEmpty()) View.GONE else View.VISIBLE
            tv_hint_c.visibility = if (tv_hint_c.text.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Handles this activity's own views and the buttons of the student popup.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_stuname ->{
                stuPopupWindow.showAtLocation(tv_stuname, Gravity.BOTTOM, 0, 0)
                val params = window.attributes
                params.alpha = 0.8f//0-1.0 全透明到不透明
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = params
            }
            // Neither this id nor tv_confirm is registered in initView. These clicks come from
            // the student popup (StuInfoByClassConsumer).
            R.id.iv_close ->{
                stuPopupWindow.dismiss()
            }

            R.id.tv_confirm->{
                stuPopupWindow.dismiss()
                // first needs at least one checked entry and throws NoSuchElementException
                // otherwise; a null stuID becomes "".
                val curData = stuPopupWindow.data.first{it.checked}
                stuID = curData.stuID?:""
                //通知其他fragment
                viewModel.stuID.value = stuID
                //学生姓名
                tv_stuname.text = stuPopupWindow.data.first{it.checked}.stuName
                //查询是否开启认知诊断
                isOpenStuRZZD()
            }
            // Sends the trail stored by getRzzdInfo and the total score to the score history
            // screen.
            R.id.btn_predict_change -> {
                val intent = Intent(this, AchievementActivity::class.java)
                intent.putExtra("timeList", timeList as Serializable)
                intent.putExtra("totalScore", totalScore)
                startActivity(intent)
            }
            // Each info icon opens DialogDiagnosisHint with its own index; the dialog field keeps
            // only the latest one.
            R.id.iv_hint_language -> {
                dialog = DialogDiagnosisHint(2)
                dialog?.show(supportFragmentManager, "")
            }
            R.id.iv_hint_trait -> {
                dialog = DialogDiagnosisHint(3)
                dialog?.show(supportFragmentManager, "")
            }
            R.id.iv_hint_score -> {
                dialog = DialogDiagnosisHint(0)
                dialog?.show(supportFragmentManager, "")
            }
            R.id.iv_hint_plate -> {
                dialog = DialogDiagnosisHint(1)
                dialog?.show(supportFragmentManager, "")
            }
            R.id.iv_hint_words -> {
                dialog = DialogDiagnosisHint(5)
                dialog?.show(supportFragmentManager, "")
            }
            R.id.iv_hint_study_trait -> {
                dialog = DialogDiagnosisHint(4)
                dialog?.show(supportFragmentManager, "")
            }
            R.id.iv_hint_grammar -> {
                dialog = DialogDiagnosisHint(6)
                dialog?.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Maps the tapped row back to an area letter, then refreshes the count, the fragments and the
     * advice. The score trail depends only on stuID, so it is not requested again. The row must
     * already be in zsdAreaList, which only a successful getZsdArea fills.
     */
    override fun onSelect(layoutPosition: Int) {
        zsdArea = when (layoutPosition) {
            0 -> "A"
            1 -> "B"
            else -> "C"
        }
        val numberList = zsdAreaList[layoutPosition].number.toString()
        initTvHint(numberList)
        initFragment()
        getStudyAdvice()
    }

    /**
     * Stops the wave animation held from the latest initAnalysis.
     */
    override fun onDestroy() {
        super.onDestroy()
        waveHelper?.cancel()
    }

    override fun setLayout(): Int {
        return R.layout.activity_studignosis
    }

    override fun isNeedToolBar(): Boolean {
        return false
    }

}
