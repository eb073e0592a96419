package com.zenreren.znbkxx.teacher.utils.alphatabs

/**
 * Told which bottom tab became selected.
 */
interface OnTabChangedListner {
    fun onTabSelected(tabNumber: Int)
}
