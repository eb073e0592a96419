/*
 * Shows a student's grammar-mastery diagnosis for one knowledge area. It has a summary line, a pie
 * chart, and tappable numbers and slices that open grammar list screens. initView reads the
 * activity-scoped PaperViewModel for the student ID and calls getStuGrammar, which fetches the
 * statistics and, when allNum is nonzero, passes the same GrammarInfo to initGrammarInfo and then
 * initPieChart. Both methods branch on conclusion: zero gives a three-way count breakdown with
 * clickable numbers and a solid chart, while a graded value gives a verdict with a two-slice ring
 * chart. The fragment also listens for slice taps and maps each slice label back to a list screen.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.data.GrammarInfo
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel

import io.reactivex.disposables.CompositeDisposable

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * 语法认知
 */
class GrammarCognitionFragment : BaseFragment(), OnChartValueSelectedListener {
    /**
     * Activity-scoped, so it is shared with the host activity; stuID's value is read at each
     * request and click rather than being cached here.
     */
    private lateinit var viewModel: PaperViewModel
    /**
     * pieEntries and colors are parallel lists rebuilt by initPieChart: the color at index i
     * belongs to the entry at index i, so they are cleared and filled together.
     */
    private val pieEntries = mutableListOf<PieEntry>()
    private val colors = mutableListOf<Int>()
    /**
     * Holds the fetch subscription; it is cleared in onDestroyView so a late response does not
     * reach requireView() after the view is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read lazily from the "zsdarea" argument and forwarded to every opened screen under the "zsd"
     * key; it is null if the argument is absent.
     */
    private val zsdArea by lazy { arguments?.getString("zsdarea") }


    /**
     * Reuses the words-cognition layout; this fragment only changes its texts, icons and chart
     * data.
     */
    override fun createLayout(): Int = R.layout.fragment_words_cognition

    override fun initView(view: View) {
        viewModel = ViewModelProvider(requireActivity()).get(PaperViewModel::class.java)
        // Registers the view model as an observer of this fragment's lifecycle.
        lifecycle.addObserver(viewModel)
        requireView().findViewById<TextView>(R.id.button).text = "语法掌握率历史变化轨迹→"
        // The history screen receives the area and the student ID as they stand at tap time.
        requireView().findViewById<TextView>(R.id.button).setOnClickListener {
            startActivity(Intent(requireContext(), GrammarTrailActivity::class.java).apply {
                putExtra("zsd",zsdArea)
                putExtra("stuID",viewModel.stuID.value)
            })
        }
        // The request reads viewModel, so this call must stay after the assignment above.
        getStuGrammar()

    }

    override fun onDestroyView() {
        // clear() disposes the pending request but keeps the container usable, so a recreated view
        // can add a new one.
        disposables.clear()
        super.onDestroyView()
    }

    private fun getStuGrammar() {
        disposables.add(BkApiMethods(requireContext()).getStuGrammar(
            Ext.RZZD_URL, BkApiMethods.Paramas().apply {
                put("ZsdArea", zsdArea)
                put("StuID", viewModel.stuID.value)
            }).subscribe({
            // Code 1 marks success; any other code only shows the server's message and leaves the
            // views as they were.
            if (it.code == 1) {
                // An allNum of zero shows the empty hint instead of the content group, and it also
                // keeps both later methods, which divide by allNum, from running on zero.
                if (it.data.allNum == 0) {
                    requireView().findViewById<Group>(R.id.group).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                }else {
                    requireView().findViewById<Group>(R.id.group).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                    // Both calls read the same data: initGrammarInfo fills the text views and
                    // initPieChart fills the chart.
                    initGrammarInfo(it.data)
                    initPieChart(it.data)
                }


            } else {
                MyToast.showToast(it.message)
            }
        }, {
            // Timeouts and refused connections get the network-timeout message; every other error
            // gets the generic server message.
            MyToast.showToast(
                when(it){
                    is TimeoutException, is SocketTimeoutException,is ConnectException->
                        getString(R.string.aibk_network_timeout)
                    else-> getString(R.string.aibk_server_sick)
                }
            )


        }))
    }

