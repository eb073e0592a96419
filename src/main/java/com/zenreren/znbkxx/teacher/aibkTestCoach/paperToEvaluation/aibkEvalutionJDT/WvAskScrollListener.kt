/*
 * Scroll listener for the question web view that only logs events: reaching the top, reaching the
 * bottom, and each scroll change together with the previous vertical offset. It changes no state.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionJDT

import android.util.Log

import com.zenreren.znbkxx.teacher.widget.KWebView

class WvAskScrollListener internal constructor() :
    KWebView.OnScrollChangeListener {

    override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
        //到达顶部
        Log.e("KWvA", "已经到达顶端")
    }

    override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
        //到达底部
        Log.e("KWvA", "已经到达地端")
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        //正在滚动
        Log.e("KWvA", "=======oldt========$oldt")
    }
}
