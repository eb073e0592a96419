/*
 * Passes the two clicked indexes to the activity's getGrammarTopicKlg; the isAllAnalysis flag is
 * not forwarded.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

internal class SpecificGrammarClickListener(private val outer: GrammarSpecificConsumer) : AibkGenerateSpecificGrammarAdapter.OnClickListener {
    override fun onClickAnalysis(indexA: Int, indexB: Int, isAllAnalysis: Boolean) {
        outer.activity.getGrammarTopicKlg(indexA, indexB)
    }
}
