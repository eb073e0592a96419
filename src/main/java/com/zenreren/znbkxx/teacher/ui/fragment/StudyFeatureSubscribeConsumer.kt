/*
 * Receives the Disposable when the study-feature request is subscribed and ignores it.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object StudyFeatureSubscribeConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
    }
}
