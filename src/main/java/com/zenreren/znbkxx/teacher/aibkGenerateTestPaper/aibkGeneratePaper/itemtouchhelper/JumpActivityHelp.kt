/*
 * Passes a grammar list to AibkMoreSpecificGrammarActivity through a shared static field, because
 * only the student ID goes into the Intent.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkMoreSpecific.AibkMoreSpecificGrammarActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletGrammarSpecificListInfor

object JumpActivityHelp  {

    /**
     * Each jump call writes this and the activity's initData reads it; the last list stays here
     * until it is overwritten.
     */
    public var mTempletGrammarSpecificListInfor: TempletGrammarSpecificListInfor? = null

    fun jumpToMoreSpecificGrammarActivity(activity: AppCompatActivity, templetGrammarSpecificListInfor: TempletGrammarSpecificListInfor, stuId: String) {
        mTempletGrammarSpecificListInfor = templetGrammarSpecificListInfor
        AibkMoreSpecificGrammarActivity.launch(activity, stuId)
    }

}
