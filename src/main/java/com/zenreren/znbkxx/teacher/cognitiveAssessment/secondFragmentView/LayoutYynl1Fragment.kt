/*
 * Shows a class's language assessment as five badges: one overall badge and four for separate
 * abilities. Each badge gets a planet icon and a rating word, both picked by the same index.
 * initView first registers a one-shot global layout listener on RlBg, then at once sets each
 * badge's background and text from the five values in classLanguageInfor. The listener runs after
 * the first layout pass, when RlBg has a real size. It then hands each badge to setControlPosition
 * with a square size and with margins scaled from that size.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassLanguageInfor
import com.zenreren.znbkxx.teacher.utils.DensityUtils

/**
 * classLanguageInfor is read with !! in initView, so constructing this fragment with null makes
 * initView throw a NullPointerException.
 */
class LayoutYynl1Fragment(val classLanguageInfor: ClassLanguageInfor?) : KBaseFragment() {
    /**
     * Kept as a field so the layout listener, which runs after initView has returned, can reach
     * the same view tree.
     */
    var rootView : View ?= null

    /**
     * Index-aligned with arrayAssess: one level value picks the icon here and the word there, so
     * both arrays must keep four entries in matching order.
     */
    private val arrayAssessBgRes = arrayOf(
        R.mipmap.aibk_icon_planet_gray,
        R.mipmap.aibk_icon_planet_orange,
        R.mipmap.aibk_icon_planet_green,
        R.mipmap.aibk_icon_planet_blue)

