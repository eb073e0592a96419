/*
 * Handles the reply to a generate request, and the loading indicator stops in both branches. On
 * code 1 it opens a progress dialog and wires its give-up button to GenerateGiveUpListener. It
 * then sets the activity's progress-check flag and starts the first progress query. Any other code
 * shows the message.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogGenerateTestpaperProgress
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import io.reactivex.functions.Consumer

class OnClickGenerateResultConsumer(val activity: AibkGeneratePaperActivity) : Consumer<BaseData<String>> {
    override fun accept(baseData: BaseData<String>) {
        if (baseData.code == 1) {
            //生成试卷成功
            //显示进度条dialog，轮询查询状态
            activity.stopLoad()
            val progress = DialogGenerateTestpaperProgress(activity)
            progress.show()
            progress.setClickDialogListener(GenerateGiveUpListener(this))
            activity.isCheckGenerateProgress = true
            activity.getGenerateProgress(progress)


        } else {
            activity.stopLoad()
            MyToast.showToast(baseData.message)
        }
    }


}
