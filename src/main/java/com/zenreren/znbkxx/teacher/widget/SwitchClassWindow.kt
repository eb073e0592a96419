/*
 * Shows a list of class names in a full-width, 400 dp popup that reuses the published-class layout
 * with its title replaced. Row and row-child clicks are passed straight to the caller's listeners,
 * and the close icon dismisses the window.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SwitchClassAdapter
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import kotlinx.android.synthetic.main.view_published_class.view.*

class SwitchClassWindow(val data: MutableList<String>, val context: Context, listener:BaseQuickAdapter.OnItemClickListener,
                        childListener:BaseQuickAdapter.OnItemChildClickListener) : PopupWindow(context) {
    // Public, letting the caller reach the same adapter that renders data after construction.
    var adapter:SwitchClassAdapter
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_published_class, null)
        adapter =SwitchClassAdapter(data)
        adapter.onItemClickListener = listener
        adapter.onItemChildClickListener = childListener
        // The shared layout's title is overwritten here; the published-class window leaves it as
        // the layout defines.
        view.tv_title.text = "切换班级"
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
        height = DensityUtils.dp2px(context,400f)
        update()
    }
}
