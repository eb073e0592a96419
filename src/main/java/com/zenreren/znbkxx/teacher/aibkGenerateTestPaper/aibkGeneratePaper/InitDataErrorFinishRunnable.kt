/*
 * Finishes the activity held by the error consumer it was built with.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

class InitDataErrorFinishRunnable(private val consumer: InitDataErrorConsumer) : Runnable {
    override fun run() {
        consumer.activity.finish()
    }
}
