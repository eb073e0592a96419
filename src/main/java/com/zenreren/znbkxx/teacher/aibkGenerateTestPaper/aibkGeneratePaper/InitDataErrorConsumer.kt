/*
 * When loading the initial data fails, shows the error as a toast, then finishes the activity 500
 * ms later through InitDataErrorFinishRunnable.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.os.Handler
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import io.reactivex.functions.Consumer

class InitDataErrorConsumer(val activity: AibkGeneratePaperActivity) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        MyToast.showToast(throwable.message)
        Handler().postDelayed(InitDataErrorFinishRunnable(this), 500)
    }
}
