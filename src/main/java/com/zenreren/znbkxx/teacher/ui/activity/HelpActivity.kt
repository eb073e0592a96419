/*
 * Shows a help page chosen by the teacher's grade band. On two agreement pages it offers an agree
 * button, and the choice made in the dialog is saved under "isAgreePermissions". The on-screen
 * back button and system back both step back through page history before closing the activity. One
 * tel: link opens the phone dialer instead of loading.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.base.SharedPreferencesHelper
import com.zenreren.znbkxx.teacher.databinding.ActivityHelpBinding
import com.zenreren.znbkxx.teacher.ui.Presenter
import com.zenreren.znbkxx.teacher.ui.dialog.PrivacyDialog
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel
import kotlinx.android.synthetic.main.activity_help.*

class HelpActivity : BaseVMActivity<UserInfoViewModel, ActivityHelpBinding>() {
    // A new dialog is built on every tap of the agree button. Its callbacks read this field, so
    // they dismiss the dialog shown most recently.
    private lateinit var privacyDialog: PrivacyDialog
    override fun providerVMClass(): Class<UserInfoViewModel>? = UserInfoViewModel::class.java
    override fun setLayoutID(): Int = R.layout.activity_help
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // Works the same way as onBackPressed. The agree button is hidden on going back;
        // onPageFinished shows it again only if the page returned to is an agreement page.
        binding.sbtnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (wv.canGoBack()) {
                    wv.goBack()
                    if (binding.sbtnAgree.visibility == View.VISIBLE) {
                        binding.sbtnAgree.clearAnimation()
                        binding.sbtnAgree.visibility = View.GONE
                    }
                } else finish()
            }
        })
        // Starts hidden, so it shows up only after an agreement page finishes loading.
        binding.sbtnAgree.clearAnimation()
        binding.sbtnAgree.visibility = View.GONE
        binding.sbtnAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPermissionsDialog()
            }
        })
        //进行WebSettings处理只需设置WebView的WebSettings实例即可
        wv.settings.javaScriptEnabled = true
        wv.settings.useWideViewPort = true
        wv.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        wv.settings.loadWithOverviewMode = true
        //创建并设置WebChromeClient
        wv.webChromeClient = WebChromeClient()

        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        wv.webViewClient = object : WebViewClient() {
            // Returning true stops the load and opens the dialer instead. Any other URL gets
            // default handling. The check is a substring match, so the link may carry extra text.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.contains("tel:400-000-0000") == true) {
                    callPhone()
                    return true
                } else return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.e("onPageFinished：", "===========url===========${url}")
                // The button shows only on URLs containing either agreement file name, and only
                // while the stored flag is false. The flag defaults to false, so a fresh install
                // shows it.
                if ((url?.contains("xieyi-s.html") == true) || (url?.contains("yinsi-s.html") == true)
                ) {
                    if (SharedPreferencesHelper.getBoolean("isAgreePermissions", false)) {
                        binding.sbtnAgree.clearAnimation()
                        binding.sbtnAgree.visibility = View.GONE
                    } else {
                        binding.sbtnAgree.clearAnimation()
                        binding.sbtnAgree.visibility = View.VISIBLE
                    }
                }
                if (url?.contains("tel:400-000-0000") == true) {
                }
            }
        }
        // schoolType comes from an exact, case-sensitive match of Ext.GLOBAL_GRADE. K6 to K9 give
        // 1, K10 to K12 give 2, and any other value stays 0. For example, "K11" matches the second
        // array, so schoolType is 2.
        val k6k9 = arrayOf("K6", "K7", "K8", "K9")
        val k10k12 = arrayOf("K10", "K11", "K12")
        val userType = 1
        var schoolType = 0
        for (item in k6k9) {
            if (item == Ext.GLOBAL_GRADE) schoolType = 1
        }
        for (item in k10k12) {
            if (item == Ext.GLOBAL_GRADE) schoolType = 2
        }
        // For grade "K7" the query ends in "?userType=1&schoolType=1". userType is always 1 here.
        wv.loadUrl(Ext.PLATFORM_URL + "Web/UserHelp/NewBookEdit_Junior_Mobile.html?userType=$userType&schoolType=$schoolType")
    }

    // Confirm saves true and hides the button. Cancel saves false and leaves the button visible,
    // so the user can open the dialog again.
    private fun showPermissionsDialog() {
        privacyDialog = PrivacyDialog(this, this, true).also {
            it.setPresenter(object : Presenter {
                override fun onClick(view: View?) {
                    SharedPreferencesHelper.applyBoolean("isAgreePermissions", true)
                    privacyDialog.dismiss()
                    binding.sbtnAgree.clearAnimation()
                    binding.sbtnAgree.visibility = View.GONE
                }

                override fun onCancel(view: View?) {
                    SharedPreferencesHelper.applyBoolean("isAgreePermissions", false)
                    privacyDialog.dismiss()
                }
            })
        }
        privacyDialog.show()
    }

    // Same steps as the on-screen back button, so both paths treat history and the agree button
    // alike.
    override fun onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack()
            if (binding.sbtnAgree.visibility == View.VISIBLE) {
                binding.sbtnAgree.clearAnimation()
                binding.sbtnAgree.visibility = View.GONE
            }
        } else finish()
    }

    private fun callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + "4000000000")
        startActivity(intent)
    }
}
