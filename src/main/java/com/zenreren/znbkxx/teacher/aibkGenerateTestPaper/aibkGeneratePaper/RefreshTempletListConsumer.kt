/*
 * On a code-1 reply, stops the loading indicator and, 500 ms later, has the template adapter
 * redraw through RefreshTempletListRunnable. On any other code it stops loading and shows the
 * reply's message instead.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.os.Handler
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import io.reactivex.functions.Consumer

class RefreshTempletListConsumer(val activity: AibkGeneratePaperActivity, val adapter: AibkGenerateTempletAdapter) : Consumer<BaseData<String>> {
    override fun accept(baseData: BaseData<String>) {
        if (baseData.code == 1) {
            activity.stopLoad()
            Handler().postDelayed(RefreshTempletListRunnable(this), 500)
        } else {
            activity.stopLoad()
            MyToast.showToast(baseData.message)
        }
    }

}
