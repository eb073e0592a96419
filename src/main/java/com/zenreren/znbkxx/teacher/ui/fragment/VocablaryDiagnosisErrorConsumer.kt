/*
 * Reports a failed vocabulary diagnosis request by showing the throwable's message as a toast and
 * changes nothing else.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast

import io.reactivex.functions.Consumer

/**处理网络请求错误**/
internal object VocablaryDiagnosisErrorConsumer: Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        MyToast.showToast(throwable.message)
    }
}
