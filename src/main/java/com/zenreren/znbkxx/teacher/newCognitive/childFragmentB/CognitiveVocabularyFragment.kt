/*
 * Fetches the class's vocabulary-cognition results through MarkViewModel and shows them in a page
 * that LoadSir wraps, switching between loading, empty, error, timeout and success states.
 * initView registers the load service and starts the first request. showDataView calls
 * showVocabularyView only when the response code is 1 and stuList is non-empty. showVocabularyView
 * then fills in the counts, three animated progress rings and a pie chart. The display methods
 * read stuList[0], [1] and [2] as the good, fair and poor groups, so a shown response needs at
 * least three entries.
 */
package com.zenreren.znbkxx.teacher.newCognitive.childFragmentB

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.callback.EmptyCallback
import com.zenreren.znbkxx.teacher.callback.ErrorCallback
import com.zenreren.znbkxx.teacher.callback.LoadingCallback
import com.zenreren.znbkxx.teacher.callback.TimeoutCallback
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView.ButtonViewVocabularyReportActivity
import com.zenreren.znbkxx.teacher.model.ttbean.CognitiveVocabularyBean
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.myPie.MyPieEntry
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.myPie.MyPieView
import com.zenreren.znbkxx.teacher.utils.MathUtils
import com.zenreren.znbkxx.teacher.utils.setDinBoldTtf
import com.zenreren.znbkxx.teacher.utils.setHappyTtf
import com.zenreren.znbkxx.teacher.widget.CircleProgressWithDot
import com.zenreren.znbkxx.teacher.widget.ShapeCornerBgTextView
import org.koin.androidx.viewmodel.ext.android.viewModel

class CognitiveVocabularyFragment : KBaseFragment() {
    private val mViewModel: MarkViewModel by viewModel()
    private lateinit var rootView: View
    /**
     * Assigned only in showDataView's success branch. Reading it before the first response with
     * code 1 throws UninitializedPropertyAccessException.
     */
    lateinit var cognitiveVocabularyBean: CognitiveVocabularyBean
    /**
     * Assigned in initView. showDataView and the retry lambda both call it, so no request may
     * start before initView has run.
     */
    private lateinit var loadService: LoadService<*>
    override fun createLayout(): Int {
        return R.layout.tt_fragment_cognitive_vocabulary
    }

    override fun initView(view: View) {
        rootView = view
        // The trailing lambda is LoadSir's reload listener, which runs when a callback page is
        // tapped. By then loadService is already assigned, so it can switch back to loading and
        // repeat the request.
        loadService = LoadSir.getDefault().register(
            rootView.findViewById<LinearLayout>(R.id.LayoutVocabulary)
        ) {
            //重试时显示加载中
            loadService.showCallback(LoadingCallback::class.java)
            showDataView()
        }
            .setCallBack(EmptyCallback::class.java) { _, _view ->
                _view.findViewById<ImageView>(R.id.IvEmptyIcon).setImageResource(R.mipmap.tt_icon_vocabulary_empty)
                // The shared empty page is given a vocabulary-specific icon and message, with the
                // happy font applied to the text.
                _view.findViewById<TextView>(R.id.TvEmptyMessage).apply {
                    text = "暂无词汇认知数据哦~"
                    setHappyTtf(this)
                }
            }
            .setCallBack(ErrorCallback::class.java) { _, _view ->

            }.setCallBack(TimeoutCallback::class.java) { _, _view ->

            }
        // The first request is made only after loadService exists, because every outcome of the
        // request switches one of its pages.
        showDataView()
    }

    fun showDataView() {

        // bindLifeCycle ties the subscription to this fragment, so results are delivered within
        // the fragment's lifecycle.
        mViewModel.getClassVocabularyAPP_V3()
            .doOnSubscribe() {

            }
            .bindLifeCycle(this)
            .subscribe({
                // Code 1 counts as success and any other code shows the error page. An error
                // raised by the stream itself goes to the error lambda below.
                if (it.code == 1) {
                    cognitiveVocabularyBean = it.data
                    if (null != cognitiveVocabularyBean) {
                        // An empty group list shows the empty page. Otherwise the success page
                        // appears first, and its views are then filled in.
                        if (cognitiveVocabularyBean.stuList.isNotEmpty()) {
                            loadService.showCallback(SuccessCallback::class.java)
                            showVocabularyView()
                        } else {
                            loadService.showCallback(EmptyCallback::class.java)
                        }

                    } else {
                        loadService.showCallback(EmptyCallback::class.java)
                    }

                } else {
                    loadService.showCallback(ErrorCallback::class.java)
                }
            }) {
                // Every stream error shows the timeout page, whatever its cause.
                loadService.showCallback(TimeoutCallback::class.java)
            }

    }

