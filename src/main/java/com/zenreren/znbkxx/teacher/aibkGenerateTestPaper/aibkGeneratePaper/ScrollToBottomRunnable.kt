/*
 * Scrolls the Sv NestedScrollView to its bottom; the consumer is held only to reach its activity.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import androidx.core.widget.NestedScrollView

import com.zenreren.znbkxx.teacher.R

class ScrollToBottomRunnable(private val outer: ShowPaperTempletSettingDataConsumer) : Runnable {
    override fun run() {
        outer.activity.findViewById<NestedScrollView>(R.id.Sv).fullScroll(NestedScrollView.FOCUS_DOWN)
    }
}
