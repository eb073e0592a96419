/*
 * Shows a confirmation dialog that the user cannot cancel, with text taken from the message field
 * and a single callback for a confirm tap. The binding is inflated and installed in the
 * constructor. onCreate then fixes the width and animation, and show copies message into the view
 * just before displaying. Callers set message and the confirm listener before calling show.
 */
package com.zenreren.znbkxx.teacher.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.databinding.DialogCommonBinding
import com.zenreren.znbkxx.teacher.ui.Presenter
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class CommonDialog(private val mContext: Context, private val mActivity: Activity) :
    AppCompatDialog(mContext), Presenter {

    val message: ObservableField<String> = ObservableField()

    private lateinit var mConfirmListener: (() -> Unit)

    /**
     * Inflated lazily with no parent; the first access happens in init, so the view exists before
     * onCreate runs.
     */
    val mBinding: DialogCommonBinding by lazy {
        DataBindingUtil.inflate<DialogCommonBinding>(
            LayoutInflater.from(mContext),
            R.layout.dialog_common, null, false
        )
    }

    init {
        setContentView(mBinding.root)
        mBinding.presenter = this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither an outside tap nor the back key can cancel it, so within this class it closes
        // only through confirm_tv.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setWidthAndHeight()
        window!!.setWindowAnimations(android.R.style.Animation_Dialog)
    }


    /**
     * 弹窗宽度：屏幕宽度减去30dp
     */
    private fun setWidthAndHeight() {
        val params = window!!.attributes
        // For example, a 1080px screen with 30dp converting to 90px gives a width of 990px.
        params.width = DensityUtils.getScreenWidth(mActivity) - DensityUtils.dp2px(mContext, 30f)
        window!!.attributes = params
    }

    override fun onCancel(view: View?) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirm_tv -> {
                // Dismiss runs first, so the callback sees this dialog already closing;
                // setConfirmListener must have been called, since reading an unset lateinit throws
                // here.
                dismiss()
                mConfirmListener.invoke()
            }
        }
    }

    private fun renderView() {
        mBinding.contentTv.text = message.get()
    }

    fun setConfirmListener(listener: () -> Unit): CommonDialog {
        this.mConfirmListener = listener
        return this
    }

    override fun show() {
        renderView()
        super.show()
    }


}
