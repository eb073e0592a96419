/*
 * Smooth-scrolls a RecyclerView so the target item lands at the start edge instead of just
 * becoming visible. scrollToPosition builds a TopSmoothScroller, which returns SNAP_TO_START for
 * both axes, and hands it to the layout manager to run.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewScrollHelper  {
     fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        val layoutManager = recyclerView.layoutManager
        // Only LinearLayoutManager and its subclasses such as GridLayoutManager are handled; with
        // any other layout manager the call does nothing.
        if (layoutManager is LinearLayoutManager) {
            val topSmoothScroller = TopSmoothScroller(recyclerView.context)
            topSmoothScroller.targetPosition = position
            layoutManager.startSmoothScroll(topSmoothScroller)
        }
    }

     class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START // 水平方向对齐到屏幕的起点
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START // 垂直方向对齐到屏幕的起点
        }
    }
}
