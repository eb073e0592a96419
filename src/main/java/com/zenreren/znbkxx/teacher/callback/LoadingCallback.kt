package com.zenreren.znbkxx.teacher.callback

import com.kingja.loadsir.callback.Callback
import com.zenreren.znbkxx.teacher.R

/**
 * LoadSir page state: 加载中, the default state of a registered page.
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
