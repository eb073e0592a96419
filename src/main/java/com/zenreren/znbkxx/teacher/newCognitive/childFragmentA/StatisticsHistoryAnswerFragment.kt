/*
 * Shows a teacher's history of released papers. A request with an empty id loads the papers
 * grouped by day. A timeline list picks the day and a second list picks the paper. A request with
 * that paper's id then fills a five-bar chart of student counts per score range. One LoadService
 * wraps the report layout, so the list load and every chart load switch the same status view. The
 * export buttons fetch a report URL, then either share a cached file under a per-user folder or
 * download it. onDestroy deletes that folder.
 */
package com.zenreren.znbkxx.teacher.newCognitive.childFragmentA

import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ExportLoadingDialog
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.DownLoadHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.callback.EmptyCallback
import com.zenreren.znbkxx.teacher.callback.ErrorCallback
import com.zenreren.znbkxx.teacher.callback.TimeoutCallback
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.BarHelpUnits
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.CustomBarChar
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomXAxisRenderer
import com.zenreren.znbkxx.teacher.model.ttbean.HistoryPaperAnswerBean
import com.zenreren.znbkxx.teacher.newCognitive.adapter.ItemPaperArrayAdapter
import com.zenreren.znbkxx.teacher.newCognitive.adapter.ItemPaperTimeLineAdapter
import com.zenreren.znbkxx.teacher.utils.ExportUtil
import com.zenreren.znbkxx.teacher.utils.ZenrerenUtils
import com.zenreren.znbkxx.teacher.utils.MathUtils
import com.zenreren.znbkxx.teacher.utils.setHappyTtf
import kotlinx.android.synthetic.main.tt_fragment_statistics_history_answer.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class StatisticsHistoryAnswerFragment : KBaseFragment() {
    override fun createLayout() = R.layout.tt_fragment_statistics_history_answer

    private lateinit var rootView: View
    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Set only when showDataView gets a successful response. The timeline, the paper list and both
     * export handlers read it, so none of them may run before the first successful load.
     */
    lateinit var historyPaperAnswerBean: HistoryPaperAnswerBean
    /**
     * Overwritten by every chart response. It is only read inside the same callback that assigns
     * it.
     */
    private lateinit var chartBean: HistoryPaperAnswerBean
    /**
     * Shared by the day-list load and every chart load, so a failed chart request replaces the
     * whole report layout with the error or timeout view.
     */
    private lateinit var loadService: LoadService<*>
    /**
     * Holds the scroll listener currently attached to RvPaperArray so it can be detached when
     * another day is chosen. It stays null until the first day is shown.
     */
    private var arrayScrollListener: RecyclerView.OnScrollListener? = null

    override fun initView(root: View) {
        rootView = root
        val loadSir = LoadSir.getDefault()
        // The reload lambda is empty, so tapping a status view starts no new request.
        loadService = loadSir.register(rootView.LayoutHistoryAnswerReport) {

        }.run {
            // Only the empty state is customised: its icon, message text and font are replaced
            // each time that callback is shown.
            setCallBack(EmptyCallback::class.java) { _, view ->
                view.findViewById<ImageView>(R.id.IvEmptyIcon)
                    .setImageResource(R.mipmap.tt_icon_normal_empty)
                val mTvEmptyMessage = view.findViewById<TextView>(R.id.TvEmptyMessage)
                mTvEmptyMessage.text = "暂无数据哦~"
                mTvEmptyMessage.setHappyTtf()
            }
            // Error and timeout keep their own layouts; these transports change nothing.
            setCallBack(ErrorCallback::class.java) { _, _ -> }
            setCallBack(TimeoutCallback::class.java) { _, _ -> }
        }
        // The load starts only after registration, because its result handlers call loadService.
        showDataView()
    }

    fun showDataView() {
        mViewModel.getPublishedPaperDailyAPP_V3("")
            .doOnSubscribe {}
            .bindLifeCycle(this)
            .subscribe({
                // A code of 1 means success. Any other code shows the error view. Any stream
                // failure shows the timeout view, whatever its cause.
                if (it.code == 1) {
                    this.historyPaperAnswerBean = it.data
                    if (this::historyPaperAnswerBean.isInitialized) {
                        // An empty day list shows the empty view and builds nothing else. A
                        // non-empty list switches to success before the lists and export handlers
                        // are built.
                        if (historyPaperAnswerBean.releasedPaperList.isNotEmpty()) {
                            loadService.showCallback(SuccessCallback::class.java)
                            showHistoryPaperAnswerView() //statistics time line
                            showExportButton()
                        } else {
                            loadService.showCallback(EmptyCallback::class.java)
                        }
                    } else {
                        loadService.showCallback(EmptyCallback::class.java)
                    }
                } else {
                    loadService.showCallback(ErrorCallback::class.java)
                }
            }, {
                loadService.showCallback(TimeoutCallback::class.java)
            })
    }

    /**
     * Builds a fresh timeline adapter over the whole bean. Tapping a day rebuilds the paper list
     * for that day.
     */
    private fun showHistoryPaperAnswerView() {
        val itemTimeLineAdapter = ItemPaperTimeLineAdapter(requireContext(), historyPaperAnswerBean)
        itemTimeLineAdapter.setClickListener(object : ItemPaperTimeLineAdapter.OnClickListener {
            override fun clickDayItem(dayIndex: Int) {
                changeArrayPaperView(dayIndex)
            }
        })
        rootView.RvPaperTimeLine.adapter = itemTimeLineAdapter
        // Day 0 is selected up front, which also loads the chart for that day's first paper.
        changeArrayPaperView(0)
    }

    /**
     * Each call replaces the paper adapter with one for the given day. Tapping a paper only
     * reloads the chart.
     */
    private fun changeArrayPaperView(dayIndex: Int) {
        val itemArrayAdapter =
            ItemPaperArrayAdapter(requireContext(), historyPaperAnswerBean, dayIndex)
        itemArrayAdapter.setClickListener(object : ItemPaperArrayAdapter.OnClickListener {
            override fun clickPaperItem(paperId: String, paperName: String) {
                changeAnalysisPaperChartView(paperId, paperName)
            }
        })
        rootView.RvPaperArray.adapter = itemArrayAdapter

        // Both arrows are hidden again on every day change.
        rootView.IvArrowLeft.visibility = View.INVISIBLE
        rootView.IvArrowRight.visibility = View.INVISIBLE
        // A listener is set each time a day is chosen, replacing the previous one. It swaps the
        // arrow images between white and blue depending on whether the first or last item is fully visible.
        arrayScrollListener?.let { rootView.RvPaperArray.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // With four papers, the left arrow turns white once item 0 is fully visible. The
                // right arrow turns white once item 3 (itemCount - 1) is fully visible. Otherwise
                // both are blue. The images change only after a scroll event.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    rootView.IvArrowLeft.setImageResource(R.mipmap.tt_icon_arrow_left_white)
                } else {
                    rootView.IvArrowLeft.setImageResource(R.mipmap.tt_icon_arrow_left_blue)
                }

                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                    rootView.IvArrowRight.setImageResource(R.mipmap.tt_icon_arrow_right_white)
                } else {
                    rootView.IvArrowRight.setImageResource(R.mipmap.tt_icon_arrow_right_blue)
                }
            }
        }
        arrayScrollListener = listener
        rootView.RvPaperArray.addOnScrollListener(listener)

        // The chart opens on the chosen day's first paper, so that day's inner list must hold at
        // least one paper or index 0 throws.
        val paperId =
            historyPaperAnswerBean.releasedPaperList[dayIndex].releasedPaperList[0].paperID
        val paperName =
            historyPaperAnswerBean.releasedPaperList[dayIndex].releasedPaperList[0].paperName
        changeAnalysisPaperChartView(paperId, paperName)
    }

    /**
     * The title is set before the request, so it shows the new paper even if the chart request
     * fails.
     */
    private fun changeAnalysisPaperChartView(paperId: String, paperName: String) {
        rootView.TvPaperName.text = paperName
        mViewModel.getPublishedPaperDailyAPP_V3(paperId)
            .doOnSubscribe {}
            .bindLifeCycle(this)
            .subscribe({
                if (it.code == 1) {
                    this.chartBean = it.data
                    if (chartBean == null) {
                        loadService.showCallback(EmptyCallback::class.java)
                    } else {
                        loadService.showCallback(SuccessCallback::class.java)
                        // There is one label and one count per score range, index-aligned, and
                        // both are passed on to showBarChart.
                        val arraySectionName = arrayOfNulls<String>(chartBean.stuPaperScoreMap.size)
                        val arrayStuCount = arrayOfNulls<Int>(chartBean.stuPaperScoreMap.size)
                        for (i in 0 until chartBean.stuPaperScoreMap.size) {
                            // Each label is min~max followed by 分, with each bound passed through
                            // MathUtils.roundDown with 1 and then subZeroAndDot. The !! throws if
                            // subZeroAndDot returns null.
                            arraySectionName[i] =
                                MathUtils.subZeroAndDot(
                                    MathUtils.roundDown(
                                        chartBean.stuPaperScoreMap[i].rangeMinScore,
                                        1
                                    ).toString()
                                )!! +
                                        "~" + MathUtils.subZeroAndDot(
                                    MathUtils.roundDown(
                                        chartBean.stuPaperScoreMap[i].rangeMaxScore,
                                        1
                                    ).toString()
                                )!! + "分"
                            arrayStuCount[i] = chartBean.stuPaperScoreMap[i].stuCount
                        }
                        // showBarChart reads only the first five entries of each array.
                        showBarChart(rootView.BarChart, arraySectionName, arrayStuCount)
                    }
                } else {
                    loadService.showCallback(ErrorCallback::class.java)
                }
            }, {
                loadService.showCallback(TimeoutCallback::class.java)
            })
    }

    /**
     * The handlers read timeIndex and paperIndex from the bean at click time, not the dayIndex
     * used by changeArrayPaperView. Both indices must be in range of their lists.
     */
    private fun showExportButton() {
        rootView.TvExportStudentScore.setOnClickListener {
            val index = historyPaperAnswerBean.timeIndex
            val childIndex =
                historyPaperAnswerBean.releasedPaperList[index].paperIndex
            val paperId =
                historyPaperAnswerBean.releasedPaperList[index].releasedPaperList[childIndex].paperID
            val paperName =
                historyPaperAnswerBean.releasedPaperList[index].releasedPaperList[childIndex].paperName
            // The left button requests the score report through
            // getExportClassPaperScoreReportAPP_V3.
            exportReportLeft(paperId, paperName)
        }
        rootView.TvExportPaperAnalysis.setOnClickListener {
            val index = historyPaperAnswerBean.timeIndex
            val childIndex =
                historyPaperAnswerBean.releasedPaperList[index].paperIndex
            val paperId =
                historyPaperAnswerBean.releasedPaperList[index].releasedPaperList[childIndex].paperID
            val paperName =
                historyPaperAnswerBean.releasedPaperList[index].releasedPaperList[childIndex].paperName
            // The right button requests the report through getExportClassPaperQTypeReportAPP_V3.
            exportReportRight(paperId, paperName)
        }
    }

    /**
     * Both arrays need at least five non-null entries. With fewer, the fixed indices below throw.
     * Entries past the fifth are ignored.
     */
    private fun showBarChart(
        mBarChart: CustomBarChar,
        arraySectionName: Array<String?>,
        arrayStuCount: Array<Int?>
    ) {

        // The extra left, right and bottom offsets give the axis labels room.
        mBarChart.setExtraOffsets(10f, 0f, 20f, 10f)
        mBarChart.setDrawBarShadow(false)
        mBarChart.setDrawValueAboveBar(true)
        mBarChart.description.isEnabled = false
        // scaling
        mBarChart.setPinchZoom(false)
        // Zoom is off, so the five bars always fill the fixed x range set below.
        mBarChart.setScaleEnabled(false)
        mBarChart.setBackgroundColor(Color.parseColor("#ffffff"))

        mBarChart.isDragDecelerationEnabled = true
        mBarChart.dragDecelerationFrictionCoef = 0.9f
        mBarChart.setDrawGridBackground(false)

        // The custom x renderer uses the left-axis transformer, the same axis the bars are plotted
        // against.
        mBarChart.setXAxisRenderer(
            CustomXAxisRenderer(
                mBarChart.viewPortHandler,
                mBarChart.xAxis,
                mBarChart.getTransformer(
                    YAxis.AxisDependency.LEFT
                )
            )
        )

        val legend = mBarChart.legend
        legend.isEnabled = false //隐藏label

        //X轴重新设置
        val xAxis = mBarChart.xAxis

        xAxis.axisLineColor = Color.parseColor("#e0e7ff")
        xAxis.axisLineWidth = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Maps bar positions 1..5 to labels 0..4; for example, x = 3 shows arraySectionName[2].
        // Any other x shows an empty string.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return when (value.toInt()) {
                    1 -> arraySectionName[0]!!
                    2 -> arraySectionName[1]!!
                    3 -> arraySectionName[2]!!
                    4 -> arraySectionName[3]!!
                    5 -> arraySectionName[4]!!
                    else -> {
                        ""
                    }
                }
            }
        }
        xAxis.textSize = 10f
        xAxis.yOffset = 8f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.textColor)
        xAxis.setDrawGridLines(false)//不显示竖线

        // A granularity of 1 on the range 0.5–5.5 centres each bar on an integer with half a unit
        // of margin at each end.
        xAxis.granularity = 1f
        xAxis.axisMinimum = 0.5f
        xAxis.axisMaximum = 5.5f
        mBarChart.setVisibleXRange(0f, 5f)

        // first step whose five intervals exceed the max count; the top gets half a step extra
        val maxVal = BarHelpUnits.getMax(arrayStuCount)
        var unit = 0f
        var height = 0f

        // For example, with a largest count of 12 and steps 1, 2, 5 in arrayNumber: 5 is not above
        // 12, 10 is not above 12, 25 is. That gives unit 5 and height 2.5. height then becomes 2.5
        // + 25 = 27.5.
        for (datum in BarHelpUnits.arrayNumber) {
            unit = datum.toFloat()
            if (5 * unit > maxVal) {
                height = datum.toFloat() / 2
                break
            }
        }
        // If no step qualifies, height stays 0 and unit keeps the last step. The top is then
        // exactly 5 times that step, with no half-step headroom.
        height += 5 * unit
        val leftAxis = mBarChart.axisLeft
        leftAxis.gridColor = Color.parseColor("#8097b1")
        leftAxis.enableGridDashedLine(6f, 6f, 0f)
        leftAxis.isDrawZeroLineEnabled = true //设置从0开始画横框并位于底部
        leftAxis.zeroLineColor = Color.parseColor("#e0e7ff")
        leftAxis.zeroLineWidth = 1f
        leftAxis.axisLineColor = Color.parseColor("#e0e7ff")
        leftAxis.axisLineWidth = 1f

        leftAxis.setLabelCount(6)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.granularity = unit
        leftAxis.axisMaximum = height
        leftAxis.axisMinimum = 0f

        leftAxis.setDrawAxisLine(true)
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Labels are truncated to whole numbers.
                return value.toInt().toString()
            }
        }
        //右轴
        val rightAxis = mBarChart.axisRight
        rightAxis.isEnabled = false //隐藏

        //Bar，存放数据
        val values1 = arrayListOf<BarEntry>()

        // Bars sit at x 1..5 so they line up with the x-axis formatter's keys.
        values1.add(BarEntry(1f, arrayStuCount[0]!!.toFloat()))
        values1.add(BarEntry(2f, arrayStuCount[1]!!.toFloat()))
        values1.add(BarEntry(3f, arrayStuCount[2]!!.toFloat()))
        values1.add(BarEntry(4f, arrayStuCount[3]!!.toFloat()))
        values1.add(BarEntry(5f, arrayStuCount[4]!!.toFloat()))

        val set1 = BarDataSet(values1, "")
        set1.setDrawValues(true)
        // An alpha of 0 makes tap highlights invisible.
        set1.setHighLightAlpha(0)
        set1.setValueTextSize(10f)
        set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.bar_top_color)
        set1.form = Legend.LegendForm.CIRCLE
        set1.formSize = 10f
        set1.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Bar values are shown as whole student counts.
                return "" + value.toInt()
            }
        }

        val dataSets = arrayListOf<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(*dataSets.toTypedArray())

        mBarChart.data = data
        // The bar width can only be set after data is assigned, because barData is null before
        // that.
        mBarChart.barData.barWidth = 0.25f
        mBarChart.animateXY(1000, 1000)
    }

    /**
     * @param paperId   试卷ID
     * @param paperName 试卷名称
     */
    private fun exportReportLeft(paperId: String, paperName: String) {
        // A new dialog is made per tap. It shows when the request is subscribed and is dismissed
        // on every path that stays in this method.
        val mDialog = ExportLoadingDialog(requireActivity())
        mViewModel.getExportClassPaperScoreReportAPP_V3(paperId, paperName)
            .doOnSubscribe {
                mDialog.show()
            }
            .bindLifeCycle(this)
            .subscribe({
                // On success the data is the report URL.
                if (it.code == 1) {
                    val url = it.data
                    // The activity is captured here, before the worker thread starts, so the
                    // worker never calls requireActivity itself.
                    val hostActivity = requireActivity()
                    val thread = Thread {
                        // Per-user folder relative to external storage. onDestroy builds the same
                        // path to delete it.
                        val path =
                            "Android/data/com.zenreren.znbkxx.teacher/report/" + CurrentUser.getUserID()
                        val appDir =
                            File(Environment.getExternalStorageDirectory().absolutePath + "/" + path + "/" + url.substring(
                                url.lastIndexOf("/")
                            ))
                        // A file already present is shared straight away. Otherwise the download
                        // helper receives the dialog together with the URL and the folder.
                        if (appDir.exists()) {
                            mDialog.dismiss()
                            ExportUtil.shareFile(
                                hostActivity,
                                Environment.getExternalStorageDirectory().absolutePath + "/" + path + "/" + url.substring(
                                    url.lastIndexOf("/")
                                )
                            )
                        } else {
                            DownLoadHelp.downLoadShareZip(
                                hostActivity,
                                mDialog,
                                url,
                                path
                            )
                        }

                    }
                    // The existence check and the share or download start run off the main thread.
                    thread.start()
                } else {
                    // A non-success code closes the dialog and shows the server message.
                    mDialog.dismiss()
                    MyToast.showToast(it.message)
                }
            }, {
                // A stream failure shows the exception message and closes the dialog.
                MyToast.showToast(it.message)
                mDialog.dismiss()
            })
    }

    /**
     * Same flow as exportReportLeft but through the question-type endpoint. Both write into the
     * same folder, so a report with the same file name is reused by either button.
     */
    private fun exportReportRight(paperId: String, paperName: String) {
        val mDialog = ExportLoadingDialog(requireActivity())
        mViewModel.getExportClassPaperQTypeReportAPP_V3(paperId, paperName)
            .doOnSubscribe {
                mDialog.show()
            }
            .bindLifeCycle(this)
            .subscribe({
                if (it.code == 1) {
                    val url = it.data
                    val hostActivity = requireActivity()
                    val thread = Thread {
                        val path =
                            "Android/data/com.zenreren.znbkxx.teacher/report/" + CurrentUser.getUserID()
                        val appDir =
                            File(Environment.getExternalStorageDirectory().absolutePath + "/" + path + "/" + url.substring(
                                url.lastIndexOf("/")
                            ))
                        if (appDir.exists()) {
                            mDialog.dismiss()
                            ExportUtil.shareFile(
                                hostActivity,
                                Environment.getExternalStorageDirectory().absolutePath + "/" + path + "/" + url.substring(
                                    url.lastIndexOf("/")
                                )
                            )
                        } else {
                            DownLoadHelp.downLoadShareZip(
                                hostActivity,
                                mDialog,
                                url,
                                path
                            )
                        }

                    }
                    thread.start()
                } else {
                    mDialog.dismiss()
                    MyToast.showToast(it.message)
                }
            }, {
                MyToast.showToast(it.message)
                mDialog.dismiss()
            })
    }

    /**
     * Deletes the per-user report folder, so cached exports only last while this fragment exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        val path =
            Environment.getExternalStorageDirectory().absolutePath + "/" + "Android/data/com.zenreren.znbkxx.teacher/report/" + CurrentUser.getUserID()
        ZenrerenUtils.deleteLocalDir(File(path))
    }

}
