/*
 * Handles the student list response for a diagnosis interval. On code 1 it stores the data on the
 * fragment and opens a dialog listing it; any other code shows the server message as a toast, and
 * a null response throws.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuCognitiveDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.ui.dialog.DialogCognitiveDiagnosisStuIntervalList
import io.reactivex.functions.Consumer

class StuDiagnosisDistreConsumer (val fragment:CognitiveDiagnosisFragment):Consumer<BaseData<ClassStuCognitiveDiagnosisInfor>?>{
    override fun accept(t: BaseData<ClassStuCognitiveDiagnosisInfor>?) {
        if(t!!.code==1){
            // Stored before the dialog opens because the click listener later reads
            // classIndexTable from the fragment, not from the dialog.
            fragment.classStuCognitiveDiagnosisInfor = t.data
            val dialog = DialogCognitiveDiagnosisStuIntervalList(fragment.activity, fragment.classStuCognitiveDiagnosisInfor!!)
            // The listener gets this consumer so it can reach the fragment.
            dialog.setClickListener(StuDiagnosisDistreClickListener(this))
            dialog.show()
        }else{
            MyToast.showToast(t.message)
        }
    }

}
