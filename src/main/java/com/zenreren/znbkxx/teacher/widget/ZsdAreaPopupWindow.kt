/*
 * A popup with a vertical list of ZsdArea items and a close button. The first item is marked as
 * checked before the adapter is built. Selection events go to the caller's listener through
 * ZsdAreaAdapter. The rest of init sets focus, outside-touch dismissal, animation and size, and
 * then calls update.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.diagnosis.ZsdAreaAdapter
import com.zenreren.znbkxx.teacher.model.data.ZsdArea
import com.zenreren.znbkxx.teacher.utils.DensityUtils

import kotlinx.android.synthetic.main.view_zsdarea.view.*

/**
 * 知识点区域PopupWindow
 */
class ZsdAreaPopupWindow(val data: MutableList<ZsdArea>, val listener: ZsdAreaAdapter.OnSelectListener, val context: Context) :
    PopupWindow(context) {

    init {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_zsdarea, null)
        // The list must not be empty, or this index throws. Flags already set on other items are
        // left as they are.
        data[0].checked = true

        val adapter = ZsdAreaAdapter(data, listener)

        rootView.rv_zsd.layoutManager = LinearLayoutManager(context)
        rootView.rv_zsd.adapter = adapter
        val spacesSets = HashMap<String, Int>()
        // Puts 12dp of space above each row.
        spacesSets[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(context, 12f)
        rootView.rv_zsd.addItemDecoration(SpacesItemDecoration(spacesSets))
        // The close button dismisses the popup; outside touches and the back key can dismiss it
        // too.
        rootView.iv_close.setOnClickListener { dismiss() }

        //设置弹出窗体的View
        contentView = rootView

        isFocusable = true
        // A background must be set for outside touches to dismiss the popup.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        animationStyle = R.style.PopupWindow

        //设置弹出窗体的宽
        width = LinearLayout.LayoutParams.MATCH_PARENT

        //设置弹出窗体的高
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Applies the property changes if the window is already showing.
        update()
    }
}
