/*
 * Shows up to three "advance star" students from the ClassIndexDistributeInfor given at
 * construction. createLayout names the layout, and initView stores the given view in rootView
 * before calling showAdvanceStarView. Every later rootView!! depends on that order.
 * showAdvanceStarView either swaps the student list for the empty view, or writes each present
 * entry into its fixed numbered slot. A slot holds a round head image, the name, the score with a
 * "分" suffix, and the signed change shown as an arrow icon plus its magnitude.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.view.View

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassIndexDistributeInfor
import kotlinx.android.synthetic.main.aibk_fragment_layout_cjxq_1.view.*

class LayoutCjxq1Fragment(val classIndexDistributeInfor: ClassIndexDistributeInfor) : KBaseFragment() {
    // Null until initView runs. showAdvanceStarView dereferences it with !!, so it may only run
    // after initView has stored the inflated view.
    var rootView: View? = null
    // Index 0 is the up arrow, used for a change of zero or more, and index 1 is the down arrow
    // for a negative change. These are the white icons, unlike the adapter's green/red pair.
    private val arrayArrowIcon = arrayOf(R.mipmap.aibk_icon_arrow_up_white, R.mipmap.aibk_icon_arrow_down_white)
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_cjxq_1
    }

    override fun initView(mContextView: View) {
        rootView = mContextView
        showAdvanceStarView()
    }

    private fun showAdvanceStarView() {
        // isViewTwo, isViewThree and isViewOne fill the first, second and third star slot
        var isViewOne = false
        var isViewTwo = false
        var isViewThree = false
        // With no advance-star entries the empty view replaces the whole list, so
        // the slots are filled only when at least one entry exists.
        if (classIndexDistributeInfor.advanceStar.size < 1) {
            rootView!!.RlStartStuListView.visibility = View.GONE
            rootView!!.RlEmptyView.visibility = View.VISIBLE
        } else {
            rootView!!.RlStartStuListView.visibility = View.VISIBLE
            rootView!!.RlEmptyView.visibility = View.GONE
            // Only the sizes 1, 2 and 3 set flags. For example, with two entries, entries 0 and 1
            // fill slots 1 and 2, and slot 3 is left untouched.
            when (classIndexDistributeInfor.advanceStar.size) {
                1 -> isViewTwo = true
                2 -> {
                    isViewTwo = true
                    isViewThree = true
                }
                3 -> {
                    isViewThree = true
                    isViewTwo = true
                    isViewOne = true
                }
            }
            // Entry 0 goes into the views numbered 1, and it is filled for any of the three
            // matched sizes.
            if (isViewTwo) {
                val headPath = classIndexDistributeInfor.advanceStar[0].photoPath
                val stuName = classIndexDistributeInfor.advanceStar[0].stuName
                val stuIndex = classIndexDistributeInfor.advanceStar[0].stuIndex
                val changeIndex = classIndexDistributeInfor.advanceStar[0].changeIndex
                val arrowIcon: Int
                val uintText: String
                // Zero counts as a rise. The text uses the absolute value, so changes of -5 and +5
                // pass the same 5 to roundInt and give the same string. Only the arrow tells them
                // apart.
                if (changeIndex >= 0) {
                    arrowIcon = this.arrayArrowIcon[0]
                    uintText = ZenrerenMethod.roundInt(Math.abs(changeIndex), 0).toString() + "分"
                } else {
                    arrowIcon = this.arrayArrowIcon[1]
                    uintText = ZenrerenMethod.roundInt(Math.abs(changeIndex), 0).toString() + "分"
                }
                ZenrerenMethod.loadRoundImage(
                    requireActivity(),
                    rootView!!.IvStudentHead1,
                    headPath
                )
                rootView!!.TvStuName1.text = stuName
                // The score is rounded through the same roundInt call with 0 and gets the same "分"
                // suffix as the change.
                rootView!!.TvStuIndex1.text = ZenrerenMethod.roundInt(stuIndex, 0).toString() + "分"
                rootView!!.IvUnit1.setImageResource(arrowIcon)
                rootView!!.TvChangeIndex1.text = uintText
            }
            // Entry 1 fills the views numbered 2, with the same arrow and text rules as slot 1. It
            // runs for two or three entries.
            if (isViewThree) {
                val headPath = classIndexDistributeInfor.advanceStar[1].photoPath
                val stuName = classIndexDistributeInfor.advanceStar[1].stuName
                val stuIndex = classIndexDistributeInfor.advanceStar[1].stuIndex
                val changeIndex = classIndexDistributeInfor.advanceStar[1].changeIndex
                val arrowIcon: Int
                val uintText: String
                if (changeIndex >= 0) {
                    arrowIcon = this.arrayArrowIcon[0]
                    uintText = ZenrerenMethod.roundInt(Math.abs(changeIndex), 0).toString() + "分"
                } else {
                    arrowIcon = this.arrayArrowIcon[1]
                    uintText = ZenrerenMethod.roundInt(Math.abs(changeIndex), 0).toString() + "分"
                }
                ZenrerenMethod.loadRoundImage(
                    requireActivity(),
                    rootView!!.IvStudentHead2,
                    headPath
                )
                rootView!!.TvStuName2.text = stuName
                rootView!!.TvStuIndex2.text = ZenrerenMethod.roundInt(stuIndex, 0).toString() + "分"
                rootView!!.IvUnit2.setImageResource(arrowIcon)
                rootView!!.TvChangeIndex2.text = uintText
            }
            // Entry 2 fills the views numbered 3, and this block runs only when exactly three
            // entries exist.
            if (isViewOne) {
                val headPath = classIndexDistributeInfor.advanceStar[2].photoPath
                val stuName = classIndexDistributeInfor.advanceStar[2].stuName
                val stuIndex = classIndexDistributeInfor.advanceStar[2].stuIndex
                val changeIndex = classIndexDistributeInfor.advanceStar[2].changeIndex
                val arrowIcon: Int
                val uintText: String
                if (changeIndex >= 0) {
                    arrowIcon = this.arrayArrowIcon[0]
                    uintText = ZenrerenMethod.roundInt(Math.abs(changeIndex), 0).toString() + "分"
                } else {
                    arrowIcon = this.arrayArrowIcon[1]
                    uintText = ZenrerenMethod.roundInt(Math.abs(changeIndex), 0).toString() + "分"
                }
                ZenrerenMethod.loadRoundImage(
                    requireActivity(),
                    rootView!!.IvStudentHead3,
                    headPath
                )
                rootView!!.TvStuName3.text = stuName
                rootView!!.TvStuIndex3.text = ZenrerenMethod.roundInt(stuIndex, 0).toString() + "分"
                rootView!!.IvUnit3.setImageResource(arrowIcon)
                rootView!!.TvChangeIndex3.text = uintText
            }
        }
    }
}
