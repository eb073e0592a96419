/*
 * An RxJava error consumer that shows each received error's message in a toast.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast

import io.reactivex.functions.Consumer

//学生认知诊断错误提示
object EmptyViewStuRzzdErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        // A null throwable sends a null message onward.
        MyToast.showToast(throwable?.message)
    }
}
