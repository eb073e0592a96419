/*
 * Applies the initial template paper data to the screen. On code 1 it hides the loading view,
 * stores the data on the activity, fills the name field and generated paper ID, and then asks the
 * activity to show its difficulty, specific and template settings in that order. Any other code
 * shows the message and finishes the activity 500 ms later.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletPaperInit
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import io.reactivex.functions.Consumer

class InitDataResultConsumer(val activity: AibkGeneratePaperActivity) : Consumer<BaseData<TempletPaperInit>> {
    override fun accept(baseData: BaseData<TempletPaperInit>) {
        if (baseData.code == 1) {
            //更新UI界面,初始化界面显示
            //隐藏等待动画
            val rlGifLoading = activity.findViewById<RelativeLayout>(R.id.RlGifLoading)
            rlGifLoading.visibility = View.GONE
            activity.templetPaperInit = baseData.data
            val EdtTestName = activity.findViewById<EditText>(R.id.EdtTestName)
            // The !! throws a NullPointerException if a code-1 reply carries no data.
            EdtTestName.setText(activity.templetPaperInit!!.paperName)
            activity.generateTempletPaperId = activity.templetPaperInit!!.paperID
            activity.showDifficultSetting()
            activity.showSpecificSetting()
            activity.showPaperTempletSetting(false)

        } else {
            MyToast.showToast(baseData.message)
            Handler().postDelayed(InitDataFinishRunnable(this), 500)
        }
    }
}
