/*
 * Shows a modal confirmation dialog whose view comes from a data-binding layout, with the dialog
 * itself bound as the layout's presenter. Button clicks in the layout arrive at onClick or
 * onCancel, which check the view id, notify the listener and then dismiss. Call setOnClickListener
 * before the user can press a button.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.databinding.RemindDialogBinding
import com.zenreren.znbkxx.teacher.ui.Presenter
import com.zenreren.znbkxx.teacher.utils.DensityUtils

@SuppressLint("NonConstantResourceId")
class RemindDialog(
    private val mContext: Context,
    private val mActivity: Activity,
    style: Int = R.style.AppTheme_CommonDialog
) : AppCompatDialog(mContext, style), Presenter {

    val message = ObservableField<String>()

    val mBinding: RemindDialogBinding by lazy {
        DataBindingUtil.inflate<RemindDialogBinding>(LayoutInflater.from(mContext), R.layout.remind_dialog, null, false)
    }

    /**
     * The first read of mBinding here inflates the layout. Binding this dialog as presenter is
     * what routes the layout's button handlers into onClick and onCancel.
     */
    init {
        setContentView(mBinding.root)
        mBinding.presenter = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps and the back key cannot close the dialog, so the user closes it with the
        // buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window!!.setWindowAnimations(android.R.style.Animation_Dialog) //设置窗口弹出动画
    }

    private fun setWidthAndHeight() {
        val attrs = window!!.attributes
        attrs.width = DensityUtils.getScreenWidth(mActivity) - DensityUtils.dp2px(mContext, 30f)
        window!!.attributes = attrs
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.beta_confirm_button -> {
                // clickListener is lateinit, so pressing confirm before setOnClickListener was
                // called throws UninitializedPropertyAccessException.
                clickListener.onConfirm()
                dismiss()
            }
        }
    }

    override fun onCancel(view: View?) {
        // Views other than the cancel button are ignored here.
        when (view?.id) {
            R.id.beta_cancel_button -> {
                clickListener.onCancel()
                dismiss()
            }
        }
    }

    interface OnClickListener {
        fun onCancel()
        fun onConfirm()
    }

    private lateinit var clickListener: OnClickListener
    /**
     * Returns the same dialog so the call can be chained, for example with show().
     */
    fun setOnClickListener(clickListener: OnClickListener): RemindDialog {
        this.clickListener = clickListener
        return this
    }
}
