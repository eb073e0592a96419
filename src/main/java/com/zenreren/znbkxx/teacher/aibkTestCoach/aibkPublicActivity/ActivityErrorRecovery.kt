/*
 * Shows a screen where the user reports mistakes in one question, whose id arrives through launch.
 * On start it loads the error types from MarkViewModel and shows them in a three-column grid. The
 * activity keeps the same list it gives to the adapter, so checkbox changes, stored in each item's
 * priority, are visible here on submit. Submitting joins the checked types with the typed
 * description and sends them with the question id. A failed load and a successful submit both
 * close the screen after 500 ms, and while the soft keyboard is up the shadow container is hidden.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkPublicActivity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ErrorRecovery
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.utils.SoftKeyBoardListener
import com.zenreren.znbkxx.teacher.R

import kotlinx.android.synthetic.main.activity_error_recovery.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityErrorRecovery : KBaseActivity(), View.OnClickListener {

    companion object {
        /**
         * The "QuesID" extra key must match the key initData reads back.
         */
        fun launch(context: Context, quesId: String) {
            val intent = Intent(context, ActivityErrorRecovery::class.java)
            intent.putExtra("QuesID", quesId)
            context.startActivity(intent)
        }
    }

    private val mViewModel: MarkViewModel by viewModel()

    private var quesId = ""
    /**
     * Stays null until the config request succeeds; the adapter writes priority into this same
     * list, which is how onClick learns the user's choices.
     */
    private var errorRecovery: List<ErrorRecovery>? = null

    override fun setLayout(): Int = R.layout.activity_error_recovery

    override fun initView() {
        setSoftKeyBoardListener()
        BtnSubmitErrorRecovery.setOnClickListener(this)
        BtnBack.setOnClickListener(this)

        getErrorConfig()
    }

    override fun initData() {
        quesId = intent.getStringExtra("QuesID")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnSubmitErrorRecovery -> {
                //错误类型
                var errorType = ""
                // Example: with types A, B and C loaded and B and C checked, errorType becomes
                // "B、C"; before the list is loaded the loop runs zero times.
                for (i in errorRecovery.orEmpty().indices) {
                    if (errorRecovery!![i].priority == 1) {
                        val error = errorRecovery!![i].error
                        errorType = if (errorType.isEmpty()) {
                            error
                        } else {
                            "$errorType、$error"
                        }
                    }
                }
                val errorDescribe = EdtErrorDescribe.text.toString()

                // Submits when at least one type is checked or a description is typed; only when
                // both are empty is the hint shown instead.
                if (errorType.isEmpty() && errorDescribe.isEmpty()) {
                    MyToast.showToast("请至少选择一个错误类型或填写错误描述")
                } else {
                    submitErrorRecovery(errorType, errorDescribe)
                }
            }
            R.id.BtnBack -> finish()
        }
    }

    //获取错误类型配置表
    private fun getErrorConfig() {
        mViewModel.getErrorConfig().doOnSubscribe {
            GifLoading.visibility = View.VISIBLE
        }.bindLifeCycle(this).subscribe({
            GifLoading.visibility = View.GONE
            errorRecovery = it.data
            showErrorRecoveryView(errorRecovery!!)//配置错误类型
        }, {
            MyToast.showToast(it.message)
            // If the error types cannot be loaded, the message is shown and the screen closes
            // after 500 ms.
            Handler().postDelayed({
                finish()
            }, 500)
        })
    }

    /**
     * 设置错误类型rv
     */
    private fun showErrorRecoveryView(errorRecovery: List<ErrorRecovery>) {
        //设置内容
        val mGridLayoutManager = GridLayoutManager(this, 3)
        RvErrorRecovery.layoutManager = mGridLayoutManager
        val recoveryAdapter = AibkAdapterErrorRecovery(this, errorRecovery)
        RvErrorRecovery.apply {
            adapter = recoveryAdapter
        }
    }

    //提交操作
    private fun submitErrorRecovery(errorType: String, errorDescribe: String) {
        mViewModel.addQuesErrorCorrection(quesId, errorType, errorDescribe).doOnSubscribe {
            // Every startLoad has a matching stopLoad on both the success and the error path; on
            // failure the screen stays open and the user can submit again.
            startLoad()
        }.bindLifeCycle(this).subscribe({
            stopLoad()
            MyToast.showToast("提交成功")
            Handler().postDelayed({
                finish()
            }, 500)
        }, {
            stopLoad()
            MyToast.showToast("提交失败")
        })
    }

    //软键盘监听
    private fun setSoftKeyBoardListener() {
        SoftKeyBoardListener(this).setListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                ShadowContainer.visibility = View.GONE
            }

            override fun keyBoardHide(height: Int) {
                // The shadow container reappears 300 ms after the keyboard hides.
                Handler().postDelayed({
                    ShadowContainer.visibility = View.VISIBLE
                }, 300)
            }
        })
    }

}
