package com.zenreren.znbkxx.teacher.callback

import com.kingja.loadsir.callback.Callback
import com.zenreren.znbkxx.teacher.R

/**
 * LoadSir page state: 暂无数据: IvEmptyIcon and TvEmptyMessage are filled by the page's transport.
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
