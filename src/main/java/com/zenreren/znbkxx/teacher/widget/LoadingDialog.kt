/*
 * Shows the dialog_loading layout as a centred dialog in the MyDialogStyle theme, using the
 * platform dialog animation, and a touch outside it does not close it.
 */
package com.zenreren.znbkxx.teacher.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.zenreren.znbkxx.teacher.R

/**
 * A null context throws at the !! before the Dialog constructor runs.
 */
class LoadingDialog(context: Context?) : Dialog(context!!, R.style.MyDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_loading)

        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(android.R.style.Animation_Dialog)
        setCanceledOnTouchOutside(false)

    }
}
