/*
 * Forwards a click from AibkListenVocabularyCountAdapter to the consumer's fragment, passing the
 * clicked flag together with type "L".
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.ui.adapter.AibkListenVocabularyCountAdapter

class VocabularyListenCountClickListener(private val consumer: VocablaryDiagnosisConsumer) :
    AibkListenVocabularyCountAdapter.OnClickListener {
    override fun onClick(flag: Int) {
        consumer.fragment.showVocablaryDialogView(flag,"L")
    }
}
