/*
 * Shows a list dialog, pinned to the bottom of the screen, of the students in one
 * vocabulary-mastery band of a class, for one of two vocabulary measures chosen by typeStr. The
 * title is built from typeStr, flag and the data's distreVocab, and the rows come from an adapter
 * over the same data. Row taps are forwarded from the adapter to the listener set with
 * setClickListener. Closing the dialog reports nothing to that listener.
 */
package com.zenreren.znbkxx.teacher.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyMasterDistribInfor
import com.zenreren.znbkxx.teacher.ui.adapter.AibkVocabularyMasterStuIntervalAdapter
import com.zenreren.znbkxx.teacher.widget.BamImageView

class DialogVocabularyMasterDistribList(
    context: Context?,
    val flag: Int,
    val typeStr: String,
    val classVocabularyMasterDistribInfor: ClassVocabularyMasterDistribInfor
) :
    Dialog(context!!, R.style.CustomDialog) {
    interface OnClickListener {
        fun onClick(pos: Int)
    }

    private var clickListener: OnClickListener? = null
    fun setClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_student_interval_list)

        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Applies the edited attributes so the dialog spans the full width and fits its content
        // height.
        onWindowAttributesChanged(lp)
        setCanceledOnTouchOutside(true)

        initView()
    }

    private fun initView() {
        findViewById<BamImageView>(R.id.IvCloseDialog).setOnClickListener {
            dismiss()
        }

        // Only "L" and "R" have a measure label; any other typeStr leaves that part of the title
        // empty.
        val isTl = typeStr == "L"
        val isYd = typeStr == "R"
        val flagTypeStr = if (isTl) {
            "班级听说词汇量"
        } else if (isYd) {
            "班级阅读词汇量"
        } else ""

        // flag 0 is the weakest band and 2 the strongest; any other value leaves level empty.
        var level = ""
        if (flag == 0) {
            level = "掌握较差"
        } else if (flag == 1) {
            level = "掌握一般"
        } else if (flag == 2) {
            level = "掌握较好"
        }

        val distreVocab = classVocabularyMasterDistribInfor.distreVocab

        val titleView = findViewById<TextView>(R.id.TvTitleStuIntervalList)
        // Builds the title as the measure label, then level and distreVocab inside parentheses.
        // For example, typeStr "R" with flag 1 gives the second label, then "(", the flag-1 level
        // word, distreVocab and ")". With an unknown typeStr and flag, the title starts directly
        // with "(".
        titleView.text = "$flagTypeStr($level${distreVocab})"

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        val recyclerView = findViewById<RecyclerView>(R.id.RvStuIntervalList)
        recyclerView.layoutManager = layoutManager

        val adapter =
            AibkVocabularyMasterStuIntervalAdapter(context, classVocabularyMasterDistribInfor)
        adapter.setClickListener(object :
            AibkVocabularyMasterStuIntervalAdapter.OnClickListener {
            override fun onClick(pos: Int) {
                // A listener must be set before any row is tapped, because it is dereferenced with
                // !!.
                clickListener!!.onClick(pos)
            }
        })
        findViewById<RecyclerView>(R.id.RvStuIntervalList).adapter = adapter

    }

}
