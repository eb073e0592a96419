/*
 * Fetches one student's answering-trait diagnosis, using the student ID from the activity-shared
 * PaperViewModel, and shows it as a verdict header plus a stacked bar chart with one bar per
 * section. initView obtains the view model and starts the request. On success, getStuExerciseTrait
 * rounds the overall error and careless rates to whole percents and hands them to initHint and
 * initBarChart; any failure ends in a toast. The request's subscription sits in a
 * CompositeDisposable that is cleared when the view is destroyed. Bars sit at index + 0.5, and the
 * marker subtracts 0.5 again to find each bar's section label.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.data.TraitInfo
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import java.math.RoundingMode

class ExerciseTraitFragment : BaseFragment() {

    /**
     * Must be assigned in initView before getStuExerciseTrait runs, because the request reads
     * stuID from it.
     */
    private lateinit var viewModel: PaperViewModel
    /**
     * barEntries and xLabels are parallel lists: the entry and the label at the same index
     * describe the same section.
     */
    private val barEntries: MutableList<BarEntry> = mutableListOf()
    private val xLabels = mutableListOf<String>()
    private val disposables = CompositeDisposable()

    override fun createLayout(): Int = R.layout.fragment_exercises_trait

    override fun initView(view: View) {

        // Scoped to the activity rather than the fragment, so the student ID is whatever the
        // hosting activity's shared model holds.
        viewModel = ViewModelProvider(requireActivity()).get(PaperViewModel::class.java)
        lifecycle.addObserver(viewModel)

        getStuExerciseTrait()
    }

    override fun onDestroyView() {
        // Dropping the pending request stops a late callback from calling requireView, which
        // throws once the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * 作答特征
     */
    fun getStuExerciseTrait() {
        disposables.add(BkApiMethods(requireContext()).getStuExerciseTrait(
            Ext.RZZD_URL,
            BkApiMethods.Paramas().apply {
                this["StuID"] = viewModel.stuID.value
            }).subscribe(Consumer {
            // Only code 1 counts as success; any other code shows the server's message instead.
            if (it.code == 1) {
                // Scales the fraction to a whole percent with half-up rounding, e.g. 0.237 becomes
                // 23.7 and then 24, and 0.125 becomes 12.5 and then 13.
                val quesAvgErrorRate = BigDecimal.valueOf(it.data.quesAvgErrorRate).multiply(BigDecimal(100)).setScale(
                    0,
                    RoundingMode.HALF_UP
                )
                val quesCarelessRate = BigDecimal.valueOf(it.data.quesCarelessRate).multiply(BigDecimal(100)).setScale(
                    0,
                    RoundingMode.HALF_UP
                )
                initHint(it.data, quesAvgErrorRate, quesCarelessRate)
                initBarChart(it.data, quesAvgErrorRate)
            } else MyToast.showToast(it.message)
        }, Consumer {
            // Timeout and connection-refused errors get the network-timeout text; every other
            // error gets the generic server-error text.
            MyToast.showToast(
                if (it is java.util.concurrent.TimeoutException ||
                    it is java.net.SocketTimeoutException ||
                    it is java.net.ConnectException
                ) getString(
                    R.string.aibk_network_timeout
                )
                else getString(R.string.aibk_server_sick)
            )
        }))
    }

    private fun initHint(
        traitInfo: TraitInfo,
        quesAvgErrorRate: BigDecimal,
        quesCarelessRate: BigDecimal
    ) {
        // Conclusion 1 and 2 choose the first two verdicts with their yellow and teal colours; any
        // other value, including 0 or an unknown code, falls through to the blue best verdict.
        when (traitInfo.conclusion) {
            1 -> {
                requireView().findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.mipmap.aibk_icon_exercise_c)
                requireView().findViewById<TextView>(R.id.tv_child)
                    .apply {
                        text = "知识点掌握不牢"
                        setTextColor(Color.parseColor("#ffd234"))
                    }
                requireView().findViewById<TextView>(R.id.tv_sub)
                    .text = HtmlUtils.setText("错题较多噢，试题平均错误率较高，已达到<font color='#ffd234'>${quesAvgErrorRate}%</font>")
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.mipmap.aibk_icon_exercise_b)
                requireView().findViewById<TextView>(R.id.tv_child)
                    .apply {
                        text = "做题马虎"
                        setTextColor(Color.parseColor("#22d7bb"))
                    }
                requireView().findViewById<TextView>(R.id.tv_sub)
                    .text = HtmlUtils.setText("<font color='#22d7bb'>$quesCarelessRate%</font>错题由于粗心大意导致的；错题较多噢，试题平均错误率较高，已达到<font color='#22d7bb'>$quesAvgErrorRate%</font>")

            }
            else -> {
                requireView().findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.mipmap.aibk_icon_exercise_a)
                requireView().findViewById<TextView>(R.id.tv_child)
                    .apply {
                        text = "做题又快又好"
                        setTextColor(Color.parseColor("#2dbcff"))
                    }
                // The best verdict shows no rates, so the subtitle is hidden rather than left with
                // stale or empty text.
                requireView().findViewById<TextView>(R.id.tv_sub).visibility = View.GONE
            }
        }
    }

    private fun initBarChart(
        traitInfo: TraitInfo,
        quesAvgErrorRate: BigDecimal
    ) {

        // Cleared first so that a second response does not append a duplicate set of bars and
        // labels.
        barEntries.clear()
        xLabels.clear()
        // Each section becomes one stacked bar, with the wrong rate as the lower segment and the
        // careless rate above it. Rates of 0.4 and 0.1 stack to 40 and 10, a total height of 50,
        // and the bar is centred at x = index + 0.5.
        traitInfo.typeInfoList.asSequence().forEachIndexed { index, typeInfo ->
            BarEntry(
                index + 0.5f,
                floatArrayOf(
                    (typeInfo.typeWrongRate * 100.toFloat()).toFloat(),
                    (typeInfo.typeCarelessRate * 100.toFloat()).toFloat()
                )
            ).apply {
                // Only the first bar carries an icon. It shows the truncated wrong rate, so 0.456
                // becomes 45%.
                if (index == 0)
                    icon = BitmapDrawable(
                        resources,
                        convertViewToBitmap(
                            layoutInflater.inflate(R.layout.view_hint_num, null)
                                .apply {
                                    findViewById<TextView>(R.id.tv_percent).text =
                                        "${((typeInfo.typeWrongRate * 100).toInt())}%"
                                })
                    )
                barEntries.add(this)
                xLabels.add(typeInfo.sectionName)
            }
        }

        requireView().findViewById<BarChart>(R.id.bc_exercise)
            .apply {

                axisLeft.apply {
                    isEnabled = true//是否展示y轴
                    setDrawGridLines(true)//是否展示网格线
                    setDrawAxisLine(true)//是否绘制轴线
                    setDrawLabels(true)//是否绘制标签
                    spaceBottom = 0f//底部空白区域
                    axisMinimum = 0f//最小值
                    axisMaximum = 110F//最大值
                    // The line is drawn at the unrounded average while its label uses the rounded
                    // value, so 0.237 gives a line at 23.7 labelled 24%.
                    LimitLine(
                        (traitInfo.quesAvgErrorRate * 100).toFloat(),
                        quesAvgErrorRate.toString() + "%"
                    ).apply {
                        textColor = Color.parseColor("#ed5b5b")
                        addLimitLine(this)
                    }
                    textColor = Color.parseColor("#999999")
                }

                axisRight.apply {
                    isEnabled = false
                }

                legend.apply {
                    isEnabled = false
                }

                description.apply {
                    isEnabled = false
                }

                setScaleEnabled(false)

                //xAxis,横轴
                xAxis.apply {
                    // An x range of 0 to the section count gives each section one unit, so bars at
                    // index + 0.5 fall in the middle of their slots.
                    axisMinimum = 0f
                    axisMaximum = traitInfo.typeInfoList.size.toFloat()
                    position = XAxis.XAxisPosition.BOTTOM //绘制在图形的底部
                    setGranularityEnabled(true)   //间隔只是否有效
                    labelCount = xLabels.size  //绘制多少个标签，并不准确
                    setCenterAxisLabels(true)   //设置标签居中对齐
                    setDrawAxisLine(false) // 没有坐标轴本身的线
                    setDrawGridLines(false) // 没有网格线
                    textSize = 11f
                    textColor = Color.parseColor("#999999")
                    // IndexAxisValueFormatter maps an axis value to xLabels by index, which is why
                    // the marker shifts back by 0.5 before asking it for a label.
                    valueFormatter = IndexAxisValueFormatter(xLabels)//X轴标签
                }

                BarDataSet(barEntries, "").apply {
                    // The colours are applied to the stack segments in order: the first to the
                    // wrong-rate segment, the second to the careless segment.
                    colors = listOf(
                        Color.parseColor("#2dbcff"),
                        Color.parseColor("#22d7bb")
                    )
                    iconsOffset = MPPointF(0f, 5f)
                    BarData(this).apply {
                        setDrawValues(false)
                        // Five or more sections keep a width of 0.27; fewer shrink it in
                        // proportion, so three sections give 0.27 × 0.6 = 0.162.
                        barWidth =
                            0.27f * (if (traitInfo.typeInfoList.size < 5) traitInfo.typeInfoList.size / 5f else 1f)
                        data = this
                    }
                }

                // Called after the data is set, this limits the view to five section units at a
                // time; with more sections the chart scrolls horizontally.
                setVisibleXRangeMaximum(5F)

                // The marker needs chartView so that refreshContent can reach this chart's x-axis
                // formatter.
                MyMarkView(requireContext(), R.layout.item_achievement_markview)
                    .also {
                        it.chartView = this
                        marker = it
                    }

                animateXY(1000, 1000)

            }
    }


    /**
     * Measures the view unconstrained, then forces a 32 dp square layout whatever size it
     * measured, and returns the view's drawing cache as the bitmap.
     */
    private fun convertViewToBitmap(view: View): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        view.layout(
            0,
            0,
            DensityUtils.dp2px(requireContext(), 32F),
            DensityUtils.dp2px(requireContext(), 32F)
        )
        view.buildDrawingCache()
        return view.drawingCache
    }


    @SuppressLint("ViewConstructor")
    inner class MyMarkView(context: Context, layoutResource: Int) :
        MarkerView(context, layoutResource) {

        /**
         * The cast holds because this chart only ever contains BarEntry items. For x = 2.5,
         * subtracting 0.5 gives 2, which selects xLabels[2]. yVals[0] is the wrong rate and
         * yVals[1] the careless rate, both truncated to whole percents.
         */
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            val iAxisValueFormatter = chartView.xAxis.valueFormatter
            val barEntry = e as BarEntry
            findViewById<TextView>(R.id.tv_hint).text =
                "${
                    iAxisValueFormatter.getFormattedValue(
                        e.x - 0.5f,
                        chartView.xAxis
                    )
                }\n非粗心大意：${barEntry.yVals[0].toInt()}%\n粗心大意：${barEntry.yVals[1].toInt()}%"
            super.refreshContent(e, highlight)
        }
    }

}
