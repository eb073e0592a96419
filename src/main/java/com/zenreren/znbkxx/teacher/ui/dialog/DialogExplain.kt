/*
 * Shows a fixed text message in a centered dialog with a scale animation. onCreate sets up the
 * window and then calls refreshView, which fills in the message and makes BtnSure dismiss the
 * dialog.
 */
package com.zenreren.znbkxx.teacher.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.widget.BamButton

class DialogExplain(
    context: Context?,
    explainContent: String
) : Dialog(context!!, R.style.CustomDialog) {

    val explainContent = explainContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_explain) //设置layout

        val dialogWindow = this.window
        dialogWindow!!.setGravity(Gravity.CENTER) //设置坐标
        dialogWindow.setWindowAnimations(R.style.MyDialogScale) //设置弹出动画

        // Outside taps do not close it, but the back key still can, since cancelable is left at
        // its default.
        this.setCanceledOnTouchOutside(false)

        refreshView()
    }

    private fun refreshView() {
        findViewById<TextView>(R.id.TvMessage).text = explainContent
        findViewById<BamButton>(R.id.BtnSure).setOnClickListener {
            dismiss()
        }
    }
}
