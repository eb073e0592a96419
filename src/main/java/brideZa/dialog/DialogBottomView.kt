/*
 * Shows a full-width dialog at the bottom of the given activity, with buttons for a grade report
 * card, a class report card and cancel. onCreate inflates the layout, sets the window animation
 * and placement, then wires the buttons through initViews. Each button calls the matching
 * ClickListener method set through setOnClickListener, then dismisses the dialog.
 */
package brideZa.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.widget.BamButton

class DialogBottomView(val activity: AppCompatActivity) :
    Dialog(activity, R.style.transparentFrameWindowStyle) {

    interface ClickListener {
        fun onCheckGradeReportCard()
        fun onCheckClassReportCard()
        fun onCancelClick()
    }

    /**
     * Stays null until setOnClickListener is called, and every button checks it before acting.
     */
    private var clickListener: ClickListener? = null

    fun setOnClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = layoutInflater.inflate(R.layout.aibk_dialog_bottom_view, null)
        // The view is inflated without a parent, so its XML size is dropped; the width fills the
        // screen and the height wraps the content.
        setContentView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        window!!.setWindowAnimations(R.style.aibk_photopick_animstyle)
        val lp = window!!.attributes
        lp.x = 0
        val d = activity.windowManager.defaultDisplay // 获取屏幕高
        // The full display height is used as the y offset to push the window toward the bottom of
        // the screen.
        lp.y = d.height
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置dialog宽度为屏幕的宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置dialog高度为包裹内容
        onWindowAttributesChanged(lp)
        setCanceledOnTouchOutside(true) // 点外面取消
        initViews()
    }

    private fun initViews() {
        findViewById<BamButton>(R.id.BtnGradeReportCard).setOnClickListener {
            // With no listener set, a tap neither notifies anyone nor dismisses, so the dialog
            // stays open.
            if (clickListener != null) {
                clickListener!!.onCheckGradeReportCard()
                // dismiss runs after the callback returns, so the listener still sees the dialog
                // showing.
                dismiss()
            }
        }
        findViewById<BamButton>(R.id.BtnClassReportCard).setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onCheckClassReportCard()
                dismiss()
            }
        }
        findViewById<BamButton>(R.id.BtnCancel).setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onCancelClick()
                dismiss()
            }
        }
    }
}
