/*
 * Makes a control layout VISIBLE before starting the given translate animation on it, so the
 * animation plays on a shown view.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

//显示控制层动画
internal class ShowAnimRunnable(
    private val layout: RelativeLayout,
    private val ctrlAnimation: TranslateAnimation?
) : Runnable {

    override fun run() {
        layout.visibility = View.VISIBLE
        layout.startAnimation(ctrlAnimation)
    }


}
