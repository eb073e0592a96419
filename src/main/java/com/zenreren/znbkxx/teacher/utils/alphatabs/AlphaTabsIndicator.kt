package com.zenreren.znbkxx.teacher.utils.alphatabs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * The bottom tab bar of the main screen: its children are the tabs, in page order. Tapping a tab
 * shows its page; the tab of the page shown is selected, and the listener is told its number.
 */
class AlphaTabsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var viewPager: ViewPager? = null
    private var listener: OnTabChangedListner? = null

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener { viewPager.setCurrentItem(i, false) }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
                listener?.onTabSelected(position)
            }
        })
        select(viewPager.currentItem)
    }

    fun setOnTabChangedListner(listener: OnTabChangedListner) {
        this.listener = listener
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
        }
    }
}
