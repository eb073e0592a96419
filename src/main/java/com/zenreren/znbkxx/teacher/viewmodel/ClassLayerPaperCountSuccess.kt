/*
 * Pushes a successful paper-count response's data into paperLayerInfo; the cast to MutableLiveData
 * lets the value be set, whatever the payload type.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

internal class ClassLayerPaperCountSuccess(
    private val viewModel: PaperViewModel,
    private val result: ZnbkResponse<*>
) {


    fun run() {
        (viewModel.paperLayerInfo as MutableLiveData<Any?>).value = result.data
    }
}
