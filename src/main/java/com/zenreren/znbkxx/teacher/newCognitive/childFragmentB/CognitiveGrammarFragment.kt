/*
 * Shows a class's grammar mastery report. initView wraps the grammar layout in a LoadSir service
 * and asks the view model for the data; the response picks the success, empty, error or timeout
 * state. On success, showGrammarView reads the overall score rate and three mastery buckets (index
 * 0 poor, 1 average, 2 good) from cognitiveGrammarBean and draws them as animated views: a scaled
 * progress bar, a counting number, three rings and a pie chart. showDataView sets
 * cognitiveGrammarBean and every drawing method reads it, so drawing must only run after a
 * successful load.
 */
package com.zenreren.znbkxx.teacher.newCognitive.childFragmentB

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.kingja.loadsir.core.Transport
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.callback.EmptyCallback
import com.zenreren.znbkxx.teacher.callback.ErrorCallback
import com.zenreren.znbkxx.teacher.callback.LoadingCallback
import com.zenreren.znbkxx.teacher.callback.TimeoutCallback
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomLineLayoutWithScale
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView.ButtonViewGrammarReportActivity
import com.zenreren.znbkxx.teacher.model.ttbean.CognitiveGrammarBean
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.myPie.MyPieEntry
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.myPie.MyPieView
import com.zenreren.znbkxx.teacher.utils.MathUtils
import com.zenreren.znbkxx.teacher.utils.setDinBoldTtf
import com.zenreren.znbkxx.teacher.utils.setHappyTtf
import com.zenreren.znbkxx.teacher.widget.CircleProgressWithDot
import com.zenreren.znbkxx.teacher.widget.ShapeCornerBgTextView

import io.reactivex.functions.Consumer

import org.koin.androidx.viewmodel.ext.android.viewModel

class CognitiveGrammarFragment : KBaseFragment() {

    /**
     * Inflated root kept from initView; every later findViewById goes through it, so initView must
     * run before any drawing method.
     */
    private lateinit var rootView : View

    /**
     * Wraps only the LayoutGrammar container, so switching states replaces that area and leaves
     * the rest of the fragment as it is.
     */
    private lateinit var loadService: LoadService<*>

    /**
     * 语法能力
     */
    private lateinit var cognitiveGrammarBean: CognitiveGrammarBean

    /**
     * 构建ViewModel
     */
    private val mViewModel: MarkViewModel by viewModel()

    /**
     * Layout that createLayout hands to the base fragment; it must contain every view id looked up
     * below.
     */
    override fun createLayout(): Int {
        return R.layout.tt_fragment_cognitive_grammar
    }

    /**
     * Registers the state wrapper first and then starts the first request, so loadService exists
     * before the response handler shows any callback.
     */
    override fun initView(view: View) {
        rootView = view
        val builder = LoadSir.getDefault()
        // On reload the loading state is shown first, and the response handler replaces it once
        // the request returns.
        loadService = builder.register(rootView.findViewById<LinearLayout>(R.id.LayoutGrammar), Callback.OnReloadListener {
            loadService.showCallback(LoadingCallback::class.java)
            showDataView()
        }).setCallBack(EmptyCallback::class.java, Transport { context, view ->
            val ivEmptyIcon = view.findViewById<ImageView>(R.id.IvEmptyIcon)
            // Only the empty state is customised, with its icon, message and font; the error and
            // timeout transports are empty, so those states keep their default layouts.
            ivEmptyIcon.setImageResource(R.mipmap.tt_icon_grammar_empty)
            val tvEmptyMessage = view.findViewById<TextView>(R.id.TvEmptyMessage)
            tvEmptyMessage.text = "暂无语法认知数据哦~"
            setHappyTtf(tvEmptyMessage)
        }).setCallBack(ErrorCallback::class.java, Transport { context, view ->

        }).setCallBack(TimeoutCallback::class.java, Transport { context, view ->

        })

        showDataView()
    }

