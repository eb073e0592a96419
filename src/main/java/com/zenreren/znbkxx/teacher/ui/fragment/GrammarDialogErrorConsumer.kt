/*
 * Reports an RxJava error by showing its message in a toast.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast

import io.reactivex.functions.Consumer

object GrammarDialogErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        // The !! throws if the Throwable is null.
        MyToast.showToast(throwable!!.message)
    }

}
