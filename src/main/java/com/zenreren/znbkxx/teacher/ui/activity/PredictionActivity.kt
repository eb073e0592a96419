/*
 * Shows a performance-prediction web page in a WebView and lets that page drive navigation through
 * a JavaScript bridge. initView builds the page URL from the current grade, school, class and
 * user, and it registers JS under the name "Android". Page scripts call getStuScoreDetail either
 * to open a detail page or to go back. The toolbar back button and the bridge both choose a cache
 * mode before going back and reset the title.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.base.BaseViewModel
import com.zenreren.znbkxx.teacher.databinding.ActivityAnalysisBinding

class PredictionActivity : BaseVMActivity<BaseViewModel, ActivityAnalysisBinding>() {
    override fun setLayoutID(): Int {
        return R.layout.activity_analysis
    }

    override fun providerVMClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        binding.tvTitle.text = this.getString(R.string.performance_prediction)
        // Back first pops WebView history, preferring cached content, and resets the title to the
        // prediction view; the activity closes only when there is no history left.
        binding.sbtnBack.setOnClickListener {
            if(binding.wv.canGoBack()){
                binding.wv.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                binding.wv.goBack()
                binding.tvTitle.text = this.getString(R.string.performance_prediction)
            }else{
                this.finish()
            }
        }
        binding.wv.settings.javaScriptEnabled = true
        binding.wv.settings.useWideViewPort = true
        binding.wv.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        binding.wv.settings.loadWithOverviewMode = true
        // Page scripts reach JS as window.Android, and only its methods annotated with
        // @JavascriptInterface can be called.
        binding.wv.addJavascriptInterface(JS(), "Android")
        binding.wv.webChromeClient = WebChromeClient()
        binding.wv.webViewClient = WebViewClient()

        // For example, grade "K8" is in the first array and gives "B", and "K11" gives "C"; any
        // other grade leaves urlParam at its initial value.
        var urlParam = "";
        val k6k9 = arrayOf("K6", "K7", "K8","K9");
        val k10k12 = arrayOf("K10", "K11", "K12");

        if (Ext.GLOBAL_GRADE in k6k9) {
            urlParam = "B";
        }
        if (Ext.GLOBAL_GRADE in k10k12) {
            urlParam = "C";
        }

        // The subject is fixed in the query, and SystemType is the number 2 appended as text.
        binding.wv.loadUrl(Ext.PREDICTION_URL + "build/index.html#/OutPerdictFrame/?SchoolID="
                + CurrentUser.SchoolID + "&SubjectID=S2-English&HTestID="
                + urlParam + "&CourseClassID="
                + Ext.COURSE_CLASSID + "&SystemType="
                + 2 + "&TeacherID="
                + CurrentUser.UserID)
    }
    inner class JS {
        @JavascriptInterface
        fun getStuScoreDetail(url: String) {
            // Bridge calls arrive off the UI thread, so every WebView and title change is posted
            // to it.
            runOnUiThread {
                // Both "0" and "1" go back: "0" prefers cached content, while "1" uses the default
                // cache rules. Any other value is loaded as a URL and gets a fixed detail title.
                if(url == "0"){
                    binding.wv.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    binding.wv.goBack()
                    binding.tvTitle.text = this@PredictionActivity.getString(R.string.performance_prediction)
                }else if(url == "1"){
                    binding.wv.settings.cacheMode = WebSettings.LOAD_DEFAULT
                    binding.wv.goBack()
                    binding.tvTitle.text = this@PredictionActivity.getString(R.string.performance_prediction)
                }else{
                    binding.wv.settings.cacheMode = WebSettings.LOAD_DEFAULT
                    binding.wv.loadUrl(url)
                    binding.tvTitle.text =  "学生作答详情"
                }

            }
        }
    }
}
