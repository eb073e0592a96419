/*
 * Hides a control layout when run, then plays an optional translate animation on it.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

//隐藏控制层动画
internal class HideAnimRunnable(
    private val layout: RelativeLayout,
    private val ctrlAnimation: TranslateAnimation?
) : Runnable {

    override fun run() {
        layout.visibility = View.GONE
        // A null animation just leaves the layout hidden.
        ctrlAnimation?.let { layout.startAnimation(it) }
    }


}
