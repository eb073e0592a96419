/*
 * Opens StuDiagnosisActivity for the student picked in the interval list dialog, reading the area,
 * number and student table from the fragment it reaches through the consumer.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import com.zenreren.znbkxx.teacher.diagnosis.StuDiagnosisActivity
import com.zenreren.znbkxx.teacher.ui.dialog.DialogCognitiveDiagnosisStuIntervalList

class StuDiagnosisDistreClickListener (val consumer: StuDiagnosisDistreConsumer) : DialogCognitiveDiagnosisStuIntervalList.OnClickListener{
    override fun onClick(pos: Int) {
        consumer.fragment.startActivity(Intent(consumer.fragment.requireContext(), StuDiagnosisActivity::class.java).apply{
            putExtra("zsdarea",consumer.fragment.zsdArea)
            putExtra("number",consumer.fragment.zsdNumber.toString())
            // pos is treated as 1-based: pos 1 reads row 0 of classIndexTable, and pos 0 or a pos
            // beyond the table size throws.
            putExtra("stuId",consumer.fragment.classStuCognitiveDiagnosisInfor!!.classIndexTable[pos-1].stuID)
            putExtra("moveTo",2)
        })
    }

}
