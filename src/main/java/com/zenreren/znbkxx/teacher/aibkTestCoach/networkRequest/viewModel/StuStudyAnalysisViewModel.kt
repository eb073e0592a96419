/*
 * Holds the data-binding state for one student's learning analysis screen, filled from
 * StudyAnalysisRepo through three loaders that return a Single. getClassLearningAnalysis loads the
 * overall record and derives the title, the paper count and the highest- and lowest-rate
 * question-type labels from it. The week and month loaders only store their records in separate
 * fields. A field changes only when the caller subscribes to the returned Single and it succeeds.
 * getStatisticData reads the overall record, so a successful getClassLearningAnalysis must come
 * first.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.async
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StuStudyAnalysisInfo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.StudyAnalysisRepo
import io.reactivex.Single
import java.math.BigDecimal

class StuStudyAnalysisViewModel(private val repo: StudyAnalysisRepo)
    : ViewModel() {
    var title: ObservableField<String> = ObservableField("")
    var studyAnalysisInfo: ObservableField<StuStudyAnalysisInfo> = ObservableField()
    var weekStudyAnalysisInfo: ObservableField<StuStudyAnalysisInfo> = ObservableField()
    var monthStudyAnalysisInfo: ObservableField<StuStudyAnalysisInfo> = ObservableField()
    var isWeek: ObservableField<Boolean> = ObservableField(true)
    var count: ObservableField<String> = ObservableField()
    var maxItem: ObservableField<String> = ObservableField()
    var minItem: ObservableField<String> = ObservableField()

    /**
     * Returns six strings from stuLearnAnalysis in a fixed order: paperNum, avgScoreRate,
     * paperScoreRateRank, personalPaperSubRate, personalExcellentRate, personalStandardRate. The
     * !! throws NullPointerException if studyAnalysisInfo has not been set yet.
     */
    fun getStatisticData(): MutableList<String> {
        val data = ArrayList<String>()
        studyAnalysisInfo.get()!!.let {
            data.add(
                it.stuLearnAnalysis.paperNum.toString()
            )
            // Each rate is scaled to a percent and rounded half-up to a whole number, with no %
            // sign added. For example, 0.125 becomes 12.5 and then "13". Building the BigDecimal
            // from the Double's string keeps it from taking the exact binary expansion of the
            // double.
            data.add(
                BigDecimal((it.stuLearnAnalysis.avgScoreRate * 100).toString()).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toString()
            )
            data.add(
                it.stuLearnAnalysis.paperScoreRateRank.toString()
            )
            data.add(
                BigDecimal((it.stuLearnAnalysis.personalPaperSubRate * 100).toString()).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toString()
            )
            data.add(
                BigDecimal((it.stuLearnAnalysis.personalExcellentRate * 100).toString()).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toString()
            )
            data.add(
                BigDecimal((it.stuLearnAnalysis.personalStandardRate * 100).toString()).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toString()
            )
        }
        return data
    }

    /**
     * Passes -1 as the period argument, where the week and month loaders pass 7 and 30.
     */
    fun getClassLearningAnalysis(stuId: String): Single<BaseData<StuStudyAnalysisInfo>> {
        return repo.getStuLearnAnalysisApp(-1,stuId)
            .async()
            .doOnSuccess {
                // Stored before anything else so that getStatisticData can read it once this
                // success handler has run.
                this.studyAnalysisInfo.set(it.data)
                count.set(it.data.stuPaperAnswerDetail.totalPaperCount.toString())
                // show at most the first two question types, marking any more with an ellipsis
                var max = ""
                // For example, [A, B, C] gives "A B " plus the ellipsis marker and [A] gives "A ".
                // An empty list leaves the string empty, so the fallback text is set below.
                it.data.stuQuesTypeAnalysis.maxRateGenreName.forEachIndexed { index, s ->
                    if (index <= 1) {
                        max += "$s "
                    }
                }
                if (it.data.stuQuesTypeAnalysis.maxRateGenreName.size > 2) {
                    max += "...等"
                }

                maxItem.set(max.ifEmpty { "无" })
                var min = ""
                // Applies the same two-item truncation to the lowest-rate question types.
                it.data.stuQuesTypeAnalysis.minRateGenreName.forEachIndexed { index, s ->
                    if (index <= 1) {
                        min += "$s "
                    }
                }
                if (it.data.stuQuesTypeAnalysis.minRateGenreName.size > 2) {
                    min += "...等"
                }
                minItem.set(min.ifEmpty { "无" })
                // The title is the student's name followed by a fixed suffix.
                this.title.set("${it.data.stuLearnAnalysis.stuName}的学情分析")
            }
    }

    fun getWeekClassLearningAnalysis(stuId: String): Single<BaseData<StuStudyAnalysisInfo>> {
        return repo.getStuLearnAnalysisApp(7,stuId)
            .async()
            .doOnSuccess {
                // Only stores the record loaded with period 7. Unlike the overall loader, it
                // derives no title, count or labels.
                this.weekStudyAnalysisInfo.set(it.data)
            }
    }

    fun getMonthClassLearningAnalysis(stuId: String): Single<BaseData<StuStudyAnalysisInfo>> {
        return repo.getStuLearnAnalysisApp(30,stuId)
            .async()
            .doOnSuccess {
                this.monthStudyAnalysisInfo.set(it.data)
            }
    }


}
