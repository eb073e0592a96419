/*
 * Forwards the difficulty level picked in the adapter to the activity's generateTempletLevel
 * field.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

class DifficultySettingClickListener(private val outer: ShowDifficultSettingDataConsumer) : AibkGenerateDifficultySettingAdapter.OnClickListener {
    override fun onCheckLevel(level: Int) {
        outer.activity.generateTempletLevel = level
    }
}
