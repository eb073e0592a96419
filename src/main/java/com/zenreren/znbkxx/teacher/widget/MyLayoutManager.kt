/*
 * Lays out all adapter items at once in wrapping rows and scrolls them vertically by shifting the
 * attached views. onLayoutChildren places every item from the top, stores the content height in
 * totalHeight and pulls scrollOffset back if the content shrank. scrollVerticallyBy moves the
 * views within 0 to totalHeight minus the view height and reports how far they moved. Every item
 * stays attached, and nothing is recycled while scrolling.
 */
package com.zenreren.znbkxx.teacher.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Flow layout for tag lists: items go left to right and wrap to a new row when the row is full;
 * the list scrolls vertically when the rows are higher than the view.
 */
class MyLayoutManager : RecyclerView.LayoutManager() {

    private var scrollOffset = 0
    private var totalHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            totalHeight = 0
            return
        }
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
            // An item that does not fit starts a new row unless it is first in its row, so an item
            // wider than the view gets a row of its own.
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            // Items are placed at their content position minus scrollOffset, so a relayout keeps
            // the current scroll.
            layoutDecoratedWithMargins(child, x, y - scrollOffset, x + w, y + h - scrollOffset)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
        totalHeight = y + rowHeight + paddingBottom
        val maxOffset = maxOf(totalHeight - height, 0)
        // If the content got shorter, the views shift down and the offset is capped; with
        // totalHeight 500, height 400 and offset 300, the cap is 100 and the views move down 200.
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset)
            scrollOffset = maxOffset
        }
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = maxOf(totalHeight - height, 0)
        // At offset 90 of a possible 100, a drag of 50 moves only 10 and returns 10, telling the
        // RecyclerView the rest went unused.
        val target = (scrollOffset + dy).coerceIn(0, maxOffset)
        val consumed = target - scrollOffset
        scrollOffset = target
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
