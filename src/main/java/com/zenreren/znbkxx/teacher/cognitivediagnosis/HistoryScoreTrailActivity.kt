/*
 * Shows a pager of history score-trail charts that are fetched once when the view starts. initView
 * shows the loading dialog, requests the chart data through MarkViewModel and builds the pager
 * only when the response code is 1. Both the success and error paths dismiss the dialog, and
 * failures show a toast. Positions 1 to 3 hold the day, week and month lists, while 0 and 4 repeat
 * the month and day lists. A page-change callback jumps from those edge copies to their real pages
 * so that swiping appears to loop.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.HistoryScoreTrailInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryScoreTrailActivity : BaseActivity() {

    private val viewModel: MarkViewModel by viewModel()
    override fun setLayout(): Int {
        return R.layout.activity_score_trail_history
    }

    override fun isNeedToolBar(): Boolean {
        return false
    }


    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        loadingDialog.show()
        viewModel.getStuCognitiveTrajectoryChart(5).doOnSubscribe {

        }
            .bindLifeCycle(this)
            .subscribe({
                // Only code 1 counts as success; any other code shows the response message and
                // builds no pager.
                if (it.code == 1) {

                    initViewPager(it.data)
                } else {
                    MyToast.showToast(it.message)
                }
                loadingDialog.dismiss()

            }, {
                loadingDialog.dismiss()
                MyToast.showToast(it.message)
            })


    }


    private fun initViewPager(data: HistoryScoreTrailInfo) {
        // Keeps up to four pages on each side of the current one, so all five distinct positions
        // stay created while swiping.
        findViewById<ViewPager2>(R.id.vp_chart).offscreenPageLimit = 4
        findViewById<ViewPager2>(R.id.vp_chart).adapter =
            object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
            ) {
                override fun createFragment(position: Int): Fragment {
                    val fragment = HistoryScoreTrailFragment()
                    // Positions 1 and 4 get dayList, 2 gets weekList, and 0, 3 and every position
                    // above 4 get monthList. Because 0 matches 3 and 4 matches 1, the callback's
                    // jumps swap identical content.
                    val trail = when (position) {
                        1 -> {
                            data.dayList
                        }
                        2 -> {
                            data.weekList
                        }
                        4 -> {
                            data.dayList
                        }
                        else -> {
                            data.monthList
                        }
                    }
                    // Each fragment receives its list under "trail" and its pager position under
                    // "position".
                    fragment.arguments = bundleOf(
                        Pair("trail", trail), Pair("position", position)
                    )
                    return fragment
                }

                // The count is reported as Integer.MAX_VALUE, and the callback below redirects
                // position 4 back to 1.
                override fun getItemCount(): Int {
                    return Integer.MAX_VALUE
                }
            }
        val marginPageTransformer = MarginPageTransformer(
            DensityUtils.dp2px(
                this, 4F
            )
        )
        findViewById<ViewPager2>(R.id.vp_chart).setPageTransformer(marginPageTransformer)
        findViewById<ViewPager2>(R.id.vp_chart).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Holds the last selected page so the scroll-state handler knows which edge it is on.
            var currentPosition = 0
            override fun onPageSelected(position: Int) {

                currentPosition = position
            }


            // Runs on every scroll state change. Jumping without smooth scroll replaces 0 with 3
            // and 4 with 1 without a visible change, since those pages show the same list.
            override fun onPageScrollStateChanged(state: Int) {
                // Wrap around between the edge pages to make the pager loop
                if (currentPosition == 0) {
                    findViewById<ViewPager2>(R.id.vp_chart).setCurrentItem(3, false)
                } else if (currentPosition == 4) {
                    findViewById<ViewPager2>(R.id.vp_chart).setCurrentItem(1, false)
                }

            }
        })
        // The pager starts on position 1, the day list, so an edge page exists on the left to
        // swipe into.
        findViewById<ViewPager2>(R.id.vp_chart).setCurrentItem(1, false)

    }
}
