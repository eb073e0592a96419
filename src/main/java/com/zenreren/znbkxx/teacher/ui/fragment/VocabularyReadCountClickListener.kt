/*
 * Forwards a click from AibkReadVocabularyCountAdapter to the consumer's fragment, passing the
 * clicked flag together with type "R".
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.ui.adapter.AibkReadVocabularyCountAdapter

class VocabularyReadCountClickListener(private val consumer: VocablaryDiagnosisConsumer) :
    AibkReadVocabularyCountAdapter.OnClickListener {
    override fun onClick(flag: Int) {
        consumer.fragment.showVocablaryDialogView(flag,"R")
    }
}
