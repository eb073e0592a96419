/*
 * Success handler for the difficulty-setting request. On code 1 it stores the returned list on the
 * activity and binds a new adapter to RvDifficultySetting, whose clicks write the chosen level
 * back through DifficultySettingClickListener. Any other code shows the response message.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletExceedList
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData

import io.reactivex.functions.Consumer

//"展示难度设置,数据回调"
class ShowDifficultSettingDataConsumer(var activity: AibkGeneratePaperActivity) : Consumer<BaseData<TempletExceedList>> {
    @Throws(Exception::class)
    override fun accept(baseData: BaseData<TempletExceedList>) {
        if (baseData.code == 1) {
            activity.templetExceedList = baseData.data
            // data must be non-null when code is 1, since the adapter is built with a non-null
            // assertion.
            val mAdapterGrammarDifficultySetting = AibkGenerateDifficultySettingAdapter(activity, activity.templetExceedList!!)
            mAdapterGrammarDifficultySetting.setOnClickListener(DifficultySettingClickListener(this))
            val recyclerView = activity.findViewById<RecyclerView>(R.id.RvDifficultySetting)
            recyclerView.adapter = mAdapterGrammarDifficultySetting
        } else {
            MyToast.showToast(baseData.message)
        }
    }
}
