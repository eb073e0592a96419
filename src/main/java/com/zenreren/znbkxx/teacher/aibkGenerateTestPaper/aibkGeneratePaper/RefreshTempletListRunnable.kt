/*
 * A delayed step that tells the consumer's template adapter to refresh its views.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

class RefreshTempletListRunnable(private val consumer: RefreshTempletListConsumer) : Runnable {
    override fun run() {
        consumer.adapter.refreshView()
    }

}
