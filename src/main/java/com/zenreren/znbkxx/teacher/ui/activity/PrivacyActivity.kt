/*
 * Displays the bundled privacy policy or the terms page in a WebView, chosen by the "isPrivacy"
 * boolean extra. The toolbar back button and the system back key both step back through WebView
 * history before they close the activity. The agree button from the shared help layout is hidden
 * here.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityHelpBinding
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel

class PrivacyActivity : BaseVMActivity<UserInfoViewModel, ActivityHelpBinding>() {
    /**
     * Both pages load from the app's assets through file URLs.
     */
    private val TERMS = "file:///android_asset/terms.html"
    private val PRIVACY = "file:///android_asset/privacy.html"
    override fun setLayoutID(): Int {
        return R.layout.activity_help
    }
    override fun providerVMClass(): Class<UserInfoViewModel> {
        return UserInfoViewModel::class.java
    }

    override fun initView() {
        val bundle = intent.extras
        // The intent must carry extras, because with none the !! throws. A missing "isPrivacy" key
        // defaults to true, so the privacy page shows unless the caller passes false.
        var isPrivacy = bundle!!.getBoolean("isPrivacy",true)

        binding.sbtnBack.setOnClickListener {
            if(findViewById<WebView>(R.id.wv).canGoBack()){
                findViewById<WebView>(R.id.wv).goBack()
            }else{
                this@PrivacyActivity.finish()
            }
        }

        // The running animation is cleared before hiding so that nothing keeps animating the
        // now-gone agree button.
        binding.sbtnAgree.clearAnimation()
        binding.sbtnAgree.visibility = View.GONE

        binding.wv.settings.javaScriptEnabled = true
        binding.wv.settings.useWideViewPort = true
        binding.wv.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        binding.wv.settings.loadWithOverviewMode = true
        binding.wv.webChromeClient = WebChromeClient()
        binding.wv.webViewClient = WebViewClient()
        if (isPrivacy){
            binding.wv.loadUrl(PRIVACY)
        }else{
            binding.wv.loadUrl(TERMS)
        }
    }

    /**
     * Matches the toolbar back button, so both back paths walk the page history the same way.
     */
    override fun onBackPressed() {
        if(findViewById<WebView>(R.id.wv).canGoBack()){
            findViewById<WebView>(R.id.wv).goBack()
        }else{
            this@PrivacyActivity.finish()
        }
    }

}
