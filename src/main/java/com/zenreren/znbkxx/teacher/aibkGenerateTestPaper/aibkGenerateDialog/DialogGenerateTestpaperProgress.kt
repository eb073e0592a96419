/*
 * Centered progress dialog for test paper generation, with a give-up button. After the dialog is
 * shown, the caller feeds progress through showGenerateProgressMessage. The caller learns of
 * cancellation through the listener.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.widget.BamButton

/**
 * 生成试卷进度Dialog
 * @constructor
 */
class DialogGenerateTestpaperProgress(context: Context?) :
    Dialog(context!!, R.style.CustomDialog) {
    private var clickDialogListener: OnClickDialogListener? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_generate_testpaper_progress)
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.MyDialogScale)
        // Outside touches do not close it. The give-up button dismisses it first and then calls
        // the listener, which must already be set.
        setCanceledOnTouchOutside(false)
        refreshView()
    }

    private fun refreshView() {
        findViewById<BamButton>(R.id.BtnGiveUp).setOnClickListener {
            dismiss()
            clickDialogListener!!.onClickGiveUp()
        }
    }

    fun setClickDialogListener(onClickDialogListener: OnClickDialogListener?) {
        clickDialogListener = onClickDialogListener
    }

    /**
     * message must be integer text, since toInt throws otherwise. For example, "45" sets the bar
     * to 45 and the label text to "45%".
     */
    fun showGenerateProgressMessage(message: String) {
        val progress = message.toInt()
        val progressBar: ProgressBar = findViewById(R.id.ProgressBar)
        progressBar.progress = progress
        val textView: TextView = findViewById(R.id.TvAAA)
        textView.text = "$message%"
        findViewById<TextView>(R.id.TvAAA).visibility=View.GONE
    }

    interface OnClickDialogListener {
        fun onClickGiveUp()
    }


}
