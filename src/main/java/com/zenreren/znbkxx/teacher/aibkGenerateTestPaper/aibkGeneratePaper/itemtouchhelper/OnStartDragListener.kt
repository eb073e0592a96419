package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper

import androidx.recyclerview.widget.RecyclerView

/**
 * Implemented by the screen that owns the ItemTouchHelper; an adapter calls it to start dragging a
 * row by hand.
 */
interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
