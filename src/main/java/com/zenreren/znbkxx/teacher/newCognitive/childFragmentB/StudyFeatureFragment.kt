/*
 * Shows a class's study-time and mastery-speed statistics. A request through MarkViewModel decides
 * which LoadSir state covers the LayoutLearningHabit area, and the figures are drawn only on
 * success. initView must run first, because it registers the loadService that every response
 * branch uses; that service's reload listener calls showDataView again. On success,
 * showLearningFeature reads learningFeatureBean, fills two numbers, animates two sets of three
 * rings and starts both pie charts. Each pie builds its data list and its color list in the same
 * slot order, so color slot i paints entry slot i.
 */
package com.zenreren.znbkxx.teacher.newCognitive.childFragmentB

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.callback.EmptyCallback
import com.zenreren.znbkxx.teacher.callback.ErrorCallback
import com.zenreren.znbkxx.teacher.callback.LoadingCallback
import com.zenreren.znbkxx.teacher.callback.TimeoutCallback
import com.zenreren.znbkxx.teacher.model.ttbean.LearningFeatureBean
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.myPie.MyPieEntry
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.myPie.MyPieView
import com.zenreren.znbkxx.teacher.utils.ArithUtils
import com.zenreren.znbkxx.teacher.utils.MathUtils
import com.zenreren.znbkxx.teacher.utils.setDinBoldTtf
import com.zenreren.znbkxx.teacher.utils.setHappyTtf
import com.zenreren.znbkxx.teacher.widget.CircleProgressWithDot

import org.koin.androidx.viewmodel.ext.android.viewModel

class StudyFeatureFragment : KBaseFragment() {

    /**
     * Injected through Koin; its study-feature request is the fragment's only data source.
     */
    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Set in initView before the first fetch. Every result branch in showDataView switches its
     * state, so showDataView must not run before registration.
     */
    private lateinit var loadService: LoadService<*>
    /**
     * Assigned only when a response has code 1. showLearningFeature and the pie builders read it,
     * so they may run only after that assignment.
     */
    private lateinit var learningFeatureBean: LearningFeatureBean
    /**
     * Kept from initView so the draw methods can look up views later, including inside animation
     * listeners.
     */
    private lateinit var rootView: View

    override fun createLayout(): Int = R.layout.tt_fragment_study_feature

    override fun initView(view: View) {

        rootView = view

        // Only LayoutLearningHabit is wrapped, so the loading, empty, error and timeout screens
        // replace that area alone. The trailing lambda is the reload listener: it shows loading
        // and fetches again.
        loadService = LoadSir.getDefault().register(rootView.findViewById<LinearLayout>(R.id.LayoutLearningHabit)) {
            loadService.showCallback(LoadingCallback::class.java)
            showDataView()
        }
            .setCallBack(EmptyCallback::class.java) { _, view ->
                view.findViewById<ImageView>(R.id.IvEmptyIcon).setImageResource(R.mipmap.tt_icon_language_ability_empty)
                // The empty screen gets its own icon and message. The error and timeout screens
                // keep their defaults, because their blocks are empty.
                view.findViewById<TextView>(R.id.TvEmptyMessage).apply {
                    text = "暂无学习时长数据哦~"
                    setHappyTtf(this)
                }
            }
            .setCallBack(ErrorCallback::class.java) { _, _ ->

            }
            .setCallBack(TimeoutCallback::class.java) { _, _ ->

            }

        // The first fetch, made once registration is done.
        showDataView()
    }

    fun showDataView(){
        // bindLifeCycle ties the request to this fragment's lifecycle. The first lambda handles
        // both business codes and the second handles any thrown failure.
        mViewModel.getClassStudyFeatureAPP_V3().doOnSubscribe {

        }.bindLifeCycle(this)
            .subscribe(
                {
                    if(it.code == 1){
                        learningFeatureBean = it.data
                        if(this::learningFeatureBean.isInitialized){
                            // An average study time of exactly zero counts as no data, even when
                            // the student counts are non-zero, so neither rings nor pies are
                            // drawn.
                            if(learningFeatureBean.classStudyTimes.classAvgStudyTimes == 0f){
                                loadService.showCallback(EmptyCallback::class.java)
                            }else{
                                // The content is switched to success before it is filled.
                                loadService.showCallback(SuccessCallback::class.java)
                                showLearningFeature()
                            }
                        }else{
                            loadService.showCallback(EmptyCallback::class.java)
                        }
                    }else{
                        // Any code other than 1 shows the error screen. A thrown failure of any
                        // kind, not just a timeout, shows the timeout screen.
                        loadService.showCallback(ErrorCallback::class.java)
                    }
                },
                {
                    loadService.showCallback(TimeoutCallback::class.java)
                })
    }

