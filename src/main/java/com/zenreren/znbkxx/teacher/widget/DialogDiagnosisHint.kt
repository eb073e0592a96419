package com.zenreren.znbkxx.teacher.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

/**
 * @name: 学情诊断提示
 */
class DialogDiagnosisHint() : AppCompatDialogFragment() {
    // hintType is kept in the arguments, so a dialog that the system recreates shows the same hint.
    constructor(hintType: Int) : this() { arguments = Bundle().apply { putInt("hintType", hintType) } }
    val hintType get() = requireArguments().getInt("hintType")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout's own shape visible.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view: View = inflater.inflate(R.layout.aibk_dialog_diagnosis_hint, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setWindowAnimations(R.style.MyDialogScale)
        // Outside taps do not close the dialog, so the cancel button or the back key are the ways
        // out.
        dialog?.setCanceledOnTouchOutside(false)
        val tv = view.findViewById<TextView>(R.id.tv_message)
        // hintType picks the hint text. Values 0–6 map to fixed descriptions, and any other value shows
        // the pending-review reminder.
        val data = when (hintType) {
            0 -> "基于学生历次试卷作答成绩，结合本地区历年真题卷难度，系统智能预估学生当前参加正式考试的${Ext.TESTNAME}成绩（误差在10分之内）。"
            // Only this text goes through HtmlUtils.setText, because it carries a font-colour tag.
            // The others are plain strings.
            1 -> HtmlUtils.setText("基于学生历次学习轨迹数据，实时评估各个知识点的认知积分，并以满分<font color='#ff6600'>10000</font>分计，通过与优秀学生对比，转化为标准认知分值。")
            2 -> "基于学生各种能力的做题正确率及词汇、语法认知情况，大数据分析学生听、说、读、写的能力水平以及每种能力的掌握速度。"
            3 -> "基于学生的做题情况，从认真度及易错题型等角度，统计分析学生的错题错因。"
            4 -> "从学习时长及知识掌握速度两个维度分析学生的日常学习习惯。"
            5 -> "基于学生各词汇历次学习轨迹，实时评估出学生词汇的认知情况。"
            6 -> "基于学生各语法知识点历次学习轨迹，实时评估出学生语法的认知情况。"
            else -> "您有新的待评阅试卷消息提醒"
        }
        tv.text = data
        view.findViewById<BamButton>(R.id.btn_cancel)
            .setOnClickListener {
                dismiss()
            }
        super.onViewCreated(view, savedInstanceState)
    }


    fun setContentText(text: String) {
        // Does nothing while the view is null, before onCreateView or after it is destroyed. Text
        // set before onViewCreated is overwritten by the hintType text.
        view?.findViewById<TextView?>(R.id.tv_message)?.text = text
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }


    override fun onResume() {
        super.onResume()
        // Reapplied on every resume. Width is fixed at 250dp and height follows the content.
        val params = dialog?.window?.attributes
        params?.width = DensityUtils.dp2px(context, 250f)
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }

}
