package com.zenreren.znbkxx.teacher.base

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the coroutine view models: work runs in viewModelScope on the main thread (suspending
 * Retrofit calls leave it themselves), and a failed request is logged instead of ending the app.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block) {
        Log.e("BaseViewModel", "request failed", it)
    }

    fun launch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit
    ): Job = viewModelScope.launch {
        try {
            tryBlock()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            catchBlock(e)
        }
    }

    /** onSuccess gets the data of a Code 1 answer, onFail the server's message otherwise. */
    fun <T> dealResponse(result: ZnbkResponse<T>, onSuccess: (T) -> Unit, onFail: (String) -> Unit) =
        result.checkResponse(onSuccess, onFail)
}
