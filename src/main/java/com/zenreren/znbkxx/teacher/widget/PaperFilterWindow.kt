/*
 * Builds a full-width popup of paper filters from view_filter_paper with a fixed height of 350 dp.
 * The finish and time radio groups report to one checked-change listener, and the reset and
 * confirm views report to one click listener. Each listener must therefore tell its sources apart
 * by view ID.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.utils.DensityUtils

/**
 * The no-argument PopupWindow constructor is used here, so the context serves only to inflate the
 * layout and to convert the height.
 */
class PaperFilterWindow(context: Context, onClickListener: View.OnClickListener, onCheckedChangeListener: RadioGroup.OnCheckedChangeListener) : PopupWindow() {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_filter_paper, null)

        view.findViewById<RadioGroup>(R.id.rg_finish).setOnCheckedChangeListener(onCheckedChangeListener)
        view.findViewById<RadioGroup>(R.id.rg_time).setOnCheckedChangeListener(onCheckedChangeListener)
        view.findViewById<TextView>(R.id.iv_reset).setOnClickListener(onClickListener)
        view.findViewById<TextView>(R.id.iv_config).setOnClickListener(onClickListener)

        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = DensityUtils.dip2px(350f, context)
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        update()
    }
}
