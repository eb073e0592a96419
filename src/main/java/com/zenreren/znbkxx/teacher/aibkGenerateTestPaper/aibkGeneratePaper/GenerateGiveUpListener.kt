/*
 * When give-up is clicked in the progress dialog, clears the activity's progress-check flag first,
 * then asks the activity to delete the paper.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogGenerateTestpaperProgress

class GenerateGiveUpListener(private val consumer: OnClickGenerateResultConsumer) : DialogGenerateTestpaperProgress.OnClickDialogListener {
    override fun onClickGiveUp() {
        consumer.activity.isCheckGenerateProgress = false
        consumer.activity.deletePaper()
    }

}
