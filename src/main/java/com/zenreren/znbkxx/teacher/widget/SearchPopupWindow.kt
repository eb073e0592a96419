package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import com.zenreren.znbkxx.teacher.R

/**
 * The list of search suggestions under the search box; the caller fills its rv_search.
 */
class SearchPopupWindow(context: Context) : PopupWindow(context) {
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.uikit_popup_search, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // not focusable, so typing goes on in the search box while the list shows
        isFocusable = false
        update()
    }
}
