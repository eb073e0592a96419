/*
 * Shows a horizontal strip of text actions in a popup window placed above a touch point. The
 * listener first decides whether it shows at all, then hears which action was tapped and when the
 * window closed. Only the last window is kept, and each new call closes it before building its
 * own.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zenreren.znbkxx.teacher.utils.DensityUtils

/**
 * A row of actions (e.g. "删除") that pops up above a long-pressed item.
 */
class PopupList(private val context: Context) {

    interface PopupListListener {
        /**
         * Asked before showing; false keeps the list hidden.
         */
        fun showPopupList(adapterView: View?, contextView: View?, contextPosition: Int): Boolean

        /**
         * position is the index of the tapped action in popupItemList; contextPosition is passed
         * back unchanged.
         */
        fun onPopupListClick(contextView: View?, contextPosition: Int, position: Int)

        fun dismissPopupList()
    }

    private var popupWindow: PopupWindow? = null

    /**
     * Shows items centred above (rawX, rawY), window coordinates of the pressed view.
     */
    fun showPopupListWindow(
        contextView: View,
        contextPosition: Int,
        rawX: Int,
        rawY: Int,
        popupItemList: List<String>,
        listener: PopupListListener
    ) {
        // The pressed view's parent is offered as the adapter view, or null when that parent is
        // not a View.
        if (!listener.showPopupList(contextView.parent as? View, contextView, contextPosition)) return
        popupWindow?.dismiss()
        val padding = DensityUtils.dp2px(context, 12f)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = DensityUtils.dp2px(context, 6f).toFloat()
            }
        }
        // The window is focusable, so a touch outside or the back key closes it and the dismiss
        // listener runs.
        val window = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupItemList.forEachIndexed { index, item ->
            row.addView(TextView(context).apply {
                text = item
                setTextColor(Color.WHITE)
                textSize = 14f
                setPadding(padding, padding / 2, padding, padding / 2)
                setOnClickListener {
                    listener.onPopupListClick(contextView, contextPosition, index)
                    // The window is dismissed after the listener has run, and dismissing calls
                    // dismissPopupList as well.
                    window.dismiss()
                }
            })
        }
        window.setOnDismissListener { listener.dismissPopupList() }
        window.isOutsideTouchable = true
        // The strip is measured without bounds so its size is known before showing, as the
        // placement needs it.
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The strip is centred on rawX with its bottom edge at rawY; at (400, 900) a 200 by 60
        // strip goes to (300, 840).
        window.showAtLocation(
            contextView, Gravity.NO_GRAVITY,
            rawX - row.measuredWidth / 2, rawY - row.measuredHeight
        )
        popupWindow = window
    }
}
