/*
 * Checks the reply code: 1 counts as success and stays silent, and any other code shows the
 * reply's message as a toast.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import io.reactivex.functions.Consumer

object DeletePaperResultConsumer : Consumer<BaseData<Boolean>> {
    override fun accept(baseData: BaseData<Boolean>) {
        if (baseData.code!=1){
            MyToast.showToast(baseData.message)
        }
    }

}
