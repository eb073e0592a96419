/*
 * Inflates layout_timeout when LoadSir shows this state on a registered page.
 */
package com.zenreren.znbkxx.teacher.callback

import com.kingja.loadsir.callback.Callback
import com.zenreren.znbkxx.teacher.R

/**
 * LoadSir page state: 网络超时.
 */
class TimeoutCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_timeout
}