    private fun showLearningFeature(){

        val classAvgStudyTimes = learningFeatureBean.classStudyTimes.classAvgStudyTimes
        val classAvgStudySpeeds = learningFeatureBean.classStudySpeeds.classAvgStudySpeeds

        val notLearningStuCount = learningFeatureBean.classStudyTimes.notLearningStuCount
        val normalStuCount = learningFeatureBean.classStudyTimes.normalStuCount
        val exceStuCount = learningFeatureBean.classStudyTimes.exceStuCount
        val betterStuCount = learningFeatureBean.classStudyTimes.betterStuCount

        val speedNormalStuCount = learningFeatureBean.classStudySpeeds.normalStuCount
        val speedGoodStuCount = learningFeatureBean.classStudySpeeds.goodStuCount
        val speedBadStuCount = learningFeatureBean.classStudySpeeds.badStuCount

        // Study-time rings: orange is always full, green covers better plus exce students and blue
        // covers exce only, each as a share of normal + better + exce. notLearningStuCount is read
        // but left out of the total. Example: normal 5, better 3 and exce 2 give percentBetter
        // 10.0, green 50 and blue 20.
        val maxRateA = 100
        val betterRateA = betterStuCount + exceStuCount
        // percentBetter is the percentage worth of one student. It is rounded to two places before
        // multiplying, so the green ring can land slightly off 100: with 7 students, 100/7 gives
        // 14.29, and 7 × 14.29 = 100.03 rounds to 100.
        val percentBetter = ArithUtils.div(100.0, (normalStuCount+betterRateA).toDouble(), 2)
        // These are rounded to zero places and later parsed with Integer.parseInt, so they must be
        // whole-number strings. The !! at the call sites throws if roundHalfUp returns null.
        val betterStuRate = MathUtils.roundHalfUp((betterRateA*percentBetter).toString(), 0)
        val exceStuRate = MathUtils.roundHalfUp((exceStuCount*percentBetter).toString(), 0)
        val maxRateB = 100
        // The speed rings follow the same cumulative scheme: green is normal plus good and blue
        // is good only.
        val betterRateB = speedNormalStuCount + speedGoodStuCount
        // The speed total is bad + normal + good. With bad 4, normal 4 and good 2, percentBetterB
        // is 10.0, green is 60 and blue is 20.
        val percentBetterB = ArithUtils.div(100.0, (speedBadStuCount+betterRateB).toDouble(), 2)
        val betterStuRateB = MathUtils.roundHalfUp((betterRateB*percentBetterB).toString(), 0)
        val exceStuRateB = MathUtils.roundHalfUp((speedGoodStuCount*percentBetterB).toString(), 0)


        // Study time is shown with Float.toString, so a whole value appears with a trailing .0.
        rootView.findViewById<TextView>(R.id.TvAvgLengthOfStudy).text = classAvgStudyTimes.toString()
        setDinBoldTtf(rootView.findViewById<TextView>(R.id.TvAvgLengthOfStudy))

        // The speed is rounded half-up to two places and then passed through subZeroAndDot. A null
        // from roundHalfUp sets the text to null, which leaves the field empty.
        rootView.findViewById<TextView>(R.id.TvAvgMasterSpeed).text = MathUtils.roundHalfUp(classAvgStudySpeeds.toString(), 2)?.let {
            MathUtils.subZeroAndDot(it)
        }
        setDinBoldTtf(rootView.findViewById<TextView>(R.id.TvAvgMasterSpeed))

        // All six rings animate over 1000 ms. The orange ones always go to 100, the value parsed
        // from maxRateA and maxRateB.
        rootView.findViewById<CircleProgressWithDot>(R.id.CpOrangeA).setProgressWithAnimation( Integer.parseInt(maxRateA.toString()), 1000)
        rootView.findViewById<CircleProgressWithDot>(R.id.CpGreenA).setProgressWithAnimation( Integer.parseInt(betterStuRate!!), 1000)
        rootView.findViewById<CircleProgressWithDot>(R.id.CpBlueA).setProgressWithAnimation( Integer.parseInt(exceStuRate!!), 1000)
        rootView.findViewById<CircleProgressWithDot>(R.id.CpOrangeB).setProgressWithAnimation( Integer.parseInt(maxRateB.toString()), 1000)
        rootView.findViewById<CircleProgressWithDot>(R.id.CpGreenB).setProgressWithAnimation( Integer.parseInt(betterStuRateB!!), 1000)
        rootView.findViewById<CircleProgressWithDot>(R.id.CpBlueB).setProgressWithAnimation( Integer.parseInt(exceStuRateB!!), 1000)

        // Both pies start right after the rings, so all of the animations run together.
        initPieViewDataX()
        initPieViewDataY()
    }


