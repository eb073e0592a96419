package com.zenreren.znbkxx.teacher.callback

import com.kingja.loadsir.callback.Callback
import com.zenreren.znbkxx.teacher.R

/**
 * LoadSir page state: a blank state a page fills itself.
 */
class CustomCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_custom
}
