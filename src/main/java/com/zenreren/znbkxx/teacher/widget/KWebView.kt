package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView for question text that tells a listener when it scrolls and when it reaches the top
 * or the end of the page.
 */
class KWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    interface OnScrollChangeListener {
        fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int)
        fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int)
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private var mOnScrollChangeListener: OnScrollChangeListener? = null

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        mOnScrollChangeListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val listener = mOnScrollChangeListener ?: return
        // the page height in view pixels, the content height being in CSS pixels
        @Suppress("DEPRECATION")
        val pageHeight = contentHeight * scale
        listener.onScrollChanged(l, t, oldl, oldt)
        if (pageHeight - (height + t) <= 1) {
            listener.onPageEnd(l, t, oldl, oldt)
        } else if (t == 0) {
            listener.onPageTop(l, t, oldl, oldt)
        }
    }
}
