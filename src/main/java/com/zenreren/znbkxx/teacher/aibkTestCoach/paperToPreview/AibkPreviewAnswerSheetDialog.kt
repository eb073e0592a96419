/*
 * Presents a paper preview's answer sheet as a top-anchored, full-screen dialog with a transparent
 * background and a white decor view. It fills its list through AibkPreviewAnswerSheetParentAdapter
 * and scrolls to typeListPosition on creation. A tap on a number reports three indexes; the dialog
 * turns them back into the sortIndex string and passes it to onSortIndexClick. The back button
 * only calls onDismissClick, leaving the caller to close the dialog.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.ielts.aiysTrainPaper.aiysAnalysisPaper.AibkPreviewAnswerSheetParentAdapter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.widget.ScaleButton

/**
 * context is forced non-null with !!, so a null context throws at construction; typeListPosition
 * is the list row scrolled to when the dialog opens.
 */
class AibkPreviewAnswerSheetDialog(context: Context?, val activity: AppCompatActivity, val paperPreviewInfor: PaperPreviewInfor, val typeListPosition: Int): Dialog(context!!, R.style.CustomDialog){

    /**
     * Sort-number taps dereference this with !!, while the back button checks it for null first.
     */
    private var clickDialogListener:onClickDialogListener ?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_paper_preview_answersheet)
        setDialogTheme()
        // A touch outside the window cancels the dialog without calling onDismissClick.
        setCanceledOnTouchOutside(true)

        // The bottom control bar in this layout is hidden in the preview.
        findViewById<LinearLayout>(R.id.LlWrongBottomControl).visibility = View.GONE
        refreshView()
    }

    /**
     * 设置Dialog的主题
     */
    private fun setDialogTheme() {
        val window: Window? = window
        window!!.setGravity(Gravity.TOP)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.MyDialogBottomTranslate)
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.setPadding(0, 0, 0, 0)
            window.decorView.setBackgroundColor(Color.WHITE)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度持平
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            // From Android P the window may draw into the display cutout on the short edges, and
            // the layout flags let content extend under the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }

            // Applies the full-width, full-height size set above.
            window.attributes = params
        }
    }

    /**
     * RecyclerView刷新
     */
    private fun refreshView() {
        //设置列表更新方式
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).recycledViewPool.clear()
        // With the recycled pool cleared and no view cache, rows scrolled off screen are not held
        // in the cache and go back through binding when shown again.
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).setItemViewCacheSize(0)
        //线性布局
        val linearLayoutManager = LinearLayoutManager(context)
        //垂直方向
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).layoutManager = linearLayoutManager
        //RecyclerView的适配器绑定
        val parentAdapter = AibkPreviewAnswerSheetParentAdapter(activity, paperPreviewInfor!!)
        findViewById<RecyclerView>(R.id.RvAnswerSheetParent).adapter = parentAdapter

        parentAdapter.setClickParentListener(object :AibkPreviewAnswerSheetParentAdapter.onClickParentListener{
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                // Looks up the three reported indexes in the same paperPreviewInfor, so they must
                // fall inside typeList, quesList and sortIndexList; the listener must already be
                // set, or the !! throws.
                val sortIndex = paperPreviewInfor.typeList[index_A].quesList[index_B].sortIndexList[index_C].sortIndex
                clickDialogListener!!.onSortIndexClick(sortIndex)
            }
        })

        findViewById<ScaleButton>(R.id.SBtnBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                if (clickDialogListener != null){
                    // The dialog does not dismiss itself here; closing is left to the listener.
                    clickDialogListener!!.onDismissClick()
                }
            }
        })

        //点击目录前，回到相应的位置
        RecyclerViewScrollHelper.scrollToPosition(findViewById<RecyclerView>(R.id.RvAnswerSheetParent), typeListPosition)
    }

    fun setClickDialogListener(clickDialogListener: onClickDialogListener?){
        this.clickDialogListener = clickDialogListener
    }

    interface onClickDialogListener{
        fun onSortIndexClick(sortIndex: String)
        fun onDismissClick()
    }

}
