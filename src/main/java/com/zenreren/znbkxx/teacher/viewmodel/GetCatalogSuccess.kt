/*
 * Catalog data lands in schoolConfig, not in a catalog-named field; the cast to MutableLiveData is
 * what allows the value to be set.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

internal class GetCatalogSuccess(
    private val viewModel: PaperViewModel,
    private val result: ZnbkResponse<*>
) {


    fun run() {
        (viewModel.schoolConfig as MutableLiveData<Any?>).value = result.data
    }
}
