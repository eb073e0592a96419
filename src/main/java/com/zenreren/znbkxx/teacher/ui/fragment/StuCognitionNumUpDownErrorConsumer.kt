/*
 * Shows the error message of a failed student rise and fall request as a toast; a null throwable
 * throws.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import io.reactivex.functions.Consumer

object StuCognitionNumUpDownErrorConsumer : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        MyToast.showToast(t!!.message)
    }
}
