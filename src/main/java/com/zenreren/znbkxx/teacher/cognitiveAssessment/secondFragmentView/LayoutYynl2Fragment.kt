/*
 * Shows two vertical student lists from a ClassLanguageInfor, one for goodStudentList and one for
 * badStudentList, each through LayoutYynl2Adapter with mode 1 or 2. initView sets up both
 * RecyclerViews and hides a list's two empty-state views when that list has entries. It hides the
 * whole list area when both lists are empty. When at least one list has entries, a one-shot global
 * layout listener waits for LlStuListView to be measured. It then places the empty-state views
 * from that height, sets their font, and picks the small or big placeholder by the other list's
 * count.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.graphics.Typeface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassLanguageInfor
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import kotlinx.android.synthetic.main.aibk_fragment_layout_yynl_2.view.*

class LayoutYynl2Fragment(val classLanguageInfor: ClassLanguageInfor?): KBaseFragment(){

    // Holds the view passed to initView; every later access, including those inside the layout
    // listener, goes through it with !!.
    var rootView: View? = null

    override fun initView(view: View) {
        rootView = view
        /**
         * 这里进行初始化操作
         */
        val linearLayoutManager1 = LinearLayoutManager(activity)
        linearLayoutManager1.orientation = LinearLayoutManager.VERTICAL
        rootView!!.RvGoodStudentList.layoutManager = linearLayoutManager1
        // An adapter is attached only when the list has entries; with zero entries no adapter is
        // set, and the empty-state views keep the layout's visibility until the listener below
        // changes it.
        val goodSize = classLanguageInfor!!.goodStudentList.size
        if (goodSize > 0) {
            val mRvGoodStudentListAdapter =
                LayoutYynl2Adapter(
                    requireActivity(),
                    1,
                    classLanguageInfor
                )
            rootView!!.RvGoodStudentList.adapter = mRvGoodStudentListAdapter
            rootView!!.LlSmallEmptyGoodList.visibility = View.GONE
            rootView!!.LlBigEmptyGoodList.visibility = View.GONE
        }
        val linearLayoutManager2 = LinearLayoutManager(activity)
        linearLayoutManager2.orientation = LinearLayoutManager.VERTICAL
        rootView!!.RvBadStudentList.layoutManager = linearLayoutManager2
        val badSize = classLanguageInfor!!.badStudentList.size
        if (badSize > 0) {
            val mRvBadStudentListAdapter =
                LayoutYynl2Adapter(
                    requireActivity(),
                    2,
                    classLanguageInfor
                )
            rootView!!.RvBadStudentList.adapter = mRvBadStudentListAdapter
            rootView!!.LlSmallEmptyBadList.visibility = View.GONE
            rootView!!.LlBigEmptyBadList.visibility = View.GONE
        }
        // With both lists empty the whole list area is hidden and no listener is registered, so no
        // empty-state view is positioned.
        if(goodSize == 0 && badSize == 0){
            rootView!!.LlStudentListView.visibility = View.GONE
        }
        else{
            rootView!!.LlStudentListView.visibility = View.VISIBLE
            rootView!!.LlStuListView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // Removed on the first callback so the work runs once; the margin changes
                    // below would otherwise cause more layout passes and call this again.
                    rootView!!.LlStuListView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    // The height is read here rather than in initView because it stays zero until
                    // the view has been measured.
                    val viewHeight = rootView!!.LlStuListView.height
                    // Only the placeholder that may be shown gets positioned and its font set; the
                    // small good placeholder is used only when the bad list has exactly one entry,
                    // so good 0, bad 1 uses it, while good 0, bad 4 uses the big one.
                    if(goodSize == 0 && badSize == 1){
                        val layoutParams = rootView!!.LlSmallEmptyGoodList.layoutParams as RelativeLayout.LayoutParams
                        // Half the measured height minus 80, in pixels. For example, a
                        // viewHeight of 600 gives 300 - 80 = 220.
                        layoutParams.topMargin = (viewHeight/2 - 80) // 顶部外边距
                        rootView!!.LlSmallEmptyGoodList.layoutParams = layoutParams
                        rootView!!.TvSmallEmptyGoodMessage.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/happy.ttf")
                    }
                    else{
                        val layoutParams = rootView!!.LlBigEmptyGoodList.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.topMargin = (viewHeight/2 - 80)
                        rootView!!.LlBigEmptyGoodList.layoutParams = layoutParams
                        rootView!!.TvBigEmptyGoodMessage.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/happy.ttf")
                    }
                    // Same choice for the bad side: the small placeholder is used only for good 1,
                    // bad 0.
                    if(goodSize == 1 && badSize == 0 ){
                        val layoutParams = rootView!!.LlSmallEmptyBadList.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.topMargin = (viewHeight/2 - 80)
                        rootView!!.LlSmallEmptyBadList.layoutParams = layoutParams
                        rootView!!.TvSmallEmptyBadMessage.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/happy.ttf")
                    }
                    else{
                        val layoutParams = rootView!!.LlBigEmptyBadList.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.topMargin = (viewHeight/2 - 80)
                        rootView!!.LlBigEmptyBadList.layoutParams = layoutParams
                        rootView!!.TvBigEmptyBadMessage.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/happy.ttf")
                    }
                    // Visibility changes only for an empty side; a side with entries already had
                    // both of its placeholders hidden in initView. For example, good 0, bad 3
                    // shows the big good placeholder and hides the small one.
                    if(goodSize == 0){
                        if(badSize == 1){
                            rootView!!.LlSmallEmptyGoodList.visibility = View.VISIBLE
                            rootView!!.LlBigEmptyGoodList.visibility = View.GONE
                        }
                        else if(badSize >1){
                            rootView!!.LlSmallEmptyGoodList.visibility = View.GONE
                            rootView!!.LlBigEmptyGoodList.visibility = View.VISIBLE
                        }
                    }
                    if(badSize == 0){
                        if(goodSize == 1){
                            rootView!!.LlSmallEmptyBadList.visibility = View.VISIBLE
                            rootView!!.LlBigEmptyBadList.visibility = View.GONE
                        }
                        else if(goodSize > 1){
                            rootView!!.LlSmallEmptyBadList.visibility = View.GONE
                            rootView!!.LlBigEmptyBadList.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    // Resource id of the layout whose views initView reaches through the synthetic accessors.
    override fun createLayout(): Int {
        return com.zenreren.znbkxx.teacher.R.layout.aibk_fragment_layout_yynl_2

    }
}
