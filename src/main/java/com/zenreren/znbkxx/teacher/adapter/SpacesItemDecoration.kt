package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around every item, in px, given per side: keys TOP_SPACE, BOTTOM_SPACE, LEFT_SPACE,
 * RIGHT_SPACE; a missing side gets none.
 */
class SpacesItemDecoration(private val spaces: Map<*, *>) : RecyclerView.ItemDecoration() {

    companion object {
        const val TOP_SPACE = "top_space"
        const val BOTTOM_SPACE = "bottom_space"
        const val LEFT_SPACE = "left_space"
        const val RIGHT_SPACE = "right_space"
    }

    private fun space(key: String): Int = (spaces[key] as? Number)?.toInt() ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = space(TOP_SPACE)
        outRect.bottom = space(BOTTOM_SPACE)
        outRect.left = space(LEFT_SPACE)
        outRect.right = space(RIGHT_SPACE)
    }
}
