/*
 * Shows a full-screen answer sheet for reviewing a test paper, with one vertical RecyclerView row
 * per testPaperReviewInfor.typeList entry, built by AibkTestPaperReviewAnswerSheetParentAdapter.
 * Taps on question numbers come back from the nested adapters as three indices, which are resolved
 * here into a sortIndex string. That string, and presses of the back, BtnPutOut and BtnGiveUp
 * buttons, all go to a single OnClickDialogListener. The listener must be set before a question
 * number is tapped, because that path dereferences it with !!, while the three buttons do nothing
 * when it is missing.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.widget.ScaleButton

/**
 * Deprecation is suppressed for systemUiVisibility and FLAG_TRANSLUCENT_STATUS. A null context
 * throws at construction because of the !!. typeListPosition is the typeList row scrolled to when
 * the dialog opens.
 */
@Suppress("DEPRECATION")
class AibkTestPaperReviewAnswerSheetDialog (context: Context?, val activity: AppCompatActivity, val testPaperReviewInfor: TestPaperReviewInfor, val typeListPosition: Int):
    Dialog(context!!, R.style.CustomDialog) {

    /**
     * Callbacks out of the dialog: onSortIndexClick receives the tapped question's sortIndex
     * string, and the other three fire from the buttons.
     */
    interface OnClickDialogListener{
        fun onSortIndexClick(sortIndex: String)
        fun onDismissClick()
        fun onPutOutPaper()
        fun onGiveUpPaper()
    }
    /**
     * Stays null until setClickDialogListener is called and is read at tap time, so it can be set
     * before or after show().
     */
    private var clickDialogListener:OnClickDialogListener?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_paper_preview_answersheet)
        // Styling comes after setContentView, and refreshView must come after it too, because
        // every findViewById there needs the inflated layout.
        setDialogTheme()
        // An outside touch cancels the dialog directly, without calling any OnClickDialogListener
        // method.
        setCanceledOnTouchOutside(true)
        refreshView()
    }

    private fun setDialogTheme(){
        window!!.apply {
            setGravity(Gravity.TOP)
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.MyDialogBottomTranslate) //添加动画
            if (window != null) {
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) // 设置窗口顶部为透明
                // With the decor padding removed, the MATCH_PARENT size below fills the whole
                // window.
                decorView.setPadding(0, 0, 0, 0)
                // Opaque white, painted behind the transparent drawable set above.
                decorView.setBackgroundColor(Color.WHITE)
                val lp: WindowManager.LayoutParams =attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    attributes = lp
                    val decorView: View=this.decorView
                    // Layout flags let content draw under the status bar while keeping stable
                    // insets.
                    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                }
                // Writing lp back applies the width and height below API 28 as well, where the
                // block above is skipped.
                attributes = lp
            }
        }
    }
    private fun refreshView(){
        // An empty recycled pool and a zero item cache make rows scrolled back into view go
        // through onBindViewHolder again, so each one gets a new child adapter.
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).recycledViewPool.clear()
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).setItemViewCacheSize(0)

        val layoutManager=LinearLayoutManager(getContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).layoutManager =layoutManager
        val aibkTestPaperReviewAnswerSheetParentAdapter =
            AibkTestPaperReviewAnswerSheetParentAdapter(
                activity,
                testPaperReviewInfor
            )
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).adapter =aibkTestPaperReviewAnswerSheetParentAdapter
        // The three indices are typeList row, quesList entry and sortIndexList entry, all within
        // the same testPaperReviewInfor the adapter renders.
        aibkTestPaperReviewAnswerSheetParentAdapter.setClickParentListener(object :AibkTestPaperReviewAnswerSheetParentAdapter.OnClickParentListener{ //子布局点击事件
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                // For example, (1, 0, 2) reads typeList[1].quesList[0].sortIndexList[2].sortIndex.
                val sortIndex =testPaperReviewInfor.typeList[index_A].quesList[index_B].sortIndexList[index_C].sortIndex
                // Throws if no listener has been set when a number is tapped.
                clickDialogListener!!.onSortIndexClick(sortIndex)
            }
        })
        findViewById<ScaleButton>(R.id.SBtnBack).setOnClickListener(object :View.OnClickListener{ //返回
            override fun onClick(v: View?) {
                // The dialog does not dismiss itself here; closing it is left to onDismissClick.
                if(clickDialogListener!=null){
                    clickDialogListener!!.onDismissClick()
                }
            }
        })
        findViewById<ScaleButton>(R.id.BtnPutOut).setOnClickListener(object :View.OnClickListener{ //交卷
            override fun onClick(v: View?) {
                if(clickDialogListener!=null){
                    clickDialogListener!!.onPutOutPaper()
                }
            }
        })

        findViewById<ScaleButton>(R.id.BtnGiveUp).setOnClickListener(object :View.OnClickListener{ //放弃
            override fun onClick(v: View?) {
                if(clickDialogListener!=null){
                    clickDialogListener!!.onGiveUpPaper()
                }
            }
        })
        // Runs last, after the layout manager and adapter are attached, and passes
        // typeListPosition to the scroll helper.
        RecyclerViewScrollHelper.scrollToPosition(findViewById<RecyclerView>(R.id.RvAnswerSheetParent), typeListPosition)
    }

    /**
     * Passing null turns the button taps into no-ops, but a later question-number tap then throws.
     */
    fun setClickDialogListener(clickDialogListener: OnClickDialogListener?){
        this.clickDialogListener =clickDialogListener
    }
}
