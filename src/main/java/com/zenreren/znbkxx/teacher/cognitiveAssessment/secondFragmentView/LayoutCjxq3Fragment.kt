/*
 * Fills a five-row distribution screen from one ClassIndexDistributeInfor. For each of the first
 * five entries of its indexTable, initView writes the head count, share and signed change into one
 * row of text views. It also makes that row show a tooltip with the entry's average and its
 * matching score when tapped. It then waits for the first layout pass to move the row's container
 * to a computed spot. The layout resource comes from createLayout, and initView stores the view it
 * receives in rootView before any lookup. Positions use the screen width read once at the start
 * and, for two rows, the row's own measured width, which is why placement runs in a layout
 * callback.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassIndexDistributeInfor
import com.zenreren.znbkxx.teacher.utils.DensityUtils

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * Data arrives through the constructor, not through fragment arguments. indexTable must hold at
 * least five entries, because initView reads indices 0 to 4 with no size check, and a shorter list
 * throws IndexOutOfBoundsException there.
 */
class LayoutCjxq3Fragment(val classIndexDistributeInfor: ClassIndexDistributeInfor) : KBaseFragment() {

    /**
     * Assigned at the very start of initView. Every lookup goes through it, including those inside
     * the click and layout callbacks, so it must be set before any of them can run.
     */
    private lateinit var rootView: View

