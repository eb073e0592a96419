/*
 * Presents a bottom sheet listing the knowledge areas in the given ClassKnowledgeAreaInfor and
 * passes the tapped row position to a listener the caller supplies. onCreate installs the layout
 * and pins the window to the bottom at full width, then builds the list. The adapter's row
 * callback is relayed to clickListener, which must be set before any row is tapped.
 */
package com.zenreren.znbkxx.teacher.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassKnowledgeAreaInfor
import com.zenreren.znbkxx.teacher.ui.adapter.AibkKnowledgeAreaAdapter
import kotlinx.android.synthetic.main.aibk_dialog_zsd_area.*

class DialogChangeKnowledgeArea(context: Context?, val classKnowledgeAreaInfor: ClassKnowledgeAreaInfor) : Dialog(context!!, R.style.CustomDialog) {

    private var clickListener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.aibk_dialog_zsd_area)

        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)

        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The window attributes are edited in place and then handed to onWindowAttributesChanged
        // so the full-width, content-height sizing takes effect.
        onWindowAttributesChanged(layoutParams)
        // An outside tap does not cancel this dialog, unlike the two diagnosis dialogs; the close
        // icon or the back key still closes it.
        setCanceledOnTouchOutside(false)

        // initView must follow setContentView, because the synthetic view references resolve
        // against the installed layout.
        initView()
    }

    private fun initView() {

        //关闭弹窗
        IvCloseDialog.setOnClickListener {
            dismiss()
        }

        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        RvZsdAre.layoutManager = mLayoutManager
        val adapter = AibkKnowledgeAreaAdapter(context, classKnowledgeAreaInfor)
        adapter.setClickListener(object : AibkKnowledgeAreaAdapter.OnClickListener {

            override fun onClickWhich(pos: Int) {
                // Only the position is passed on and the dialog stays open, so the listener
                // decides whether to dismiss.
                clickListener!!.onClickWhich(pos)
            }
        })
        RvZsdAre.adapter = adapter

    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    interface OnClickListener {
        fun onClickWhich(pos: Int)
    }

}
