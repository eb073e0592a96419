/*
 * Handles one progress reply and keeps the polling loop going. Each code-1 reply either ends the
 * loop or asks the activity for the next reply with the same dialog. Any other code ends the loop
 * with a toast.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.os.Handler
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogGenerateTestpaperProgress
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import io.reactivex.functions.Consumer

class GenerateProgressResultConsumer(val activity: AibkGeneratePaperActivity, val progress: DialogGenerateTestpaperProgress) : Consumer<BaseData<String>> {
    override fun accept(baseData: BaseData<String>) {
        if (baseData.code == 1) {
            val generateProgress = baseData.data
            // "1000" is the only value treated as done. For example, "450" is shown in the dialog
            // and polled again, while "1000" waits 100 ms, then dismisses and navigates.
            if (generateProgress == "1000") {
                Handler().postDelayed(GenerateProgressFinishRunnable(this), 100)
            } else {
                //更新进度
                progress.showGenerateProgressMessage(generateProgress)
                // Polls again with the same dialog, so the loop runs until "1000", a non-1 code or
                // an error arrives.
                activity.getGenerateProgress(progress)
            }
        } else {
            MyToast.showToast(baseData.message)
        }
    }
}
