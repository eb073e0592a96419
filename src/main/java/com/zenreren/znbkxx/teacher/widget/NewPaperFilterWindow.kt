/*
 * Builds a full-width popup of paper filters from view_new_filter_paper. The time and type chip
 * groups both report selection changes to the one ChipGroup listener it is given. The reset and
 * done texts share one click listener, so each listener must tell its sources apart by view ID.
 * The test chip's label is built from Ext.TESTNAME.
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

class NewPaperFilterWindow(
    context: Context, onClickListener: View.OnClickListener,
    cgChangeListener: ChipGroup.OnCheckedChangeListener
) : PopupWindow(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_new_filter_paper, null)
        val cTest = view.findViewById<Chip>(R.id.cp_type_test)
        // The label is fixed when the window is built, so a later change to Ext.TESTNAME does not
        // update it.
        cTest.text = "${Ext.TESTNAME}复习"
        view.findViewById<ChipGroup>(R.id.cg_time).setOnCheckedChangeListener(cgChangeListener)
        view.findViewById<ChipGroup>(R.id.cg_type).setOnCheckedChangeListener(cgChangeListener)
        view.findViewById<TextView>(R.id.tv_reset).setOnClickListener(onClickListener)
        view.findViewById<TextView>(R.id.tv_done).setOnClickListener(onClickListener)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height follows the inflated content rather than a fixed size.
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        update()
    }
}
