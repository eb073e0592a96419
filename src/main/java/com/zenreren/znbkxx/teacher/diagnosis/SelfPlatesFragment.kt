/*
 * Shows a cognitive score map built from a PlatesDetailInfo passed in the fragment arguments:
 * header texts give counts and percentages for three knowledge-point lists, and a line chart plots
 * those lists one after another along a single x axis. initView sets up the hint texts and the
 * chart, and also wires a toggle that adds or removes the excellent-student lines. initPlates
 * creates the lateinit data sets and the shared LineData that the toggle reuses. The marker view
 * maps a touched x position back to its list and item, and it reads the toggle's tag to decide
 * whether to include the excellent score.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.data.PlatesDetailInfo
import com.zenreren.znbkxx.teacher.utils.FormatUtil
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

class SelfPlatesFragment : BaseFragment() {
  override fun createLayout() = R.layout.fragment_plates_detail
  /**
   * Null only when there are no arguments at all. Bundle.getInt returns 0 for a missing key, so a
   * missing "type" still picks the listening/speaking variant.
   */
  private val type: Int? by lazy { arguments?.getInt("type") }
  private val platesDetail by lazy { arguments?.getParcelable<PlatesDetailInfo>("plates") }
  override fun initView(view: View) {
    // Only 0 selects the first background. Any other value, including null, gets the second one,
    // and initHint uses the same split for its titles.
    if (type == 0) {
      requireView().findViewById<ImageView>(R.id.iv_bg)
        .setImageResource(R.mipmap.aibk_icon_plate_bg)
    } else {
      requireView().findViewById<ImageView>(R.id.iv_bg)
        .setImageResource(R.mipmap.aibk_icon_plate_bg2)
    }
    // Both the hint texts and the chart, including the data sets and LineData the click handler
    // below uses, are built only when the plates argument is present.
    platesDetail?.let {
      initHint(it)
      initPlates(
        requireView().findViewById(R.id.lc_listen),
        it
      )
    }

    // tag 1: excellent lines shown, otherwise hidden
    requireView().findViewById<TextView>(R.id.tv_excellent).setOnClickListener {
      // Any tag other than 1, including an unset null tag, takes the show branch and sets the tag
      // to 1.
      if (requireView().findViewById<TextView>(R.id.tv_excellent).tag != 1) {
        requireView().findViewById<TextView>(R.id.tv_excellent).tag = 1
        requireView().findViewById<TextView>(R.id.tv_excellent)
          .setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.mipmap.aibk_icon_plate4, null), null, null, null
          )
        // These calls reuse the same three LineDataSet objects that were created in initPlates, so
        // removeDataSet in the else branch finds them by identity.
        lineChartData.addDataSet(dataSetExcellent)
        lineChartData.addDataSet(dataSetExcellent2nd)
        lineChartData.addDataSet(dataSetExcellent3rd)
      } else {
        requireView().findViewById<TextView>(R.id.tv_excellent).tag = 0
        requireView().findViewById<TextView>(R.id.tv_excellent)
          .setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.mipmap.aibk_icon_plate6, null), null, null, null
          )
        lineChartData.removeDataSet(dataSetExcellent)
        lineChartData.removeDataSet(dataSetExcellent2nd)
        lineChartData.removeDataSet(dataSetExcellent3rd)
      }
      // notifyDataSetChanged recomputes the chart's bounds from the changed set list, and
      // invalidate then redraws it. Without both calls, the toggle would change the data but not
      // the view.
      requireView().findViewById<LineChart>(R.id.lc_listen).notifyDataSetChanged()
      requireView().findViewById<LineChart>(R.id.lc_listen).invalidate()
    }
  }

  /**
   * Each percentage is the list size times 100 divided by the total at scale 0. The all == 0 guard
   * avoids dividing by zero when every list is empty.
   */
  private fun initHint(data: PlatesDetailInfo) {
    val first = data.cognitiveList.firstList.size
    val secondList = data.cognitiveList.secondList.size
    val threeList = data.cognitiveList.thirdList.size
    val all = data.cognitiveList.firstList.size +
            data.cognitiveList.secondList.size +
            data.cognitiveList.thirdList.size
    // stripTrailingZeros can turn 100 into 1E+2, and toPlainString turns it back into "100", so
    // the toInt calls below can parse it.
    val firstPercent =
      if (all == 0) "0" else FormatUtil.div(first.toDouble() * 100, all, 0).stripTrailingZeros()
        .toPlainString()
    val secondPercent =
      if (all == 0) "0" else FormatUtil.div(secondList.toDouble() * 100, all, 0)
        .stripTrailingZeros()
        .toPlainString()
    // The third share is the remainder rather than its own division, so the three shown
    // percentages always add to 100. For example, if the first two round to 33 and 33, the third
    // shows 34. When all three lists are empty, both strings are "0" and the third shows 0.
    val threePercent = if (all == 0) 0 else (100 - firstPercent.toInt() - secondPercent.toInt())

    // Type 0 shows the listening/speaking title and score label. Every other type shows the
    // reading/writing ones.
    requireView().findViewById<TextView>(R.id.tv_title).text =
      if (type == 0) "听说认知图谱" else "读写认知图谱"
    requireView().findViewById<TextView>(R.id.tv_total_score).text = HtmlUtils.setText(
      (
        if (type == 0) "听说认知积分"
        else "读写认知积分"
      ) + "：<font color='#00afff'>" + data.score + "</font>"
    )
    // A positive weakUp shows its value with an up arrow and zero shows "no change". A negative
    // value already carries its minus sign, so -3 shows as "-3↓".
    requireView().findViewById<TextView>(R.id.tv_last_week).text = HtmlUtils.setText(
      "较上周：<font color='#ff9900'>" + (if (data.weakUp > 0) data.weakUp.toString() + '↑' else if (data.weakUp >= 0) "无变化" else data.weakUp.toString() + '↓') + "</font>"
    )
    requireView().findViewById<TextView>(R.id.tv_total_percent).text =
      HtmlUtils.setText("总体优秀率：<font color='#00c0a2'>" + data.greatRate + "%</font>")
    requireView().findViewById<TextView>(
      R.id.tv_first_child
    ).text =
      HtmlUtils.setText("<font color='#2dbcff'>" + data.cognitiveList.firstList.size + "个 (" + firstPercent + "%)")

    requireView().findViewById<TextView>(R.id.tv_second_child).text =
      HtmlUtils.setText("<font color='#ffc49d'>" + data.cognitiveList.secondList.size + "个 (" + secondPercent + "%)")

    requireView().findViewById<TextView>(R.id.tv_third_child).text =
      HtmlUtils.setText("<font color='#ff8888'>" + data.cognitiveList.thirdList.size + "个 (" + threePercent + "%)")
    // The chart plots only reviewed knowledge points, so this line reports how many unreviewed
    // ones were left out.
    requireView().findViewById<TextView>(R.id.tv_unreviewed).text =
      HtmlUtils.setText("上图仅显示已复习知识点，剩余未复习知识点${data.unstudyCognitiveCount}个未展示")
  }

  /**
   * The x positions keep counting across the three segments, so the segments sit side by side
   * instead of overlapping.
   */
  private val excellent: MutableList<Entry> = mutableListOf()  //第一段优秀学生积分（绿色线）
  private val personal: MutableList<Entry> = mutableListOf()  //第一段个人积分（蓝色填充）
  private val excellent2nd: MutableList<Entry> = mutableListOf()  //第二段优秀学生积分（绿色线）
  private val personal2nd: MutableList<Entry> = mutableListOf()  //第二段个人积分（浅橙色填充）
  private val excellent3rd: MutableList<Entry> = mutableListOf()  //第三段优秀学生积分（绿色线）
  private val personal3rd: MutableList<Entry> = mutableListOf()  //第三段个人积分（红色填充）
  /**
   * These are assigned only in initPlates. The toggle handler adds and removes these exact
   * instances.
   */
  private lateinit var dataSetExcellent: LineDataSet
  private lateinit var dataSetExcellent2nd: LineDataSet
  private lateinit var dataSetExcellent3rd: LineDataSet
  private lateinit var lineChartData: LineData
  /**
   * Each item becomes one point on the personal series and one on the excellent series of its
   * segment. For list sizes 3, 2 and 4, the x values run 0–2, then 3–4, then 5–8.
   */
  private fun initPlates(lineChart: LineChart, data: PlatesDetailInfo) {
    data.cognitiveList.firstList.forEachIndexed { index, first ->
      excellent.add(Entry(index.toFloat(), first.excellentScore.toFloat()))
      personal.add(Entry(index.toFloat(), first.personalScore.toFloat()))
    }
    data.cognitiveList.secondList.forEachIndexed { index, first ->
      excellent2nd.add(Entry(data.cognitiveList.firstList.size + (index.toFloat()), first.excellentScore.toFloat()))
      personal2nd.add(Entry(index.toFloat() + data.cognitiveList.firstList.size, first.personalScore.toFloat()))
    }
    data.cognitiveList.thirdList.forEachIndexed { index, first ->
      excellent3rd.add(Entry(
          data.cognitiveList.firstList.size + (index.toFloat()) +
              data.cognitiveList.secondList.size,
          first.excellentScore.toFloat()
        )
      )
      personal3rd.add(Entry(
          index.toFloat() + data.cognitiveList.firstList.size +
              data.cognitiveList.secondList.size,
          first.personalScore.toFloat()
        )
      )
    }

    // The three excellent sets share one colour, have no fill and are not put into lineChartData
    // here. They appear only after the toggle adds them.
    dataSetExcellent = LineDataSet(excellent, "excellent").apply {
      color = Color.parseColor("#22d7bb")
      lineWidth = 1f
      setDrawCircleHole(false)
      setDrawCircles(false)
      mode = LineDataSet.Mode.CUBIC_BEZIER
    }
    dataSetExcellent2nd = LineDataSet(excellent2nd, "excellent").apply {
      color = Color.parseColor("#22d7bb")
      lineWidth = 1f
      setDrawCircleHole(false)
      setDrawCircles(false)
      mode = LineDataSet.Mode.CUBIC_BEZIER
    }
    dataSetExcellent3rd = LineDataSet(excellent3rd, "excellent").apply {
      color = Color.parseColor("#22d7bb")
      lineWidth = 1f
      setDrawCircleHole(false)
      setDrawCircles(false)
      mode = LineDataSet.Mode.CUBIC_BEZIER
    }
    // Each personal segment gets its own line colour and fill drawable, and these match the
    // colours used in the hint texts above.
    val dataSetPersonal = LineDataSet(personal, "personal").apply {
      color = Color.parseColor("#2dbcff")
      lineWidth = 1f
      setDrawCircleHole(false)
      setDrawCircles(false)
      setDrawFilled(true)
      fillDrawable = requireContext().getDrawable(R.drawable.aibk_bg_linechart)
      mode = LineDataSet.Mode.CUBIC_BEZIER
    }
    val dataSetPersonal2nd = LineDataSet(personal2nd, "personal").apply {
      color = Color.parseColor("#ffc49d")
      lineWidth = 1f
      setDrawCircleHole(false)
      setDrawCircles(false)
      setDrawFilled(true)
      fillDrawable = requireContext().getDrawable(R.drawable.aibk_bg_linechart2)
      mode = LineDataSet.Mode.CUBIC_BEZIER
    }
    val dataSetPersonal3rd = LineDataSet(personal3rd, "personal").apply {
      color = Color.parseColor("#ff8888")
      lineWidth = 1f
      setDrawCircleHole(false)
      setDrawCircles(false)
      setDrawFilled(true)
      fillDrawable = requireContext().getDrawable(R.drawable.aibk_bg_linechart3)
      mode = LineDataSet.Mode.CUBIC_BEZIER
    }
    // The chart starts with only the three personal sets. This matches the toggle's initial state,
    // where an unset tag means the excellent lines are hidden.
    lineChartData = LineData(dataSetPersonal, dataSetPersonal2nd, dataSetPersonal3rd).apply {
      setDrawValues(false)
    }
    lineChart.data = lineChartData
    lineChart.axisLeft.apply {
      setDrawGridLines(false)
      textSize = 9f
      textColor = Color.parseColor("#999999")
    }
    lineChart.setExtraOffsets(5f, 0f, 0f, 0f)
    // The left axis is fixed at 0 to 10.5 instead of being fitted to the data, so the scale stays
    // the same for every student and whenever the toggle changes the data.
    lineChart.axisLeft.apply {
      spaceBottom = 0f
      granularity = 0.1f
      axisMinimum = 0f
      axisMaximum = 10.5f
    }
    // The default left-axis renderer is replaced with a MyLineChartRender built from this chart's
    // viewport handler, left axis and left-axis transformer.
    lineChart.setRendererLeftYAxis(
      MyLineChartRender(
        lineChart.viewPortHandler, lineChart.axisLeft,
        lineChart.getTransformer(YAxis.AxisDependency.LEFT)
      )
    )
    lineChart.axisRight.apply {
      isEnabled = false
    }
    lineChart.legend.apply {
      isEnabled = false
    }
    lineChart.description.apply {
      isEnabled = false
    }
    // Zoom and pinch are turned off, so each integer x position keeps a fixed place on screen for
    // the marker lookup.
    lineChart.setPinchZoom(false)
    lineChart.setScaleEnabled(false)
    val mv = MyMarkView(requireContext(), R.layout.item_achievement_markview)
    mv.setChartView(lineChart)
    lineChart.marker = mv
    lineChart.xAxis.apply {
      position = XAxis.XAxisPosition.BOTTOM
      setDrawAxisLine(true)
      setDrawGridLines(false)
      // X labels are hidden because x is only a running item index and has no meaningful value to
      // show.
      setDrawLabels(false)
    }
    lineChart.setExtraBottomOffset(10f)
    // The lines draw in from left to right over 1000 ms.
    lineChart.animateX(1000)
  }

  /**
   * This is an inner class so it can read platesDetail and the toggle's tag from the fragment when
   * it builds the tooltip text.
   */
  inner class MyMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
      // Entries sit at whole-number x positions, so truncating x gives the item's position in the
      // three lists taken together.
      val i = (e!!.x).toInt()
      // i1 is the index within secondList and i3 the index within thirdList. For sizes 3, 2 and 4,
      // x=6 gives i3 = 6 - 3 - 2 = 1, which points to thirdList[1].
      val i1 = i - platesDetail!!.cognitiveList.firstList.size
      val i2 = i - platesDetail!!.cognitiveList.firstList.size
      val i3 = i2 - platesDetail!!.cognitiveList.secondList.size
      val firstList = platesDetail!!.cognitiveList.firstList
      val secondList = platesDetail!!.cognitiveList.secondList
      val thirdList = platesDetail!!.cognitiveList.thirdList
      findViewById<TextView>(R.id.tv_hint).text =
        when {
          // Cumulative sizes choose the segment: an index below the first list's size reads
          // firstList, one below the first two sizes together reads secondList, and anything else
          // reads thirdList.
          i <= firstList.size - 1 -> {
            // The excellent score is added only while the toggle tag is 1, so the tooltip matches
            // whether the excellent lines are currently drawn.
            firstList[i].zsdString + '\n' + (if (requireView().findViewById<TextView>(R.id.tv_excellent).tag == 1) {
              "个人认知积分：" + firstList[i].personalScore.toString() +
              "\n优秀学生认知积分：" + firstList[i].excellentScore.toString()
            } else "个人认知积分：" + firstList[i].personalScore.toString())
          }
          i <= firstList.size + secondList.size - 1 -> {
            secondList[i1].zsdString + '\n' + (if (requireView().findViewById<TextView>(R.id.tv_excellent).tag == 1) {
              "个人认知积分：" + secondList[i1].personalScore.toString() +
              "\n优秀学生认知积分：" + secondList[i1].excellentScore.toString()
            } else "个人认知积分：" + secondList[i1].personalScore.toString())
          }
          else -> {
            thirdList[i3].zsdString + '\n' + (if (requireView().findViewById<TextView>(R.id.tv_excellent).tag == 1) {
              "个人认知积分：" + thirdList[i3].personalScore.toString() +
              "\n优秀学生认知积分：" + thirdList[i3].excellentScore.toString()
            } else "个人认知积分：" + thirdList[i3].personalScore.toString())
          }
        }

      // The base class call comes after the text is set so the marker is measured and laid out
      // with its new content.
      super.refreshContent(e, highlight)
    }
  }
}