    private val arrayAssess= arrayOf(
    "暂无结论",
        "较差",
        "一般",
        "较好")

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_yynl_1
    }

    override fun initView(rootView: View?) {
        this.rootView = rootView

        //监听模拟各个控件布局位置和尺寸
        val rootviewRlBg = rootView!!.findViewById<RelativeLayout>(R.id.RlBg)
        // RlBg reports a width and height of zero until it has been laid out, so the badge margins
        // are computed in this callback rather than directly in initView.
        rootviewRlBg.getViewTreeObserver().addOnGlobalLayoutListener(
            object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rootviewRlBg = this@LayoutYynl1Fragment.rootView!!.findViewById<RelativeLayout>(R.id.RlBg)
                    // Unregisters first so the positions are applied only once; without this, the
                    // new layoutParams set below would request another layout and trigger this
                    // callback again.
                    rootviewRlBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // Both sizes are read once and reused for all five badges.
                    val rlWidth: Int = this@LayoutYynl1Fragment.rootView!!.findViewById<RelativeLayout>(R.id.RlBg).width
                    val rlHeight: Int = this@LayoutYynl1Fragment.rootView!!.findViewById<RelativeLayout>(R.id.RlBg).height

                    // The overall badge passes 96 to dp2px against 76 for the other four. Its left
                    // margin comes from getBusinessF(rlWidth * 130, 350) and its top from
                    // getBusinessF(rlHeight * 26, 208); the four calls below follow the same
                    // pattern with their own multipliers.
                    this@LayoutYynl1Fragment.setControlPosition(this@LayoutYynl1Fragment.rootView!!.findViewById<LinearLayoutCompat>(R.id.LlOverAllAbility),
                        DensityUtils.dp2px(this@LayoutYynl1Fragment.requireActivity(), 96f),
                        DensityUtils.dp2px(this@LayoutYynl1Fragment.requireActivity(), 96f),
                        ZenrerenMethod.getBusinessF( rlWidth * 130, 350),
                        ZenrerenMethod.getBusinessF( rlHeight * 26, 208),
                        0,
                        0)

                    this@LayoutYynl1Fragment.setControlPosition(this@LayoutYynl1Fragment.rootView!!.findViewById<LinearLayoutCompat>(R.id.LlListenAbility),
                        DensityUtils.dp2px(this@LayoutYynl1Fragment.requireActivity(), 76f),
                        DensityUtils.dp2px(this@LayoutYynl1Fragment.requireActivity(), 76f),
                        ZenrerenMethod.getBusinessF( rlWidth * 36, 350),
                        ZenrerenMethod.getBusinessF( rlHeight * 20, 208),
                        0,
                        0)
                    this@LayoutYynl1Fragment.setControlPosition(this@LayoutYynl1Fragment.rootView!!.findViewById<LinearLayoutCompat>(R.id.LlSpeakAbility),
                        DensityUtils.dp2px(this@LayoutYynl1Fragment.requireActivity(), 76f),
                        DensityUtils.dp2px(this@LayoutYynl1Fragment.requireActivity(), 76f),
                        ZenrerenMethod.getBusinessF( rlWidth * 67, 350),
                        ZenrerenMethod.getBusinessF( rlHeight * 108, 208),
                        0,
                        0)
                    this@LayoutYynl1Fragment.setControlPosition(this@LayoutYynl1Fragment.rootView!!.findViewById<LinearLayoutCompat>(R.id.LlReadAbility),
                        DensityUtils.dp2px(this@LayoutYynl1Fragment.requireActivity(), 76f),
                        DensityUtils.dp2px(this@LayoutYynl1Fragment.requireActivity(), 76f),
                        ZenrerenMethod.getBusinessF( rlWidth * 242, 350),
                        ZenrerenMethod.getBusinessF( rlHeight * 32, 208),
                        0,
                        0)
                    this@LayoutYynl1Fragment.setControlPosition(this@LayoutYynl1Fragment.rootView!!.findViewById<LinearLayoutCompat>(R.id.LlWriteAbility),
                        DensityUtils.dp2px(this@LayoutYynl1Fragment.requireActivity(), 76f),
                        DensityUtils.dp2px(this@LayoutYynl1Fragment.requireActivity(), 76f),
                        ZenrerenMethod.getBusinessF( rlWidth * 224, 350),
                        ZenrerenMethod.getBusinessF( rlHeight * 118, 208),
                        0,
                        0)
                }
            })

        // Each of these five values is used as an index into both arrayAssessBgRes and
        // arrayAssess, so it must lie in 0 to 3; any other value throws
        // ArrayIndexOutOfBoundsException.
        val overall = classLanguageInfor!!.ZH
        val listenlevel = classLanguageInfor!!.TL
        val speaklevel = classLanguageInfor!!.KY
        val readgrade = classLanguageInfor!!.YD
        val writelevel = classLanguageInfor!!.XZ

        //整体能力背景
        this.rootView!!.findViewById<LinearLayoutCompat>(R.id.LlOverAllAbility).setBackgroundResource(arrayAssessBgRes[overall])
        this.rootView!!.findViewById<TextView>(R.id.TvOverAllTitle1).text = arrayAssess[overall]
        // Level 0 shows the four-character 暂无结论 instead of a two-character rating, so only then is
        // the text size set to 13f; other levels keep the size the layout gives.
        if(overall==0)
            this.rootView!!.findViewById<TextView>(R.id.TvOverAllTitle1).textSize = 13f

        // The four ability badges repeat the same three steps as the overall badge, each with its
        // own view ids and level value.
        this.rootView!!.findViewById<LinearLayoutCompat>(R.id.LlListenAbility).setBackgroundResource(arrayAssessBgRes[listenlevel])
        this.rootView!!.findViewById<TextView>(R.id.TvListenTitle1).text = arrayAssess[listenlevel]
        if(listenlevel==0)
            this.rootView!!.findViewById<TextView>(R.id.TvListenTitle1).textSize = 13f

        this.rootView!!.findViewById<LinearLayoutCompat>(R.id.LlSpeakAbility).setBackgroundResource(arrayAssessBgRes[speaklevel])
        this.rootView!!.findViewById<TextView>(R.id.TvSpeakTitle1).text = arrayAssess[speaklevel]
        if(speaklevel==0)
            this.rootView!!.findViewById<TextView>(R.id.TvSpeakTitle1).textSize = 13f

        this.rootView!!.findViewById<LinearLayoutCompat>(R.id.LlReadAbility).setBackgroundResource(arrayAssessBgRes[readgrade])
        this.rootView!!.findViewById<TextView>(R.id.TvReadTitle1).text = arrayAssess[readgrade]
        if(readgrade==0)
            this.rootView!!.findViewById<TextView>(R.id.TvReadTitle1).textSize = 13f

        this.rootView!!.findViewById<LinearLayoutCompat>(R.id.LlWriteAbility).setBackgroundResource(arrayAssessBgRes[writelevel])
        this.rootView!!.findViewById<TextView>(R.id.TvWriteTitle1).text = arrayAssess[writelevel]
        if(writelevel==0)
            this.rootView!!.findViewById<TextView>(R.id.TvWriteTitle1).textSize = 13f
    }

    /**
     * Replaces the view's layout params with new RelativeLayout ones, so any rules set in the
     * layout file are dropped. The view is then placed only by these margins from its parent's
     * top-left corner.
     */
    private fun setControlPosition(view: View,
                                   ControlWidth:Int,
                                   ControlHeight:Int,
                                   marginLeft:Int,
                                   marginTop:Int,
                                   marginRight:Int,
                                   marginBottom:Int
                                   ) {
        val lp = RelativeLayout.LayoutParams(ControlWidth,ControlHeight)                    //值与layout_width,layout_height含义一致
        lp.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        // Assigning layoutParams requests a new layout pass for the view.
        view.layoutParams = lp
    }

}
