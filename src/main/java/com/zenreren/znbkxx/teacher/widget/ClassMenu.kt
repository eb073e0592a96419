/*
 * Builds a popup window that lists the given strings in a vertical RecyclerView, with 5dp of space
 * above and below each item, and passes item clicks to the supplied listener. All setup happens in
 * init, so the popup can be shown right after construction. Callers reach the list's adapter
 * through the public adapter property.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.ClassListAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class ClassMenu(context: Context, data: List<String>, listener: BaseQuickAdapter.OnItemClickListener) : PopupWindow() {

    var adapter: ClassListAdapter

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent, the layout params of menu_class's root are dropped, and the popup's
        // size comes from the WRAP_CONTENT values set below.
        val view = layoutInflater.inflate(R.layout.menu_class, null)
        val classList = view.findViewById<RecyclerView>(R.id.rv_level)
        adapter = ClassListAdapter(R.layout.item_spinner, data)
        // Clicks go straight to the caller's listener; the popup does not dismiss itself on a
        // click.
        adapter.setOnItemClickListener(listener)
        val itemDecoration = SpacesItemDecoration(
            hashMapOf(
                SpacesItemDecoration.TOP_SPACE to DensityUtils.dp2px(context, 5f),
                SpacesItemDecoration.BOTTOM_SPACE to DensityUtils.dp2px(context, 5f)
            )
        )
        classList.addItemDecoration(itemDecoration)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        classList.layoutManager = linearLayoutManager
        classList.adapter = adapter
        contentView = view
        // The window wraps its content in both directions.
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true
        // A non-null, fully transparent background lets outside touches and Back dismiss the
        // popup on older platform versions.
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Being focusable lets the popup receive key events such as Back while it is showing.
        this.isFocusable = true
        this.update()
    }
}
