/*
 * Does nothing when the student rise and fall request is subscribed.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object StuCognitionNumUpDownStartConsumer : Consumer<Disposable?> {
    override fun accept(t: Disposable?) {}
}
