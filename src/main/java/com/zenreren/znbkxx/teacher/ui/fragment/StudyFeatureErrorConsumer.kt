/*
 * Shows the throwable's message as a toast when the study-feature stream reports an error.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import io.reactivex.functions.Consumer

object StudyFeatureErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        MyToast.showToast(throwable.message)
    }
}
