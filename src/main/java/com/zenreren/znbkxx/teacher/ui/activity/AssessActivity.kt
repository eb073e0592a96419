/*
 * Shows a paper assessment analysis page in a WebView. initView sets the title and back button,
 * enables JavaScript and fit-to-screen layout, and then loads one URL built from the platform base
 * address plus the current school, grade, class, teacher and token.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityAnalysisBinding
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel

class AssessActivity : BaseVMActivity<PaperViewModel, ActivityAnalysisBinding>() {

    override fun initView() {
        binding.tvTitle.text = getString(R.string.assess)
        binding.sbtnBack.setOnClickListener { finish() }
        val wv = binding.wv
        //调试开关
        WebView.setWebContentsDebuggingEnabled(true)
        wv.settings.javaScriptEnabled = true
        wv.settings.useWideViewPort = true //将图片调整到适合webView的大小
        wv.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //自适应屏幕
        wv.settings.loadWithOverviewMode = true //适应内容大小
        wv.setWebChromeClient(WebChromeClient())
        // Setting a WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        wv.setWebViewClient(WebViewClient())
        // Layer is fixed at 2. The other query values are read from Ext and CurrentUser at the
        // moment the page loads.
        wv.loadUrl(
            "${Ext.PLATFORM_URL}Web/PaperAssess/analysis-m.html?SchoolID=${
                CurrentUser.getSchoolID()
            }&GlobalGrade=${Ext.GLOBAL_GRADE}&CourseClassID=${Ext.COURSE_CLASSID}&Layer=2&TeacherID=${CurrentUser.UserID}&token=${CurrentUser.Token}"
        )
    }

    override fun providerVMClass(): Class<PaperViewModel> {
        return PaperViewModel::class.java
    }

    override fun setLayoutID(): Int {
        return R.layout.activity_analysis
    }
}
