/*
 * Shows students in a two-column grid popup, as wide as its content and 450 dp tall. Row clicks go
 * straight to the caller's BaseQuickAdapter.OnItemClickListener; the window does not dismiss
 * itself on a click, so the caller decides when to close it.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.EvenItemDecoration
import com.zenreren.znbkxx.teacher.adapter.StuNameAdapter
import com.zenreren.znbkxx.teacher.model.data.ValidStu
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class StuMenu(
    context: Context,
    data: List<ValidStu>,
    listener: BaseQuickAdapter.OnItemClickListener
) :
    PopupWindow(context) {

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate: View = layoutInflater.inflate(R.layout.popupwindow_stuname, null)
        // The cast throws if the view with id rv_stuName in this layout is not a RecyclerView.
        val rvStuName = inflate.findViewById<View>(R.id.rv_stuName) as RecyclerView
        val stuNameAdapter: StuNameAdapter = StuNameAdapter(data)
        stuNameAdapter.onItemClickListener = listener
        val gridLayoutManager = GridLayoutManager(context, 2)
        rvStuName.layoutManager = gridLayoutManager
        // The decoration gets 10 dp converted to pixels and the same 2 used as the grid's span
        // count.
        rvStuName.addItemDecoration(EvenItemDecoration(DensityUtils.dp2px(context, 10f), 2))
        rvStuName.adapter = stuNameAdapter
        contentView = inflate
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = DensityUtils.dp2px(context, 450f)
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        update()
    }
}
