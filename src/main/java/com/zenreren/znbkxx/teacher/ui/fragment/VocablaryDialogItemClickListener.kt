/*
 * Opens StuDiagnosisActivity for the student tapped in the mastery distribution dialog. The
 * fragment is reached through the consumer that built the dialog.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent

import com.zenreren.znbkxx.teacher.diagnosis.StuDiagnosisActivity
import com.zenreren.znbkxx.teacher.ui.dialog.DialogVocabularyMasterDistribList

class VocablaryDialogItemClickListener internal constructor(private val vocablaryDialogConsumer: VocablaryDialogConsumer?) :
    DialogVocabularyMasterDistribList.OnClickListener {
    override fun onClick(position: Int) {
        val intent =
            Intent(vocablaryDialogConsumer!!.fragment.requireContext(), StuDiagnosisActivity::class.java)
        intent.putExtra("zsdarea", vocablaryDialogConsumer.fragment.zsdArea)
        intent.putExtra("number", vocablaryDialogConsumer.fragment.zsdNumber.toString())
        // The position is offset by one, so position 1 opens classVocabTable[0]. The list comes
        // from the fragment field set by VocablaryDialogConsumer.
        intent.putExtra(
            "stuId",
            vocablaryDialogConsumer.fragment
                .classVocabularyMasterDistribInfor!!.classVocabTable[position - 1].stuID
        )
        // moveTo is always 0 from this entry point, and number is sent as a string.
        intent.putExtra("moveTo", 0)

        vocablaryDialogConsumer.fragment.startActivity(intent)
    }
}
