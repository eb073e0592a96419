/*
 * Shows one student's vocabulary diagnosis for a knowledge-point area. It fetches a VocabularyInfo
 * over the network, fills a text summary and a pie chart from it, and opens word-list screens when
 * the user taps a number or a slice. initView must run first, because it sets the activity-scoped
 * PaperViewModel whose stuID feeds the request and every launched Intent. The server's conclusion
 * field picks the layout: 0 gives clickable counts and a three-slice solid chart, and any other
 * value gives a mastery percentage and a four-slice ring chart. The request's disposable is
 * cleared in onDestroyView, so its callbacks, which all call requireView, stop once the view is
 * gone.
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
import com.zenreren.znbkxx.teacher.model.data.VocabularyInfo
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel

import io.reactivex.disposables.CompositeDisposable

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class WordsCognitionFragment : BaseFragment(), OnChartValueSelectedListener {
    /**
     * Obtained with requireActivity() as the owner, so stuID is the host activity's value rather
     * than a per-fragment copy; stuID is the only field read here.
     */
    private lateinit var viewModel: PaperViewModel
    /**
     * Slice data and the colours list below are index-aligned: colour i paints entry i. Both are
     * cleared and refilled on every initPieChart call, so a repeated load does not stack slices.
     */
    private val pieEntries = ArrayList<PieEntry>()
    private val colors = ArrayList<Int>()
    private val disposables = CompositeDisposable()
    /**
     * Read once from the fragment arguments under "zsdarea", and null when no arguments were set.
     * It is sent as the ZsdArea request parameter and as the "zsd" extra of every screen launched
     * from here.
     */
    private val zsdArea: String? by lazy {
        arguments?.getString("zsdarea")
    }

    override fun initView(v: View) {
        // Must be assigned before getStuVocabulary and the click handlers run, since they read
        // viewModel.stuID; it is also registered to follow this fragment's lifecycle.
        viewModel = ViewModelProvider(requireActivity())[PaperViewModel::class.java]
        lifecycle.addObserver(viewModel)
        // The trail screen receives the same area and student id as the list screens opened from
        // the text links and chart.
        requireView().findViewById<TextView>(R.id.button).setOnClickListener {
            val intent = Intent(requireContext(), VocabTrailActivity::class.java)
            intent.putExtra("zsd", zsdArea);
            intent.putExtra("stuID", viewModel.stuID.value)
            startActivity(intent)
        }
        getStuVocabulary()
    }

    override fun onDestroyView() {
        // clear() disposes the pending request but leaves the container usable, so a later
        // initView on a recreated view can add a new request.
        disposables.clear()
        super.onDestroyView()
    }

    private fun getStuVocabulary() {
        disposables.add(BkApiMethods(requireContext()).getStuVocabulary(
            Ext.RZZD_URL,
            BkApiMethods.Paramas().apply {
                this["ZsdArea"] = zsdArea
                this["StuID"] =
                    viewModel.stuID.value
            }).subscribe({
            // Code 1 means success; any other code only shows the server's message as a toast and
            // leaves the views untouched.
            if (it.code == 1) {
                // A total of zero hides the content group in favour of the empty view and skips
                // both fill methods, which keeps them from dividing by totalWord.
                if (it.data.totalWord == 0) {
                    requireView().findViewById<Group>(R.id.group).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Group>(R.id.group).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                    initVocabInfo(it.data)
                    initPieChart(it.data)
                }
            } else {
                MyToast.showToast(it.message)
            }
        }, {
            // Timeouts and refused connections get the network message; every other throwable gets
            // the server message.
            MyToast.showToast(
                if (it is TimeoutException || it is SocketTimeoutException
                    || it is ConnectException
                ) {
                    getString(R.string.aibk_network_timeout)
                } else {
                    getString(R.string.aibk_server_sick)
                }
            )
        }))
    }

    private fun initVocabInfo(data: VocabularyInfo) {
        // Any non-zero conclusion shows the mastery percentage header; conclusion 0 falls to the
        // else branch with clickable counts instead.
        if (data.conclusion != 0) {

            requireView().findViewById<TextView>(R.id.tv_extra).visibility=View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_percent).visibility=View.VISIBLE


            requireView().findViewById<TextView>(R.id.tv_extra).text=Ext.TESTNAME+"必考词汇掌握率"
            // masterRate is a fraction. For example, 0.625 becomes 62.5 and prints as "62.5",
            // while 0.5 becomes 50.0, which stripTrailingZeros turns into 5E+1 and toPlainString
            // prints as "50".
            requireView().findViewById<TextView>(R.id.tv_percent).text=HtmlUtils.setText(getString(R.string.words_percent,BigDecimal(data.masterRate*100.0).setScale(1,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()))

            // Values 1, 2 and 3 pick the icon, label text and colour; any other non-zero value
            // changes only the two header lines above.
            when (data.conclusion) {
                1 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.aibk_icon_vocab_c)
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).text = "词汇量小"
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child)
                        .setTextColor(Color.parseColor("#ffd234"))
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).visibility =
                        View.VISIBLE
                    // Builds the not-mastered share and the remaining not-studied share, each
                    // rounded to one place. For example, with totalWord 200, totalUnGraspWord 50
                    // and masterRate 0.4, the first share is 25.0 and shows as "25"; the remainder
                    // is 100 − 25.0 − 40.0 = 35.0 and stays "35.0" because it is not stripped.
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).text =
                        HtmlUtils.setText(
                            "<font color='#ffd234'>" + BigDecimal(
                                data.totalUnGraspWord * 100.0 / data.totalWord
                            ).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros()
                                .toPlainString() + "%</font>" +
                                    Ext.TESTNAME + "必考词汇未掌握，<font color='#e1e1e1'>" + BigDecimal(
                                100
                            )
                                .subtract(
                                    BigDecimal(
                                        data.totalUnGraspWord * 100.0 / data.totalWord
                                    ).setScale(1, RoundingMode.HALF_UP)
                                ).subtract(BigDecimal(data.masterRate * 100.0).setScale(1, RoundingMode.HALF_UP)) + "%</font>" +
                                    Ext.TESTNAME + "必考词汇未学习噢~"
                        )
                    // tv_vocabinfo is made visible only by the conclusion-0 branch.
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo).visibility=View.GONE
                }
                2 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.aibk_icon_vocab_b)
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).text = "词汇量一般"
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child)
                        .setTextColor(Color.parseColor("#22d7bb"))
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).visibility =
                        View.VISIBLE
                    // Same two-part sentence as case 1; only the highlight colour differs.
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).text =
                        HtmlUtils.setText(
                            "<font color='#22d7bb'>" + BigDecimal(
                                data.totalUnGraspWord * 100.0 / data.totalWord
                            ).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros()
                                .toPlainString() + "%</font>" +
                                    Ext.TESTNAME + "必考词汇未掌握，<font color='#e1e1e1'>" + BigDecimal(
                                100
                            )
                                .subtract(
                                    BigDecimal(
                                        data.totalUnGraspWord * 100.0 / data.totalWord
                                    ).setScale(1, RoundingMode.HALF_UP)
                                ).subtract(BigDecimal(data.masterRate * 100.0).setScale(1, RoundingMode.HALF_UP)) + "%</font>" +
                                    Ext.TESTNAME + "必考词汇未学习噢~"
                        )
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo).visibility=View.GONE
                }
                3 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.aibk_icon_vocab_a)
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).text = "词汇量较大"
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_child)
                        .setTextColor(Color.parseColor("#2dbcff"))
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).visibility =
                        View.VISIBLE
                    // Only the mastered share is shown here, using the same one-decimal rounding
                    // as tv_percent.
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).text =
                        HtmlUtils.setText(
                            "<font color='#2dbcff'>" + BigDecimal(
                                data.masterRate * 100.0
                            ).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros()
                                .toPlainString() + "%</font>" +
                                    Ext.TESTNAME + "必考词汇已掌握了噢~"
                        )
                    requireView().findViewById<TextView>(R.id.tv_vocabinfo).visibility=View.GONE
                }
            }
        } else {
            // Conclusion 0 hides the percentage header and the sub lines and shows raw counts
            // whose numbers are tappable links.
            requireView().findViewById<TextView>(R.id.tv_extra).visibility=View.GONE
            requireView().findViewById<TextView>(R.id.tv_percent).visibility=View.GONE
            requireView().findViewById<ImageView>(R.id.iv_icon)
                .setImageResource(R.mipmap.aibk_icon_vocab_no)
            requireView().findViewById<TextView>(R.id.tv_vocabinfo_child).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_vocabinfo_sub).visibility = View.GONE
            val knownStr =
                data.totalGraspWord.toString()
            val vagueStr = data.totalUnGraspWord.toString()
            val unStudyStr = data.totalUnAssessWord.toString()
            requireView().findViewById<TextView>(R.id.tv_vocabinfo).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_vocabinfo)
                .setText(HtmlUtils.setText("熟练掌握词汇${knownStr}个，薄弱词汇${vagueStr}个；（尚有${unStudyStr}个词汇未采集到学习数据）"))
            val str = requireView().findViewById<TextView>(R.id.tv_vocabinfo).text
            // The fixed prefix before the first number contains no digits, so indexOf lands on the
            // first count right after that prefix.
            val index = str.indexOf(knownStr)
            val ss = SpannableString(str)
            // Offsets skip the fixed text between the numbers: "个，薄弱词汇" (6) and "个；（尚有" (5)
            addClickSpan(ss, "#22d7bb", index, index + knownStr.length, 0, data.totalGraspWord)
            // For example, with counts 120, 30 and 50, index is 6, so the three spans cover 6–9,
            // 15–17 and 22–24.
            addClickSpan(
                ss,
                "#ffd234",
                index + knownStr.length + 6,
                index + knownStr.length + 6 + vagueStr.length,
                1,
                data.totalUnGraspWord
            )
            addClickSpan(
                ss,
                "#e1e1e1",
                index + knownStr.length + 11 + vagueStr.length,
                index + knownStr.length + 11 + vagueStr.length + unStudyStr.length,
                2, data.totalUnAssessWord
            )
            // The spanned copy replaces the plain text; LinkMovementMethod is what routes taps on
            // the text to the ClickableSpans.
            requireView().findViewById<TextView>(R.id.tv_vocabinfo).text = ss
            requireView().findViewById<TextView>(R.id.tv_vocabinfo).movementMethod =
                LinkMovementMethod.getInstance()
        }
    }

    /**
     * Marks [start, end) as a coloured, underlined link. Types 0 and 1 open VocabListActivity with
     * that type as an extra, and type 2 opens UnStudyVocabListActivity. A count of zero makes the
     * tap do nothing.
     */
    private fun addClickSpan(
        spannable: SpannableString,
        color: String,
        start: Int,
        end: Int,
        type: Int,
        num: Int
    ) {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (num == 0) return
                val intent = Intent()
                intent.putExtra("type", type)
                intent.putExtra("zsd", zsdArea)
                intent.putExtra(
                    "stuID",
                    viewModel.stuID.value
                )
                if (type != 2) {
                    intent.setClass(
                        requireContext(),
                        VocabListActivity::class.java
                    )
                } else {
                    intent.setClass(
                        requireContext(),
                        UnStudyVocabListActivity::class.java
                    )
                }
                startActivity(intent)
            }

            // Replaces the default link colour with this span's own colour, so each count matches
            // its chart slice.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor(color)
                ds.isUnderlineText = true
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun initPieChart(data: VocabularyInfo) {
        // The conclusion-0 solid chart has one slice for each of the three counts used in the text
        // links.
        if (data.conclusion == 0) {
            pieEntries.clear()
            // The categories are sorted largest first, then added as second, largest, smallest.
            // sortedByDescending is stable, so ties keep the grasp, weak, unstudied order. For
            // example, 120, 30 and 50 sort to grasp, unstudied, weak and are drawn as unstudied,
            // grasp, weak.
            mapOf(
                "熟练掌握" to data.totalGraspWord,
                "薄弱" to data.totalUnGraspWord,
                "尚未学习" to data.totalUnAssessWord
            ).toList().sortedByDescending {
                (_, value) -> value
            }.also {
                pieEntries.add(PieEntry(it[1].second.toFloat(), it[1].first))
                colors.clear()
                // Each colour is chosen from its slice's label, so colours follow the categories
                // whatever position they land in; these are the same colours as the text links.
                colors.add(
                    Color.parseColor(when (it[1].first) {
                        "熟练掌握" -> "#22d7bb"
                        "薄弱" -> "#ffd234"
                        else -> "#e1e1e1"
                    })
                )

                pieEntries.add(PieEntry(it[0].second.toFloat(), it[0].first))
                colors.add(
                    Color.parseColor(when (it[0].first) {
                        "熟练掌握" -> "#22d7bb"
                        "薄弱" -> "#ffd234"
                        else -> "#e1e1e1"
                    })
                )

                pieEntries.add(PieEntry(it[2].second.toFloat(), it[2].first))
                colors.add(
                    Color.parseColor(when (it[2].first) {
                        "熟练掌握" -> "#22d7bb"
                        "薄弱" -> "#ffd234"
                        else -> "#e1e1e1"
                    })
                )

            }
            // Each share is rounded to a whole percent before subtracting, so this value plus the
            // two rounded shares is exactly 100. For example, 120/200 gives 60 and 30/200 gives
            // 15, leaving 25. The result has scale 0, so intValueExact does not throw.
            val unStudyPercent = BigDecimal(100).subtract(
                BigDecimal(data.totalGraspWord * 100.0 / data.totalWord).setScale(
                    0,
                    RoundingMode.HALF_UP
                )
            )
                .subtract(
                    BigDecimal(data.totalUnGraspWord * 100.0 / data.totalWord).setScale(
                        0,
                        RoundingMode.HALF_UP
                    )
                )

            PieChartManager(
                requireView().findViewById(R.id.chart_words_cognition),
                "words",
                unStudyPercent.intValueExact()
            ).showSolidPieChart(pieEntries, colors)
        } else {
            pieEntries.clear()
            mapOf(
                "听说" to data.lsGraspWord,
                "阅读" to data.rwGraspWord,
                "尚未学习" to data.totalUnAssessWord.toFloat(),
                "总" to (data.totalWord - data.lsGraspWord - data.rwGraspWord).toFloat()

            ).toList().sortedByDescending {
                (_, value) -> value
            }.also {
                // Slices are added in a fixed order (reading, unstudied, remainder, listening),
                // each with its own colour. Their labels carry the totals and are matched by
                // substring in onValueSelected.
                pieEntries.add(PieEntry(data.rwGraspWord, "阅读词汇总量${data.rwWord}个"))
                colors.clear()
                colors.add(Color.parseColor("#ffd234"))

                pieEntries.add(PieEntry(data.totalUnAssessWord.toFloat(), "尚未学习总词汇量${data.totalUnAssessWord}个"))
                colors.add(Color.parseColor("#e1e1e1"))

                // The remainder slice is totalWord minus both grasped counts; for example, 500 −
                // 80 − 150 = 270.
                pieEntries.add(PieEntry((data.totalWord - data.lsGraspWord - data.rwGraspWord), "总词汇量${data.totalWord}个"))
                colors.add(Color.parseColor("#2dbcff"))

                pieEntries.add(PieEntry(data.lsGraspWord, "听说词汇总量${data.lsWord}个"))
                colors.add(Color.parseColor("#22d7bb"))
            }

            PieChartManager(
                requireView().findViewById<PieChart>(R.id.chart_words_cognition),
                "words",
                0
            ).showRingPieChart(pieEntries, colors)
        }
        // Set for both chart kinds; onValueSelected tells them apart by label.
        requireView().findViewById<PieChart>(R.id.chart_words_cognition)
            .setOnChartValueSelectedListener(this)
    }

    /**
     * Routes a tapped slice by its label text to a list screen, always passing the area and
     * student id.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null) return
        val label = (e as PieEntry).label
        val intent = Intent()
        intent.putExtra("zsd", zsdArea)
        when {
            // Exact matches cover the solid chart's labels; the ring chart's labels embed counts
            // and are matched with contains below.
            label == "熟练掌握" -> {
                intent.setClass(
                    requireContext(),
                    VocabListActivity::class.java
                )
                intent.putExtra("type", 0)
            }
            label == "薄弱" -> {
                intent.setClass(
                    requireContext(),
                    VocabListActivity::class.java
                )
                intent.putExtra("type", 1)
            }
            // Here 2 and 3 select the listening and reading lists, whereas in addClickSpan type 2
            // opens the unstudied screen.
            label.contains("听说") -> {
                intent.setClass(
                    requireContext(),
                    VocabListActivity::class.java
                )
                intent.putExtra("type", 2)
            }
            label.contains("阅读") -> {
                intent.setClass(
                    requireContext(),
                    VocabListActivity::class.java
                )
                intent.putExtra("type", 3)
            }
            // This check must come before the 总词汇量 one, because the ring label "尚未学习总词汇量…"
            // contains both substrings. This branch adds no type extra.
            label.contains("尚未学习") -> {
                intent.setClass(
                    requireContext(),
                    UnStudyVocabListActivity::class.java
                )
            }
            label.contains("总词汇量") -> {
                intent.setClass(
                    requireContext(),
                    VocabListActivity::class.java
                )
                // Type -1 requests the list for the ring chart's total-vocabulary slice.
                intent.putExtra("type", -1)
            }
        }
        intent.putExtra(
            "stuID",
            viewModel.stuID.value
        )
        startActivity(intent)
    }

    override fun onNothingSelected() {
    }

    /**
     * Builds the same label text as the ring-chart entries, choosing by substring with 听说 checked
     * before 阅读 and the total as the fallback.
     */
    private fun getNum(str: String, data: VocabularyInfo): String {
        return when {
            str.contains("听说") -> {
                "听说词汇总量${data.lsWord}个"
            }
            str.contains("阅读") -> {
                "阅读词汇总量${data.rwWord}个"
            }
            else -> {
                "总词汇量${data.totalWord}个"
            }
        }
    }

    /**
     * The layout resource that holds every view id this fragment looks up through requireView().
     */
    override fun createLayout(): Int = R.layout.fragment_words_cognition


}
