/*
 * Shows the message of any error reaching this stream as a toast; as an RxJava error it ends the
 * stream.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import io.reactivex.functions.Consumer

object AbilityTempletErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        MyToast.showToast(throwable.message)
    }

}
