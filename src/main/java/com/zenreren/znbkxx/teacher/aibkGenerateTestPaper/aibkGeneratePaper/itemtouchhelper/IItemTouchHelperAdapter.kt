package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper

/**
 * Implemented by the template adapters so that MyItemTouchHelperCallback can hand drag moves and
 * swipes on to the data list.
 */
interface IItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemDismiss(position: Int)
}
