/*
 * Supplies StudyFeatureLineChartManager with the studySpeed points. Each point is keyed by
 * dayTime.
 */
package com.zenreren.znbkxx.teacher.ui.mpAndroidChart

import com.github.mikephil.charting.charts.LineChart
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyFeature

/**
 * 知识点掌握速度折线图 (ClassStudyFeature.studySpeed).
 */
class LineChartSpeedManager(lineChart: LineChart) : StudyFeatureLineChartManager(lineChart) {
    /**
     * The order of points follows studySpeed. excellent picks excellentSpeed; otherwise the line
     * gets classSpeed.
     */
    override fun points(feature: ClassStudyFeature, excellent: Boolean) =
        feature.studySpeed.map { it.dayTime to if (excellent) it.excellentSpeed else it.classSpeed }
}
