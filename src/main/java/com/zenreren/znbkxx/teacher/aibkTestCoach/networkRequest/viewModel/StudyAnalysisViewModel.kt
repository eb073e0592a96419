/*
 * Holds the data-binding state for a class's learning analysis screen and follows the per-student
 * view model, except that the calls take no student id. isOpenClassLearningAnalysisApp stores a
 * flag returned by the repo. getClassLearningAnalysis loads the overall record and derives the
 * title, the paper count and the highest- and lowest-rate question-type labels from it. The week
 * and month loaders store their records in separate fields. Fields update only when the returned
 * Single is subscribed to and succeeds, and getStatisticData needs the overall record to be loaded
 * already.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.async
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StudyAnalysisInfo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.StudyAnalysisRepo
import io.reactivex.Single
import java.math.BigDecimal

class StudyAnalysisViewModel(private val repo: StudyAnalysisRepo)
    : ViewModel() {
    var title: ObservableField<String> = ObservableField()
    /**
     * Created without an initial value, so it reads null until isOpenClassLearningAnalysisApp
     * succeeds.
     */
    val isOpen: ObservableField<Boolean> = ObservableField()
    var studyAnalysisInfo: ObservableField<StudyAnalysisInfo> = ObservableField()
    var weekStudyAnalysisInfo: ObservableField<StudyAnalysisInfo> = ObservableField()
    var monthStudyAnalysisInfo: ObservableField<StudyAnalysisInfo> = ObservableField()
    var isWeek: ObservableField<Boolean> = ObservableField(true)
    var count: ObservableField<String> = ObservableField()
    var maxItem: ObservableField<String> = ObservableField()
    var minItem: ObservableField<String> = ObservableField()

    /**
     * Returns six strings from learingAnalysisClass in order: classCompleteNum, classRate,
     * classRank, classPaperSubRate, classExcellentRate, classStandardRate. The !! throws
     * NullPointerException if getClassLearningAnalysis has not yet succeeded.
     */
    fun getStatisticData(): MutableList<String> {
        val data = ArrayList<String>()
        studyAnalysisInfo.get()!!.let {
            data.add(
                it.learingAnalysisClass.classCompleteNum.toString()
            )
            // Unlike the per-student view model, each rate here gets a trailing '%'. For example,
            // 0.125 becomes 12.5, rounds half-up to 13 and is returned as "13%". Converting
            // through the Double's string keeps BigDecimal from using the double's exact binary
            // expansion.
            data.add(
                BigDecimal((it.learingAnalysisClass.classRate * 100).toString()).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toString() + '%'
            )
            data.add(
                it.learingAnalysisClass.classRank.toString()
            )
            data.add(
                BigDecimal((it.learingAnalysisClass.classPaperSubRate * 100).toString()).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toString() + '%'
            )
            data.add(
                BigDecimal((it.learingAnalysisClass.classExcellentRate * 100).toString()).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toString() + '%'
            )
            data.add(
                BigDecimal((it.learingAnalysisClass.classStandardRate * 100).toString()).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toString() + '%'
            )
        }
        return data
    }

    /**
     * On success, writes the Boolean in the response's data into isOpen for the bound view.
     */
    fun isOpenClassLearningAnalysisApp(): Single<BaseData<Boolean>> {
        return repo.isOpenClassLearningAnalysisApp()
            .async()
            .doOnSuccess {
                this.isOpen.set(it.data)
            }
    }

    fun getClassLearningAnalysis(): Single<BaseData<StudyAnalysisInfo>> {
        // Passes -1 as the period argument, where the week and month loaders pass 7 and 30.
        return repo.getClassLearningAnalysis(-1)
            .async()
            .doOnSuccess {
                this.studyAnalysisInfo.set(it.data)
                count.set(it.data.paperAnswerDetail.totalPaperCount.toString())
                // show at most the first two question types, marking any more with an ellipsis
                var max = ""
                // For example, [A, B, C] gives "A B ...等". An empty list leaves the string empty,
                // so the ifEmpty fallback is used instead.
                it.data.quesTypeAnalysis.maxRateGenreName.forEachIndexed { index, s ->
                    if (index <= 1) {
                        max += "$s "
                    }
                }
                if (it.data.quesTypeAnalysis.maxRateGenreName.size > 2) {
                    max += "...等"
                }

                maxItem.set(max.ifEmpty { "无" })
                var min = ""
                // Applies the same two-item truncation to the lowest-rate question types.
                it.data.quesTypeAnalysis.minRateGenreName.forEachIndexed { index, s ->
                    if (index <= 1) {
                        min += "$s "
                    }
                }
                if (it.data.quesTypeAnalysis.minRateGenreName.size > 2) {
                    min += "...等"
                }
                minItem.set(min.ifEmpty { "无" })
                // The title uses the class name from learingAnalysisClass rather than a student
                // name.
                this.title.set("${it.data.learingAnalysisClass.courseClassName}的学情分析")
            }
    }

    fun getWeekClassLearningAnalysis(): Single<BaseData<StudyAnalysisInfo>> {
        return repo.getClassLearningAnalysis(7)
            .async()
            .doOnSuccess {
                // Stores only the record loaded with period 7. The title, count and labels come
                // solely from the overall loader.
                this.weekStudyAnalysisInfo.set(it.data)
            }
    }

    fun getMonthClassLearningAnalysis(): Single<BaseData<StudyAnalysisInfo>> {
        return repo.getClassLearningAnalysis(30)
            .async()
            .doOnSuccess {
                // Stores only the record loaded with period 30 and leaves the overall record and
                // its derived labels untouched.
                this.monthStudyAnalysisInfo.set(it.data)
            }
    }


}
