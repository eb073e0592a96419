/*
 * Shows a student's grammar diagnosis. Each time the activity starts it requests the summary
 * through MarkViewModel. When the response code is 1, initData fills the header widgets and
 * initChart plots the per-topic score rates as a bar chart; any other code shows the server
 * message as a toast, and a failed request shows a network or server error toast. The loading
 * dialog opens before the request and is dismissed on each of these outcomes. xLabels and
 * barEntries are rebuilt on every load, and markerHandler holds at most one pending v_tag move.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.GrammarTopicRate
import com.zenreren.znbkxx.teacher.model.StuGrammarInfo

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

import kotlinx.android.synthetic.main.activity_grammar_cognitive.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class GrammarCognitiveActivity : BaseActivity() {

    private val viewModel by viewModel<MarkViewModel>()

    /**
     * Axis labels and bar entries, aligned by topic index; both are cleared at the top of
     * initChart so a repeated onStart does not append to the previous load.
     */
    private val xLabels = mutableListOf<String>()
    private val barEntries = mutableListOf<BarEntry>()
    /**
     * Posts the delayed v_tag move; its queue is cleared before each new post and in onDestroy.
     */
    private val markerHandler = Handler()

    override fun setLayout() = R.layout.activity_grammar_cognitive

    override fun initView() {
        iv_back.setOnClickListener { finish() }
        tv_study_plan.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    StudyPlanActivity::class.java
                ).putExtra("type", 1)
            )
        }
    }

    /**
     * Reloading here rather than in initView refreshes the data whenever the user returns to this
     * screen, for example from StudyPlanActivity.
     */
    override fun onStart() {
        super.onStart()
        loadingDialog.show()
        viewModel.getStuGrammer().doOnSubscribe {
        }.bindLifeCycle(this).subscribe({
            // Code 1 is the only success case, and it.data is read only inside this branch.
            if (it.code == 1) {
                initData(it.data)

                initChart(it.data.grammarTopicRateList)
            } else {
                MyToast.showToast(it.message)
            }
            loadingDialog.dismiss()
        }, {
            // Timeouts and connection failures map to the network-timeout string; every other
            // error maps to the server-error string.
            val msg = when (it) {
                is TimeoutException, is SocketTimeoutException, is ConnectException -> getString(R.string.aibk_network_timeout)
                else -> getString(R.string.aibk_server_sick)
            }
            MyToast.showToast(msg)
            loadingDialog.dismiss()
        })
    }

    private fun initChart(data: List<GrammarTopicRate>) {

        BarChartManager(chart)

        barEntries.clear()
        xLabels.clear()
        // Each topic rate is scaled by 100 and rounded to a whole number for the bar height at x =
        // index, e.g. 0.456 becomes 45.6, then 46, then 46f.
        data.forEachIndexed { index, grammarTopicRate ->
            val rate = grammarTopicRate.u_TopicScoreRate.multiply(BigDecimal(100))
                .setScale(0, RoundingMode.HALF_UP).toPlainString().toFloat()
            barEntries.add(BarEntry(index.toFloat(), rate))

            var name = grammarTopicRate.u_TopicName

            // Names longer than five characters break after the fifth, so a seven-character name
            // becomes five characters, a newline, then two.
            if (name.length > 5) {
                name = name.substring(0, 5) + "\n" + name.substring(5, name.length)
            }

            xLabels.add(name)
        }

        chart.apply {
            setExtraOffsets(24f, 12f, 24f, 0f)

            xAxisRenderer = CustomXAxisRenderer(
                viewPortHandler,
                xAxis,
                getTransformer(YAxis.AxisDependency.LEFT)
            )
            extraBottomOffset = 40f

            xAxis.apply {
                // Padding the range by half a unit on each side centres bar i on x = i; with 3
                // topics the axis runs from -0.5 to 2.5.
                axisMinimum = -0.5f
                axisMaximum = data.size - 0.5f
                // One label per topic; IndexAxisValueFormatter maps each x index back to its
                // string in xLabels.
                setLabelCount(xLabels.size, false)
                valueFormatter = IndexAxisValueFormatter(xLabels)
            }
            axisLeft.apply {
                axisMinimum = 0f
                setDrawAxisLine(false)
                setDrawGridLines(true)
                gridColor = Color.parseColor("#8097b1")
                setDrawLabels(false)
                enableGridDashedLine(4f, 2f, 0f)
            }
            //最多展示5个条目
            if (data.size > 5) {
                setVisibleXRangeMaximum(5f)
            }
        }

        BarDataSet(barEntries, "").apply {
            // Alpha 0 leaves a tapped bar without a visible highlight.
            highLightAlpha = 0
            BarData(this).apply {
                // Bar width is in x-axis units, so each bar fills 16/92 (about 0.17) of its
                // one-unit slot.
                barWidth = 16 / 92f
                setValueTextColor(Color.parseColor("#0099ff"))
                setValueTextSize(13f)
                chart.data = this
            }
        }
        chart.animateXY(1000, 1000)
    }

    private fun initData(info: StuGrammarInfo) {
        tv_name.text = "整体语法情况"
        // Conclusions 1, 2 and 0 each pick their own icon; any other value falls through to
        // aibk_icon_prefer.
        val logoRes = when (info.conclusion) {
            1 -> R.mipmap.aibk_icon_weak
            2 -> R.mipmap.icon_comon
            0 -> R.mipmap.icon_no_conclusion
            else -> R.mipmap.aibk_icon_prefer
        }
        iv_logo.setImageResource(logoRes)
        // The label rounds half up, as does the progress bar below. For
        // example, a rate of 0.876 shows "88" and fills the bar to 88.
        ValueAnimator.ofInt(0, info.grammarScoreRate.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toInt()).apply {
            duration = 1000
            addUpdateListener {
                tv_score_rate.text = (it.animatedValue as Int).toString()
            }
            start()
        }
        tv_score_rate.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        tv_percent.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")

        // This uses the same HALF_UP rounding as the text
        // above.
        ValueAnimator.ofInt(0, info.grammarScoreRate.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toInt()).apply {
            duration = 1000
            addUpdateListener {
                pb_score_rate.progress = it.animatedValue as Int
            }
            start()
        }

        // The span enlarges only the rank digits, which begin after the one-character prefix; for
        // rank 12 the text is four characters and the span covers indices 1 to 3, the two digits,
        // at 24 dip.
        SpannableString("第" + info.rankIndex + "名").apply {
            setSpan(
                AbsoluteSizeSpan(24, true),
                1,
                info.rankIndex.toString().length + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            tv_rank.text = this
        }
        tv_rank.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        // A change of zero or more shows the up arrow and green icon; only a negative change shows
        // the down arrow and red icon.
        if (info.grammarChangeRate.toFloat() >= 0) {
            tv_arrow.text = "↑"
            imageView46.setImageResource(R.mipmap.aibk_icon_vocab_green)
        } else {
            tv_arrow.text = "↓"
            imageView46.setImageResource(R.mipmap.aibk_icon_vocab_red)
        }
        // Only the magnitude is shown because the arrow carries the sign, e.g. -0.034 becomes
        // -3.4, rounds to -3, and shows "3%". toPlainString keeps a value of 10 as "10" after
        // stripTrailingZeros.
        tv_last_week.text = info.grammarChangeRate.multiply(BigDecimal(100))
            .setScale(0, RoundingMode.HALF_UP).abs().stripTrailingZeros().toPlainString() + "%"
        tv_last_week.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")


        // compareTo is used rather than equals so that 0 and 0.00 both count as zero and hide the
        // group.
        if (info.excellentStuGrammarScoreRate.compareTo(BigDecimal.ZERO) == 0) {
            group.visibility = View.GONE
        } else {
            group.visibility = View.VISIBLE
            tv_excellent_score_rate.text =
                info.excellentStuGrammarScoreRate.multiply(BigDecimal(100))
                    .setScale(0, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString() + "%"
            tv_excellent_score_rate.typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            // Clearing the queue first stops a second load from leaving two pending moves.
            markerHandler.removeCallbacksAndMessages(null)
            // pb_score_rate.width is read when the post runs, 1000 ms later. The margin is the
            // rate times that width, e.g. 0.8 on a 500 px bar gives 400 px.
            markerHandler.postDelayed({
                v_tag.apply {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.marginStart =
                        (info.excellentStuGrammarScoreRate.toFloat() * pb_score_rate.width).toInt()
                    setLayoutParams(layoutParams)
                }
            }, 1000)
        }


        cpb_score_rate_a.setValue(info.firstScoreRate * 100)
        cpb_score_rate_b.setValue(info.secondScoreRate * 100)
        cpb_score_rate_c.setValue(info.thirdScoreRate * 100)
    }

    override fun onDestroy() {
        // Dropping the pending post keeps the v_tag update from running after the activity is
        // destroyed.
        markerHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun isNeedToolBar() = false
}
