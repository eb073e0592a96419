/*
 * Failure handler for the estimated-grade request; every error is ignored silently.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.functions.Consumer

/**
 * 预估成绩的请求数据失败后的数据处理类
 */
internal object EstimateGradeErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {

    }
}
