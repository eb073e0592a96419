/*
 * Routes toast requests through ToastUtils.showShort, so every message shown by either overload
 * uses the short duration.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools

import android.content.Context
import android.widget.Toast

import com.zenreren.znbkxx.teacher.utils.ToastUtils

object MyToast {

    private var mContext: Context? = null
    private var mToast: Toast? = null

    fun showToast(str: String?) {
        ToastUtils.showShort(str)
    }

    fun showToast(str: String?,x: Int, y: Int){
        ToastUtils.showShort(str)
    }

}
