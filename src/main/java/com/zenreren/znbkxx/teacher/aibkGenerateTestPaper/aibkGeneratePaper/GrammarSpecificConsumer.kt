/*
 * Handles the grammar sub-topic response. A code of 1 stores the payload on the activity and
 * builds a horizontal list in RvSpecificChoose whose adapter reads that stored list. Analysis taps
 * are routed through a SpecificGrammarClickListener that holds this consumer. Any other code shows
 * the response message as a toast and leaves the list untouched.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletGrammarSpecificListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils

import io.reactivex.functions.Consumer

internal class GrammarSpecificConsumer(internal val activity: AibkGeneratePaperActivity) : Consumer<BaseData<TempletGrammarSpecificListInfor>> {
    override fun accept(data: BaseData<TempletGrammarSpecificListInfor>) {
        if (data.code == 1) {
            activity.templetGrammarSpecificListInfor = data.data

            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            activity.findViewById<RecyclerView>(R.id.RvSpecificChoose).layoutManager = linearLayoutManager
            // The adapter holds the same list instance that is stored on the activity, so
            // isChecked changes from row taps are visible through
            // activity.templetGrammarSpecificListInfor; the !! throws if the payload was null.
            val adapter = AibkGenerateSpecificGrammarAdapter(activity, activity.templetGrammarSpecificListInfor!!)
            adapter.setClickAnalysisListener(SpecificGrammarClickListener(this))
            activity.findViewById<RecyclerView>(R.id.RvSpecificChoose).adapter = adapter
            activity.findViewById<RecyclerView>(R.id.RvSpecificChoose).addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dip2px(activity, 0f), false))
        } else {
            MyToast.showToast(data.message)
        }
    }
}
