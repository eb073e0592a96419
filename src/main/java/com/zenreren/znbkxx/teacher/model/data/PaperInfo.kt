package com.zenreren.znbkxx.teacher.model.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PaperInfo(val AvgScore: String,
                     val EndTime: String,
                     val EvalCount: Int,
                     val FullName: String,
                     val FullScore: String,
                     val HighestScore: String,
                     val ImportantZsdCount: Int,
                     val IsCanEval: Boolean,
                     val PaperID: String,
                     val PaperName: String,
                     val QualityAnalyze: QualityAnalyze,
                     var SetID: String,
                     val StartTime: String,
                     val State: Int,//作答状态
                     val StuCount: Int,
                     val SubmitCount: Int,
                     val TempletID: String,
                     val ZsdExamples: List<String>,
                     val ReleaseCourseClass: List<String>): MultiItemEntity{
    /**
     * Row type follows State: 0 or 1 give 3, 2 or 3 give 2, and any other value gives 1. The
     * adapter picks each row's layout by this number, so the numbers must match the registered
     * layouts.
     */
    override fun getItemType(): Int {
        return when (State) {
            0, 1 -> 3
            2, 3 -> 2
            else -> 1
        }
    }
}
