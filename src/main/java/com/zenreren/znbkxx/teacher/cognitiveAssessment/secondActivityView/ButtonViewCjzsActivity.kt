/*
 * Shows a class trend screen. On data load it asks MarkViewModel for the class cognitive
 * trajectory chart for Ext.ZSD_AREA and shows the loader while the request runs. On a code of 1 it
 * builds a paged carousel from the result through LayoutCjzsAdapter. Any other code, or a request
 * error, is shown as a toast. The back button closes the screen, and launch starts it with no
 * extras.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.example.cycleviewpager2.CycleViewPager2
import com.example.cycleviewpager2.CycleViewPager2Helper
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGradesTrendInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutCjzsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ButtonViewCjzsActivity : KBaseActivity() ,
    View.OnClickListener {

    /**
     * Holds the last successful response and stays null until a request returns code 1.
     */
    private var classGradesTrendInfor: ClassGradesTrendInfor? = null
    private val mViewModel: MarkViewModel by viewModel()

    override fun initView() {
        findViewById<AppCompatImageView>(R.id.BtnBack).setOnClickListener(this) // 返回

        ZenrerenMethod.addClickScale(findViewById(R.id.BtnBack))
    }

    override fun initData() {
        // startLoad runs on subscribe and stopLoad runs in both the result and error branches, so
        // the loader is cleared on every outcome. bindLifeCycle ties the subscription to this
        // activity.
        mViewModel.getClassCognitiveTrajectoryChartApp(Ext.ZSD_AREA).doOnSubscribe{
            startLoad()
        }.bindLifeCycle(this).subscribe({
            if(it.code == 1){
                classGradesTrendInfor = it.data
                // The !! throws a NullPointerException if the response has code 1 but null data.
                showFragmentView(classGradesTrendInfor!!)
            }else{
                MyToast.showToast(it.message)
            }
            stopLoad()
        }){
            MyToast.showToast(it.message)
            stopLoad()
        }
    }

    override fun setLayout(): Int {
        return R.layout.aibk_activity_button_view_cjzs
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.BtnBack -> {
                finish()
            }
        }
    }

    private fun showFragmentView(classGradesTrendInfor: ClassGradesTrendInfor) {
        // getDimension returns pixels as a float. The two pager margins and the bottom dot margin
        // are truncated to Int, while the dot radius and padding stay float.
        val pagerItemVisible = resources.getDimension(R.dimen.viewpager_next_item_visible).toInt()
        val itemMargin = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin).toInt()
        val dotsRadius = resources.getDimension(R.dimen.dots_radius)
        val dotsMargin = resources.getDimension(R.dimen.dots_padding)
        val dotsBottomMargin = resources.getDimension(R.dimen.dots_bottom_margin).toInt()

        CycleViewPager2Helper(findViewById(R.id.CvpBannerCjzs))
            .setAdapter(LayoutCjzsAdapter(this, classGradesTrendInfor))
            .setMultiplePagerScaleInTransformer(
                pagerItemVisible,
                itemMargin,
                0f
            )
            .setDotsIndicator(
                dotsRadius,
                0,
                0,
                dotsMargin,
                0,
                dotsBottomMargin,
                0,
                1
            )
            .setAutoTurning(false, 1000L)
            .build()
        // Looks up the same view again after build and scrolls with animation to position 2.
        findViewById<CycleViewPager2>(R.id.CvpBannerCjzs).setCurrentItem(2,true)
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, ButtonViewCjzsActivity::class.java))
        }
    }
}
