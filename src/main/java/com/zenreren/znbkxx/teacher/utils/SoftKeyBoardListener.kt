/*
 * On each global layout of the decor view, compares the visible frame height with the last
 * recorded height. A drop of more than 200 px counts as the keyboard opening, and a rise of more
 * than 200 px counts as it closing. The first layout only records the baseline.
 */
package com.zenreren.znbkxx.teacher.utils

import android.app.Activity
import android.graphics.Rect

/**
 * Tells when the soft keyboard opens or closes, with its height, by watching how much of the
 * activity's window stays visible.
 */
class SoftKeyBoardListener(activity: Activity) {

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    /**
     * Null until setListener is called. Changes seen before then still move the baseline but reach
     * nobody.
     */
    private var listener: OnSoftKeyBoardChangeListener? = null
    /**
     * 0 means no layout has been seen yet.
     */
    private var rootViewVisibleHeight = 0

    init {
        val rootView = activity.window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            when {
                rootViewVisibleHeight == 0 -> rootViewVisibleHeight = visibleHeight
                // For example, 1800 visible falling to 1000 reports keyBoardShow(800) and makes
                // 1000 the new baseline.
                rootViewVisibleHeight - visibleHeight > 200 -> {
                    listener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                    rootViewVisibleHeight = visibleHeight
                }
                // Rising from 1000 back to 1800 reports keyBoardHide(800). Changes of 200 px or
                // less leave the baseline untouched.
                visibleHeight - rootViewVisibleHeight > 200 -> {
                    listener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                    rootViewVisibleHeight = visibleHeight
                }
            }
        }
    }

    fun setListener(listener: OnSoftKeyBoardChangeListener) {
        this.listener = listener
    }
}
