/*
 * Handles the grammar-mastery request result. On success it stores the data on the fragment and
 * opens a DialogGrammarMasterDistribList; otherwise it toasts the server message. The flag passes
 * unchanged to the dialog. The installed click listener reads the stored data back, so it must be
 * stored before the dialog is shown.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Context

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarMasterDistribInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.ui.dialog.DialogGrammarMasterDistribList

import io.reactivex.functions.Consumer

/**
 * 知识点点击点击后得到数据的消费者，展示dialog
 */
class GrammarDialogResultConsumer(val fragment: CognitiveDiagnosisFragment, private val flag: Int) :
    Consumer<BaseData<ClassGrammarMasterDistribInfor>> {
    override fun accept(classGrammarMasterDistribInforBaseData: BaseData<ClassGrammarMasterDistribInfor>) {
        // Only code 1 counts as success.
        if (classGrammarMasterDistribInforBaseData.code == 1) {
            fragment.classGrammarMasterDistribInfor = classGrammarMasterDistribInforBaseData.data
            DialogGrammarMasterDistribList(
                fragment.activity as Context,
                flag,
                fragment.classGrammarMasterDistribInfor!!
            ).apply {
                setClickListener(GrammarDialogItemClickListener(this@GrammarDialogResultConsumer))
            }.show()
        } else {
            MyToast.showToast(classGrammarMasterDistribInforBaseData.message)
        }
    }

}