    /**
     * Fetches the class grammar data. bindLifeCycle ties the subscription to this fragment. A
     * response code of 1 with a non-empty bucket list shows the content; an empty list shows the
     * empty state; any other code shows the error state.
     */
    fun showDataView(){
        mViewModel.getClassGrammerAPP_V3().doOnSubscribe {

        }.bindLifeCycle(this).subscribe(Consumer {
            if(it.code == 1){
                cognitiveGrammarBean = it.data
                if(this::cognitiveGrammarBean.isInitialized){
                    // showGrammarView and the pie helpers read buckets 0, 1 and 2 by index, and
                    // only emptiness is checked here, so a loaded list is expected to hold at
                    // least three entries.
                    if(cognitiveGrammarBean.grammerMasteredMapList.isNotEmpty()){
                        loadService?.showCallback(SuccessCallback::class.java)
                        showGrammarView()
                    }else{
                        loadService?.showCallback(EmptyCallback::class.java)
                    }
                }else{
                    loadService?.showCallback(EmptyCallback::class.java)
                }
            }else{
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }, Consumer {
            // Every failure of the request stream shows the timeout state, not only real timeouts.
            loadService?.showCallback(TimeoutCallback::class.java)
        })
    }
    /**
     * Turns the bucket proportions into percentages. rate is the share of students with average or
     * better mastery, and goodRate is the share with good mastery. The score rate is shown on the
     * bar and on the pointer text.
     */
    private fun showGrammarView(){
        //语法能力总分达标率
        var grammarScoreRate = cognitiveGrammarBean.grammarScoreRate
        //0为掌握较差 1为掌握一般 2为掌握较好
        var masteredConclusion0 = cognitiveGrammarBean.grammerMasteredMapList[0].masteredConclusion
        var stuCount0 = cognitiveGrammarBean.grammerMasteredMapList[0].stuCount
        var stuCountProportion0 = cognitiveGrammarBean.grammerMasteredMapList[0].stuCountProportion

        var masteredConclusion1 = cognitiveGrammarBean.grammerMasteredMapList[1].masteredConclusion
        var stuCount1 = cognitiveGrammarBean.grammerMasteredMapList[1].stuCount
        var stuCountProportion1 = cognitiveGrammarBean.grammerMasteredMapList[1].stuCountProportion

        var masteredConclusion2 = cognitiveGrammarBean.grammerMasteredMapList[2].masteredConclusion
        var stuCount2 = cognitiveGrammarBean.grammerMasteredMapList[2].stuCount
        var stuCountProportion2 = cognitiveGrammarBean.grammerMasteredMapList[2].stuCountProportion

        // With proportions 0.2, 0.5 and 0.3 for buckets 0, 1 and 2, this gives 100 × (0.5 + 0.3) =
        // 80, and goodRate below gives 30.
        var rate = MathUtils.roundHalfUp((100*(stuCountProportion1 + stuCountProportion2)).toString(), 0)
        var goodRate = MathUtils.roundHalfUp((100*stuCountProportion2).toString(),0)

        // A score rate of 0.8567 becomes 85.67, rounded half-up to two decimals before
        // subZeroAndDot is applied.
        var scoreRatePercent = MathUtils.roundHalfUp((100*grammarScoreRate).toString(), 2)
        scoreRatePercent = scoreRatePercent?.let { MathUtils.subZeroAndDot(it) }

        // 刻度
        val PbRate = rootView.findViewById<ProgressBar>(R.id.PbRate)
        val RlScale  = rootView.findViewById<RelativeLayout>(R.id.LayoutScale)
        // toFloat().toInt() cuts off the fraction, so 85.67 moves the bar to 85. The scale drawn
        // beside the bar is grey, runs from 0 to 100 with a scale count of 5, and uses the "%"
        // unit.
        showProgressView(PbRate,RlScale, scoreRatePercent!!.toFloat().toInt(), "#999999", 0, 100, 5, "%")

//刻度指针
        val TvRate = rootView.findViewById<AppCompatTextView>(R.id.TvRate)
        // Receives the same truncated value, so the pointer text shows 85.00 rather than 85.67.
        showTypefaceText(TvRate, scoreRatePercent.toFloat().toInt())

        //控件
        val CpOrange = rootView.findViewById<CircleProgressWithDot>(R.id.CpOrange)
        val CpGreen = rootView.findViewById<CircleProgressWithDot>(R.id.CpGreen)
        val CpBlue = rootView.findViewById<CircleProgressWithDot>(R.id.CpBlue)

        // The orange ring is always full and does not depend on the data. The green and blue rings
        // below fill to rate and goodRate over the same second.
        val progressOrange = 100
        CpOrange.setProgressWithAnimation(progressOrange, 1000)

        // 掌握一般及以上的占比
        CpGreen.setProgressWithAnimation(rate!!.toInt(), 1000)

        // 掌握较好的占比
        CpBlue.setProgressWithAnimation(goodRate!!.toInt(), 1000)

        // 导出报告(任务完成报告）
        val TvExportCognitiveGrammar = rootView.findViewById<ShapeCornerBgTextView>(R.id.TvExportCognitiveGrammar)
        // The listener is set again on every successful load and replaces the previous one; a tap
        // opens the grammar report activity.
        TvExportCognitiveGrammar.setOnClickListener{
            // 语法认知报告
            ButtonViewGrammarReportActivity.launch(requireActivity())
        }

        // 语法掌握情况分布饼图
        initPieViewData()
    }

    private fun showProgressView(pb: ProgressBar, layoutScale:  RelativeLayout,
                                 progress: Int, colorString: String, startValue: Int,
                                 endValue: Int, scaleCount: Int, unit: String) {
        // Animates the ProgressBar's "progress" property from 0 to the target over one second,
        // with no delay.
        val animator = ObjectAnimator.ofInt(pb, "progress", 0, progress)
        animator.duration = 1000
        animator.startDelay = 0
        animator.start()

        // ***** 刻度 *******
        val customLineLayoutWithScale = CustomLineLayoutWithScale(requireContext(),layoutScale, colorString, startValue, endValue, scaleCount, unit)

    }
    /**
     * 仪表值
     */
    private fun showTypefaceText(tv: AppCompatTextView, number: Int) {
        // Applies the DIN bold font before counting starts, so every frame uses it.
        setDinBoldTtf(tv)

        // Counts whole numbers from 0 up to the target. Each frame formats the current value as a
        // float with two decimals, so 42 is shown as "42.00"; String.format uses the default
        // locale, which sets the decimal separator.
        val animator = ValueAnimator.ofInt(0, number)
        animator.duration = 1000
        animator.addUpdateListener { val animatedValue=animator.animatedValue.toString()
            val format = String.format("%.2f", animatedValue.toFloat())
            tv.text = format
        }
        animator.start()
    }

    /**
     * 饼环
     */
    private fun initPieViewData(){

        /**放大出现*/
        val scaleXAnimatorShow = ObjectAnimator.ofFloat(rootView.findViewById<MyPieView>(R.id.PieViewLine), "scaleX", 0f, 1f)
        // Grows the pie from zero width over one second, speeding up as it goes; it runs at the
        // same time as the fade-in below, since both are started one after the other.
        scaleXAnimatorShow.duration = 1000
        scaleXAnimatorShow.interpolator = AccelerateInterpolator()
        scaleXAnimatorShow.start()

        val alphaAnimatorShow = ObjectAnimator.ofFloat(rootView.findViewById<MyPieView>(R.id.PieViewLine), "alpha", 0f, 1f)
        alphaAnimatorShow.duration = 1000
        alphaAnimatorShow.interpolator = AccelerateInterpolator()
        // The pie only gets its hole, colours and entries when the fade-in starts, so it is filled
        // just as it becomes visible.
        alphaAnimatorShow.addListener(object :AnimatorListenerAdapter()   {
            override fun onAnimationStart(animation: Animator) {//在start发生的时候，即开始执行动画的时候就会调用。
                rootView.findViewById<MyPieView>(R.id.PieViewLine).setShowHole(true)
                rootView.findViewById<MyPieView>(R.id.PieViewLine).setColors(createColors())
                rootView.findViewById<MyPieView>(R.id.PieViewLine).setData(createData())
            }
        })
        alphaAnimatorShow.start()

    }

    /**
     * Builds the pie entries in the order good, average, poor. Each entry holds the rounded
     * percentage as its value, a label, the student count and the percentage in brackets. For
     * example, a proportion of 0.3 gives the value 30 and the bracket text from that same rounded
     * value.
     */
    private fun createData(): ArrayList<MyPieEntry> {

        //0 - 掌握程度较差
        val masteredConclusion0 = cognitiveGrammarBean.grammerMasteredMapList[0].masteredConclusion
        val stuCount0 = cognitiveGrammarBean.grammerMasteredMapList[0].stuCount
        val stuCountProportion0 = cognitiveGrammarBean.grammerMasteredMapList[0].stuCountProportion

        //1 - 掌握程度一般
        val masteredConclusion1 = cognitiveGrammarBean.grammerMasteredMapList[1].masteredConclusion
        val stuCount1 = cognitiveGrammarBean.grammerMasteredMapList[1].stuCount
        val stuCountProportion1 = cognitiveGrammarBean.grammerMasteredMapList[1].stuCountProportion

        //2 - 掌握程度较好
        val masteredConclusion2 = cognitiveGrammarBean.grammerMasteredMapList[2].masteredConclusion
        val stuCount2 = cognitiveGrammarBean.grammerMasteredMapList[2].stuCount
        val stuCountProportion2 = cognitiveGrammarBean.grammerMasteredMapList[2].stuCountProportion

        //1 - 掌握程度一般
        val rate1 = MathUtils.roundHalfUp((100* stuCountProportion1).toString(), 0)
        //0 - 掌握程度较差
        val rate0 = MathUtils.roundHalfUp((100* stuCountProportion0).toString(), 0)
        //2 - 掌握程度较好
        val rate2 = MathUtils.roundHalfUp((100* stuCountProportion2).toString(), 0)

        // The position of each entry must match the colour at the same position in createColors,
        // so both lists use the order bucket 2, 1, 0.
        val list = ArrayList<MyPieEntry>()
        //2 - 掌握程度较好
        list.add(
            MyPieEntry(
                rate2!!.toFloat(),
                "掌握较好",
                "${stuCount2}",
                "(${rate2}%)"
            )
        )
        //1 - 掌握程度一般
        list.add(
            MyPieEntry(
                rate1!!.toFloat(),
                "掌握一般",
                "${stuCount1}",
                "(${rate1}%)"
            )
        )
        //0 - 掌握程度较差
        list.add(
            MyPieEntry(
                rate0!!.toFloat(),
                "掌握较差",
                "${stuCount0}",
                "(${rate0}%)"
            )
        )

        return list
    }

    /**
     * Gives each bucket its colour in the order good (blue), average (green), poor (orange). A
     * bucket with zero students gets a fully transparent white, so its slice cannot be seen.
     */
    private fun createColors(): ArrayList<Int> {
        val list = ArrayList<Int>()
        if(cognitiveGrammarBean.grammerMasteredMapList[2].stuCount == 0){
            list.add(Color.parseColor("#00ffffff"))
        }else{
            list.add(Color.parseColor("#0099ff"))
        }
        if(cognitiveGrammarBean.grammerMasteredMapList[1].stuCount == 0){
            list.add(Color.parseColor("#00ffffff"))
        }else{
            list.add(Color.parseColor("#00dd00"))
        }
        if(cognitiveGrammarBean.grammerMasteredMapList[0].stuCount == 0){
            list.add(Color.parseColor("#00ffffff"))
        }else{
            list.add(Color.parseColor("#ff8800"))
        }

        return list
    }

}
