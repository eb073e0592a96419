/*
 * Presents the students of a class as a full-width dialog at the bottom of the screen. It returns
 * the tapped student's position through the listener from setClickListener. onCreate sets up the
 * window, then showListView binds a StudentAdapter to a one-column list and routes the close icon
 * to this class's onClick. Picking a student calls the listener first and then dismisses the
 * dialog.
 */
package com.zenreren.znbkxx.teacher.newCognitive.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudentInfor

class DialogCheckStudent(context: Context, val classStudentInfor: ClassStudentInfor?) :
    Dialog(context, R.style.CustomDialog), View.OnClickListener {

    private var clickListener: OnClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_check_student)
        //底部弹出
        window!!.setGravity(Gravity.BOTTOM)
        //底部动画
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        //底部弹出占全屏
        val lp = window!!.getAttributes()
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        onWindowAttributesChanged(lp)
        setCanceledOnTouchOutside(false) //点击外部不取消

        showListView()
    }

    /**
     * 展示学生列表
     */
    private fun showListView() {
        ZenrerenMethod.addClickScale(findViewById<AppCompatImageView>(R.id.IvCloseDialog))
        //列表配置
        findViewById<AppCompatImageView>(R.id.IvCloseDialog).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.RvCheckStudent).layoutManager =
            StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
            )
        //盛放学生列表
        val studentAdapter = context?.let {
            StudentAdapter(
                it, classStudentInfor
            )
        }
        // The listener must be set before a student is tapped, since !! throws on null; the
        // callback runs while the dialog is still showing, and dismiss follows it.
        studentAdapter!!.setSwitchSolutionListener(object : StudentAdapter.OnClickSwitchSolutionListener {
            override fun onCheckIndex(position: Int) {
                clickListener!!.onClickWhichStudent(position)
                dismiss()
            }
        })
        findViewById<RecyclerView>(R.id.RvCheckStudent).adapter = studentAdapter
    }


    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    interface OnClickListener {
        //切换学生
        fun onClickWhichStudent(pos: Int)
    }


    override fun onClick(v: View?) {
        // Clicks are routed by view ID; only the close icon is registered with this handler, and
        // any other ID is ignored.
        when (v?.id) {
            R.id.IvCloseDialog -> {
                dismiss()
            }
        }
    }

}