    /**
     * Runs five near-identical blocks, one per indexTable entry, in the order A to E. Each block
     * fills its text, attaches a click tooltip and registers a one-shot layout listener that
     * places its container.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initView(view: View) {
        rootView = view
        // Read once here and captured by all five layout callbacks, so every row is placed by the
        // width at initView time, e.g. 1080 px; it is halved with integer division, so 1081 also
        // gives 540.
        val screenWidth = DensityUtils.getScreenWidth(requireActivity())

        // Each run block gives its locals a private scope, so all five can reuse the same names.
        // Entry 0 feeds the views with suffix A, entry 1 feeds B, and so on through E. The blocks
        // differ only in the entry index, the view ids and the offsets passed to
        // setControlPosition.
        run {
            val classAndGradeDistributionByIndexBean =
                classIndexDistributeInfor.indexTable[0]
            val levelCount = classAndGradeDistributionByIndexBean.levelCount // 获取班级的人数
            val levelRation = classAndGradeDistributionByIndexBean.levelRation// 获取班级的占比
            // trastRation is a signed fraction. Exactly zero hides the change views; otherwise its
            // sign picks the arrow and colour, and its magnitude becomes the percentage.
            val trastRation = classAndGradeDistributionByIndexBean.trastRation

            classAndGradeDistributionByIndexBean.distreIndexGradeName
            val distreIndex =
                classAndGradeDistributionByIndexBean.distreIndex             //认知平均分
            val distreScore = classAndGradeDistributionByIndexBean.distreScore

            // Count followed by a full-width comma, e.g. 32 becomes "32人，"; the next text view
            // continues the same sentence.
            rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx1).text =
                levelCount.toString() + "人，"

            // Exact float comparison: only a value of exactly 0f counts as no change. A tiny
            // nonzero value such as 0.001f still takes the else branch and shows the arrow and
            // change views.
            if (trastRation == 0f) {
                // With no change to show, the share ends the sentence, so it has no trailing
                // comma. A levelRation of 0.25 is passed to roundInt as 25.0 with 0 as the second
                // argument, then "%" is appended.
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx2).text =
                    "占比" + ZenrerenMethod.roundInt(levelRation * 100, 0) + "%"

                // GONE rather than INVISIBLE, so the hidden arrow and value take no space in the
                // row.
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx3).visibility =
                    View.GONE
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx4).visibility =
                    View.GONE
            } else {
                // Here the share gets a trailing comma, because the arrow and change value follow
                // it.
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx2).text =
                    "占比" + ZenrerenMethod.roundInt(levelRation * 100, 0) + "%，"

                // Both views are set back to VISIBLE explicitly, so the row does not depend on the
                // visibility the layout file gives them.
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx3).visibility =
                    View.VISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx4).visibility =
                    View.VISIBLE

                // Only the magnitude is shown; the sign is dropped with abs and carried by the
                // arrow instead. For example, -0.05 is passed to roundInt as 5.0 and then gets a
                // "%" suffix.
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx4)
                    .text = ZenrerenMethod.roundInt(Math.abs(trastRation) * 100, 0)
                    .toString() + "%"

                // A positive change gets an up arrow, with arrow and value both in green
                // (#00aa00); a negative one gets a down arrow in red (#ee4a4a). NaN fails the zero
                // test and both of these tests, so the arrow keeps the layout's default text and
                // colours.
                if (trastRation > 0) {
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx3).text =
                        "↑"
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx3)
                        .setTextColor(Color.parseColor("#00aa00"))
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx4)
                        .setTextColor(Color.parseColor("#00aa00"))
                } else if (trastRation < 0) {
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx3).text =
                        "↓"
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx3)
                        .setTextColor(Color.parseColor("#ee4a4a"))
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAx4)
                        .setTextColor(Color.parseColor("#ee4a4a"))
                }
            }

            // The average is shown in parentheses using distreIndex's string form, e.g. 85.5 gives
            // "(85.5)".
            rootView.findViewById<AppCompatTextView>(R.id.TvDistributionAy3).text =
                "($distreIndex)"

            // The click scale effect and the click listener are both attached to the same
            // LlClickViewA row. The tooltip, however, anchors on the separate icon view
            // IvDistributionAy4.
            ZenrerenMethod.addClickScale(rootView.findViewById<LinearLayoutCompat>(R.id.LlClickViewA))
            // 点击后显示提示框
            rootView.findViewById<LinearLayoutCompat>(R.id.LlClickViewA)
                .setOnClickListener {
                    // A new tooltip is built on every click and never stored in a field, so each
                    // tap creates its own. The text reads "cognitive average X, corresponding exam
                    // score Y", using distreIndex and distreScore as captured when initView ran.
                    val toolTip = SimpleTooltip.Builder(requireActivity())
                        .anchorView(rootView.findViewById<AppCompatImageView>(R.id.IvDistributionAy4))
                        .contentView(R.layout.aibk_layout_tooltip_custom, R.id.TvAiBkTextViewContent)
                        .text("认知平均分${distreIndex}，对应高考成绩$distreScore")
                        .arrowColor(Color.parseColor("#000000"))
                        .arrowWidth(24f)
                        .arrowHeight(16f)
                        .gravity(Gravity.BOTTOM)
                        .animated(true)
                        .margin(6f)
                        .build()
                    toolTip.show()
                }
            // Placement needs the container's measured width, which is not known before layout.
            // Registering on this view's tree observer defers the work until the first global
            // layout pass.
            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionA)
                .viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first. setControlPosition assigns new layout
                        // params, which requests another layout; a listener still attached would
                        // run again and reposition the row on every pass.
                        rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionA)
                            .viewTreeObserver.removeGlobalOnLayoutListener(this)

                        // 控件1的宽度不固定，所以在这里动态计算
                        val widthT =
                            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionA).width
                        // The left margin puts the container's right edge 26 dp left of the screen
                        // centre. With screenWidth 1080, widthT 200 and dp2px(26f) returning 78,
                        // left is 540 - 200 - 78 = 262 px. The top margin is 30 dp, and right and
                        // bottom stay 0.
                        setControlPosition(
                            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionA),
                            screenWidth / 2 - widthT - DensityUtils.dp2px(
                                requireActivity(),
                                26f
                            ), DensityUtils.dp2px(requireActivity(), 30f), 0, 0
                        )
                    }
                })
        }
        // Entry 1 drives the B views, following the same text and visibility rules as row A.
        run {
            val classAndGradeDistributionByIndexBean =
                classIndexDistributeInfor.indexTable[1]
            val levelCount = classAndGradeDistributionByIndexBean.levelCount // 获取班级的人数
            val levelRation = classAndGradeDistributionByIndexBean.levelRation// 获取班级的占比
            // As in row A, this signed value alone decides whether Bx3 and Bx4 are hidden, green
            // with an up arrow, or red with a down arrow.
            val trastRation = classAndGradeDistributionByIndexBean.trastRation

            classAndGradeDistributionByIndexBean.distreIndexGradeName
            val distreIndex =
                classAndGradeDistributionByIndexBean.distreIndex             //认知平均分
            val distreScore = classAndGradeDistributionByIndexBean.distreScore

            rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx1).text =
                levelCount.toString() + "人，"

            // Exactly 0f hides the B arrow and value; any other value shows them.
            if (trastRation == 0f) {
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx2).text =
                    "占比" + ZenrerenMethod.roundInt(levelRation * 100, 0) + "%"

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx3).visibility =
                    View.GONE
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx4).visibility =
                    View.GONE
            } else {
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx2).text =
                    "占比" + ZenrerenMethod.roundInt(levelRation * 100, 0) + "%，"

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx3).visibility =
                    View.VISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx4).visibility =
                    View.VISIBLE

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx4)
                    .text = ZenrerenMethod.roundInt(Math.abs(trastRation) * 100, 0)
                    .toString() + "%"

                if (trastRation > 0) {
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx3).text =
                        "↑"
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx3)
                        .setTextColor(Color.parseColor("#00aa00"))
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx4)
                        .setTextColor(Color.parseColor("#00aa00"))
                } else if (trastRation < 0) {
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx3).text =
                        "↓"
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx3)
                        .setTextColor(Color.parseColor("#ee4a4a"))
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBx4)
                        .setTextColor(Color.parseColor("#ee4a4a"))
                }
            }

            rootView.findViewById<AppCompatTextView>(R.id.TvDistributionBy3).text =
                "($distreIndex)"

            ZenrerenMethod.addClickScale(rootView.findViewById<LinearLayoutCompat>(R.id.LlClickViewB))
            rootView.findViewById<LinearLayoutCompat>(R.id.LlClickViewB)
                .setOnClickListener {
                    // Same tooltip options as row A. Only the anchor icon IvDistributionBy4 and
                    // the captured distreIndex and distreScore of entry 1 differ.
                    val toolTip = SimpleTooltip.Builder(requireActivity())
                        .anchorView(rootView.findViewById<AppCompatImageView>(R.id.IvDistributionBy4))
                        .contentView(R.layout.aibk_layout_tooltip_custom, R.id.TvAiBkTextViewContent)
                        .text("认知平均分${distreIndex}，对应高考成绩$distreScore")
                        .arrowColor(Color.parseColor("#000000")) // 设置提示框箭头的颜色
                        .arrowWidth(24f)  // 设置箭头宽度
                        .arrowHeight(16f) // 设置箭头高度
                        .gravity(Gravity.BOTTOM) // 提示框显示在锚点下方
                        .animated(true) //是否有弹出动画
                        .margin(6f)   // 提示框与锚点的间距
                        .build()
                    toolTip.show()
                }
            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionB)
                .viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionB)
                            .viewTreeObserver.removeGlobalOnLayoutListener(this)

                        // 控件1的宽度不固定，所以在这里动态计算
                        val widthT =
                            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionB).width
                        // Row B sits right of centre: its left edge is 22 dp past the middle, so
                        // the left margin does not use the row's own width. Its top is 52 dp,
                        // below row A's 30 dp.
                        setControlPosition(
                            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionB),
                            screenWidth / 2 + DensityUtils.dp2px(requireActivity(), 22f),
                            DensityUtils.dp2px(requireActivity(), 52f),
                            0,
                            0
                        )
                    }
                })
        }
        // Entry 2 drives the C views; like row A, this row is placed left of centre.
        run {
            val classAndGradeDistributionByIndexBean =
                classIndexDistributeInfor.indexTable[2]
            val levelCount = classAndGradeDistributionByIndexBean.levelCount // 获取班级的人数
            val levelRation = classAndGradeDistributionByIndexBean.levelRation// 获取班级的占比
            val trastRation = classAndGradeDistributionByIndexBean.trastRation

            classAndGradeDistributionByIndexBean.distreIndexGradeName
            val distreIndex =
                classAndGradeDistributionByIndexBean.distreIndex             //认知平均分
            val distreScore = classAndGradeDistributionByIndexBean.distreScore

            rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx1).text =
                levelCount.toString() + "人，"

            // The zero test again decides whether the share ends the sentence or is followed by a
            // comma plus the arrow and change.
            if (trastRation == 0f) {
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx2).text =
                    "占比" + ZenrerenMethod.roundInt(levelRation * 100, 0) + "%"

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx3).visibility =
                    View.GONE
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx4).visibility =
                    View.GONE
            } else {
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx2).text =
                    "占比" + ZenrerenMethod.roundInt(levelRation * 100, 0) + "%，"

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx3).visibility =
                    View.VISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx4).visibility =
                    View.VISIBLE

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx4)
                    .text = ZenrerenMethod.roundInt(Math.abs(trastRation) * 100, 0)
                    .toString() + "%"

                if (trastRation > 0) {
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx3).text =
                        "↑"
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx3)
                        .setTextColor(Color.parseColor("#00aa00"))
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx4)
                        .setTextColor(Color.parseColor("#00aa00"))
                } else if (trastRation < 0) {
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx3).text =
                        "↓"
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx3)
                        .setTextColor(Color.parseColor("#ee4a4a"))
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCx4)
                        .setTextColor(Color.parseColor("#ee4a4a"))
                }
            }

            // Cy3 shows entry 2's average in parentheses, the same value the C tooltip reports.
            rootView.findViewById<AppCompatTextView>(R.id.TvDistributionCy3).text =
                "($distreIndex)"

            ZenrerenMethod.addClickScale(rootView.findViewById<LinearLayoutCompat>(R.id.LlClickViewC))
            rootView.findViewById<LinearLayoutCompat>(R.id.LlClickViewC)
                .setOnClickListener {
                    val toolTip = SimpleTooltip.Builder(requireActivity())
                        .anchorView(rootView.findViewById<AppCompatImageView>(R.id.IvDistributionCy4))
                        .contentView(R.layout.aibk_layout_tooltip_custom, R.id.TvAiBkTextViewContent)
                        .text("认知平均分${distreIndex}，对应高考成绩$distreScore")
                        .arrowColor(Color.parseColor("#000000")) // 设置提示框箭头的颜色
                        .arrowWidth(24f)  // 设置箭头宽度
                        .arrowHeight(16f) // 设置箭头高度
                        .gravity(Gravity.BOTTOM) // 提示框显示在锚点下方
                        .animated(true) //是否有弹出动画
                        .margin(6f)   // 提示框与锚点的间距
                        .build()
                    toolTip.show()
                }
            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionC)
                .viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionC)
                            .viewTreeObserver.removeGlobalOnLayoutListener(this)

                        // 控件1的宽度不固定，所以在这里动态计算
                        val widthT =
                            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionC).width
                        // The right edge sits 60 dp left of centre and the top is 82 dp down. With
                        // screenWidth 1080, a 150 px wide container and dp2px(60f) returning 180,
                        // left = 540 - 150 - 180 = 210 px. A container wider than 360 px here
                        // would get a negative left margin.
                        setControlPosition(
                            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionC),
                            screenWidth / 2 - widthT - DensityUtils.dp2px(
                                requireActivity(),
                                60f
                            ), DensityUtils.dp2px(requireActivity(), 82f), 0, 0
                        )
                    }
                })
        }
        // Entry 3 drives the D views; like row B, this row is placed right of centre.
        run {
            val classAndGradeDistributionByIndexBean =
                classIndexDistributeInfor.indexTable[3]
            val levelCount = classAndGradeDistributionByIndexBean.levelCount // 获取班级的人数
            val levelRation = classAndGradeDistributionByIndexBean.levelRation// 获取班级的占比
            val trastRation = classAndGradeDistributionByIndexBean.trastRation

            classAndGradeDistributionByIndexBean.distreIndexGradeName
            val distreIndex =
                classAndGradeDistributionByIndexBean.distreIndex             //认知平均分
            val distreScore = classAndGradeDistributionByIndexBean.distreScore

            rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx1).text =
                levelCount.toString() + "人，"

            // Same rule: only exactly zero hides Dx3 and Dx4.
            if (trastRation == 0f) {
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx2).text =
                    "占比" + ZenrerenMethod.roundInt(levelRation * 100, 0) + "%"

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx3).visibility =
                    View.GONE
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx4).visibility =
                    View.GONE
            } else {
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx2).text =
                    "占比" + ZenrerenMethod.roundInt(levelRation * 100, 0) + "%，"

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx3).visibility =
                    View.VISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx4).visibility =
                    View.VISIBLE

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx4)
                    .text = ZenrerenMethod.roundInt(Math.abs(trastRation) * 100, 0)
                    .toString() + "%"

                if (trastRation > 0) {
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx3).text =
                        "↑"
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx3)
                        .setTextColor(Color.parseColor("#00aa00"))
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx4)
                        .setTextColor(Color.parseColor("#00aa00"))
                } else if (trastRation < 0) {
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx3).text =
                        "↓"
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx3)
                        .setTextColor(Color.parseColor("#ee4a4a"))
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDx4)
                        .setTextColor(Color.parseColor("#ee4a4a"))
                }
            }

            rootView.findViewById<AppCompatTextView>(R.id.TvDistributionDy3).text =
                "($distreIndex)"

            ZenrerenMethod.addClickScale(rootView.findViewById<LinearLayoutCompat>(R.id.LlClickViewD))
            rootView.findViewById<LinearLayoutCompat>(R.id.LlClickViewD)
                .setOnClickListener {
                    val toolTip = SimpleTooltip.Builder(requireActivity())
                        .anchorView(rootView.findViewById<AppCompatImageView>(R.id.IvDistributionDy4))
                        .contentView(R.layout.aibk_layout_tooltip_custom, R.id.TvAiBkTextViewContent)
                        .text("认知平均分${distreIndex}，对应高考成绩$distreScore")
                        .arrowColor(Color.parseColor("#000000")) // 设置提示框箭头的颜色
                        .arrowWidth(24f)  // 设置箭头宽度
                        .arrowHeight(16f) // 设置箭头高度
                        .gravity(Gravity.BOTTOM) // 提示框显示在锚点下方
                        .animated(true) //是否有弹出动画
                        .margin(6f)   // 提示框与锚点的间距
                        .build()
                    toolTip.show()
                }
            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionD)
                .viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionD)
                            .viewTreeObserver.removeGlobalOnLayoutListener(this)

                        // 控件1的宽度不固定，所以在这里动态计算
                        val widthT =
                            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionD).width
                        // The left edge is 48 dp right of centre, and the top is 100 dp, below row
                        // C's 82 dp.
                        setControlPosition(
                            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionD),
                            screenWidth / 2 + DensityUtils.dp2px(requireActivity(), 48f),
                            DensityUtils.dp2px(requireActivity(), 100f),
                            0,
                            0
                        )
                    }
                })
        }
        // Entry 4 drives the E views. It is the highest index read, which is why indexTable needs
        // at least five entries.
        run {
            val classAndGradeDistributionByIndexBean =
                classIndexDistributeInfor.indexTable[4]
            val levelCount = classAndGradeDistributionByIndexBean.levelCount // 获取班级的人数
            val levelRation = classAndGradeDistributionByIndexBean.levelRation// 获取班级的占比
            val trastRation = classAndGradeDistributionByIndexBean.trastRation

            classAndGradeDistributionByIndexBean.distreIndexGradeName
            val distreIndex =
                classAndGradeDistributionByIndexBean.distreIndex             //认知平均分
            val distreScore = classAndGradeDistributionByIndexBean.distreScore

            rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx1).text =
                levelCount.toString() + "人，"

            // For the last row too, the sentence shape depends only on whether trastRation is
            // exactly zero.
            if (trastRation == 0f) {
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx2).text =
                    "占比" + ZenrerenMethod.roundInt(levelRation * 100, 0) + "%"

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx3).visibility =
                    View.GONE
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx4).visibility =
                    View.GONE
            } else {
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx2).text =
                    "占比" + ZenrerenMethod.roundInt(levelRation * 100, 0) + "%，"

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx3).visibility =
                    View.VISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx4).visibility =
                    View.VISIBLE

                rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx4)
                    .text = ZenrerenMethod.roundInt(Math.abs(trastRation) * 100, 0)
                    .toString() + "%"

                if (trastRation > 0) {
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx3).text =
                        "↑"
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx3)
                        .setTextColor(Color.parseColor("#00aa00"))
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx4)
                        .setTextColor(Color.parseColor("#00aa00"))
                } else if (trastRation < 0) {
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx3).text =
                        "↓"
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx3)
                        .setTextColor(Color.parseColor("#ee4a4a"))
                    rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEx4)
                        .setTextColor(Color.parseColor("#ee4a4a"))
                }
            }

            // Ey3 shows entry 4's average in parentheses, matching the E tooltip text.
            rootView.findViewById<AppCompatTextView>(R.id.TvDistributionEy3).text =
                "($distreIndex)"

            ZenrerenMethod.addClickScale(rootView.findViewById<LinearLayoutCompat>(R.id.LlClickViewE))
            rootView.findViewById<LinearLayoutCompat>(R.id.LlClickViewE)
                .setOnClickListener {
                    val toolTip = SimpleTooltip.Builder(requireActivity())
                        .anchorView(rootView.findViewById<AppCompatImageView>(R.id.IvDistributionEy4))
                        .contentView(R.layout.aibk_layout_tooltip_custom, R.id.TvAiBkTextViewContent)
                        .text("认知平均分${distreIndex}，对应高考成绩$distreScore")
                        .arrowColor(Color.parseColor("#000000")) // 设置提示框箭头的颜色
                        .arrowWidth(24f)  // 设置箭头宽度
                        .arrowHeight(16f) // 设置箭头高度
                        .gravity(Gravity.BOTTOM) // 提示框显示在锚点下方
                        .animated(true) //是否有弹出动画
                        .margin(6f)   // 提示框与锚点的间距
                        .build()
                    toolTip.show()
                }
            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionE)
                .viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionE)
                            .viewTreeObserver.removeGlobalOnLayoutListener(this)

                        // 控件1的宽度不固定，所以在这里动态计算
                        val widthT =
                            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionE).width
                        // The left edge is 30 dp right of centre at 172 dp from the top, the
                        // largest top margin of the five rows.
                        setControlPosition(
                            rootView.findViewById<LinearLayoutCompat>(R.id.RlGradesDistributionE),
                            screenWidth / 2 + DensityUtils.dp2px(requireActivity(), 30f),
                            DensityUtils.dp2px(requireActivity(), 172f),
                            0,
                            0
                        )
                    }
                })
        }
    }

    /**
     * Replaces the view's layout params outright with a fresh WRAP_CONTENT
     * RelativeLayout.LayoutParams that carries only the given margins. Any alignment rules or size
     * that the layout file set on the view are therefore dropped, and the view is offset from its
     * parent's top-left corner by these margins alone. The parent is expected to be a
     * RelativeLayout for these params to apply. All values are pixels, and callers in initView
     * always pass 0 for right and bottom.
     */
    private fun setControlPosition(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            left, top, right, bottom
        )
        // Assigning layoutParams requests a new layout pass. That pass is why each caller's global
        // layout listener unregisters itself before calling here.
        view.layoutParams = layoutParams
    }

    /**
     * Dismisses the given tooltip 2000 ms after the call. It posts to a Handler built with the
     * no-argument constructor, which binds to the calling thread's Looper, so it must be called
     * from a thread that has one, such as the main thread.
     */
    private fun hideToolTip(toolTip: SimpleTooltip) {
        @Suppress("DEPRECATION") Handler().postDelayed({
            // The isShowing check skips dismiss if the tooltip already closed during the delay.
            if (toolTip.isShowing) {
                toolTip.dismiss()
            }
        }, 2000)
    }

    /**
     * Layout for this fragment. Every id that initView looks up must exist in it; otherwise
     * findViewById returns null and the property access that follows throws.
     */
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_cjxq_3
    }
}
