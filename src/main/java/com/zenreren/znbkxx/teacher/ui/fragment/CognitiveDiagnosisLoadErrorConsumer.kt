/*
 * Ignores errors from the class diagnosis load, so nothing is shown.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.functions.Consumer

object CognitiveDiagnosisLoadErrorConsumer : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {}
}
