/*
 * Shows a list of strings in a full-width popup backed by PublishedClassAdapter, and its close
 * icon dismisses the window. Nothing here changes the passed list; the caller only has to call one
 * of PopupWindow's show methods.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.PublishedClassAdapter
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import kotlinx.android.synthetic.main.view_published_class.view.*

class PublishClassWindow(val data: MutableList<String>, val context: Context) : PopupWindow(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_published_class, null)
        val adapter =PublishedClassAdapter(data)
        view.rv_class.layoutManager = LinearLayoutManager(context)
        view.rv_class.adapter = adapter
        view.iv_close.setOnClickListener {
            dismiss()
        }
        contentView = view
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        animationStyle = R.style.PopupWindow
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // 400 dp is converted to pixels for this device's density, so the popup keeps the same
        // physical height across screens.
        height = DensityUtils.dp2px(context,400f)
        update()
    }
}
