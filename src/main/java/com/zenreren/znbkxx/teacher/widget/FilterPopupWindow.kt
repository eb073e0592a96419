/*
 * Builds a full-width popup from the filter layout. Both radio groups report to the one
 * checked-change listener and both the reset and confirm texts to the one click listener, so the
 * caller has to tell the sources apart by the view passed in. The chosen options live in the radio
 * groups, not in the window.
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

/**
 * Filter of the review lists: completion (rg_wcqk) and creation time (rg_zdsj) as radio groups,
 * reset and confirm buttons. The caller reads the choices through its listeners.
 */
class FilterPopupWindow(
    context: Context,
    onClickListener: View.OnClickListener,
    checkedChangeListener: RadioGroup.OnCheckedChangeListener
) : PopupWindow(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.uikit_popup_filter, null)
        view.findViewById<RadioGroup>(R.id.rg_wcqk).setOnCheckedChangeListener(checkedChangeListener)
        view.findViewById<RadioGroup>(R.id.rg_zdsj).setOnCheckedChangeListener(checkedChangeListener)
        view.findViewById<TextView>(R.id.tv_reset).setOnClickListener(onClickListener)
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(onClickListener)

        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // The transparent background lets the layout's own look show; with the outside-touchable
        // and focusable flags, a touch outside or the back key closes the window.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        update()
    }
}
