/*
 * Finishes the activity held by the result consumer it was built with.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

class InitDataFinishRunnable(private val consumer: InitDataResultConsumer) : Runnable {
    override fun run() {
        consumer.activity.finish()
    }
}
