/*
 * Shows a list dialog, pinned to the bottom of the screen at full width, of the students in one
 * grammar-mastery band of a class. The flag picks the band, and an adapter built from the
 * distribution data supplies the rows. onCreate sets up the window and then calls initView, which
 * needs the inflated layout. Row taps go from the adapter through this dialog to the listener set
 * with setClickListener. Each dismissal also reports onDialogDismiss to that listener.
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarMasterDistribInfor
import com.zenreren.znbkxx.teacher.ui.adapter.AibkGrammarMasterStuIntervalAdapter
import com.zenreren.znbkxx.teacher.widget.BamImageView

class DialogGrammarMasterDistribList(
    context: Context?,
    val flag: Int,
    val classGrammarMasterDistribInfor: ClassGrammarMasterDistribInfor
) :
    Dialog(context!!, R.style.CustomDialog) {
    /**
     * Callback for the host. onClick receives the tapped row position, forwarded from the adapter.
     * onDialogDismiss runs after each dismissal, whether it comes from the close icon, a touch
     * outside or a direct dismiss call.
     */
    interface OnClickListener {
        fun onClick(pos: Int)
        fun onDialogDismiss()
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
        // Pushes the edited attributes back to the window so the full-width, content-height size
        // takes effect.
        onWindowAttributesChanged(lp)
        setCanceledOnTouchOutside(true)

        initView()
    }

    private fun initView() {
        findViewById<BamImageView>(R.id.IvCloseDialog).setOnClickListener {
            dismiss()
        }

        // flag 0, 1 and 2 pick the titles for the 0%~60%, 60%~80% and 80%~100% bands; any other
        // value leaves the title empty.
        val msg = when (flag) {
            0 -> "班级语法知识薄弱(0%~60%)"
            1 -> "班级语法知识一般(60%~80%)"
            2 -> "班级语法知识较好(80%~100%)"
            else -> ""
        }
        val titleView = findViewById<TextView>(R.id.TvTitleStuIntervalList)
        titleView.text = msg

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        val recyclerView = findViewById<RecyclerView>(R.id.RvStuIntervalList)
        recyclerView.layoutManager = layoutManager

        val adapter = AibkGrammarMasterStuIntervalAdapter(context, classGrammarMasterDistribInfor)
        adapter.setClickListener(object : AibkGrammarMasterStuIntervalAdapter.OnClickListener {
            override fun onClick(pos: Int) {
                // A listener must be set before any row can be tapped, because it is dereferenced
                // with !!.
                clickListener!!.onClick(pos)
            }
        })
        findViewById<RecyclerView>(R.id.RvStuIntervalList).adapter = adapter

    }

    override fun dismiss() {
        // Runs after the base dismissal, so the host hears of it only once the dialog is closing;
        // a listener must already be set here too.
        super.dismiss()
        clickListener!!.onDialogDismiss()
    }

}
