/*
 * Hour entry for a wheel picker; hour 9 is labelled "9时".
 */
package com.zenreren.znbkxx.teacher.model.data

import com.contrarywind.interfaces.IPickerViewData

//定义选择器时间实体类
class TimePickerHour(
    val hour: Int,  //时
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return "${hour}时"
    }
}
