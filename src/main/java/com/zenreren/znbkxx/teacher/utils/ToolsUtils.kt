package com.zenreren.znbkxx.teacher.utils

import android.view.View

object ToolsUtils {

    /**
     * The width the view wants for its content; usable before it is laid out.
     */
    @JvmStatic
    fun getViewWidth(view: View): Int {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        return view.measuredWidth
    }
}
