/*
 * Runs the app's start-up flow: asks for consent once, then routes to the guide, login or one of
 * two home screens. initView creates the login operator, dialog and handler, then
 * showPrivacyDialog decides whether to ask; both answers and the no-dialog path end in goLogin.
 * goLogin posts to the handler and sends first-time users to GuideActivity, otherwise goToLogin
 * resumes a stored session or opens the login screen. Only UserType 1 is accepted; it triggers
 * setLoginSuccessData, which stores the server address and key and requests system configuration.
 * The two observers in startObserve then open MainActivity or OneonOneActivity and finish the
 * splash.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.cpbase.authentication.base.HandleCallback
import com.zenreren.cpbase.authentication.base.LoginBack
import com.zenreren.cpbase.authentication.base.LoginOperate
import com.zenreren.cpbase.authentication.utils.StatusBarUtil
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.base.SharedPreferencesHelper
import com.zenreren.znbkxx.teacher.databinding.ActivitySplashBinding
import com.zenreren.znbkxx.teacher.ui.Presenter
import com.zenreren.znbkxx.teacher.ui.dialog.CommonDialog
import com.zenreren.znbkxx.teacher.ui.dialog.PrivacyDialog
import com.zenreren.znbkxx.teacher.utils.InitDataListener
import com.zenreren.znbkxx.teacher.utils.ZenrerenUtils
import com.zenreren.znbkxx.teacher.utils.MkUtils
import com.zenreren.znbkxx.teacher.utils.SPUtils
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 闪屏页
 */
class SplashActivity : BaseVMActivity<UserInfoViewModel, ActivitySplashBinding>(), CancelAdapt {

    private lateinit var mOperate: LoginOperate
    private lateinit var privacyDialog: PrivacyDialog

    override fun setLayoutID(): Int {
        return R.layout.activity_splash
    }

    override fun providerVMClass(): Class<UserInfoViewModel> {
        return UserInfoViewModel::class.java
    }

    private var mHandler: Handler? = null

    override fun initView() {
        mOperate = LoginOperate(this)
        privacyDialog = PrivacyDialog(this, this)
        // Must exist before showPrivacyDialog, because goLogin dereferences it with !!.
        mHandler = Handler()
        showPrivacyDialog()
        val webView: WebView = WebView(this)
        webView.loadUrl("<br>测试验证，不能删,已隐藏")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate so the window already exists.
        StatusBarUtil.setTransparentForWindow(this)
    }

    /**
     * 登录选择
     */
    private fun goLogin() {
        // A delay of 0 still queues the work, so it runs after initView has returned.
        mHandler!!.postDelayed(Runnable {
            // Defaults to true when the preference was never written; nothing in this activity
            // writes it.
            val isFirst: Boolean =
                application.getSharedPreferences("firstEnter", Context.MODE_PRIVATE).getBoolean(
                    "isFirst",
                    true
                )
            if (isFirst) {
                val startIntent =
                    Intent().setClass(this@SplashActivity, GuideActivity::class.java)
                startActivity(startIntent)
                finish()
            } else {
                goToLogin()
            }
        }, 0)
    }

    private fun goToLogin() {
        // A state of 1 reuses the stored session without showing the login screen; other user
        // types get the rejection dialog.
        if (mOperate.currentUserState == 1) {

            if (CurrentUser.UserType == 1) {
                // No HandleCallback exists on this path, so a config failure is reported through
                // this listener, which logs out.
                setLoginSuccessData(null, object : InitDataListener {
                    override fun fail() {
                        logOut()
                    }
                })
            } else {
                showCommonDialog()
            }
        } else {
            mOperate.goToLoginActivity(this, object : LoginBack {
                override fun loginSuccess(callback: HandleCallback) {
                    if (CurrentUser.UserType == 1) {
                        setLoginSuccessData(callback, null)
                    } else {
                        callback.handleUserTypeFail(1)
                    }
                }
            })
        }
    }

