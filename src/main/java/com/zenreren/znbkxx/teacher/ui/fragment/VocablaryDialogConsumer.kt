/*
 * Handles the vocabulary mastery distribution response. On code 1 it stores the payload on the
 * fragment and opens DialogVocabularyMasterDistribList with the flag and typeStr given at
 * construction. Any other code toasts data.message.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyMasterDistribInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.ui.dialog.DialogVocabularyMasterDistribList

import io.reactivex.functions.Consumer

/**网络请求回调**/
internal class VocablaryDialogConsumer (val fragment: CognitiveDiagnosisFragment, private val flag :Int, private val typeStr:String) : Consumer<BaseData<ClassVocabularyMasterDistribInfor>> {
    @Throws(Exception::class)
    override fun accept(data: BaseData<ClassVocabularyMasterDistribInfor>) {
        if (data.code == 1) {
            // The payload is stored on the fragment because VocablaryDialogItemClickListener reads
            // the student list from this field, not from the dialog. A later response replaces it.
            fragment.classVocabularyMasterDistribInfor = data.data
            val dialog = DialogVocabularyMasterDistribList(
                fragment.activity,
                flag,
                typeStr,
                fragment.classVocabularyMasterDistribInfor!!
            )
            dialog.setClickListener(VocablaryDialogItemClickListener(this))
            dialog.show()
        } else {
            MyToast.showToast(data.message)
        }
    }

}
