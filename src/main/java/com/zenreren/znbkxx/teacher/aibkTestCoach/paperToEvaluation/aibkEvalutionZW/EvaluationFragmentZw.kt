/*
 * Shows one essay question from a paper evaluation. It hides the audio, article and
 * child-answer-title panels, fills the source and score-rate labels, renders the question prompt
 * as HTML in a web view, and puts a single answer page in a view pager. The question is found by
 * index_A, which picks an entry of typeList, and index_B, which picks the question within that
 * type; child 0 supplies the prompt. initView sets rootView before it calls showQuestionView. The
 * evaluate button opens the comment detail screen for the same indices, and image taps in the page
 * come back through the bridge named "Android".
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZW

import android.content.Context
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView
import com.zenreren.znbkxx.teacher.R

import java.util.ArrayList

/**
 * 试卷评价=>作文题
 */
class EvaluationFragmentZw(
    val hostActivity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View

    /**
     * Cleared and refilled in showQuestionView, so it holds exactly one page and repeated calls
     * add no duplicates.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    override fun initView(view: View?) {
        // Relies on the base class passing the inflated layout; a null view throws
        // NullPointerException here.
        this.rootView = view!!

        rootView.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        rootView.findViewById<RelativeLayout>(R.id.RlChildAnswerTitle).visibility = View.GONE

        showQuestionView()
    }

    private fun showQuestionView() {
        rootView.findViewById<RelativeLayout>(R.id.RlEvaluationButtonView).visibility = View.VISIBLE
        rootView.findViewById<AppCompatButton>(R.id.BtnEvaluationQues).setOnClickListener(this)
        ZenrerenMethod.addClickScale(rootView.findViewById<AppCompatButton>(R.id.BtnEvaluationQues))

        rootView.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE

        val sourceFrom: String = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty source uses INVISIBLE rather than GONE, so the label keeps its space in the
        // layout.
        if (sourceFrom.isEmpty()) {
            rootView.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility = View.INVISIBLE
        } else {
            rootView.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: ${sourceFrom}"
        }

        var score_rate: String = paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate
        // "--" marks a missing rate and is shown bare; any other value gets a percent sign, e.g.
        // "85" shows as "得分率: 85%".
        if (score_rate != "--") {
            score_rate += "%"
        }
        rootView.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).text = "得分率: ${score_rate}"

        val genreID: Int = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].genreID
        var childAsk: String = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).childAsk
        // For genre 35, a bold introduction from resources goes before the prompt, so "X" becomes
        // "<b>intro</b><br>X".
        if (genreID == 35) {
            childAsk = "<b>${resources.getString(R.string.paper_zw_introduction)}</b><br>${childAsk}"
        }

        // Dashes are turned into underscores first, so they can join neighbouring underscore runs
        // before the next step.
        childAsk = childAsk.replace("—".toRegex(), "_")
        // Each run of 22 underscores becomes one, scanning left to right: 44 become 2, and 30
        // become 1 + 8 = 9.
        childAsk = childAsk.replace("______________________".toRegex(), "_")

        WebStyleUtils.showWebViewCssStyle(activity, rootView.findViewById<KWebView>(R.id.WvAsk), childAsk, false)
        // The bridge receives the image URLs taken from the same HTML; its name must match the one
        // passed to setWebImageClick below.
        rootView.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(hostActivity, WebStyleUtils.returnImageUrlsFromHtml(childAsk)), "Android")
        rootView.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            // The loading overlay is hidden and image clicks are wired only after the page has
            // finished loading.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
            }
        }
        // These scroll callbacks only write log lines.
        rootView.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }
        })

        fragmentList.clear()
        fragmentList.add(EvaluationFragmentParentZw(hostActivity, paperEvaluationInfor, index_A, index_B, 0))

        // childFragmentManager keeps the pager's page nested inside this fragment.
        val kBaseFragmentPagerAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView.findViewById<ViewPager>(R.id.VpAnswer).adapter = kBaseFragmentPagerAdapter
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun onClick(v: View?) {
        // Only the evaluate button is handled; any other id, or a null view, does nothing.
        when (v?.id) {
            R.id.BtnEvaluationQues -> {
                JumpActivityHelp.goToCommentDetailActivity(hostActivity, paperEvaluationInfor, index_A, index_B)
            }
        }
    }

    /**
     * An inner class, so its methods can reach hostActivity when page JavaScript calls them.
     */
    inner class JSInterface(val context: Context, var imageUrls: Array<String>?) {

        @JavascriptInterface
        fun clickFunction(position: String) {

        }

        /**
         * Opens the tapped image URL in an enlarged dialog over hostActivity; position is only
         * logged.
         */
        @JavascriptInterface
        fun openImage(img: String, position: Int) {
            val list: MutableList<String> = ArrayList()
            list.add(img)
            Log.e("openImage", "$position========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(hostActivity, img)
        }
    }
}
