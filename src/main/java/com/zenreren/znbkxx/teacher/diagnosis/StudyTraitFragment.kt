/*
 * Loads a student's study-feature data for the student id held in an activity-scoped
 * PaperViewModel. It then fills a summary hint and two MPAndroidChart line charts, one for study
 * time and one for study speed. The request starts once from initView, and its subscription is
 * kept in a CompositeDisposable that is cleared when the view is destroyed. On a response code of
 * 1, the conclusion drives initHint and both initLineChart calls; any other code shows the message
 * as a toast. initLineChart rebuilds entry lists held as fields, and the inner MyMarkView reads
 * those same lists by x index, so they must stay in step with each chart's data.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.data.StudyTrait
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel

import io.reactivex.disposables.CompositeDisposable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class StudyTraitFragment : BaseFragment() {
    override fun createLayout(): Int {
        return R.layout.fragment_study_trait
    }

    /**
     * Obtained from the host activity, so other fragments of that activity share this instance and
     * its stuID.
     */
    private lateinit var viewModel: PaperViewModel
    /**
     * Holds the single request subscription so it can be cancelled with the view.
     */
    private val disposables = CompositeDisposable()

    override fun initView(view: View?) {
        viewModel = ViewModelProvider(requireActivity()).get(PaperViewModel::class.java)
        // Observes this fragment's lifecycle, not the view lifecycle, so any lifecycle callbacks
        // in the view model follow the fragment itself.
        lifecycle.addObserver(viewModel)
        getStuTrait()
    }

    override fun onDestroyView() {
        // Clearing before super cancels a pending request, so its callbacks cannot run after the
        // view is gone, where requireView would throw.
        disposables.clear()
        super.onDestroyView()
    }

    private fun getStuTrait() {
        // The success callback fills the hint and both charts from one response, and the error
        // callback only shows a toast, so a failed request leaves the layout's default content.
        disposables.add(BkApiMethods(requireContext()).getStudyFeature(
            Ext.RZZD_URL,
            BkApiMethods.Paramas().apply {
                // The LiveData value is read at call time, so if stuID has not been set yet, null
                // is put as the parameter.
                put("StuID", viewModel.stuID.value)
            }
        ).subscribe({
            if (it.code == 1) {
                // The hint is set before the charts, and the same conclusion goes to both charts,
                // where the value 7 replaces chart setup with the shared empty layout.
                initHint(it.data.conclusion)
                initLineChart(
                    requireView().findViewById(R.id.lc_time),
                    0,
                    it.data.studyTime,
                    it.data.conclusion
                )
                initLineChart(
                    requireView().findViewById(R.id.lc_speed),
                    1,
                    it.data.studySpeed,
                    it.data.conclusion
                )
            } else {
                MyToast.showToast(it.message)
            }
        }, {
            // Timeouts and refused connections get the network-timeout text, and every other error
            // gets the generic server text.
            MyToast.showToast(
                if (it is TimeoutException || it is SocketTimeoutException || it is ConnectException)
                    getString(R.string.aibk_network_timeout)
                else getString(R.string.aibk_server_sick)
            )
        }))
    }

    /**
     * Maps the conclusion code to an icon, a headline with colour, and an optional subline. Only
     * codes 1 and 3 show tv_sub; 2, 4, 5 and any other value hide it. Because every branch sets
     * tv_sub visibility, a later call never leaves a stale subline. Codes 1 and 5 differ only in
     * that subline.
     */
    private fun initHint(type: Int) {
        when (type) {
            1 -> {
                requireView().findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.mipmap.aibk_icon_study_c)
                requireView().findViewById<TextView>(R.id.tv_child).text = "学习投入较少"
                requireView().findViewById<TextView>(R.id.tv_child)
                    .setTextColor(Color.parseColor("#ffd234"))
                requireView().findViewById<TextView>(R.id.tv_sub).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_sub).text = "学习效率低噢~"
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.mipmap.aibk_icon_study_b)
                requireView().findViewById<TextView>(R.id.tv_child).text = "学习效率低"
                requireView().findViewById<TextView>(R.id.tv_child)
                    .setTextColor(Color.parseColor("#22d7bb"))
                requireView().findViewById<TextView>(R.id.tv_sub).visibility = View.GONE
            }
            //学习投入较多，学习效率高
            3 -> {
                requireView().findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.mipmap.aibk_icon_study_a)
                requireView().findViewById<TextView>(R.id.tv_child).text = "学习投入较多"
                requireView().findViewById<TextView>(R.id.tv_child)
                    .setTextColor(Color.parseColor("#2dbcff"))
                requireView().findViewById<TextView>(R.id.tv_sub).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_sub).text = "学习效率高噢~"
            }
            4 -> {
                requireView().findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.mipmap.aibk_icon_study_b)
                requireView().findViewById<TextView>(R.id.tv_child).text = "学习效率高"
                requireView().findViewById<TextView>(R.id.tv_child)
                    .setTextColor(Color.parseColor("#22d7bb"))
                requireView().findViewById<TextView>(R.id.tv_sub).visibility = View.GONE
            }
            5 -> {
                requireView().findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.mipmap.aibk_icon_study_c)
                requireView().findViewById<TextView>(R.id.tv_child).text = "学习投入较少"
                requireView().findViewById<TextView>(R.id.tv_child)
                    .setTextColor(Color.parseColor("#ffd234"))
                requireView().findViewById<TextView>(R.id.tv_sub).visibility = View.GONE
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.mipmap.aibk_icon_study_b)
                requireView().findViewById<TextView>(R.id.tv_child).text = "学习投入较多"
                requireView().findViewById<TextView>(R.id.tv_child)
                    .setTextColor(Color.parseColor("#22d7bb"))
                requireView().findViewById<TextView>(R.id.tv_sub).visibility = View.GONE
            }
        }
    }

    /**
     * These lists back the entries of the time and speed charts, one pair per chart, and
     * MyMarkView reads them by index. xLabels is shared by both charts and is cleared on every
     * initLineChart call.
     */
    private val timeExcellent: MutableList<Entry> = mutableListOf()
    private val timePersonal: MutableList<Entry> = mutableListOf()
    private val speedExcellent: MutableList<Entry> = mutableListOf()
    private val speedPersonal: MutableList<Entry> = mutableListOf()
    private val xLabels: MutableList<String> = mutableListOf()

    /**
     * For type 0, builds the chart from excellentTime and perTime; for any other type, from
     * excellentSpeed and perSpeed. Each point's x is its list index, and its label is the trait's
     * dayTime.
     */
    private fun initLineChart(
        lineChart: LineChart,
        type: Int,
        list: List<StudyTrait>,
        conclusion: Int
    ) {
        // This check comes first, so conclusion 7 wins over an empty list, and the chart is left
        // without data.
        if (conclusion == 7) {
            requireView().findViewById<RelativeLayout>(R.id.rl_empty_c).visibility = View.VISIBLE
            return
        }
        // An empty list shows the empty layout for its own chart: rl_empty_a for time, rl_empty_b
        // for speed.
        if (type == 0 && list.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.rl_empty_a).visibility = View.VISIBLE
            return
        }
        if (type == 1 && list.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.rl_empty_b).visibility = View.VISIBLE
            return
        }
        // Only the pair for this type is cleared, so building the speed chart leaves the time
        // entries intact for the time chart's marker.
        if (type == 0) {
            timeExcellent.clear()
            timePersonal.clear()
        } else {
            speedExcellent.clear()
            speedPersonal.clear()
        }
        xLabels.clear()
        // Example: three traits give entries at x 0, 1 and 2, and xLabels holds their three
        // dayTime strings in the same order, so axis index i shows label i.
        list.forEachIndexed { index, trait ->
            val excellent = Entry(
                index.toFloat(),
                if (type == 0) trait.excellentTime.toFloat() else trait.excellentSpeed.toFloat()
            )
            val personal = Entry(
                index.toFloat(),
                if (type == 0) trait.perTime.toFloat() else trait.perSpeed.toFloat()
            )
            if (type == 0) {
                timeExcellent.add(excellent)
                timePersonal.add(personal)
            } else {
                speedExcellent.add(excellent)
                speedPersonal.add(personal)
            }
            xLabels.add(trait.dayTime)
        }

        //优秀组数据
        val excellentLineDataSet =
            LineDataSet(
                if (type == 0) timeExcellent else speedExcellent,
                "excellent"
            )
        // Tapping does not highlight on this chart, and highlighting is also switched off for the
        // personal set.
        lineChart.isHighlightPerTapEnabled = false
        excellentLineDataSet.color = Color.parseColor("#22d7bb")
        excellentLineDataSet.setCircleColor(Color.parseColor("#22d7bb"))
        excellentLineDataSet.lineWidth = 2f
        excellentLineDataSet.circleRadius = 2.5f
        excellentLineDataSet.setDrawCircleHole(true)
        excellentLineDataSet.circleHoleRadius = 1.5f
        excellentLineDataSet.setDrawFilled(true)
        excellentLineDataSet.fillColor = Color.parseColor("#22d7bb")

        //个人数据
        val personalLineDataSet = LineDataSet(
            if (type == 0) timePersonal else speedPersonal,
            "personal"
        )
        personalLineDataSet.isHighlightEnabled = false
        personalLineDataSet.color = Color.parseColor("#2dbcff")
        personalLineDataSet.setCircleColor(Color.parseColor("#2dbcff"))
        personalLineDataSet.lineWidth = 2f
        personalLineDataSet.circleRadius = 2.5f
        personalLineDataSet.setDrawCircleHole(true)
        personalLineDataSet.circleHoleRadius = 1.5f
        personalLineDataSet.setDrawFilled(true)
        personalLineDataSet.fillColor = Color.parseColor("#2dbcff")


        val lineData = LineData(excellentLineDataSet, personalLineDataSet)
        // Point values are not drawn on the lines; the marker carries the numbers instead.
        lineData.setDrawValues(false)
        lineChart.data = lineData

        //左侧Y轴设置
        val yLeftAxis = lineChart.axisLeft
        yLeftAxis.textColor = Color.parseColor("#999999")
        // With zero bottom space and a minimum of 0, the y axis always starts exactly at zero.
        yLeftAxis.spaceBottom = 0f
        yLeftAxis.axisMinimum = 0f

        //右侧Y轴重设置
        val yRightAxis = lineChart.axisRight
        yRightAxis.isEnabled = false

        //图例轴设置
        val legend = lineChart.legend
        legend.isEnabled = false

        //右下角描述信息设置
        val description = lineChart.description
        description.isEnabled = false

        //是否支持缩放
        lineChart.setPinchZoom(false)
        lineChart.setScaleEnabled(false)

        val xAxis = lineChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Granularity plus a label count equal to the number of points keeps the labels on whole
        // indices, which IndexAxisValueFormatter turns into the dayTime strings.
        xAxis.isGranularityEnabled = true
        xAxis.labelCount = xLabels.size // 设置标签数
        xAxis.setDrawGridLines(false)
        xAxis.textSize = 11f
        xAxis.textColor = Color.parseColor("#999999")
        xAxis.valueFormatter = IndexAxisValueFormatter(xLabels)

        // The marker gets the same type, so it reads from the matching time or speed lists;
        // chartView lets it stay inside the chart bounds.
        val markView = MyMarkView(requireContext(), R.layout.item_achievement_markview, type)
        markView.chartView = lineChart // For bounds control
        lineChart.marker = markView

        // At most seven x positions are visible at once, so a longer series does not all fit in
        // one view.
        lineChart.setVisibleXRangeMaximum(7f)

        //数据绘制
        lineChart.animateX(1000)
    }

    /**
     * Inner class, so it can read the fragment's entry lists directly.
     */
    inner class MyMarkView(
        context: Context,
        layoutResource: Int,
        val type: Int
    ) :
        MarkerView(context, layoutResource) {
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // x is a list index, so it addresses the entry lists directly. Example: x 2.0 gives
            // index 2. The time chart then shows timeExcellent[2].y with "min", such as 35.0min.
            // The speed chart truncates with toInt, so 12.8 shows as 12.
            val index = e!!.x.toInt()
            findViewById<TextView>(R.id.tv_hint).text =
                "年级优秀学生：${if (type == 0) "${timeExcellent[index].y}min" else
                    speedExcellent[index].y.toInt()}\n" +
                        "学生个人：${if (type == 0) "${timePersonal[index].y}min" else
                            speedPersonal[index].y.toInt()}"
            // super runs after the text is set, because MarkerView's refreshContent measures and
            // lays out the view with its new content.
            super.refreshContent(e, highlight)
        }
    }
}
