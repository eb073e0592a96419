/*
 * Builds a popup for picking a catalog entry across up to three levels shown in three
 * RecyclerViews. A first-level click fills the second list from that entry's twoList, and a
 * second-level click fills the third from its threeList. Each click marks one row, reports its
 * level and name to OnSelectedListener, and updates paperType. Selection flags live on the
 * PaperCatlog objects themselves, so they persist in the caller's data between showings; reset and
 * done go to the caller's click listener.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.PaperCatlogAdapter
import com.zenreren.znbkxx.teacher.adapter.PaperCatlogAdapter2nd
import com.zenreren.znbkxx.teacher.adapter.PaperCatlogAdapter3rd
import com.zenreren.znbkxx.teacher.adapter.PaperCatlogAdapter4th
import com.zenreren.znbkxx.teacher.model.data.PaperCatlog
import kotlinx.android.synthetic.main.view_filter_school.view.*

class SchoolPopupWindow(
    context: Context,
    onClickListener: View.OnClickListener,
    val listener: OnSelectedListener,
    val data: MutableList<PaperCatlog>
) :
    PopupWindow(context) {

    var adapter2nd: PaperCatlogAdapter2nd? = null
    var adapter3rd: PaperCatlogAdapter3rd? = null
    private var adapter4th: PaperCatlogAdapter4th? = null
    // Holds the type of the last picked entry with no lower level; picking a parent with children
    // clears it to an empty string until a child is chosen.
    var paperType = ""
    var adapter: PaperCatlogAdapter

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_filter_school, null)
        // Appends to the caller's list itself, so each window built on the same list adds another
        // copy of this childless entry.
        data.add(PaperCatlog(false,"个人试卷库", "个人试卷库", ArrayList()))
        adapter = PaperCatlogAdapter(data)
        adapter.setOnItemClickListener { adapter, view, i ->
            resetValue()
            data[i].isSelected = true
            paperType = data[i].paperType
            adapter.notifyDataSetChanged()
            listener.onSelect(0, data[i].oneName)
            val twoList = data[i].twoList
            if (twoList.isNotEmpty()) {
                paperType = ""
                contentView.rv_b.visibility = View.VISIBLE
                contentView.rv_c.visibility = View.INVISIBLE
                // A new adapter and click listener are made on each top-level click, bound to that
                // entry's own twoList.
                adapter2nd = PaperCatlogAdapter2nd(twoList)
                contentView.rv_b.layoutManager = LinearLayoutManager(context)
                adapter2nd!!.setOnItemClickListener { _, view2, i2 ->
                    for (two in twoList) {
                        two.isSelected = false
                        two.threeList.forEach {
                            it.isSelected = false
                        }
                    }
                    twoList[i2].isSelected = true

                        paperType = twoList[i2].paperType

                    adapter2nd!!.notifyDataSetChanged()
                    listener.onSelect(1, twoList[i2].twoName)
                    val data3rd = twoList[i2].threeList
                    if (data3rd.isNotEmpty()) {
                       paperType = ""
                        contentView.rv_c.visibility = View.VISIBLE
                        adapter3rd = PaperCatlogAdapter3rd(data3rd)
                        contentView.rv_c.layoutManager = LinearLayoutManager(context)
                        adapter3rd!!.setOnItemClickListener { _, view3, i3 ->
                            for (three in data3rd) {
                                three.isSelected = false
                            }
                            data3rd[i3].isSelected = true
                                paperType =
                                    if (data3rd[i3].paperType.contains("教材版本")) "" else data3rd[i3].paperType
                            adapter3rd!!.notifyDataSetChanged()
                            listener.onSelect(2, data3rd[i3].threeName)
                        }
                        contentView.rv_c.adapter = adapter3rd
                    } else {
                        // GONE removes the third list from layout, while the top-level branch uses
                        // INVISIBLE and keeps the lists' space reserved.
                        contentView.rv_c.visibility = View.GONE
                    }
                }
                contentView.rv_b.adapter = adapter2nd
            } else {
                contentView.rv_b.visibility = View.INVISIBLE
                contentView.rv_c.visibility = View.INVISIBLE
            }
        }
        contentView.rv_a.layoutManager = LinearLayoutManager(context)
        contentView.rv_a.adapter = adapter
        contentView.tv_reset.setOnClickListener(onClickListener)
        contentView.tv_done.setOnClickListener(onClickListener)
        this.contentView = contentView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        update()
    }

    // Walks all three levels of data and clears every isSelected flag; no adapter is notified, so
    // shown rows keep their old look until one is.
    fun resetValue() {
        for (catlog in data) {
            catlog.isSelected = false
            for (two in catlog.twoList) {
                two.isSelected = false
                for (three in two.threeList) {
                    three.isSelected = false
                }
            }
        }
    }

    // Receives the clicked row's level, 0, 1 or 2 from first to third, and that row's name.
    interface OnSelectedListener {
        fun onSelect(position: Int, text: String)
    }
}
