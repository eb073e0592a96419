/*
 * A dialog that slides up from the bottom and lists the entries of classZsdAreaInfor through a
 * ZsdAreaAdapter. When a row is tapped, it passes that row's position on to its own listener.
 * onCreate sets the window to full width and content height, blocks dismissal from outside
 * touches, and then calls initView. initView wires the close icon and the list. The listener must
 * be set before a row is tapped, because the relay uses it with !!.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassZsdAreaInfor

/**
 * Passing a null context throws at once because of the !! in the superclass call.
 */
class DialogChangeZsdArea(context: Context?, val classZsdAreaInfor: ClassZsdAreaInfor?) :
    Dialog(
        context!!, R.style.CustomDialog) {

    interface OnClickListener { fun onClickWhich(pos: Int) }
    private var  clickListener : OnClickListener?=null

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_zsd_area)

        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Applies the edited attributes object so the full-width, content-height size takes
        // effect.
        onWindowAttributesChanged(lp)

        // Taps outside do not close the dialog, so the close icon below is the on-screen way out.
        setCanceledOnTouchOutside(false)

        initView()
    }


    private fun initView(){
        ZenrerenMethod.addClickScale(findViewById(R.id.IvCloseDialog))
        findViewById<AppCompatImageView>(R.id.IvCloseDialog).setOnClickListener {
            dismiss()
        }

        val linearLayoutManager= LinearLayoutManager(context)
        linearLayoutManager.orientation= RecyclerView.VERTICAL


        findViewById<RecyclerView>(R.id.RvZsdAre).apply {
            layoutManager=linearLayoutManager
        }


        val zsdAreaAdapter=ZsdAreaAdapter(context,classZsdAreaInfor)

        zsdAreaAdapter.setClickListener(object :ZsdAreaAdapter.OnClickListener{
            override fun onClickWhich(pos: Int) {

                // Forwards the adapter's position unchanged; throws if setClickListener was never
                // called with a non-null listener.
                clickListener!!.onClickWhich(pos)

            }
        })

        findViewById<RecyclerView>(R.id.RvZsdAre).apply {
            adapter=zsdAreaAdapter
        }

    }





}
