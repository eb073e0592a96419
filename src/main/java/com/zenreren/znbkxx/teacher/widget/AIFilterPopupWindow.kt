/*
 * Builds a full-width filter popup, 350dp tall, from an inflated layout and relabels one chip
 * using Ext.TESTNAME. All interaction goes back to the caller: both chip groups report check
 * changes to one shared listener, and both text buttons report clicks to one click listener. The
 * caller must therefore tell the sources apart by view id.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class AIFilterPopupWindow(context: Context, onClickListener: View.OnClickListener, cgChangeListener: ChipGroup.OnCheckedChangeListener) : PopupWindow(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_filter_window, null)
        val tvTest = view.findViewById<Chip>(R.id.cp_type_test)
        tvTest.text = Ext.TESTNAME + "复习"
        view.findViewById<ChipGroup>(R.id.cg_finish).setOnCheckedChangeListener(cgChangeListener)
        view.findViewById<ChipGroup>(R.id.cg_type).setOnCheckedChangeListener(cgChangeListener)
        view.findViewById<TextView>(R.id.tv_reset).setOnClickListener(onClickListener)
        view.findViewById<TextView>(R.id.tv_done).setOnClickListener(onClickListener)

        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is a fixed dip value converted to pixels, so the layout must fit within
        // 350dp.
        height = DensityUtils.dip2px(350F, context)
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Being focusable lets the popup take key events such as Back while it is shown.
        isFocusable = true
        update()
    }
}
