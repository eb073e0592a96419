/*
 * Handles slice clicks of the grammar pie chart: each handled click leaves at most one of the
 * fragment's three isPie…Selected flags set and may open the grammar dialog for that group.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.PieChartView

internal class GrammarPieItemClickListener(
    private val handler: GrammarDiagnosisConsumer
) : PieChartView.OnItemClickListener {

    /**
     * Index 0, 1 or 2 toggles its own flag, clears the other two and calls showGrammarDialogView
     * with that index even when the toggle turned the flag off; index 5 clears all three without a
     * dialog; any other index is ignored.
     */
    override fun onItemClick(index: Int) {
        when (index) {
            0 -> {
                handler.fragment.isPieFirstSelected = !handler.fragment.isPieFirstSelected
                handler.fragment.isPieSecondSelected = false
                handler.fragment.isPieThirdSelected = false
                handler.fragment.showGrammarDialogView(0)
            }
            1 -> {
                handler.fragment.isPieSecondSelected = !handler.fragment.isPieSecondSelected
                handler.fragment.isPieThirdSelected = false
                handler.fragment.isPieFirstSelected = false
                handler.fragment.showGrammarDialogView(1)
            }
            2 -> {
                handler.fragment.isPieThirdSelected = !handler.fragment.isPieThirdSelected
                handler.fragment.isPieSecondSelected = false
                handler.fragment.isPieFirstSelected = false
                handler.fragment.showGrammarDialogView(2)
            }
            5 -> {
                handler.fragment.isPieFirstSelected = false
                handler.fragment.isPieSecondSelected = false
                handler.fragment.isPieThirdSelected = false
            }
        }
    }
}
