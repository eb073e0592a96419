/*
 * Shows a failed dialog request's throwable message as a toast; the !! throws if a null throwable
 * is passed.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast

import io.reactivex.functions.Consumer

/**用于界面弹窗显示错误**/
internal object VocablaryDialogErrorConsumer : Consumer<Throwable?> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable?) {
        MyToast.showToast(throwable!!.message)
    }
}
