/*
 * Date entry for a wheel picker, which takes its label from getPickerViewText.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.contrarywind.interfaces.IPickerViewData

//定义选择器时间实体类
class TimePickerDate(
    val year: Int,  //年
    val month: Int,  //月
    val date: Int,  //日
    private val dayOfWeek: String  //星期
) : IPickerViewData {
    override fun getPickerViewText(): String {
        // Month is zero-based, so month 0 with date 5 shows as "1月5日" plus the weekday.
        return "${month + 1}月${date}日 $dayOfWeek"
    }

}
