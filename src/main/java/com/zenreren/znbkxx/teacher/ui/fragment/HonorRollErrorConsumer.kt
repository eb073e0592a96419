/*
 * Shows each received error's message in a toast; the parameter is non-null, so no safe call is
 * needed.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast

import io.reactivex.functions.Consumer

object HonorRollErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        MyToast.showToast(throwable.message)
    }
}
