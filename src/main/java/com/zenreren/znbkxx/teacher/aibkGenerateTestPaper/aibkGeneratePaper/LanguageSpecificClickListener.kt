/*
 * Forwards the language adapter's taps with their position to the consumer's activity: ability
 * taps go to getAbilityTempletInforAndRefresh and analysis taps go to getLanguageTopicKlg.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

internal class LanguageSpecificClickListener(private val consumer: LanguageSpecificConsumer) : AibkGenerateSpecificLanguageAdapter.OnClickAbilityListener {
    override fun onClickAbility(pos: Int) {
        consumer.activity.getAbilityTempletInforAndRefresh(pos)
    }

    override fun onClickAnalysis(pos: Int) {
        consumer.activity.getLanguageTopicKlg(pos)
    }
}
