/*
 * Builds a full-width popup that lays out ImportKlg knowledge point items in wrapping rows through
 * ZSdListAdapter and a flexbox layout manager. All setup happens in the constructor, so the window
 * is ready to show once created. The caller supplies one click listener that is used for both the
 * confirm text and the close icon, and it reaches the list through getAdapter.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.adapter.ZSdListAdapter
import com.zenreren.znbkxx.teacher.model.data.ImportKlg
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class KnowledgePointWindow(
    val context: Context,
    val listener: View.OnClickListener,
    val zsdList: MutableList<ImportKlg>
) : PopupWindow() {
    private val zsdAdapter: ZSdListAdapter

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_knowledge_point, null)
        zsdAdapter = ZSdListAdapter(zsdList)
        // Items run left to right and wrap onto a new line when a line is full, each aligned to
        // the top of its line.
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.alignItems =
            AlignItems.FLEX_START

        view.run {
            // Both buttons share one listener, so that listener has to tell them apart by view id.
            findViewById<TextView>(R.id.tv_confirm).setOnClickListener(listener)
            findViewById<ImageView>(R.id.iv_close).setOnClickListener(listener)
            findViewById<RecyclerView>(R.id.rv_zsd).run {
                this.layoutManager = layoutManager
                // Adds 12 dp above and 10 dp to the left of each item, converted to pixels for the
                // screen density.
                val decoration =
                    SpacesItemDecoration(
                        hashMapOf(SpacesItemDecoration.TOP_SPACE to DensityUtils.dp2px(context, 12.0f),
                            SpacesItemDecoration.LEFT_SPACE to DensityUtils.dp2px(context, 10.0f))
                    )
                this.addItemDecoration(decoration)
                this.adapter = zsdAdapter
            }
        }
        contentView = view
        animationStyle = R.style.PopupWindow
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable while ignoring outside touches, the popup takes input focus, and the
        // transparent drawable lets the layout's own background show.
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        update()
    }

    /**
     * Returns the same adapter instance bound to the list, so callers can read or refresh its data
     * after a click.
     */
    fun getAdapter(): ZSdListAdapter {
        return zsdAdapter;
    }
}
