/*
 * Places one drawable beside a TextView's text and clears the other three sides.
 */
package com.zenreren.znbkxx.teacher.utils

import android.graphics.drawable.Drawable
import android.widget.TextView

object StringUtils {

    /**
     * Puts the drawable beside the text: index 0 left, 1 top, 2 right, 3 bottom.
     */
    @JvmStatic
    fun modifyTextViewDrawable(v: TextView, drawable: Drawable, index: Int) {
        // setCompoundDrawables needs bounds set beforehand. The drawable's minimum size is used
        // for them.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Any index other than 0, 1 or 2, including a negative one, puts the drawable below the
        // text.
        when (index) {
            0 -> v.setCompoundDrawables(drawable, null, null, null)
            1 -> v.setCompoundDrawables(null, drawable, null, null)
            2 -> v.setCompoundDrawables(null, null, drawable, null)
            else -> v.setCompoundDrawables(null, null, null, drawable)
        }
    }
}