    private fun showVocabularyView() {

        val masteredCount: String = cognitiveVocabularyBean!!.masteredCount  //掌握数
        val vocabularyScoreRate: Float = cognitiveVocabularyBean!!.vocabularyScoreRate//掌握率
        val masteredConclusion = cognitiveVocabularyBean!!.stuList[0].conclusion// 掌握较好
        val masteredCount2: Int = cognitiveVocabularyBean!!.stuList[0].stuCount//掌握较好
        val masteredStuRatio: Float = cognitiveVocabularyBean!!.stuList[0].stuRatio//掌握较好
        val fairConclusion = cognitiveVocabularyBean!!.stuList[1].conclusion// 掌握一般
        val fairCount: Int = cognitiveVocabularyBean!!.stuList[1].stuCount//掌握一般
        val fairStuRatio: Float = cognitiveVocabularyBean!!.stuList[1].stuRatio//掌握一般
        val poorConclusion = cognitiveVocabularyBean!!.stuList[2].conclusion// 掌握较差
        val poorCount: Int = cognitiveVocabularyBean!!.stuList[2].stuCount// 掌握较差
        val poorStuRatio: Float = cognitiveVocabularyBean!!.stuList[2].stuRatio//掌握较差

        // The rings are cumulative. Green is good plus fair, blue is good only and orange is fixed
        // at 100. For example, ratios 0.4 and 0.35 give green "75" and blue "40", rounded half up
        // to whole numbers.
        val greenTxt =
            MathUtils.roundHalfUp(((masteredStuRatio + fairStuRatio) * 100).toString(), 0)
        val blueTxt =
            MathUtils.roundHalfUp((masteredStuRatio * 100).toString(), 0)

        val orangeTxt = "100"


        rootView.findViewById<TextView>(R.id.TvMasteredCount).text = masteredCount
        rootView.findViewById<TextView>(R.id.TvMasteredCount).apply { setDinBoldTtf(this) }

        // The rate arrives as a fraction, so 0.8234 is shown as "82.34". String.format uses the
        // default locale, so the decimal separator follows the device.
        val scoreRate = vocabularyScoreRate * 100
        rootView.findViewById<TextView>(R.id.TvAvgScoreRate).text =
            String.format("%.2f", scoreRate)
        rootView.findViewById<TextView>(R.id.TvAvgScoreRate).apply { setDinBoldTtf(this) }

        // Each ring animates from its current value to its target over 1000 ms, and the three
        // rings run together.
        rootView.findViewById<CircleProgressWithDot>(R.id.CpOrange)
            .setProgressWithAnimation(orangeTxt.toInt(), 1000)
        rootView.findViewById<CircleProgressWithDot>(R.id.CpGreen)
            .setProgressWithAnimation(greenTxt!!.toInt(), 1000)
        rootView.findViewById<CircleProgressWithDot>(R.id.CpBlue)
            .setProgressWithAnimation(blueTxt!!.toInt(), 1000)

        // The listener is set again on every successful load and replaces the previous one.
        rootView.findViewById<ShapeCornerBgTextView>(R.id.TvExportCognitiveVocabulary)
            .setOnClickListener() {
                ButtonViewVocabularyReportActivity.launch(requireActivity())

            }
        initPieViewData()
    }

