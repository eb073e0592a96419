/*
 * Shows a student's vocabulary diagnosis. Each onStart shows a loading dialog and fetches the
 * vocabulary statistics through MarkViewModel. On success, initData fills the screen with a
 * conclusion icon, count-up animations, quarter tick labels, the rank, the weekly change and the
 * excellent-score marker. Failures show a toast chosen by exception type, and both paths dismiss
 * the dialog. markerHandler is shared by initData and onDestroy, so at most one marker placement
 * is ever pending and it is dropped when the activity is destroyed.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.StuVocabularyInfo
import com.zenreren.znbkxx.teacher.widget.CircleProgressBar

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

import org.koin.androidx.viewmodel.ext.android.getViewModel

class VocabCognitiveActivity : BaseActivity() {

    override fun setLayout() = R.layout.activity_vocab_cognitive
    override fun isNeedToolBar() = false
    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_study_plan).setOnClickListener {
            startActivity(
                Intent(
                    this@VocabCognitiveActivity,
                    StudyPlanActivity::class.java
                ).putExtra("type", 0)
                    .putExtra("zsdArea", Ext.ZSD_AREA)
            )
        }
    }

    /**
     * Built on first use without locking, so it must only be read on the main thread, where
     * onStart runs.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MarkViewModel>() }
    /**
     * The no-argument Handler binds to the thread that constructs the activity, the main thread,
     * so posted tasks can touch views.
     */
    private val markerHandler = Handler()

    /**
     * This runs every time the activity becomes visible, so returning to the screen repeats the
     * request and replays every animation.
     */
    override fun onStart() {
        super.onStart()
        loadingDialog.show()
        viewModel.getStuVocabulary().doOnSubscribe {

        }.bindLifeCycle(this).subscribe({
            // Only code 1 counts as success; any other code shows the server's message and leaves
            // the views as they were.
            if (it.code == 1) {
                initData(it.data)
            } else {
                MyToast.showToast(it.message)
            }
            loadingDialog.dismiss()
        }, {
            // Timeouts and refused connections get the network string; every other error, parsing
            // failures included, gets the server string.
            MyToast.showToast(
                when (it) {
                    is TimeoutException, is SocketTimeoutException, is ConnectException -> {
                        getString(R.string.aibk_network_timeout)
                    }
                    else -> {
                        getString(R.string.aibk_server_sick)
                    }
                }
            )
            loadingDialog.dismiss()
        })
    }

    private fun initData(data: StuVocabularyInfo) {
        val logoIv = findViewById<ImageView>(R.id.iv_logo)
        logoIv.setImageResource(
            when (data.conclusion) {
                0 -> {
                    R.mipmap.icon_no_conclusion
                }
                1 -> {
                    R.mipmap.aibk_icon_weak
                }
                2 -> {
                    R.mipmap.icon_comon
                }
                else -> {
                    R.mipmap.aibk_icon_prefer
                }
            }
        )
        val titleTv = findViewById<TextView>(R.id.tv_name)
        titleTv.text = "整体词汇情况"
        val totalTv = findViewById<TextView>(R.id.tv_total)
        totalTv.text = "(总共${data.vocabularyTotalCount}个)"
        val graspTv = findViewById<TextView>(R.id.tv_grasp)
        val valueAnimator = ValueAnimator.ofInt(0, data.masteredCount)
        valueAnimator.duration = 1000
        valueAnimator.addUpdateListener {
            graspTv.text = (it.animatedValue as Int).toString()
        }
        valueAnimator.start()

        graspTv.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        // The tick labels mark a quarter, a half and three quarters of the total, rounded HALF_UP.
        // For example, a total of 10 gives 2.5, 5 and 7.5, shown as 3, 5 and 8. Dividing an
        // integer by 2 or 4 always terminates, so divide never throws here.
        findViewById<TextView>(R.id.tv_num1).text =
            BigDecimal(data.vocabularyTotalCount).divide(BigDecimal(4)).setScale(
                0,
                BigDecimal.ROUND_HALF_UP
            ).toPlainString()
        findViewById<TextView>(R.id.tv_num2).text =
            BigDecimal(data.vocabularyTotalCount).divide(BigDecimal(2)).setScale(
                0,
                BigDecimal.ROUND_HALF_UP
            ).toPlainString()
        findViewById<TextView>(R.id.tv_num3).text =
            BigDecimal(3 * data.vocabularyTotalCount).divide(BigDecimal(4)).setScale(
                0,
                BigDecimal.ROUND_HALF_UP
            ).toPlainString()
        findViewById<TextView>(R.id.tv_num4).text = data.vocabularyTotalCount.toString()

        // Integer division truncates, and a vocabularyTotalCount of 0 gives 0. For example, 37
        // mastered of 120 gives 3700 / 120 = 30.
        val pbValueAnimator =
            ValueAnimator.ofInt(0, if (data.vocabularyTotalCount == 0) 0 else data.masteredCount * 100 / data.vocabularyTotalCount)
        pbValueAnimator.duration = 1000
        pbValueAnimator.addUpdateListener {
            findViewById<ProgressBar>(R.id.pb_vocab).progress = it.animatedValue as Int
        }
        pbValueAnimator.start()


        // The label counts up to the score rate as a whole percentage, using the same rounding as
        // the second bar below.
        val pbSeRateValueAnimator =
            ValueAnimator.ofInt(
                0,
                (data.vocabularyScoreRate * BigDecimal(100)).setScale(
                    0,
                    RoundingMode.HALF_UP
                ).toInt()
            )
        pbSeRateValueAnimator.duration = 1000
        pbSeRateValueAnimator.addUpdateListener {
            findViewById<TextView>(R.id.tv_score_rate).text = (it.animatedValue as Int).toString()
        }
        pbSeRateValueAnimator.start()

        findViewById<TextView>(R.id.tv_score_rate).typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        findViewById<TextView>(R.id.tv_percent).typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")

        // This rounds HALF_UP, as the text above does. For example, a rate of 0.456 gives
        // 45.6, so the label and the bar both show 46.
        val pbSeRateSecondValueAnimator =
            ValueAnimator.ofInt(
                0,
                (data.vocabularyScoreRate * BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toInt()
            )
        pbSeRateSecondValueAnimator.duration = 1000
        pbSeRateSecondValueAnimator.addUpdateListener {
            findViewById<ProgressBar>(R.id.pb_score_rate).progress = it.animatedValue as Int
        }
        pbSeRateSecondValueAnimator.start()

        // The span covers the characters from index 1 up to the end of the rank digits. For
        // example, rank 12 gives "第12名", and the span over indices 1 to 3 enlarges "12" to 24dp.
        val nameString = SpannableString("第${data.rankIndex}名")
        nameString.setSpan(
            AbsoluteSizeSpan(24, true),
            1, data.rankIndex.toString().length + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        findViewById<TextView>(R.id.tv_rank).text = nameString
        findViewById<TextView>(R.id.tv_rank).typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        // A change of exactly zero is shown as a rise.
        if (data.vocalChangeRate.toFloat() >= 0) {
            findViewById<TextView>(R.id.tv_arrow).text = "↑"
            findViewById<ImageView>(R.id.imageView46).setImageResource(R.mipmap.aibk_icon_vocab_green)
        } else {
            findViewById<TextView>(R.id.tv_arrow).text = "↓"
            findViewById<ImageView>(R.id.imageView46).setImageResource(R.mipmap.aibk_icon_vocab_red)
        }
        // The arrow already carries the sign, so the value is shown without it. For example,
        // -0.053 becomes -5.3, rounds to -5 and shows "5%". toPlainString keeps 100 from printing
        // as "1E+2" after stripTrailingZeros.
        findViewById<TextView>(R.id.tv_last_week).text =
            "${data.vocalChangeRate.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).abs().stripTrailingZeros().toPlainString()}%"

        findViewById<TextView>(R.id.tv_last_week).typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        // compareTo ignores scale, so 0 and 0.00 both count as zero and hide the group, which
        // equals would not do.
        if (data.excellentStuVocalScoreRate.compareTo(BigDecimal.ZERO) == 0) {
            findViewById<Group>(R.id.group8).visibility = View.GONE
        } else {
            findViewById<Group>(R.id.group8).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_excellent_score_rate).text =
                "${data.excellentStuVocalScoreRate.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()}%"
            findViewById<TextView>(R.id.tv_excellent_score_rate).typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            // Place the excellent-score marker once the progress bar has its width
            markerHandler.removeCallbacksAndMessages(null)
            // The one-second delay matches the animation duration. The margin is the rate times
            // the bar's pixel width. For example, 0.8 on a 500px bar gives 400px. A bar that has
            // not been laid out yet has width 0, which leaves the marker at the start.
            markerHandler.postDelayed({
                val layoutParams = findViewById<View>(R.id.v_tag).layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart =
                    (data.excellentStuVocalScoreRate.toFloat() * (findViewById<ProgressBar>(R.id.pb_score_rate).width)).toInt()
                findViewById<View>(R.id.v_tag).layoutParams = layoutParams
            }, 1000)
        }

        // Unlike the bars above, these values are scaled by 100 but not rounded.
        findViewById<CircleProgressBar>(R.id.cpb_score_rate_a).setValue(
            data.firstScoreRate * 100f)
        findViewById<CircleProgressBar>(R.id.cpb_score_rate_b).setValue(
            data.secondScoreRate * 100f)
        findViewById<CircleProgressBar>(R.id.cpb_score_rate_c).setValue(
            data.thirdScoreRate * 100f)

    }

    override fun onDestroy() {
        // This drops any pending marker task, so it cannot look up views after the activity is
        // destroyed.
        markerHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
