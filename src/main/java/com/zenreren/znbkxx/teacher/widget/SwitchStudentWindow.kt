/*
 * A popup that shows students in a four-column grid and lets the user pick exactly one. The
 * adapter wraps the same list the caller passes in. Each click clears every student's checked flag
 * and then sets the flag on the tapped one, so the caller can read the choice from the list. The
 * init block builds the grid, sets the popup's size, touch and background options, and then calls
 * update.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.adapter.SwitchStudentAdapter
import com.zenreren.znbkxx.teacher.model.data.ValidStu
import com.zenreren.znbkxx.teacher.utils.DensityUtils

import kotlinx.android.synthetic.main.view_switch_student.view.*

/**
 * 切换学生PopupWindow
 */
class SwitchStudentWindow(val context: Context, val data: MutableList<ValidStu>) :
    PopupWindow() {
    // The selected student is recorded in data's checked flags, so callers read the choice from
    // data rather than from the adapter.
    var adapter: SwitchStudentAdapter = SwitchStudentAdapter(data)


    init {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_switch_student, null)
        // 单选：先取消所有学生的勾选，再勾选被点击的学生
        adapter.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until data.size) {
                // contentView is only assigned further down in init, but this listener runs only
                // after a click. By then the popup's content view holds the grid.
                val box = adapter.getViewByPosition(contentView.rv_stu, i, R.id.tv) as? CheckBox
                // A row without a bound view may sit in the view cache, so it is rebound instead.
                if (box != null) box.isChecked = false else adapter.notifyItemChanged(i)
                // Every entry is cleared, including rows that are off screen. After the loop, only
                // the tapped entry is checked; for example, tapping position 2 of 5 clears 0 to 4
                // and then sets 2.
                data[i].checked = false
            }
            (view as CheckBox).isChecked = true
            data[position].checked = true
        }
        // Four students per row.
        rootView.rv_stu.layoutManager = GridLayoutManager(context, 4)
        val spacesSets = HashMap<String, Int>()
        // Sets 5dp gaps, converted to pixels, on the right and top of each cell.
        spacesSets[SpacesItemDecoration.RIGHT_SPACE] = DensityUtils.dp2px(context, 5f)
        spacesSets[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(context, 5f)
        rootView.rv_stu.addItemDecoration(SpacesItemDecoration(spacesSets))
        rootView.rv_stu.adapter = adapter


        //设置弹出窗体的View
        contentView = rootView
        animationStyle = R.style.PopupWindow
        //设置弹出窗体的宽
        width = LinearLayout.LayoutParams.MATCH_PARENT
        //设置弹出窗体的高
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        //设置弹出窗体外部可点击
        isOutsideTouchable = true
        //设置弹出窗体的背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Focusable lets the popup take touch and key input. update applies the changed properties
        // if the window is already showing.
        isFocusable = true
        update()
    }

}
