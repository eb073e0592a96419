/*
 * Closes the consumer's progress dialog first, then opens the review screen with the activity's
 * layer, generated template paper ID and student ID.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.AibkTestPaperReviewActvity

class GenerateProgressFinishRunnable(private val consumer: GenerateProgressResultConsumer) : Runnable {
    override fun run() {
        consumer.progress.dismiss()
        AibkTestPaperReviewActvity.launch(consumer.activity, consumer.activity.layer, consumer.activity.generateTempletPaperId,
                consumer.activity.stuId)
    }
}
