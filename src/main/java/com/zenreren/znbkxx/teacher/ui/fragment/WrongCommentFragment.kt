/*
 * Shows one student's wrong-question figures, a line chart of daily answer and wrong counts, and a
 * pull-to-refresh list of wrong questions for one-on-one commenting. onResume and the refresh
 * layout ask HardSolutionViewModel for data. The observer in startObserve fills the counters,
 * replaces the list, settles the refresh layout and rebuilds the chart. Paging always requests
 * page 1 and grows pageSize by 10, so each response replaces the whole list. Tapping a row fetches
 * that question's evaluation through MarkViewModel, stores it in Ext, then opens
 * CommentDetailActivity.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.Gson
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.adapter.WrongCommentAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtComment1v1Binding
import com.zenreren.znbkxx.teacher.model.data.Ques
import com.zenreren.znbkxx.teacher.ui.activity.CommentDetailActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fmt_comment_1v1.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class WrongCommentFragment : BaseVMFragment<HardSolutionViewModel, FmtComment1v1Binding>(),
    OnItemChildClickListener, OnItemClickListener {
    /**
     * Same list object handed to the adapter; it is cleared and refilled on every response instead
     * of being appended to.
     */
    private val commentList = mutableListOf<Ques>()
    private lateinit var commentAdapter: WrongCommentAdapter
    /**
     * answerEntries, wrongEntries and xLabels are filled together, so index i in each comes from
     * statistics[i].
     */
    private val answerEntries = mutableListOf<Entry>()
    private val wrongEntries = mutableListOf<Entry>()
    private val xLabels = mutableListOf<String>()
    /**
     * Rows requested from page 1; load-more adds 10 and refresh puts it back to 10.
     */
    private var pageSize: Int = 10
    /**
     * Last totalCount received, used only to decide whether load-more asks for more rows.
     */
    private var totalCount = 0
    private val markViewModel: MarkViewModel by viewModel()

    override fun providerVMClass(): Class<HardSolutionViewModel> {
        return HardSolutionViewModel::class.java
    }

    override fun providerContext(): Any {
        return this
    }

    /**
     * Must run before the observer first fires, since the observer calls setNewData on the
     * lateinit commentAdapter.
     */
    private fun initComment() {
        commentAdapter = rv_comment.run {
            val layoutManager = LinearLayoutManager(requireContext())
            setLayoutManager(layoutManager)
            WrongCommentAdapter(commentList).apply {
                setHeaderFooterEmpty(false, true)
                val emptyView = layoutInflater.inflate(
                    R.layout.empty_view, null
                )
                // The empty view is shown while commentList has no rows.
                setEmptyView(emptyView)
                setOnItemChildClickListener(this@WrongCommentFragment)
                setOnItemClickListener(this@WrongCommentFragment)
                val param = hashMapOf<String, Int>()
                param[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(requireContext(), 5f)
                param[SpacesItemDecoration.BOTTOM_SPACE] = DensityUtils.dp2px(requireContext(), 5f)
                // Adds 5dp above and below every item.
                rv_comment.addItemDecoration(
                    SpacesItemDecoration(
                        param
                    )
                )
                rv_comment.adapter = this
            }
        }


        //刷新和加载
        swipe_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests more only when the total reaches the current size: pageSize 10 and
                // totalCount 25 re-request with 20 rows, while totalCount 8 requests nothing.
                if (totalCount >= pageSize) {
                    pageSize += 10
                    getWrongComment()
                }
            }

            // Refresh drops back to the first 10 rows.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageSize = 10
                getWrongComment()
            }
        })
    }

    override fun setLayoutID(): Int {
        return R.layout.fmt_comment_1v1
    }

    override fun initView() {
        tv_title.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/cool_black.TTF")


        initComment()
    }

    /**
     * Blue line for answer counts and red line for wrong counts, both filled cubic curves with no
     * circles or value labels. The left axis runs from 0 to total + 10, so total 25 gives a top of
     * 35.
     */
    private fun initChart(total: Int) {
        val xAxis: XAxis = chart.xAxis

        val lineSet1 = LineDataSet(answerEntries, "").apply {
            color = Color.parseColor("#2dbcff")
            lineWidth = 1f
            setDrawCircleHole(false)


            setDrawCircles(false)

            setDrawFilled(true)
            fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.aibk_bg_linechart)

            mode = LineDataSet.Mode.CUBIC_BEZIER
        }
        val lineSet2 = LineDataSet(wrongEntries, "").apply {
            color = Color.parseColor("#f97676")
            lineWidth = 1f
            setDrawCircleHole(false)


            setDrawCircles(false)

            setDrawFilled(true)
            fillDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.aibk_bg_linechart3)

            mode = LineDataSet.Mode.CUBIC_BEZIER
        }
        val lineData = LineData(lineSet1, lineSet2).apply {
            setDrawValues(false)
        }
        chart.data = lineData

        val yAxisLeft = chart.axisLeft
        yAxisLeft.setDrawGridLines(false)
        yAxisLeft.textSize = 11f
        yAxisLeft.textColor = Color.parseColor("#999999")
        yAxisLeft.spaceBottom = 0f
        yAxisLeft.axisMinimum = 0f
        yAxisLeft.axisMaximum = total + 10f
        chart.axisRight.isEnabled = false
        val legend: Legend = chart.legend
        legend.isEnabled = false
        val description: Description = chart.description
        description.isEnabled = false
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)

        // Pads the x range so the end points sit inside the chart: 7 statistics give a range of
        // -0.5 to 8. IndexAxisValueFormatter turns each x index into the date label at that index.
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = answerEntries.size.toFloat() + 1f
        xAxis.textColor = Color.parseColor("#999999")
        xAxis.textSize = 11f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.valueFormatter = IndexAxisValueFormatter(xLabels)

        chart.animateX(1000)
    }

    override fun startObserve() {
        viewModel.wrongCommentInfo.observe(this, Observer {
            // Clears the chart buffers first so a repeated response does not append to the old
            // points.
            xLabels.clear()
            answerEntries.clear()
            wrongEntries.clear()


            tv_wrong_num.text = it.totalCount.toString()
            tv_new_num.text = it.newWrongNum.toString()
            // Uncommented is the total minus the commented count: 25 total and 10 commented show
            // 15.
            tv_uncommented.text = (it.totalCount - it.commentCount).toString()
            tv_commented.text = it.commentCount.toString()

            totalCount = it.totalCount

            tv_recommend.text = HtmlUtils.setText(
                getString(
                    R.string.recommend_type,
                    it.totalCount.toString()
                )
            )

            commentList.clear()
            commentList.addAll(it.quesList)
            commentAdapter.setNewData(commentList)

            swipe_layout.finishRefresh()
            // Load-more stays enabled only while fewer rows were asked for than exist: pageSize 20
            // with totalCount 25 keeps it on.
            swipe_layout.setEnableLoadMore(pageSize < it.totalCount)
            // The no-more-data state is set only when pageSize equals totalCount exactly. With
            // pageSize 30 and totalCount 25, finishLoadMore runs, and load-more is already off
            // from the line above.
            if (pageSize == it.totalCount) {
                //更新数据完成，并且显示加载数据完成
                swipe_layout.finishLoadMoreWithNoMoreData()
            } else {
                //让SmartRefreshLayout自动结束刷新
                swipe_layout.finishLoadMore()
            }


            // Each statistic becomes one x position (its index) with two y values and a date
            // label.
            it.statistics.forEachIndexed { index, statistic ->
                val entry1 = Entry(index.toFloat(), statistic.answerCount.toFloat())
                val entry2 = Entry(index.toFloat(), statistic.wrongCount.toFloat())
                answerEntries.add(entry1)
                wrongEntries.add(entry2)
                xLabels.add(statistic.date)
            }
            // With no statistics initChart is skipped and the chart is not reconfigured.
            if (it.statistics.isNotEmpty()) {
                initChart(it.totalCount)
            }
        })
    }

    /**
     * A child-view click is handled exactly like a click on the row.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        onItemClick(adapter, view, position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // data is the adapter's list, so position indexes the same rows shown on screen.
        val data = (adapter as WrongCommentAdapter).data

        // The detail reads its question from Ext as the class evaluation leaves it
        // (JumpActivityHelp.goToCommentDetailActivity): here the question's evaluation detail
        // (the list names no paper), alone in a paper. Failures are ignored, as in
        // AibkSingleQuesEvaluationActivity.
        markViewModel.getQuesEvaluationDeatil("", data[position].quesID, 1).bindLifeCycle(this).subscribe({
            Ext.PAPER_EVALUATION_INFOR = Gson().fromJson(Gson().toJson(mapOf("TypeList" to listOf(mapOf("QuesDetailList" to listOf(it.data))))),
                PaperEvaluationInfor::class.java)
            // Both indices 0 pick the single type and the single question built just above.
            Ext.INDEX_A = 0
            Ext.INDEX_B = 0
            // The extras pass the question ID, its comment status and the one-on-one flag to the
            // detail screen.
            startActivity(Intent(activity, CommentDetailActivity::class.java).apply {
                putExtra("QuesID", data[position].quesID)
                putExtra("isCommented", data[position].isComment)
                putExtra("isOneOnOne", true)
            })
        }, {})
    }

    override fun onResume() {
        super.onResume()

        // The student name is read from Ext on every resume.
        tv_stuname.text = Ext.STU_NAME + "的答题情况统计"

        // Reloading here, with the current pageSize, means coming back from the detail screen
        // brings back the same number of rows with updated comment states.
        getWrongComment()
    }

    private fun getWrongComment() {
        // Always asks for page 1 with pageSize rows for the student in Ext.STU_ID. The result
        // arrives through wrongCommentInfo.
        viewModel.getWrongComment(Ext.STU_ID, 1, pageSize)
    }

}
