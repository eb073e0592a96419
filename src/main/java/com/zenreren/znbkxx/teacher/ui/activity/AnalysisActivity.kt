/*
 * Shows review analysis web pages for the current course class and lets the page's JavaScript open
 * a single student's view. initView configures the WebView, exposes a JS object under the name
 * "Android", derives a stage letter from the global grade, and loads the class page. The system
 * back key and the back button both step back through WebView history and restore the class title.
 * They close the screen only when there is no history left.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityAnalysisBinding
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel

class AnalysisActivity : BaseVMActivity<UserInfoViewModel, ActivityAnalysisBinding>(),
    View.OnClickListener {
    override fun providerVMClass() = UserInfoViewModel::class.java

    override fun setLayoutID() = R.layout.activity_analysis

    override fun initView() {
        binding.tvTitle.text = getString(R.string.analysis)
        binding.sbtnBack.setOnClickListener(this)

        binding.wv.settings.javaScriptEnabled = true
        binding.wv.settings.useWideViewPort = true
        binding.wv.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        binding.wv.settings.loadWithOverviewMode = true
        binding.wv.addJavascriptInterface(JS(), "Android")
        binding.wv.webChromeClient = WebChromeClient()
        binding.wv.webViewClient = WebViewClient()
        // Grades K6 through K9 give "B" and K10 through K12 give "C". Any other grade leaves stage
        // unset.
        val arrb = arrayOf("K6", "K7", "K8", "K9")
        val arrc = arrayOf("K10", "K11", "K12")
        var stage = ""
        if (arrb.contains(Ext.GLOBAL_GRADE)) {
            stage = "B"
        }
        if (arrc.contains(Ext.GLOBAL_GRADE)) {
            stage = "C"
        }
        binding.wv.loadUrl(
            "${Ext.ANALYSIS_URL}KSFX/ClassReview/ReviewIndex.aspx?" +
                    "SchoolID=${CurrentUser.getSchoolID()}&StageNo=${stage}&CourseClassID=${Ext.COURSE_CLASSID}&SystemType=2"
        )
    }

    inner class JS {
        @JavascriptInterface
        fun getStuScoreDetail(id: String) {
            // Bridge calls arrive on a WebView background thread, so the WebView and the title
            // must be updated on the UI thread.
            runOnUiThread {
                // StageNo is always "C" here, whatever the grade.
                binding.wv.loadUrl(
                    "${Ext.ANALYSIS_URL}KSFX/ClassReview/ReviewWindow.aspx?" +
                            "SchoolID=${CurrentUser.getSchoolID()}&StageNo=${"C"}&StuID=${id}"
                )
                binding.tvTitle.text = "个人复习效果"
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sbtn_back -> {
                // Going back from the student page returns to the class page, so the title is
                // reset to match.
                if (binding.wv.canGoBack()) {
                    binding.wv.goBack()
                    binding.tvTitle.text = "班级复习效果"
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * This mirrors the back button so that the system back key also steps through page history
     * first.
     */
    override fun onBackPressed() {
        if (binding.wv.canGoBack()) {
            binding.wv.goBack()
            binding.tvTitle.text = "班级复习效果"
        } else {
            finish()
        }
    }
}
