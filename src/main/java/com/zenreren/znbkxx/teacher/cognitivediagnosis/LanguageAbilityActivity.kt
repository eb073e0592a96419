/*
 * Shows a student's language-ability diagnosis: each time the screen starts it fetches data
 * through the view model, fills the conclusion icons, labels and class/grade rank, then draws a
 * grouped bar chart of per-skill scores. The three entry lists and the label list are fields
 * because initChart fills them and MyMarkView later reads them by index when a bar is tapped.
 * initChart clears them before refilling, so a repeat start rebuilds the chart instead of
 * appending to it. The loading dialog is shown before the request and dismissed on both the
 * success and the error path.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.CognitiveAbility
import com.zenreren.znbkxx.teacher.model.StuLanguageInfo

import java.math.BigDecimal

import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageAbilityActivity : BaseActivity() {

    /**
     * Injected through Koin; supplies the request that onStart subscribes to.
     */
    private val viewModel: MarkViewModel by viewModel()

    /**
     * personal, total and excellent hold one entry per skill in the same order as xLabels, so a
     * single index identifies one skill across all four lists.
     */
    private val personal = mutableListOf<BarEntry>()
    private val total = mutableListOf<BarEntry>()
    private val excellent = mutableListOf<BarEntry>()
    private val xLabels = mutableListOf<String>()

    override fun setLayout(): Int {
        return R.layout.activity_language_ability
    }

    override fun isNeedToolBar(): Boolean {
        return false
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    /**
     * Runs on every start, not only on creation, so returning to the screen fetches and redraws
     * again.
     */
    override fun onStart() {
        super.onStart()
        loadingDialog.show()
        viewModel.getStuLanguage()
            .doOnSubscribe {}
            .bindLifeCycle(this)
            .subscribe({
                // Code 1 marks success; any other code only shows the server message and leaves
                // the views as they were.
                if (it.code == 1) {
                    initData(it.data)
                    //========================柱状图--start--================================
                    initChart(it.data.detailInfo.cognitiveAbilityList)
                    //========================柱状图--end--================================

                } else {
                    MyToast.showToast(it.message)
                }
                loadingDialog.dismiss()
            }, {
                loadingDialog.dismiss()
                // Request or parsing failure: the toast shows the throwable's message.
                MyToast.showToast(it.message)
            })
    }

    /**
     * 柱状图初始化数据
     */
    private fun initChart(abilityList: MutableList<CognitiveAbility>) {
        //====假数据
        if(abilityList.size == 0){
            // With no skills returned, four zero-score placeholders (listening, speaking, reading,
            // writing) are added in place to the list from the response, so the chart still has
            // four labelled groups.
            val ability1 = CognitiveAbility(0f,0f,"听力能力",0f)
            val ability2 = CognitiveAbility(0f,0f,"口语能力",0f)
            val ability3 = CognitiveAbility(0f,0f,"阅读能力",0f)
            val ability4 = CognitiveAbility(0f,0f,"写作能力",0f)

            abilityList.add(ability1)
            abilityList.add(ability2)
            abilityList.add(ability3)
            abilityList.add(ability4)
        }
        //自定义实现的BarChartManager
        val barChartManager = BarChartManager(findViewById(R.id.chart))
        //y轴的数据集合
        var indexPosition = 0
        xLabels.clear()
        personal.clear()
        total.clear()
        excellent.clear()
        // Each entry takes the list index as its x value; groupBars later shifts these x values to
        // place the three bars of a skill side by side.
        abilityList.forEach {
            val personalBarEntry = BarEntry(indexPosition.toFloat(), it.perSkillScore)
            val totalBarEntry = BarEntry(indexPosition.toFloat(), it.totalSkillScore)
            val excellentBarEntry = BarEntry(indexPosition.toFloat(), it.excellentSkillScore)
            // A skill with all three scores at zero, such as each placeholder, gets the low icon
            // on its class entry.
            if(it.perSkillScore == 0f && it.totalSkillScore == 0f && it.excellentSkillScore == 0f){
                totalBarEntry.icon = ResourcesCompat.getDrawable(resources,R.mipmap.aibk_icon_low,null)
            }
            personal.add(personalBarEntry)
            total.add(totalBarEntry)
            excellent.add(excellentBarEntry)
            xLabels.add(it.skillName)
            indexPosition++
        }

        findViewById<BarChart>(R.id.chart).apply {
            setExtraOffsets(20F, 8F, 20F, 28F)
            xAxis.apply {
                // The range from -0.5 to size - 0.5 matches the groups laid out by groupBars, so
                // skill i is centred on x = i; with four skills the axis runs from -0.5 to 3.5.
                axisMinimum = -0.5F
                axisMaximum = abilityList.size - 0.5F
                setLabelCount(xLabels.size)
                valueFormatter = IndexAxisValueFormatter(xLabels)
            }
            axisLeft.apply {
                setDrawGridLines(true)
                // Grid lines fall every 25 points (0, 25, 50, 75, 100); the maximum of 108 leaves
                // room above the 100 line.
                granularity = 25F
                axisMaximum = 108F
                gridColor = Color.parseColor("#8097b1")
                enableGridDashedLine(4F, 2F, 0F)
            }
            //初始化BarDataSet
            val chartDataSet = BarDataSet(personal, "").apply {
                setGradientColor(Color.parseColor("#2de4ff"), Color.parseColor("#009cff"))
                highLightAlpha = 0
                // Only the class data set stays highlightable, so a tap selects the middle bar,
                // whose x the marker rounds back to the skill index.
                isHighlightEnabled = false
            }
            //初始化BarDataSet
            val chartDataSet1 = BarDataSet(total, "").apply {
                setGradientColor(Color.parseColor("#ffd800"), Color.parseColor("#ff9900"))
                highLightAlpha = 0
            }
            //初始化BarDataSet
            val chartDataSet2 = BarDataSet(excellent, "").apply {
                setGradientColor(Color.parseColor("#56ee53"), Color.parseColor("#05cc00"))
                highLightAlpha = 0
                isHighlightEnabled = false
            }
            chartDataSet.setDrawIcons(true)

            //将需要显示的其他相关信息加入BarData
            val barData = BarData(chartDataSet, chartDataSet1, chartDataSet2)
            barData.setDrawValues(false)
            //设置柱子宽度
            barData.barWidth = 0.111111111f
            data = barData

            marker = MyMarkView(this@LanguageAbilityActivity, R.layout.view_language_ability).apply {
                setChartView(this@LanguageAbilityActivity.findViewById<BarChart>(R.id.chart))
            }

            // Each group is groupSpace + 3 × (barWidth + barSpace) = 7/12 + 3 × (1/9 + 1/36) = 1 x
            // unit wide, starting at -0.5, so group i spans i - 0.5 to i + 0.5. Within group 0 the
            // bar centres land at about -0.139, 0 and 0.139, which puts the class bar on the whole
            // index.
            groupBars(-0.5f, 0.58333333333333333f, 0.02777777777777777777777777777778f)
            animateXY(1000, 1000)
        }
    }

    /**
     * Popup for the highlighted bar that shows all three scores of its skill, looked up in the
     * activity's lists by rounded x rather than read from the tapped entry alone.
     */
    inner class MyMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // groupBars leaves the class bar's x within a rounding error of the whole index, and
            // rounding maps it back to the list index used below.
            val n = Math.round((e as BarEntry).x).toFloat()
            // A BigDecimal built from the float's string drops trailing zeros: 85.0 shows as 85,
            // while 72.5 stays 72.5.
            findViewById<TextView>(R.id.tv_personal).text = BigDecimal(personal[n.toInt()].y.toString()).stripTrailingZeros().toPlainString()
            findViewById<TextView>(R.id.tv_class).text = BigDecimal(total[n.toInt()].y.toString()).stripTrailingZeros().toPlainString()
            findViewById<TextView>(R.id.tv_excellent).text = BigDecimal(excellent[n.toInt()].y.toString()).stripTrailingZeros().toPlainString()
            super.refreshContent(e, highlight)
        }
    }

    /**
     * The codes tl, ky, zh, yd and xz each pick the icon and label for their own row through
     * initConclusionBg and initConclusionText.
     */
    private fun initData(data: StuLanguageInfo) {
        findViewById<ImageView>(R.id.iv_listen).setImageResource(initConclusionBg(data.conclusion.tl))
        findViewById<ImageView>(R.id.iv_spoken).setImageResource(initConclusionBg(data.conclusion.ky))
        findViewById<ImageView>(R.id.iv_zh).setImageResource(initConclusionBg(data.conclusion.zh))
        findViewById<ImageView>(R.id.iv_read).setImageResource(initConclusionBg(data.conclusion.yd))
        findViewById<ImageView>(R.id.iv_write).setImageResource(initConclusionBg(data.conclusion.xz))
        findViewById<TextView>(R.id.tv_listen).text = initConclusionText(data.conclusion.tl)
        findViewById<TextView>(R.id.tv_spoken).text = initConclusionText(data.conclusion.ky)
        findViewById<TextView>(R.id.tv_zh).text = initConclusionText(data.conclusion.zh)
        findViewById<TextView>(R.id.tv_read).text = initConclusionText(data.conclusion.yd)
        findViewById<TextView>(R.id.tv_write).text = initConclusionText(data.conclusion.xz)
        // A class rank of 0 hides the whole rank group, grade rank included; otherwise both ranks
        // are shown.
        if (data.detailInfo.classRank == 0) {
            findViewById<Group>(R.id.group9).visibility = View.GONE
        } else {
            findViewById<Group>(R.id.group9).visibility = View.VISIBLE
            val spannableString1 = SpannableString("第${data.detailInfo.classRank}名")
            // The span covers only the digits: for rank 12 the text is 第12名, and characters 1 up
            // to 3 (exclusive) are set at 24 dp.
            spannableString1.setSpan(
                AbsoluteSizeSpan(24, true),
                1,
                data.detailInfo.classRank.toString().length + 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            findViewById<TextView>(R.id.tv_rank_class).typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            findViewById<TextView>(R.id.tv_rank_class).text = spannableString1
            val spannableString2 = SpannableString("第${data.detailInfo.gradeRank}名")
            spannableString2.setSpan(
                AbsoluteSizeSpan(24, true),
                1,
                data.detailInfo.gradeRank.toString().length + 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            findViewById<TextView>(R.id.tv_rank_grade).typeface =
                Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            findViewById<TextView>(R.id.tv_rank_grade).text = spannableString2
        }
    }

    /**
     * Maps 0, 1 and 2 to grey, red and green; any other value, negative ones included, falls
     * through to blue.
     */
    private fun initConclusionBg(conclusion: Int): Int {
        return when (conclusion) {
            0 -> R.mipmap.aibk_icon_language_grey
            1 -> R.mipmap.aibk_icon_language_red
            2 -> R.mipmap.aibk_icon_language_green
            else -> R.mipmap.aibk_icon_language_blue
        }
    }

    /**
     * Uses the same cases as initConclusionBg (0 no conclusion yet, 1 poor, 2 average, anything
     * else good), so the two mappings must stay in step.
     */
    private fun initConclusionText(conclusion: Int): String {
        return when (conclusion) {
            0 -> "暂无结论"
            1 -> "较差"
            2 -> "一般"
            else -> "较好"
        }
    }
}
