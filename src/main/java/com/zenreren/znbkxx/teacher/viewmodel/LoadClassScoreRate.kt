/*
 * Launches a score-rate request for one layer and hands the response to Ext.executeResponse with
 * two blocks.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenreren.znbkxx.teacher.Ext
import kotlinx.coroutines.launch

fun PaperViewModel.getClassScoreRate(Layer: Int) {
    viewModelScope.launch {
        val response = repository.getClassScoreRate(Layer)
        Ext.executeResponse(response,
            {
                // The first block gives ClassScoreRateSuccess this view model and the whole
                // response.
                ClassScoreRateSuccess(this@getClassScoreRate, response).run()
            },
            {
                mErrorMsg.value = response.message
            })
    }
}
