/*
 * Success handler for the template list request. On code 1 it stores the list, restores the saved
 * check, and rebuilds the RecyclerView's layout manager, adapter, swipe listener and
 * ItemTouchHelper on every call; otherwise it shows the response message. scrollToBottom decides
 * whether the page scrolls down afterwards.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.MyItemTouchHelperCallback
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletPaperListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData

import io.reactivex.functions.Consumer

//展示试卷模板设置，数据回调
class ShowPaperTempletSettingDataConsumer(var activity: AibkGeneratePaperActivity, var scrollToBottom: Boolean) : Consumer<BaseData<TempletPaperListInfor>> {

    @Throws(Exception::class)
    override fun accept(baseData: BaseData<TempletPaperListInfor>) {

        //设置试卷模板
        if (baseData.code == 1) {
            activity.templetPaperListInfor = baseData.data
            // A stored index checks only that row and unchecks the rest, so storage 1 over 3 rows
            // gives false, true, false. An index past the end unchecks every row, and -1 keeps the
            // server's flags.
            if (activity.templetIdCheckedStorage >= 0) {
                for (i in 0 until activity.templetPaperListInfor!!.size) {
                    activity.templetPaperListInfor!![i].isChecked = i == activity.templetIdCheckedStorage
                }
            }
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            val recyclerView = activity.findViewById<RecyclerView>(R.id.RvTempletChoose)
            recyclerView.layoutManager = linearLayoutManager
            activity.mAdapterGrammarTemplet = AibkGenerateTempletAdapter(activity, activity.templetPaperListInfor!!, activity)
            activity.mAdapterGrammarTemplet!!.setOnDelListener(PaperTempletSwipeListener(this))
            recyclerView.adapter = activity.mAdapterGrammarTemplet
            val callback: ItemTouchHelper.Callback = MyItemTouchHelperCallback(activity.mAdapterGrammarTemplet)
            // The previous helper is detached first so that repeated loads leave only one helper
            // driving swipes on this RecyclerView.
            activity.mItemTouchHelper?.attachToRecyclerView(null)
            activity.mItemTouchHelper = ItemTouchHelper(callback)
            activity.mItemTouchHelper!!.attachToRecyclerView(activity.findViewById(R.id.RvTempletChoose))
            if (scrollToBottom) {
                // Posted rather than run now so the scroll happens after this callback returns,
                // once the new adapter has had a chance to lay out.
                activity.findViewById<NestedScrollView>(R.id.Sv).post(ScrollToBottomRunnable(this))
            }
        } else {
            MyToast.showToast(baseData.message)
        }
    }
}