    /**
     * The scale and fade animations run side by side for 1000 ms each. They are started
     * separately, not as a set.
     */
    private fun initPieViewDataX() {

        val animatorScaleX = ObjectAnimator.ofFloat(rootView.findViewById<MyPieView>(R.id.PieViewLine1), "scaleX",0f, 1f)
        animatorScaleX.duration = 1000 //设置动画持续时间
        animatorScaleX.interpolator = AccelerateInterpolator()
        animatorScaleX.start()
        val animatorAlpha = ObjectAnimator.ofFloat(rootView.findViewById<MyPieView>(R.id.PieViewLine1), "alpha", 0f, 1f)
        animatorAlpha.duration = 1000
        animatorAlpha.interpolator = AccelerateInterpolator()
        // Colors and entries are set when the fade starts, so the chart is already filled as it
        // grows in. Colors are set before data.
        animatorAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                rootView.findViewById<MyPieView>(R.id.PieViewLine1).setShowHole(true)
                rootView.findViewById<MyPieView>(R.id.PieViewLine1).setColors(createColorsX())
                rootView.findViewById<MyPieView>(R.id.PieViewLine1).setData(createDataX())
            }
        })
        animatorAlpha.start()

    }

    private fun createDataX(): ArrayList<MyPieEntry> {

        val normalStuCount = learningFeatureBean.classStudyTimes.normalStuCount
        val exceStuCount = learningFeatureBean.classStudyTimes.exceStuCount
        val betterStuCount = learningFeatureBean.classStudyTimes.betterStuCount

        // The total leaves out notLearningStuCount, so each slice is a share of the students
        // counted as normal, better or exce.
        val total = (normalStuCount+exceStuCount+betterStuCount).toDouble()

        // Each share is rounded to two places and then scaled, so 1 of 3 becomes 0.33, about 33.
        // The three slices need not add to exactly 100.
        val normal = (ArithUtils.div(normalStuCount.toDouble(), total,2)) * 100f
        val more = (ArithUtils.div(exceStuCount.toDouble(), total,2)) * 100f
        val best = (ArithUtils.div(betterStuCount.toDouble(), total,2)) * 100f

        //添加数据
        val entries: java.util.ArrayList<MyPieEntry> = java.util.ArrayList<MyPieEntry>()
        // Order matters here: exce, better, normal lines up with blue, green, orange in
        // createColorsX. subZeroAndDot formats the percent label.
        entries.add(MyPieEntry(more.toFloat(), "时长较长",exceStuCount.toString(), "(" + MathUtils.subZeroAndDot(more.toString()) + "%)"  ))
        entries.add(MyPieEntry(best.toFloat(), "时长一般",betterStuCount.toString(), "(" + MathUtils.subZeroAndDot(best.toString()) + "%)"))
        entries.add(MyPieEntry(normal.toFloat(), "时长较短",normalStuCount.toString(), "(" + MathUtils.subZeroAndDot(normal.toString()) + "%)"))
        return entries
    }

    //设置饼状图颜色
    private fun createColorsX(): ArrayList<Int> {

        // A slot whose count is zero gets a transparent color (alpha 00), so a 0% slice is not
        // painted. Otherwise the slot gets its fixed blue, green or orange.
        val colors = ArrayList<Int>()

        if(0 == learningFeatureBean.classStudyTimes.exceStuCount){
            colors.add(Color.parseColor("#00ffffff"))
        }else{
            colors.add(Color.parseColor("#0099ff"))
        }
        if(0 == learningFeatureBean.classStudyTimes.betterStuCount){
            colors.add(Color.parseColor("#00ffffff"))
        }else{
            colors.add(Color.parseColor("#00dd00"))
        }
        if(0 == learningFeatureBean.classStudyTimes.normalStuCount){
            colors.add(Color.parseColor("#00ffffff"))
        }else{
            colors.add(Color.parseColor("#ff8800"))
        }
        return colors
    }



    /**
     * Same animation and fill sequence as initPieViewDataX, for the speed chart in PieViewLine2.
     */
    private fun initPieViewDataY() {

        val animatorScaleX = ObjectAnimator.ofFloat(rootView.findViewById<MyPieView>(R.id.PieViewLine2), "scaleX",0f, 1f)
        animatorScaleX.duration = 1000 //设置动画持续时间
        animatorScaleX.interpolator = AccelerateInterpolator()
        animatorScaleX.start()
        val animatorAlpha = ObjectAnimator.ofFloat(rootView.findViewById<MyPieView>(R.id.PieViewLine2), "alpha", 0f, 1f)
        animatorAlpha.duration = 1000
        animatorAlpha.interpolator = AccelerateInterpolator()
        animatorAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                rootView.findViewById<MyPieView>(R.id.PieViewLine2).setShowHole(true)
                rootView.findViewById<MyPieView>(R.id.PieViewLine2).setColors(createColorsY())
                rootView.findViewById<MyPieView>(R.id.PieViewLine2).setData(createDataY())
            }
        })
        animatorAlpha.start()

    }

    private fun createDataY(): ArrayList<MyPieEntry> {

        val badStuCount = learningFeatureBean.classStudySpeeds.badStuCount
        val goodStuCount = learningFeatureBean.classStudySpeeds.goodStuCount
        val normalStuCount = learningFeatureBean.classStudySpeeds.normalStuCount

        // The speed total uses all three speed counts. With 3 students, each one-student slice
        // becomes 0.33, about 33.
        val total = (normalStuCount+badStuCount+goodStuCount).toDouble()

        val bad = (ArithUtils.div(badStuCount.toDouble(), total, 2)) * 100f
        val good = (ArithUtils.div(goodStuCount.toDouble(), total, 2)) * 100f
        val normal = (ArithUtils.div(normalStuCount.toDouble(), total, 2)) * 100f


        //添加数据
        val entries: java.util.ArrayList<MyPieEntry> = java.util.ArrayList<MyPieEntry>()
        // The order good, normal, bad lines up with blue, green, orange in createColorsY, matching
        // the blue and green speed rings.
        entries.add(MyPieEntry(good.toFloat(), "速度较快",goodStuCount.toString(), "(" + MathUtils.subZeroAndDot(good.toString()) + "%)" ))
        entries.add(MyPieEntry(normal.toFloat(), "速度一般",normalStuCount.toString(), "(" + MathUtils.subZeroAndDot(normal.toString()) + "%)" ))
        entries.add(MyPieEntry(bad.toFloat(), "速度较慢",badStuCount.toString(), "(" + MathUtils.subZeroAndDot(bad.toString()) + "%)" ))
        return entries
    }

    //设置饼状图颜色
    private fun createColorsY(): ArrayList<Int> {

        // Same transparent-when-zero rule as createColorsX, in the entry order of createDataY.
        val colors = ArrayList<Int>()

        if(0 == learningFeatureBean.classStudySpeeds.goodStuCount){
            colors.add(Color.parseColor("#00ffffff"))
        }else{
            colors.add(Color.parseColor("#0099ff"))
        }
        if(0 == learningFeatureBean.classStudySpeeds.normalStuCount){
            colors.add(Color.parseColor("#00ffffff"))
        }else{
            colors.add(Color.parseColor("#00dd00"))
        }
        if(0 == learningFeatureBean.classStudySpeeds.badStuCount){
            colors.add(Color.parseColor("#00ffffff"))
        }else{
            colors.add(Color.parseColor("#ff8800"))
        }
        return colors
    }


}
