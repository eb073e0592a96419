/*
 * Full-screen dialog, anchored at the top, that lists a paper evaluation's answer sheet with one
 * row per question type and reports which sub-item was tapped. onCreate sets the layout, applies
 * the window settings and hides the bottom control bar. refreshView then attaches the parent
 * adapter and scrolls to typeListPosition. A tap travels from the child adapter through the parent
 * adapter to this class, which turns the indices into a sortIndex string for
 * OnClickDialogListener.onSortIndexClick. The back button only calls onDismissClick, so the
 * listener's owner decides whether to close the dialog.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.widget.ScaleButton

class AibkEvaluationAnswerSheetDialog(
    context: Context?,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val typeListPosition: Int
) : Dialog(context!!, R.style.CustomDialog) {
    /**
     * Must be set before a sub-item is tapped, because that path uses !!; the back button checks
     * for null instead.
     */
    private var clickDialogListener: OnClickDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_paper_preview_answersheet)
        setDialogTheme()
        setCanceledOnTouchOutside(true)
        findViewById<LinearLayout>(R.id.LlWrongBottomControl).visibility = View.GONE
        refreshView()
    }

    private fun setDialogTheme() {
        // Top gravity together with the MATCH_PARENT width and height set below makes the window
        // cover the whole screen. The empty ColorDrawable replaces the theme's window background.
        window!!.setGravity(Gravity.TOP)
        window!!.setBackgroundDrawable(ColorDrawable())
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        if (window != null) {
            window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window!!.decorView.setPadding(0, 0, 0, 0);
            window!!.decorView.setBackgroundColor(Color.WHITE)
            val layoutParams = window!!.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            // On API 28 and later the content may extend into display cutout areas and is laid out
            // behind the status bar, which FLAG_TRANSLUCENT_STATUS has made see-through.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //设置页面延伸
                val cutoutParams = window!!.attributes
                cutoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window!!.attributes = cutoutParams
                //设置沉浸式状态栏
                window!!.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // This assignment applies the MATCH_PARENT width and height set on layoutParams above.
            window!!.attributes = layoutParams
        }
    }

    private fun refreshView() {
        findViewById<LinearLayout>(R.id.LlExamples).visibility = View.VISIBLE;

        // Clearing the pool and setting the cache size to 0 keeps no detached row views. Each row
        // that scrolls into view is therefore bound again, and that rebinding creates a new child
        // adapter.
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).recycledViewPool.clear()
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).setItemViewCacheSize(0)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).layoutManager = layoutManager
        val adapter = AibkEvaluationAnswerSheetParentAdapter(context, paperEvaluationInfor)
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).adapter = adapter


        adapter.setClickParentListener(object :
            AibkEvaluationAnswerSheetParentAdapter.onClickParentListener {
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                // Maps the triple back to the tapped sub-item's label; index_A is the parent row
                // position, which is also the typeList index.
                val sortIndex =
                    paperEvaluationInfor.typeList[index_A].quesList[index_B].sortScoreRateList[index_C].sortIndex
                clickDialogListener!!.onSortIndexClick(sortIndex)
            }
        })

        //返回
        findViewById<ScaleButton>(R.id.SBtnBack).setOnClickListener {
            if (clickDialogListener != null) {
                clickDialogListener!!.onDismissClick()
            }
        }

        // typeListPosition is used as an adapter position, which works because the parent adapter
        // has exactly one row per typeList entry, in the same order.
        RecyclerViewScrollHelper.scrollToPosition(
            findViewById<RecyclerView>(R.id.RvAnswerSheetParent),
            typeListPosition
        )
    }

    fun setClickDialogListener(clickDialogListener: OnClickDialogListener?) {
        this.clickDialogListener = clickDialogListener
    }

    interface OnClickDialogListener {
        fun onDismissClick()

        fun onSortIndexClick(sortIndex: String)
    }
}
