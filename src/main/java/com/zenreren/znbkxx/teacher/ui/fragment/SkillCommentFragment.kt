/*
 * Shows a student's loss rate for each question type as a paged list plus a bar chart. Each
 * resume, pull-to-refresh and load-more calls getSkillList, which asks HardSolutionViewModel for
 * page 1 with pageSize rows. The answerSkill observer then replaces skillList, rebuilds barEntries
 * and xLabels from it, and redraws the chart through initChart. Load-more raises pageSize by 10
 * and refetches the whole list instead of appending a page, and tapping a row opens
 * AnswerSkillCommentActivity for that type.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.AnswerSkillAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtSkillcommentBinding
import com.zenreren.znbkxx.teacher.model.data.AnswerSkillCom
import com.zenreren.znbkxx.teacher.model.data.SkillListBean
import com.zenreren.znbkxx.teacher.ui.activity.AnswerSkillCommentActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class SkillCommentFragment : BaseVMFragment<HardSolutionViewModel, FmtSkillcommentBinding>(), BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Wraps skillList, the same list instance that the observer clears and refills before calling
     * setNewData.
     */
    private lateinit var skillAdapter: AnswerSkillAdapter
    private val skillList: MutableList<AnswerSkillCom> = mutableListOf()
    /**
     * Rebuilt from skillList on each observer update, with one entry per row at x = row index and
     * y = lossRate; it is cleared first so bars never pile up across fetches.
     */
    private val barEntries:MutableList<BarEntry> = mutableListOf()
    /**
     * Runs parallel to barEntries: label i names the bar at x = i, using genreName when it is
     * non-empty and typeName otherwise.
     */
    private val xLabels: MutableList<String> = mutableListOf()
    /**
     * Number of rows requested from page 1; it starts at 10, goes back to 10 on refresh and rises
     * by 10 on each load-more, so the list grows 10, 20, 30 by refetching.
     */
    private var pageSize = 10
    /**
     * Holds recommendTypeCount from the latest response, which decides whether load-more may fetch
     * again.
     */
    private var totalCount = 0
    override fun providerVMClass(): Class<HardSolutionViewModel> {
        return HardSolutionViewModel::class.java
    }

    override fun initView() {
        // Loads the title typeface from the app's assets each time initView runs.
        requireView().findViewById<TextView>(R.id.tv_title).typeface=Typeface.createFromAsset(requireContext().assets,"fonts/cool_black.TTF")
        initSkillList()
    }

    private fun initSkillList() {
        val manager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_skill).layoutManager = manager
      skillAdapter = AnswerSkillAdapter(
            skillList
        )
       // In BaseQuickAdapter these flags decide whether the header and the footer appear together
       // with the empty view; here only the footer does.
       skillAdapter.setHeaderFooterEmpty(false, true)
        val view = layoutInflater.inflate(R.layout.empty_view, null)
       skillAdapter.setEmptyView(view)
       skillAdapter.setOnItemChildClickListener(this)
       skillAdapter.onItemClickListener = this
        // Adds 5dp of spacing above and below each row, converted to pixels for the decoration.
        val params: HashMap<String, Int> = HashMap()
        params[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(requireContext(), 5f)
        params[SpacesItemDecoration.BOTTOM_SPACE] = DensityUtils.dp2px(requireContext(), 5f)
        requireView().findViewById<RecyclerView>(R.id.rv_skill).addItemDecoration(SpacesItemDecoration(params))
      requireView().  findViewById<RecyclerView>(R.id.rv_skill).adapter =skillAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).setOnRefreshLoadMoreListener(object:OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh drops back to the first 10 rows and discards any growth from load-more.
                pageSize=10
                getSkillList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Fetches more only while the last known total is at least the current size. For
                // example, with 23 types pageSize goes 10, 20, 30, and the observer then disables
                // load-more because 30 is not below 23.
                if (totalCount>=pageSize){
                    pageSize += 10
                    getSkillList()

                }

            }

        })

    }

    override fun startObserve() {
        // Observed with the fragment itself as the lifecycle owner.
        viewModel.answerSkill.observe(this,object :Observer<SkillListBean?>{
            override fun onChanged(t: SkillListBean?) {
                xLabels.clear()
                barEntries.clear()
                // The value is asserted non-null, so a null emission throws NullPointerException
                // here.
                totalCount=t!!.recommendTypeCount
                requireView().findViewById<TextView>(R.id.tv_recommend).text = HtmlUtils.setText(getString(R.string.recommend_type,t.recommendTypeCount.toString()))
                skillList.clear()
                skillList.addAll(t.recommendType)
                // skillList is refilled in place, so both the adapter's data and the indexes used
                // by onItemClick refer to the newest response.
                skillAdapter.setNewData(skillList)
                requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishRefresh()
                // Load-more stays enabled only while fewer rows were requested than the server
                // reports.
                requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).setEnableLoadMore(pageSize < t.recommendTypeCount)
                // The no-more-data state is set only when pageSize equals the count exactly, for
                // example 20 of 20; otherwise the load-more spinner is simply finished.
                if (pageSize == t.recommendTypeCount) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMoreWithNoMoreData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMore()
                }
                // Each entry carries the isComment flag as its data object, so the chart's data
                // set can read it.
                skillList.forEachIndexed { index, skillBean ->
                    barEntries.add(
                        BarEntry(
                            index.toFloat(),
                            skillBean.lossRate.toFloat(),
                            skillBean.isComment
                        )
                    )
                    xLabels.add(if (skillBean.genreName.isNotEmpty()) skillBean.genreName else skillBean.typeName)
                }
                // The bars come from skillList rows, but the chart is drawn only when typeList is
                // non-empty; otherwise the two loss-rate text views are hidden.
                if (t.typeList.isNotEmpty()) {

                    initChart(t.warnRate)
                } else {
                    requireView().findViewById<TextView>(R.id.textView22).visibility=View.GONE
                    requireView().findViewById<TextView>(R.id.tv_lost_percent).visibility=View.GONE
                }

            }

        })
    }

    /**
     * Configures the chart from barEntries and xLabels, which the observer fills before calling
     * it. Because it runs on every update, it resets the data and replaces the limit line each
     * time.
     */
    private fun initChart(rate: String) {


        /** 初始化各个参数  */
        val xAxis: XAxis = requireView().findViewById<BarChart>(R.id.chart).xAxis
        /****************************************************************************/
        /**
         * 将数据传入获取BarChart
         */
        /**获取BarChart的set  */
        val barDataSet = MyBarDataSet(barEntries, "")
        /** 设置柱形图颜色  */
        barDataSet.setColors(mutableListOf(Color.parseColor("#ffd234"),Color.parseColor("#2dbcff")))
        /** 构造一个BarData 将BarDataSet传入  */
        val data = BarData(barDataSet)

        /** 不绘制柱上的数值  */
        data.setDrawValues(false)
        // With fewer than 5 bars the width shrinks in proportion. For example, 3 bars give x = 0.6
        // and a bar width of 0.6 × 0.32 = 0.192 x-units, while 5 or more bars give 0.32.
        val x = if (barEntries.size>=5){
            1f
        }else{
            barEntries.size/5f
        }
        /** 设置BarChart 柱的宽度  */
        data.setBarWidth(x*0.32f)
        /** 为BarChart 添加数据  */
        requireView().findViewById<BarChart>(R.id.chart).setData(data)

        /****************************************************************************/
        /**
         * 设置左侧轴的样式（将右侧轴的显示关闭）
         */
        /** 获取左侧轴  */
        val leftAxis: YAxis = requireView().findViewById<BarChart>(R.id.chart).axisLeft
        /** 设置左侧轴显示  */
        leftAxis.setEnabled(true)
        /** 关闭左侧轴的网格线  */
        leftAxis.setDrawGridLines(false)
        // The left axis line and labels are hidden; the axis only fixes the value range at 0 to 1,
        // so lossRate is drawn on that scale.
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLabels(false)
        leftAxis.setSpaceBottom(0f)
        leftAxis.axisMinimum=0f
        leftAxis.axisMaximum=1f
        //右边轴隐藏
        val rightAxis: YAxis = requireView().findViewById<BarChart>(R.id.chart).getAxisRight()
        rightAxis.setEnabled(false)

        //在0.6处显示一条限制线

        val max = LimitLine(0.6f)
        // Old limit lines are removed first, so repeated calls keep a single line at 0.6.
        requireView().findViewById<BarChart>(R.id.chart).axisLeft.removeAllLimitLines()
        requireView().findViewById<BarChart>(R.id.chart).axisLeft.addLimitLine(max)

        /** 获取 Lagend  */
        val legend: Legend = requireView().findViewById<BarChart>(R.id.chart).getLegend()
        /** 关闭 Lagend  */
        legend.setEnabled(false)

        /** 关闭 Description  */
        val description: Description =
            requireView().findViewById<BarChart>(R.id.chart).getDescription()
        description.setEnabled(false)

        /** 是否只能 X/Y单独缩放  */
        requireView().findViewById<BarChart>(R.id.chart).setPinchZoom(false)
        /** 是否开启缩放  */
        requireView().findViewById<BarChart>(R.id.chart).setScaleEnabled(false)
        /** 是否开启点击  */
        requireView().findViewById<BarChart>(R.id.chart).setClickable(
            false
        )

        /****************************************************************************/
        /**
         * 配置X轴的参数
         */

        xAxis.setEnabled(true)
        // The -0.5 start leaves half a slot before the bar at index 0. The range runs up to x = 7,
        // or further when there are more bars.
        xAxis.mAxisMinimum=-0.5f
        // For example, 3 bars keep the maximum at 7, while 10 bars give 9.5, which leaves half a
        // slot after the bar at x = 9.
        xAxis.mAxisMaximum=maxOf(7f, barEntries.size - 0.5f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.isGranularityEnabled = true
        // A granularity of 1 keeps labels on whole indices, so each label maps to one xLabels
        // entry.
        xAxis.granularity = 1f
        xAxis.labelCount = xLabels.size
        xAxis.labelRotationAngle = 0f
        xAxis.setDrawLabels(true)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false) //  绘制格网线，即每个点的坐标线
        xAxis.textSize = 10f
        xAxis.textColor = Color.parseColor("#98aece")
        // IndexAxisValueFormatter maps each integer x to the xLabels entry at that index, and
        // positions with no label get an empty string.
        xAxis.valueFormatter = IndexAxisValueFormatter(xLabels)
        /** X轴最多同时显示5个柱  */
        requireView().findViewById<BarChart>(R.id.chart).setVisibleXRangeMaximum(5f)

        // The bars grow upward over 1000 ms each time the chart is rebuilt.
        requireView().findViewById<BarChart>(R.id.chart).animateY(1000)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    /**
     * The position indexes skillList directly, and the row's typeName, typeNo and genreID go to
     * AnswerSkillCommentActivity as extras under those keys.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        startActivity(Intent(requireContext(),AnswerSkillCommentActivity::class.java).apply {
            putExtra("typeName",skillList[position].typeName)
            putExtra("typeNo",skillList[position].typeNo)
            putExtra("genreID",skillList[position].genreID)
        })
    }

    override fun providerContext(): Any {
        return this
    }

    override fun setLayoutID(): Int {
        return R.layout.fmt_skillcomment
    }

    /**
     * Refetches on every resume with the current pageSize, and sets the header to the student name
     * from Ext followed by a fixed label.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextView>(R.id.tv_stuname).text = Ext.STU_NAME + "的各题型失分率统计"
        getSkillList()
    }

    /**
     * Always requests page 1 with pageSize rows for Ext.STU_ID; the results arrive through the
     * answerSkill observer.
     */
    private fun getSkillList(){
        viewModel.getAnswerSkill(Ext.STU_ID, 1, pageSize)
    }
}
