/*
 * Receives an RxJava error and discards it without any user feedback.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.functions.Consumer

object KnowledgeAreaErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
    }

}
