package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R

/**
 * Centered loading dialog. Touching outside does not close it, so code must dismiss it.
 */
class ExportLoadingDialog(context: Context?) : Dialog(context!!, R.style.MyDialogStyle) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_layout_export_loading)
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(android.R.style.Animation_Dialog)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Sets the message before showing, so the dialog never appears with the old text. create()
     * sets the content view first when the dialog has not been shown yet.
     */
    fun show(message: String?) {
        create()
        val messageTextView = findViewById<TextView>(R.id.tipTextView)
        messageTextView.text = message
        super.show()
    }
}
