/*
 * Binds class names into checkable rows for a class-switch dialog, keeping selection in posList
 * keyed by adapter position rather than in the data. The init loop marks index 0 selected and the
 * rest unselected. convert reads the flag for the row's layoutPosition, and registers child clicks
 * on the row and check box so the host can update posList and refresh.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import kotlinx.android.synthetic.main.item_class_switch.view.*

/**
 * 切换班级：弹框adapter
 */
class SwitchClassAdapter(data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(data) {

    init {
        // Set in init so the base adapter inflates this layout for every row.
        mLayoutResId=R.layout.item_class_switch
    }

    //自定义集合，记录位置
    val posList: HashMap<Int, Boolean> = HashMap()

    //初始化
    init {
        for (i in 0..data!!.size) {
            if (i == 0) {
                //默认第一个被选择
                posList[i] = true
            } else {
                posList[i] = false
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: String?) {

       helper.run {
            addOnClickListener(R.id.ll_class)
            addOnClickListener(R.id.cb_class)
            //并配置
            itemView.run {
                cb_class.text = item
                //状态判断哈
                cb_class.isChecked = posList.get(helper.layoutPosition)!!
                // INVISIBLE rather than GONE keeps the indicator's space, so the row layout stays
                // the same whichever row is checked.
                iv.visibility=if (cb_class.isChecked) View.VISIBLE else View.INVISIBLE
            }

        }
    }
}
