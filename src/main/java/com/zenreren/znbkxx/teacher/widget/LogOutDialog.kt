/*
 * A two-button confirmation dialog that can only be made through its Builder. The builder stores
 * the message, the two button texts and their listeners, and create() inflates the layout, fills
 * those views and returns the dialog without showing it. A value that was never set stays null,
 * which leaves the matching text empty.
 */
package com.zenreren.znbkxx.teacher.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import com.zenreren.znbkxx.teacher.R

/**
 * A question with a cancel and a confirm button, built with Builder.
 */
class LogOutDialog private constructor(context: Context) : Dialog(context, R.style.MyDialogStyle) {

    class Builder(private val context: Context) {
        private var message: String? = null
        private var cancelText: String? = null
        private var ensureText: String? = null
        private var cancelListener: DialogInterface.OnClickListener? = null
        private var ensureListener: DialogInterface.OnClickListener? = null

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setCancleButton(text: String, listener: DialogInterface.OnClickListener): Builder {
            cancelText = text
            cancelListener = listener
            return this
        }

        fun setEnsureButton(text: String, listener: DialogInterface.OnClickListener): Builder {
            ensureText = text
            ensureListener = listener
            return this
        }

        fun create(): LogOutDialog {
            val dialog = LogOutDialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.uikit_dialog_logout, null)
            view.findViewById<TextView>(R.id.tv_logout_message).text = message
            view.findViewById<TextView>(R.id.tv_logout_cancel).apply {
                text = cancelText
                // With a listener, the click is passed on as a negative-button click and the
                // listener has to dismiss the dialog itself; with none, the click only dismisses.
                setOnClickListener { cancelListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) ?: dialog.dismiss() }
            }
            view.findViewById<TextView>(R.id.tv_logout_ensure).apply {
                text = ensureText
                // The confirm text follows the same rule and reports a positive-button click.
                setOnClickListener { ensureListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE) ?: dialog.dismiss() }
            }
            dialog.setContentView(view)
            // A touch outside does not close it; only the buttons, or the back key, do.
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }
    }
}
