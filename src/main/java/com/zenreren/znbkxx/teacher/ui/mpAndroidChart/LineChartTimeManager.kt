/*
 * Supplies StudyFeatureLineChartManager with the studyTime points. Each point is keyed by dayTime.
 */
package com.zenreren.znbkxx.teacher.ui.mpAndroidChart

import com.github.mikephil.charting.charts.LineChart
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyFeature

/**
 * 学习时长折线图 (ClassStudyFeature.studyTime).
 */
class LineChartTimeManager(lineChart: LineChart) : StudyFeatureLineChartManager(lineChart) {
    /**
     * Keeps the order of studyTime. excellent selects excellentTime; otherwise the line gets
     * classTime.
     */
    override fun points(feature: ClassStudyFeature, excellent: Boolean) =
        feature.studyTime.map { it.dayTime to if (excellent) it.excellentTime else it.classTime }
}
