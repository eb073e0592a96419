/*
 * Inflates layout_error when LoadSir shows this state on a registered page.
 */
package com.zenreren.znbkxx.teacher.callback

import com.kingja.loadsir.callback.Callback
import com.zenreren.znbkxx.teacher.R

/**
 * LoadSir page state: 加载失败.
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