    /**
     * 小结信息展示
     */
    private fun initGrammarInfo(data: GrammarInfo) {

        // A nonzero conclusion selects a graded verdict (1 weak, 2 average, 3 good, going by the
        // texts); zero selects the plain count breakdown in the else branch.
        if (data.conclusion != 0) {
            requireView().findViewById<TextView>(R.id.tv_extra).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_percent).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_extra).text =
                Ext.TESTNAME + "必考语法掌握率"
            // The percent is graspNum/allNum*100 rounded half-up to one decimal with trailing
            // zeros stripped: 7 of 20 gives 35.0 and shows "35", and 1 of 3 gives 33.3. The
            // BigDecimal is built from a double, so rounding acts on its exact binary value.
            requireView().findViewById<TextView>(R.id.tv_percent).text =
                HtmlUtils.setText(
                    getString(
                        R.string.words_percent,
                        BigDecimal(data.graspNum.toDouble() * 100 / data.allNum)
                            .setScale(1, BigDecimal.ROUND_HALF_UP)
                            .stripTrailingZeros().toPlainString()
                    )
                )

            // Each grade sets the icon, a colored headline and a sub line that names up to two
            // topics from graspStateList plus graspStateNum in the same color; a value outside
            // 1..3 leaves these views untouched.
            when (data.conclusion) {
                1 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.aibk_icon_grammar_c)

                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).text =
                        "语法知识薄弱"
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child)
                        .setTextColor(Color.parseColor("#ffd234"))
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).text =
                        HtmlUtils.setText(
                            Ext.TESTNAME + "常考的<b>" + (if (data.graspStateList.size > 1) {
                                data.graspStateList[0] + "、" + data.graspStateList[1]
                            } else {
                                data.graspStateList.firstOrNull().orEmpty()
                            }) + "</b>等<font color='#ffd234'>" + data.graspStateNum + "</font>个专题掌握较差~要努力噢！"
                        )

                    // The count breakdown view belongs to the zero-conclusion layout, so it is
                    // hidden here.
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo).visibility = View.GONE
                }
                2 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.aibk_icon_grammar_b)

                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).text =
                        "语法知识一般"
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child)
                        .setTextColor(Color.parseColor("#22d7bb"))

                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).text =
                        HtmlUtils.setText(
                            Ext.TESTNAME + "常考的<b>" + (if (data.graspStateList.size > 1) {
                                data.graspStateList[0] + "、" + data.graspStateList[1]
                            } else {
                                data.graspStateList.firstOrNull().orEmpty()
                            }) + "</b>等<font color='#22d7bb'>" + data.graspStateNum + "</font>个专题需巩固~要加油噢！"
                        )

                    requireView().findViewById<TextView>(R.id.tv_vocabinfo).visibility = View.GONE
                }
                3 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.aibk_icon_grammar_a)

                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).text =
                        "语法知识较好"
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child)
                        .setTextColor(Color.parseColor("#2dbcff"))

                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).text =
                        HtmlUtils.setText(
                            Ext.TESTNAME + "常考的<b>" + (if (data.graspStateList.size > 1) {
                                data.graspStateList[0] + "、" + data.graspStateList[1]
                            } else {
                                data.graspStateList.firstOrNull().orEmpty()
                            }) + "</b>等<font color='#2dbcff'>" + data.graspStateNum + "</font>个专题掌握较好~继续保持！"
                        )

                    requireView().findViewById<TextView>(R.id.tv_vocabinfo).visibility = View.GONE
                }
            }
        } else {
            // For a zero conclusion, the percentage and verdict views hide and the breakdown
            // sentence with three clickable counts appears.
            requireView().findViewById<TextView>(R.id.tv_extra).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_percent).visibility = View.GONE

            requireView().findViewById<ImageView>(R.id.iv_icon)
                .setImageResource(R.mipmap.aibk_icon_grammar_no)

            requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).visibility = View.GONE

            val skilledNum = data.graspNum.toString()
            val superficialNum = data.unGraspNum.toString()
            val unStudyNum = data.unAssessNum.toString()

            requireView().findViewById<TextView>(R.id.tv_vocabinfo).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_vocabinfo).text =
                HtmlUtils.setText("熟练掌握语法${skilledNum}个，薄弱语法${superficialNum}个；（尚有${unStudyNum}个语法未采集到学习数据）")

            // Counts are located by position in the shown text. The first count starts where
            // skilledNum first appears, and the sentence opens with letters only, so no earlier
            // digit can match.
            val startPosition =
                requireView().findViewById<TextView>(R.id.tv_vocabinfo).text.indexOf(skilledNum)
            val spannable =
                SpannableString(requireView().findViewById<TextView>(R.id.tv_vocabinfo).text)
            addClickSpan(
                spannable,
                "#22d7bb",
                startPosition,
                startPosition + skilledNum.length,
                0,
                data.graspNum
            )
            // The weak count starts 6 characters after the first count ends, which is the length
            // of "个，薄弱语法". For example, if skilledNum is "12" at index 6, it ends at 8 and the
            // weak count starts at 14.
            addClickSpan(
                spannable,
                "#ffd234",
                startPosition + skilledNum.length + 6,
                startPosition + skilledNum.length + 6 + superficialNum.length,
                1,
                data.unGraspNum
            )
            // The not-studied count starts 5 characters after the weak count, which is the length
            // of "个；（尚有". These offsets hold only while the sentence wording and the text returned
            // by HtmlUtils.setText keep exactly these characters.
            addClickSpan(
                spannable,
                "#e1e1e1",
                startPosition + skilledNum.length + 6 + superficialNum.length + 5,
                startPosition + skilledNum.length + 6 + superficialNum.length + 5 + unStudyNum.length,
                2,
                data.unAssessNum
            )
            // The spans are set on a copy. Assigning it back and setting LinkMovementMethod is
            // what lets the ClickableSpans respond to taps.
            requireView().findViewById<TextView>(R.id.tv_vocabinfo).text = spannable
            requireView().findViewById<TextView>(R.id.tv_vocabinfo).movementMethod =
                LinkMovementMethod.getInstance()
        }


    }

    /**
     * 为数字添加点击跳转
     */
    private fun addClickSpan(
        spannable: SpannableString,
        color: String,
        start: Int,
        end: Int,
        type: Int,
        num: Int
    ) {
        // Applies one tappable, colored, underlined range; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the span.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A zero count makes the link inert.
                if (num == 0) return
                val intent = Intent().apply {
                    putExtra("type", type)
                    putExtra("zsd", zsdArea)
                    putExtra("stuID", viewModel.stuID.value)
                }
                // Types 0 (mastered) and 1 (weak) open GrammarListActivity, and type 2 (not
                // studied) opens UnStudyTopicListActivity. Each receives the type, the area and
                // the student ID.
                if (type != 2) {
                    intent.setClass(requireContext(), GrammarListActivity::class.java)
                } else {
                    intent.setClass(requireContext(), UnStudyTopicListActivity::class.java)
                }

                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The color string is parsed on every draw, so it must be a valid #rrggbb string
                // or parseColor throws.
                ds.color = Color.parseColor(color)
                ds.isUnderlineText = true
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 饼图步骤
     */
    private fun initPieChart(data: GrammarInfo) {
        // For a zero conclusion, a solid chart gets three slices: mastered, weak and not studied
        // counts.
        if (data.conclusion == 0) {
            pieEntries.clear()

            // The pairs are sorted by count, largest first, then added as second-largest, largest,
            // smallest. For example, 5 mastered, 3 weak and 12 not studied sort to (尚未学习 12, 熟练掌握
            // 5, 薄弱 3) and yield slices 熟练掌握, 尚未学习, 薄弱. Ties keep map order because the sort is
            // stable.
            val map = mapOf<String, Float>(
                "熟练掌握" to data.graspNum.toFloat(),
                "薄弱" to data.unGraspNum.toFloat(),
                "尚未学习" to data.unAssessNum.toFloat()
            ).toList().sortedByDescending { it.second }


            pieEntries.add(
                PieEntry(
                    map[1].second,
                    map[1].first
                )
            )
            colors.clear()
            // The color follows the label, not the position, so each category keeps its color
            // wherever it lands.
            colors.add(
                Color.parseColor(
                    when (map[1].first) {
                        "熟练掌握" -> "#22d7bb"
                        "薄弱" -> "#ffd234"
                        else -> "#e1e1e1"
                    }
                )
            )

            pieEntries.add(PieEntry(map[0].second, map[0].first))
            colors.add(
                Color.parseColor(
                    when (map[0].first) {
                        "熟练掌握" -> "#22d7bb"
                        "薄弱" -> "#ffd234"
                        else -> "#e1e1e1"
                    }
                )
            )


            pieEntries.add(
                PieEntry(
                    map[2].second,
                    map[2].first
                )
            )
            colors.add(
                Color.parseColor(
                    when (map[2].first) {
                        "熟练掌握" -> "#22d7bb"
                        "薄弱" -> "#ffd234"
                        else -> "#e1e1e1"
                    }
                )
            )

            // blue is 100 minus the rounded mastered percent minus the rounded weak percent, so
            // the three whole-number parts sum to 100. For example, 5 and 3 of 20 give 100-25-15 =
            // 60. Both percents are rounded to scale 0, so intValueExact has no fraction to
            // reject.
            val blue = BigDecimal(100)
                .subtract(
                    BigDecimal((data.graspNum.toDouble() * 100 / data.allNum).toDouble()).setScale(
                        0,
                        RoundingMode.HALF_UP
                    )
                ).subtract(
                    BigDecimal((data.unGraspNum.toDouble() * 100 / data.allNum).toDouble()).setScale(
                        0,
                        RoundingMode.HALF_UP
                    )
                )

            PieChartManager(
                requireView().findViewById<PieChart>(R.id.chart_words_cognition),
                "grammar",
                blue.intValueExact()
            )
                .showSolidPieChart(pieEntries, colors)
        } else {
            // For a graded conclusion, the ring chart holds the mastered count and the remainder
            // allNum minus graspNum, labeled "已掌握" and "语法" plus a count. For example, 7 of 20
            // gives a slice of 7 labeled "已掌握7" and a slice of 13 labeled "语法20".
            pieEntries.clear()

            pieEntries.add(PieEntry(data.graspNum.toFloat(), "已掌握" + data.graspNum))
            colors.clear()
            colors.add(Color.parseColor("#22d7bb"))

            pieEntries.add(
                PieEntry(
                    (data.allNum.toFloat() - data.graspNum),
                    "语法" + data.allNum
                )
            )
            colors.add(Color.parseColor("#2dbcff"))

            PieChartManager(
                requireView().findViewById(R.id.chart_words_cognition),
                "grammar",
                0
            )
                .showRingPieChart(pieEntries, colors)
        }

        // Set after either chart so that slice taps reach onValueSelected.
        requireView().findViewById<PieChart>(R.id.chart_words_cognition)
            .setOnChartValueSelectedListener(this)

    }

    /**
     * Routes by slice label: solid-chart labels are matched exactly, and ring-chart labels, which
     * carry counts, are matched with contains. 熟练掌握 maps to type 0, 薄弱 to 1, the ring's mastered
     * slice to 2 and the ring's total slice to -1, all opening GrammarListActivity. 尚未学习 opens
     * UnStudyTopicListActivity and is the only branch that passes the student ID.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // The chart only holds entries from the PieEntry lists built in initPieChart.
        val curpie = e as PieEntry
        val intent = Intent().apply {
            putExtra("zsd",zsdArea)
        }

        when {
            curpie.label == "熟练掌握" -> {
                intent.setClass(requireContext(), GrammarListActivity::class.java)
                intent.putExtra("type", 0)
            }
            curpie.label == "薄弱" -> {
                intent.setClass(requireContext(), GrammarListActivity::class.java)
                intent.putExtra("type", 1)
            }
            curpie.label.contains("已掌握") -> {
                intent.setClass(requireContext(), GrammarListActivity::class.java)
                intent.putExtra("type", 2)
            }
            curpie.label == "尚未学习" -> {
                intent.setClass(requireContext(), UnStudyTopicListActivity::class.java)
                intent.putExtra("stuID",viewModel.stuID.value)
            }
            curpie.label.contains("语法") -> {
                intent.setClass(requireContext(), GrammarListActivity::class.java)
                intent.putExtra("type", -1)
            }
        }
        startActivity(intent)
    }

    /**
     * Clearing a selection triggers no action.
     */
    override fun onNothingSelected() {
    }


}
