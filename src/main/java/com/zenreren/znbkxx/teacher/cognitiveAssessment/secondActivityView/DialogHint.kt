/*
 * Builds a centred dialog that shows a fixed hint chosen by hintID. It can only be closed through
 * its confirm button or the default back handling, because taps outside it are ignored.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.zenreren.znbkxx.teacher.R

import kotlinx.android.synthetic.main.aibk_dialog_hint.*

class DialogHint(context: Context?, val hintID: Int) : Dialog(context!!, R.style.CustomDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_hint)
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.MyDialogScale)
        // Taps outside the dialog are ignored, so BtnSure is the on-screen way to close it.
        setCanceledOnTouchOutside(false)
        refreshView()
    }

    private fun refreshView() {
        // Only id 5 maps to a sentence; ids 0 to 4 and any other value all get the same text.
        val hint = when (hintID) {
            0 -> {
                ""
            }
            1 -> {
                ""
            }
            2 -> {
                ""
            }
            3 -> {
                ""
            }
            4 -> {
                ""
            }
            5 -> {
                "知识掌握速度即单位时间内掌握知识点数量，值越大越好。"
            }
            else -> {
                ""
            }
        }
        TvMessage.text = hint
        // Dismissing is the button's only action, so no result is passed back to the caller.
        BtnSure.setOnClickListener {
            dismiss()
        }
    }
}
