/*
 * Shows a writing question in review mode. initView stores the root view and hides the audio,
 * article and child-title areas. showQuestionView then fills the source line, the three evaluation
 * values, the question stem in a WebView and a ViewPager holding one answer page. The stem page
 * calls back into Kotlin through JSInterface, registered as "Android", the same name the
 * image-click setup uses after loading. The answer page is a QuesReviewFragmentParentZw for child
 * index 0, which in turn adds QuesReviewChildFragmentWord.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZW

import android.content.Context
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView
import kotlinx.android.synthetic.main.aibk_fragment_model_zw.view.*
import kotlinx.android.synthetic.main.aibk_layout_ques_assessment.view.*

class QuesReviewFragmentZw(val hostActivity: AppCompatActivity,
                           val testPaperReviewInfor: TestPaperReviewInfor,
                           val index_A:Int,val index_B:Int):KBaseFragment() {

    // Set first in initView; every later view access dereferences it with !!, so showQuestionView
    // has to run after that assignment.
    private var rootView: View?=null
    //ViewPager集合
    private val fragmentList:MutableList<Fragment> = ArrayList()

    override fun createLayout(): Int = R.layout.aibk_fragment_model_zw

    override fun initView(view: View) {
        rootView=view
        //隐藏音频
        rootView!!.RlAudioPlayer.visibility=View.GONE
        //隐藏文章
        rootView!!.RlArticleView.visibility=View.GONE
        //隐藏头部题号
        rootView!!.RlChildAnswerTitle.visibility=View.GONE

        //显示题干来源
        showQuestionView()

    }

    //显示题干来源
    private fun showQuestionView() {
        val typeReview = testPaperReviewInfor.typeList[index_A]
        val genreID = typeReview.quesDetailList[index_B].genreID
        val resource = typeReview.quesDetailList[index_B].resource
        // An empty source hides the whole information block; otherwise the source is shown and the
        // score-rate field is hidden.
        if (resource.isEmpty()) {
            rootView!!.IncludeQuesInformationView.visibility = View.GONE

        } else {
            rootView!!.IncludeQuesInformationView.visibility = View.VISIBLE
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        //评析系数
        showEvaluationCoefficient()


        // The stem always comes from the child at index 0 of the selected question.
        var childAsk = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).childAsk

        //作文添加导语
        if (genreID == 35) {
            // For genre 35 the introduction string is put in front of the stem in bold, followed
            // by a line break.
            val paperZwIntroduction = resources.getString(R.string.paper_zw_introduction)
            childAsk = "<b>$paperZwIntroduction</b><br>$childAsk"
        }

        //去除 大段横线
        childAsk=childAsk.replace("—".toRegex(), "_")
        // Em dashes become underscores first, so 22 dashes become 22 underscores and then a single
        // "_". A run of 30 leaves "_" plus 8 underscores, since only whole 22-character matches
        // are replaced.
        childAsk=childAsk.replace("______________________".toRegex(), "_")

        WebStyleUtils.showWebViewCssStyle(activity, rootView!!.WvAsk, childAsk,false)

        //---------------------------链接JS-----------------------
        rootView!!.WvAsk.addJavascriptInterface(JSInterface(hostActivity,
                WebStyleUtils.returnImageUrlsFromHtml(childAsk)),
                "Android")
        // 页面加载完成后隐藏加载框
        rootView!!.WvAsk.webViewClient=object :WebViewClient(){
            // Once the stem finishes loading, the loading overlay is hidden and image click
            // handling is attached to the page under the same "Android" name as the interface.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.RlWebLoading.visibility=View.GONE
                //---------------------------点击事件-----------------------
                WebStyleUtils.setWebImageClick(view, "Android")
            }
        }


        // All three callbacks only write log lines.
        rootView!!.WvAsk.setOnScrollChangeListener(object : KWebView.OnScrollChangeListener{
            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
            }
        })
        //显示ViewPager
        fragmentList.clear()
        // The list is cleared first, so a repeated call does not add a second page; child index 0
        // matches the child used for the stem.
        fragmentList.add(QuesReviewFragmentParentZw(hostActivity,testPaperReviewInfor,
                index_A,index_B,0))
        val fragmentPagerAdapterWords = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.VpAnswer.adapter = fragmentPagerAdapterWords
    }

    //评析系数
    private fun showEvaluationCoefficient() {
        // The three values of the selected question are shown as given, with no formatting.
        val typeReview=testPaperReviewInfor.typeList[index_A]
        rootView!!.TvNanDu.text = typeReview.quesDetailList[index_B].HVAL
        rootView!!.TvQuFenDu.text = typeReview.quesDetailList[index_B].DVAL
        rootView!!.TvBaoGuangDu.text = typeReview.quesDetailList[index_B].EXVAL
    }


    inner class JSInterface {
        var imageUrls: Array<String>?
        val context: Context
        constructor(context: Context, imageUrls: Array<String>?) {
            this.context=context
            this.imageUrls= imageUrls
        }

        /**
         * Called from page script with the clicked image; pos is only logged, and the image URL is
         * opened in a large-image dialog over hostActivity.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            arrayListOf<String>().add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            //显示大图
            ShowDialogTools.showBigImageDialog(hostActivity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {
        }
    }

}
