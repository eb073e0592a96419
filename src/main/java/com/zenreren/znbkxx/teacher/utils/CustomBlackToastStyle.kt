/*
 * Builds the toast view in code, with no layout file, and reports centre gravity for it.
 */
package com.zenreren.znbkxx.teacher.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.hjq.toast.IToastStyle

/**
 * The app's toasts: white text on a rounded, nearly black box in the middle of the screen.
 */
class CustomBlackToastStyle : IToastStyle {

    /**
     * Padding and corner radius are converted from dp, so the box keeps its size across screen
     * densities.
     */
    override fun createView(context: Context): View {
        val horizontal = DensityUtils.dp2px(context, 24f)
        val vertical = DensityUtils.dp2px(context, 12f)
        return TextView(context).apply {
            // Gives the view the system message id, the id that Android's own toast layout uses
            // for its text.
            id = android.R.id.message
            setTextColor(Color.WHITE)
            // The setter takes scaled pixels, so the text follows the user's font size setting.
            textSize = 14f
            gravity = Gravity.CENTER
            setPadding(horizontal, vertical, horizontal, vertical)
            background = GradientDrawable().apply {
                // The alpha byte CC makes the black about 80% opaque.
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = DensityUtils.dp2px(context, 8f).toFloat()
            }
        }
    }

    override fun getGravity(): Int = Gravity.CENTER
}
