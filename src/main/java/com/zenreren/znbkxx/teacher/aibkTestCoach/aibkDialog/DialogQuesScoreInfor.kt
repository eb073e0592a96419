/*
 * Shows a given score text in a dialog pinned near the top, pushed 85dp down and 20dp narrower
 * than the display, which closes on an outside tap.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class DialogQuesScoreInfor(context: Context?,val quesScoreInfor : String ):Dialog(context!!, R.style.CustomDialog2) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_question_score_infor)
        window!!.setGravity(Gravity.TOP)
        // 设置窗口大小
        val lp: WindowManager.LayoutParams = getWindow()!!.getAttributes()
        lp.y = DensityUtils.dp2px(context, 85f)
        // The width is the display width in pixels minus 20dp converted by DensityUtils; for
        // example, 1080 minus 60 gives 1020 when 20dp converts to 60.
        lp.width = getWindow()!!.windowManager.defaultDisplay.width - DensityUtils.dp2px(context, 20f)
        getWindow()!!.attributes = lp
        window!!.setWindowAnimations(R.style.MyDialogScale)
        setCanceledOnTouchOutside(true)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.TvQuesScoreInfor).setText(quesScoreInfor)
    }
}
