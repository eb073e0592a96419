/*
 * Wraps a minute count as a picker option, shown as the number followed by 分.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.contrarywind.interfaces.IPickerViewData

class TImePickerMin(val min: Int) : IPickerViewData {
    override fun getPickerViewText(): String {
        return "$min" + "分"
    }
}