    /**
     * Called with exactly one of the two callbacks set: the HandleCallback after an interactive
     * login, the InitDataListener when a stored session is reused.
     */
    private fun setLoginSuccessData(listener: HandleCallback?, initDataListener: InitDataListener?) {
        val operater = AddressOperater(this)
        // Kept both in Ext for the running process and in MMKV for later reads.
        Ext.BASE_ADDRESS = operater.baseAddress
        MMKV.defaultMMKV()?.encode("BASE_ADDRESS", Ext.BASE_ADDRESS)
        // Derived from the current UserID, so it must run after login has filled CurrentUser.
        Ext.KEY = ZenrerenUtils.getBase64StuID(CurrentUser.UserID)
        MkUtils.encode("KEY", Ext.KEY)
        viewModel.getSystemConfigInfo(
            listener,
            initDataListener,
            CurrentUser.Token,
            "C",
            CurrentUser.UserID,
            CurrentUser.SchoolID
        )
    }

    override fun startObserve() {
        viewModel.baseInfo.observe(this) {
            // A null or empty list leads to OneonOneActivity; any entry leads to MainActivity.
            if (it == null || it.isEmpty()) gotoOneonOneActivity()
            else gotoMainActivity()
        }
        viewModel.mErrorMsg.observe(this) {
            // On a request error the route falls back on whatever Ext.INFOLIST already holds.
            if (Ext.INFOLIST == null) {
                gotoOneonOneActivity()
            } else {
                gotoMainActivity()
            }
        }
    }

    private fun showCommonDialog() {
        val dialog = CommonDialog(this, this)
        dialog.message.set("登录失败，请使用教师账号登录")
        dialog.setConfirmListener { logOut() }.show()
    }

    private fun logOut() {
        // The in-memory session is cleared before reopening login, so the next success re-runs the
        // UserType check.
        mOperate.logOutOnlyClearMemory()
        mOperate.goToLoginActivity(this, object : LoginBack {
            override fun loginSuccess(callback: HandleCallback) {
                if (CurrentUser.UserType == 1) {
                    setLoginSuccessData(callback, null)
                } else {
                    // Rejects non-1 user types in the login flow itself instead of continuing.
                    callback.handleUserTypeFail(1)
                }
            }
        })
    }

    private fun showPrivacyDialog() {
        // Must be initialised before the flag is read here and before other screens read the same
        // flag.
        SharedPreferencesHelper.init(this, "ZenrerenListenClass")
        val isAgreed = SharedPreferencesHelper.getBoolean("isAgreePermissions", false)
        var count = SPUtils.get("isFirstEnterApp", 0) as Int?
        if (count == 0 && !isAgreed) {
            privacyDialog.setPresenter(object : Presenter {
                override fun onClick(view: View) {
                    //agree
                    SharedPreferencesHelper.applyBoolean("isAgreePermissions", true)
                    // Agreeing moves the counter from 0 to 1, so the dialog is not shown again.
                    count = count!! + 1
                    SPUtils.put("isFirstEnterApp", count)
                    privacyDialog.dismiss()
                    goLogin()
                }

                override fun onCancel(view: View) {
                    //refuse
                    SharedPreferencesHelper.applyBoolean("isAgreePermissions", false)
                    // Refusing keeps the counter at 0, so the dialog returns on the next launch,
                    // but start-up still goes on to login.
                    SPUtils.put("isFirstEnterApp", 0)
                    privacyDialog.dismiss()
                    goLogin()
                }
            }).show()
        } else {
            // Counts each launch that skips the dialog, for example 1 becomes 2 on the launch
            // after agreeing.
            count = count!! + 1
            SPUtils.put("isFirstEnterApp", count)
            goLogin()
        }
    }

    private fun gotoMainActivity() {
        // Finishing keeps the splash out of the back stack; the same holds for the screen below.
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }

    private fun gotoOneonOneActivity() {
        startActivity(Intent(this@SplashActivity, OneonOneActivity::class.java))
        finish()
    }

}
