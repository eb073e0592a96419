/*
 * Shows each ValidStu as a checkable name cell in a student-switch dialog. The check state comes
 * straight from the item's checked field, so callers change selection by editing the data and
 * refreshing the adapter.
 */
package com.zenreren.znbkxx.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ValidStu
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.luck.picture.lib.tools.ScreenUtils
import kotlinx.android.synthetic.main.item_switch_student.view.*

/**
 * 切换学生：弹框adapter
 */
class SwitchStudentAdapter(data: List<ValidStu>) :
    BaseQuickAdapter<ValidStu, BaseViewHolder>(data) {

    init {
        mLayoutResId=R.layout.item_switch_student
    }

    override fun convert(helper: BaseViewHolder, item: ValidStu?) {
        helper.run {
            //并配置
            itemView.run {
                tv.text = item?.stuName
                // Screen width minus 55dp, split four ways; for example a 1080px screen at density
                // 3 gives (1080 - 165) / 4 = 228px per cell.
                tv.width = (ScreenUtils.getScreenWidth(context)-DensityUtils.dp2px(context,55f))/4
                tv.isChecked = item!!.checked
            }

        }
    }
}
