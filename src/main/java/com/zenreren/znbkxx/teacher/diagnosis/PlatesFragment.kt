/*
 * Shows a student's score for one area. It requests the cognitive index using the area from the
 * fragment arguments and the student ID in the activity-wide PaperViewModel. With the response it
 * writes the current month's score into a label, animates a disabled seek bar to that score and
 * draws a grouped bar chart of month and week values. The five entry lists are filled by
 * initBarChart and read later by the marker view. The subscription and seek bar animators are kept
 * in fields so onDestroyView can stop them.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.data.MonthTime
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Calendar
import java.util.concurrent.TimeoutException

class PlatesFragment : BaseFragment() {
    /**
     * Null when the fragment has no arguments or no "zsdarea" key. The same value goes into the
     * request parameters and into the Intent for SelfPlatesActivity.
     */
    private val zsdArea by lazy {
        arguments?.getString("zsdarea")

    }

    /**
     * Taken from the activity's ViewModelProvider, so its stuID is shared with the host activity
     * and its other fragments.
     */
    private lateinit var viewModel: PaperViewModel

    /**
     * Holds one entry per month in response order. Each month has the same index in these five
     * lists and in xLabels, and MyMarkView relies on that shared index.
     */
    private val barEntriesMonth = mutableListOf<BarEntry>()
    private val barEntriesWeek1st = mutableListOf<BarEntry>()
    private val barEntriesWeek2nd = mutableListOf<BarEntry>()
    private val barEntriesWeek3rd = mutableListOf<BarEntry>()
    private val barEntriesWeek4th = mutableListOf<BarEntry>()
    private val xLabels = mutableListOf<String>()

    /**
     * Disposed in onDestroyView because the callbacks call requireView() and getString(), which
     * need the view and an attached fragment.
     */
    private var cognitiveDisposable: Disposable? = null
    /**
     * Holds both seek bar animators so they can be cancelled with the view. Each starts after 500
     * ms and runs for 800 ms.
     */
    private val seekAnims = mutableListOf<ObjectAnimator>()


    override fun createLayout(): Int {
        return R.layout.fragment_plates
    }

    override fun onDestroyView() {
        cognitiveDisposable?.dispose()
        seekAnims.forEach { it.cancel() }
        seekAnims.clear()
        super.onDestroyView()
    }

    override fun initView(view: View) {
        viewModel = ViewModelProvider(requireActivity()).get(PaperViewModel::class.java)
        lifecycle.addObserver(viewModel)
        // stuID is read when the button is clicked, so the activity gets the view model's value at
        // that moment.
        requireView().findViewById<TextView>(R.id.btn_plates).setOnClickListener {
            startActivity(Intent(requireContext(), SelfPlatesActivity::class.java).apply {
                putExtra("zsdarea", zsdArea)
                putExtra("stuID", viewModel.stuID.value)
            })
        }

        getStuCognitiveIndex()

    }

    /**
     * On code 1 the steps run in order: pick this month's value, write the label, install the seek
     * bar listener, start the animations, then build the chart. The listener is installed before
     * the progress animation starts so the label can follow it. Any other code shows the server
     * message. Errors are split into timeout or connection failures versus everything else.
     */
    private fun getStuCognitiveIndex() {
        cognitiveDisposable = BkApiMethods(requireContext()).getStuCognitiveIndex(Ext.RZZD_URL, BkApiMethods.Paramas().apply {
            put("ZsdArea", zsdArea)
            put("StuID", viewModel.stuID.value)
        }).subscribe(Consumer { rspInfo ->
            if (rspInfo.code == 1) {
                // Calendar.MONTH is zero-based, so adding 1 gives the calendar month; in March
                // this builds "3月" to compare with each monthName.
                val monthName = Calendar.getInstance().get(Calendar.MONTH) + 1
                val result = "${monthName}月"
                var monthValue = 0
                // If no entry matches, monthValue stays 0. If several match, the last one wins.
                rspInfo.data.monthTimeList.forEach { time ->
                    if (result == time.monthName) {
                        monthValue = time.monthValue
                    }
                }
                requireView().findViewById<TextView>(R.id.tv_change_num)
                    .typeface = Typeface.createFromAsset(activity?.assets, "fonts/cool_black.TTF")
                requireView().findViewById<TextView>(R.id.tv_change_num).text =
                    HtmlUtils.setText("<font color='#00afff'>$monthValue</font><font color='#35bb29'>（月增长${rspInfo.data.monthAdd}分）</font>")

                initRank()

                // The secondary progress marks the level before this month's gain, and integer
                // division drops remainders. For example, monthValue 2350 and monthAdd 150 animate
                // to (2350 - 150) / 100 = 22, while the primary progress goes to 2350 / 100 = 23.
                val anim = ObjectAnimator.ofInt(
                    requireView().findViewById<AppCompatSeekBar>(R.id.seekBar), "secondaryProgress",
                    0, (monthValue - rspInfo.data.monthAdd) / 100
                )
                anim.duration = 800
                anim.startDelay = 500
                seekAnims.add(anim)
                anim.start()

                //ProgressBar当前进度动画
                val anim2 = ObjectAnimator.ofInt(
                    requireView().findViewById<AppCompatSeekBar>(R.id.seekBar), "progress",
                    0, monthValue / 100
                )
                // Each animated step of "progress" reaches onProgressChanged, which slides the
                // label along with the bar.
                anim2.duration = 800
                anim2.startDelay = 500
                seekAnims.add(anim2)
                anim2.start()

                initBarChart(rspInfo.data.monthTimeList)

            } else {
                MyToast.showToast(rspInfo.message)
            }

        }, Consumer { throwable ->
            when (throwable) {
                is TimeoutException, is SocketTimeoutException, is ConnectException -> {
                    MyToast.showToast(getString(R.string.aibk_network_timeout))
                }
                else -> {
                    MyToast.showToast(getString(R.string.aibk_server_sick))
                }
            }
        })

    }

    /**
     * The seek bar is disabled, so it can't be dragged. Its listener reacts only to progress set
     * from code.
     */
    private fun initRank() {
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                setSeekCurTimeLocation(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).isEnabled = false

    }

    /**
     * Places tv_change_num over the seek bar through its start margin. Near the right end the
     * margin is clamped so the label does not keep moving right.
     */
    private fun setSeekCurTimeLocation(progress: Int) {
        if (requireView().findViewById<TextView>(R.id.tv_change_num) == null) {
            return
        }
        val llTv = requireView().findViewById<TextView>(R.id.tv_change_num).layoutParams as ConstraintLayout.LayoutParams

        //获取seekbar长度
        val seekWidth: Float = 0.94f * requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).width

        // Treats 94% of the bar width as the track and progress as out of 100. For a 1000 px bar
        // at progress 50, x = 0.94 * 1000 * 50 / 100 = 470.
        var x: Float = (1f * seekWidth * progress / 100).toInt().toFloat()

        // The margin is pinned when the label would end past the bar width plus dp2px(26). For
        // example, width 1000, label 200 and progress 100 give x 940. If dp2px(26) is 78, then 940
        // + 200 = 1140 exceeds 1078, so the margin becomes 1000 - (200 - dp2px(30)).
        if (x + requireView().findViewById<TextView>(R.id.tv_change_num).width > requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).width + DensityUtils.dp2px(requireContext(),26f)) {
            llTv.marginStart = (requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).width.toFloat() - (requireView().findViewById<TextView>(R.id.tv_change_num).width.toFloat() - DensityUtils.dp2px(requireContext(), 30f)))
                .toInt()
        } else {
            llTv.marginStart = x.toInt()
        }

        requireView().findViewById<TextView>(R.id.tv_change_num).layoutParams = llTv
    }


    /**
     * Clearing the lists first stops a later response from appending to an earlier one. Each
     * MonthTime needs at least four weekTimeList items, or the indexing below throws.
     */
    private fun initBarChart(monthTimeList: List<MonthTime>) {
        barEntriesMonth.clear()
        barEntriesWeek1st.clear()
        barEntriesWeek2nd.clear()
        barEntriesWeek3rd.clear()
        barEntriesWeek4th.clear()
        xLabels.clear()


        // Zero-valued bars get this icon so an empty month or week still shows a mark. Its bounds
        // are fixed at 11 by 16 pixels, and every such entry shares this one Drawable.
        val drawableZero = ResourcesCompat.getDrawable(resources, R.mipmap.aibk_icon_zero, null).apply {
            this?.bounds = Rect(0, 0, 11, 16)
        }

        // Each month adds one entry per list at x = index + 0.5. groupBars later replaces these x
        // values.
        monthTimeList.forEachIndexed { index, monthTime ->
            val monthEntities = BarEntry(index + 0.5f, monthTime.monthValue.toFloat())
            if (monthTime.monthValue == 0) {
                monthEntities.icon = drawableZero
            }

            val week1st = BarEntry((index + 0.5f), monthTime.weekTimeList[0].weekValue.toFloat())
            if (monthTime.weekTimeList[0].weekValue == 0) {
                week1st.icon = drawableZero
            }
            val week2nd = BarEntry((index + 0.5f), monthTime.weekTimeList[1].weekValue.toFloat())
            if (monthTime.weekTimeList[1].weekValue == 0) {
                week2nd.icon = drawableZero
            }
            val week3rd = BarEntry((index + 0.5f), monthTime.weekTimeList[2].weekValue.toFloat())
            if (monthTime.weekTimeList[2].weekValue == 0) {
                week3rd.icon = drawableZero
            }
            val week4th = BarEntry((index + 0.5f), monthTime.weekTimeList[3].weekValue.toFloat())
            if (monthTime.weekTimeList[3].weekValue == 0) {
                week4th.icon = drawableZero
            }

            barEntriesMonth.add(monthEntities)
            barEntriesWeek1st.add(week1st)
            barEntriesWeek2nd.add(week2nd)
            barEntriesWeek3rd.add(week3rd)
            barEntriesWeek4th.add(week4th)
            xLabels.add(monthTime.monthName)
        }
        val barChart = requireView().findViewById<BarChart>(R.id.bc_plates)

        val monthBarDataSet = BarDataSet(barEntriesMonth, "month")
        monthBarDataSet.isHighlightEnabled = false
        monthBarDataSet.color = Color.parseColor("#ffd234")

        val week1stBarDataSet = BarDataSet(barEntriesWeek1st, "week")
        week1stBarDataSet.isHighlightEnabled = false
        week1stBarDataSet.color = Color.parseColor("#2dbcff")

        // Unlike the other four sets, this one keeps highlighting enabled. Touch highlighting, and
        // with it the marker, therefore only picks up second-week bars.
        val week2ndBarDataSet = BarDataSet(barEntriesWeek2nd, "week").apply {
            color = Color.parseColor("#2dbcff")
        }

        val week3rdBarDataSet = BarDataSet(barEntriesWeek3rd, "week")
        week3rdBarDataSet.isHighlightEnabled = false
        week3rdBarDataSet.color = Color.parseColor("#2dbcff")

        val week4thBarDataSet = BarDataSet(barEntriesWeek4th, "week")
        week4thBarDataSet.isHighlightEnabled = false
        week4thBarDataSet.color = Color.parseColor("#2dbcff")


        // Set order fixes the bar order inside each group: total first, then weeks one to four.
        val barData = BarData(
            monthBarDataSet, week1stBarDataSet, week2ndBarDataSet,
            week3rdBarDataSet, week4thBarDataSet
        )

        barData.setDrawValues(false)
        // Five bars of 0.06, each with bar space 0.02, plus group space 0.6 make each group 0.6 +
        // 5 * (0.06 + 0.02) = 1.0 wide. Group i therefore spans x from i to i + 1.
        barData.barWidth = 0.06f
        barChart.data = barData
        //左侧Y轴
        barChart.axisLeft.apply {
            isEnabled = true
            setDrawGridLines(true)//网格线
            setDrawAxisLine(true)//坐标轴
            setDrawLabels(true)
            spaceBottom = 0f
        }

        //右侧Y轴隐藏
        barChart.axisRight.isEnabled = false

        //关闭图例
        val legend = barChart.legend
        legend.isEnabled = false

        //不显示描述标签
        val description = barChart.description
        description.isEnabled = false

        //缩放配置
        barChart.setPinchZoom(false)
        barChart.setScaleEnabled(false); // 是否可以缩放
        val mv = MyMarkView(requireContext(), R.layout.item_achievement_markview).apply {
            chartView = barChart
        }
        barChart.marker = mv


        //X轴设置显示位置在底部
        val xAxis = barChart.xAxis
        xAxis.axisMinimum = 0f
        // Groups are one unit wide and start at 0, so an axis from 0 to the month count fits them
        // exactly. Centered labels then sit under the middle of each group.
        xAxis.axisMaximum = monthTimeList.size.toFloat()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.isGranularityEnabled = true
        xAxis.labelCount = xLabels.size
        // 将X轴刻度居中到分组条形图
        xAxis.setCenterAxisLabels(true)

        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)

        xAxis.textSize = 10f
        xAxis.textColor = Color.parseColor("#999999")
        xAxis.valueFormatter = IndexAxisValueFormatter(xLabels)


        // groupBars below starts at x 0 and derives each entry's new x from barData.barWidth, so
        // the width must already be set.
        barChart.setExtraBottomOffset(10f)

        //将BarChart分组
        barChart.groupBars(0f, 0.6f, 0.02f)
        barChart.animateXY(1000, 1000)

    }

    inner class MyMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

        /**
         * Shows the month total and the four week values for the highlighted bar's month, reading
         * every list at the same index.
         */
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // After grouping, the bars of group i sit at i + 0.34, 0.42, 0.50, 0.58 and 0.66.
            // Truncating x therefore gives month index i for any of them. e must be non-null here.
            val xIndex = e!!.x.toInt()
            findViewById<TextView>(R.id.tv_hint).text = """
                                                                                                    总量：${barEntriesMonth[xIndex].y.toInt()}
                                                                                                    第一周：${barEntriesWeek1st[xIndex].y.toInt()}
                                                                                                    第二周：${barEntriesWeek2nd[xIndex].y.toInt()}
                                                                                                    第三周：${barEntriesWeek3rd[xIndex].y.toInt()}
                                                                                                    第四周：${barEntriesWeek4th[xIndex].y.toInt()}
                """.trimIndent()
            super.refreshContent(e, highlight)
        }
    }
}
