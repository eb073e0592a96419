/*
 * Handles the language-ability response. A code of 1 stores the list on the activity, drops its
 * second entry, checks only the first, and shows the rest as a horizontal list in
 * RvSpecificChoose. Ability and analysis taps return to the activity through
 * LanguageSpecificClickListener. Any other code shows the message as a toast.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletLanguageSpecificListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils

import io.reactivex.functions.Consumer

internal class LanguageSpecificConsumer(internal val activity: AibkGeneratePaperActivity) : Consumer<BaseData<TempletLanguageSpecificListInfor>> {
    override fun accept(data: BaseData<TempletLanguageSpecificListInfor>) {
        if (data.code == 1) {
            activity.templetLanguageSpecificListInfor = data.data
            // Removes the entry at index 1, so the payload needs at least two entries or this
            // throws; with four entries from the server, three remain.
            activity.templetLanguageSpecificListInfor!!.removeAt(1)
            // Leaves exactly one entry checked, the first, whatever flags arrived from the server.
            for (index in activity.templetLanguageSpecificListInfor!!.indices) {
                activity.templetLanguageSpecificListInfor!![index].isChecked = index == 0
            }
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            activity.findViewById<RecyclerView>(R.id.RvSpecificChoose).layoutManager = linearLayoutManager
            val adapter = AibkGenerateSpecificLanguageAdapter(activity, activity.templetLanguageSpecificListInfor!!)
            adapter.setClickDialogListener(LanguageSpecificClickListener(this))
            activity.findViewById<RecyclerView>(R.id.RvSpecificChoose).adapter = adapter
            // The span count equals the entries left after the removal, so with three entries the
            // decoration gets a span count of 3.
            activity.findViewById<RecyclerView>(R.id.RvSpecificChoose).addItemDecoration(GridSpacingItemDecoration(activity.templetLanguageSpecificListInfor!!.size, ScreenUtils.dip2px(activity, 0f), false))
        } else {
            MyToast.showToast(data.message)
        }
    }
}
