package com.zenreren.znbkxx.teacher.help

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Watches an activity's content for the soft keyboard: when the visible part of the window
 * shrinks by more than a quarter of the screen the keyboard is taken as shown.
 */
class KeyboardStateObserverHelp private constructor(activity: Activity?) {

    interface OnKeyboardVisibilityListener {
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    private var listener: OnKeyboardVisibilityListener? = null
    private var keyboardShown = false

    init {
        val content = activity?.findViewById<FrameLayout>(android.R.id.content)?.getChildAt(0)
        content?.viewTreeObserver?.addOnGlobalLayoutListener { onLayout(content) }
    }

    private fun onLayout(content: View) {
        val visible = Rect()
        content.getWindowVisibleDisplayFrame(visible)
        val screenHeight = content.rootView.height
        val shown = screenHeight - visible.bottom > screenHeight / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            if (shown) listener?.onKeyboardShow() else listener?.onKeyboardHide()
        }
    }

    fun setKeyboardVisibilityListener(listener: OnKeyboardVisibilityListener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        fun getKeyboardStateObserver(activity: Activity?): KeyboardStateObserverHelp =
            KeyboardStateObserverHelp(activity)
    }
}
