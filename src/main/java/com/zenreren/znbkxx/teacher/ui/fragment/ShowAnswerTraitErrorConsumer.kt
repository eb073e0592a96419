/*
 * Shows the message of any answer-trait request error as a toast and does nothing else.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast

import io.reactivex.functions.Consumer

internal object ShowAnswerTraitErrorConsumer:Consumer<Throwable>{
    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        MyToast.showToast(e.message)
    }
}