    /**
     * Two animators on the same pie view start together. Both run for 1000 ms with an accelerating
     * curve, one scaling its width from 0 to 1 and the other fading it in.
     */
    private fun initPieViewData() {
        val process = ObjectAnimator.ofFloat(rootView.findViewById<MyPieView>(R.id.PieViewLine), "scaleX", 0f, 1f)
        process.duration = 1000
        process.interpolator = AccelerateInterpolator()
        process.start()
        val process2 = ObjectAnimator.ofFloat(rootView.findViewById<MyPieView>(R.id.PieViewLine), "alpha", 0f, 1f)
        process2.duration = 1000
        process2.interpolator = AccelerateInterpolator()
        process2.addListener(object : AnimatorListenerAdapter() {
            // Colors and entries are pushed to the chart when the fade starts, so the chart has
            // its content as it becomes visible.
            override fun onAnimationStart(animation: Animator) {
                rootView.findViewById<MyPieView>(R.id.PieViewLine).setShowHole(true)
                rootView.findViewById<MyPieView>(R.id.PieViewLine).setColors(createColors())
                rootView.findViewById<MyPieView>(R.id.PieViewLine).setData(createData())
            }
        })
        process2.start()
    }

    /**
     * Builds one entry per group in good, fair, poor order. The slice value is the ratio ×100
     * rounded half up. For example, ratio 0.25 with 10 students gives value 25f, label "10" and
     * "(25%)". Because each value is rounded on its own, the three need not total 100; ratios of
     * one third each give 33+33+33=99.
     */
    private fun createData(): ArrayList<MyPieEntry> {
        val masteredConclusion = cognitiveVocabularyBean!!.stuList[0].conclusion// 掌握较好
        val masteredCount2: Int = cognitiveVocabularyBean!!.stuList[0].stuCount//掌握较好
        val masteredStuRatio: Float = cognitiveVocabularyBean!!.stuList[0].stuRatio//掌握较好
        val goodPercent =
            MathUtils.roundHalfUp((masteredStuRatio * 100).toString(), 0)
        val fairConclusion = cognitiveVocabularyBean!!.stuList[1].conclusion// 掌握一般
        val fairCount: Int = cognitiveVocabularyBean!!.stuList[1].stuCount//掌握一般
        val fairStuRatio: Float = cognitiveVocabularyBean!!.stuList[1].stuRatio//掌握一般
        val fairPercent =
            MathUtils.roundHalfUp((fairStuRatio * 100).toString(), 0)
        val poorConclusion = cognitiveVocabularyBean!!.stuList[2].conclusion// 掌握较差
        val poorCount: Int = cognitiveVocabularyBean!!.stuList[2].stuCount// 掌握较差
        val poorStuRatio: Float = cognitiveVocabularyBean!!.stuList[2].stuRatio//掌握较差
        val poorPercent =
            MathUtils.roundHalfUp((poorStuRatio * 100).toString(), 0)

        // The entry order must match the color order built in createColors, since the two lists
        // are paired by position.
        var entries = ArrayList<MyPieEntry>()
        entries.add(
            MyPieEntry(
                goodPercent!!.toFloat(),
                "掌握较好",
                "$masteredCount2",
                "($goodPercent%)"
            )
        )
        entries.add(
            MyPieEntry(
                fairPercent!!.toFloat(),
                "掌握一般",
                "$fairCount",
                "($fairPercent%)"
            )
        )
        entries.add(MyPieEntry(poorPercent!!.toFloat(), "掌握较差", "$poorCount", "($poorPercent%)"))
        return entries
    }

    /**
     * Returns three colors in the same group order as createData: blue, green and orange. A group
     * with zero students gets alpha 0 instead, so its slice is drawn invisible while the slice
     * list stays aligned with the data entries.
     */
    private fun createColors(): ArrayList<Int> {
        var colors = ArrayList<Int>()
        if (cognitiveVocabularyBean!!.stuList[0].stuCount == 0) {
            colors.add(
                Color.parseColor("#00ffffff"))
        } else {
            colors.add(
                Color.parseColor("#0099ff"))
        }
        if (cognitiveVocabularyBean!!.stuList[1].stuCount == 0) {
            colors.add(
                Color.parseColor("#00ffffff"))
        } else {
            colors.add(
                Color.parseColor("#00dd00"))
        }
        if (cognitiveVocabularyBean!!.stuList[2].stuCount == 0) {
            colors.add(
                Color.parseColor("#00ffffff"))
        } else {
            colors.add(Color.parseColor("#ff8800"))
        }
        return colors
    }


}
