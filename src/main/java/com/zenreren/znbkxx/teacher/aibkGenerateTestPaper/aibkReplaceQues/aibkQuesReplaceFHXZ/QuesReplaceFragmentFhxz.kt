/*
 * Shows one question, picked by index_A from testPaperReplaceQuesInfor, in a split layout with the
 * audio and article panels hidden. initView builds the question stem as HTML, loads it into WvAsk,
 * and fills VpAnswer with one child fragment per sub-question. A Handler keeps the pager position
 * and the "current/total" label in sync with childVpPosition. It is triggered by message 0, sent
 * after the page finishes loading and on every page selection. Images in the page call back
 * through a JavaScript interface to open an enlarged view.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceFHXZ

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT.QuesReplaceFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZW.QuesReplaceFragmentParentZw
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView
import kotlinx.android.synthetic.main.aibk_fragment_model_splitlayout.view.*
import kotlinx.android.synthetic.main.aibk_layout_ques_assessment.view.*

class QuesReplaceFragmentFhxz constructor(
    private val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int
    ): KBaseFragment() {

    // Returns the activity passed to the constructor, not the fragment's getActivity();
    // JSInterface uses it to open the image dialog.
    fun getActivity_2() = activity


    // Set only in initView; every later access uses !!, so the other methods require initView to
    // have run first.
    private var rootView: View? = null

    //信息适配器
    private val fragmentList: MutableList<Fragment> = ArrayList()
    // Zero-based page index of VpAnswer, written by onPageSelected and read by the handler; labels
    // show it plus one.
    private var childVpPosition = 0

    override fun createLayout() = R.layout.aibk_fragment_model_splitlayout



    override fun initView(view: View?) {
        // Keep the inflated view; showQuestionView and the handler read all widgets through it.
        rootView = view
        //隐藏音频
        rootView!!.RlAudioPlayer.visibility = View.GONE
        //隐藏文章内容
        rootView!!.RlArticleView.visibility = View.GONE
        //显示题目内容
        showQuestionView()
    }

    @SuppressLint("SetTextI18n")
    private fun showQuestionView() {
        //显示题目来源，分值
        //显示题目来源
        val quesProvince = testPaperReplaceQuesInfor[index_A].resource
        //如果来源信息没有
        if (quesProvince.isEmpty()) {
            // With no source text the whole information row is hidden, including the score rate.
            rootView!!.IncludeQuesInformationView.visibility = View.GONE
        } else {
            rootView!!.IncludeQuesInformationView.visibility = View.VISIBLE
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).text =
                "来源: $quesProvince"
            // Whenever a source is shown, the score-rate field stays hidden.
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvScoreRate).visibility =
                View.GONE
        }
        //显示题目编号，包含（题目难度，区分度，曝光度）
        //显示评价系数
        showEvaluationCoefficient()

        //加载题干内容，若有小题，小题也要加载
        var innerHtmlString = testPaperReplaceQuesInfor[index_A].quesBody
        // Appends each child's non-empty section name, display text and ask, each after a <br>;
        // e.g. body "Q" with one child ("A", "", "B") gives "Q<br>A<br>B".
        for (j in testPaperReplaceQuesInfor[index_A].childList.indices) {
            val childSectionName =
                testPaperReplaceQuesInfor[index_A].childList[j].childSectionName

            val childDisplay =
                testPaperReplaceQuesInfor[index_A].childList[j].childDisplay

            val childAsk =
                testPaperReplaceQuesInfor[index_A].childList[j].childAsk

            if (childSectionName.isNotEmpty()) {
                innerHtmlString += "<br>$childSectionName"
            }
            if (childDisplay.isNotEmpty()) {
                innerHtmlString += "<br>$childDisplay"
            }
            if (childAsk.isNotEmpty()) {
                innerHtmlString += "<br>$childAsk"
            }
        }
        //填空题的下划线在网页中的表现为宽度不一致的问题
        innerHtmlString = innerHtmlString.replace("—", "_").replace("______________________","_")

        //加载Html数据
        WebStyleUtils.showWebViewCssStyle(getActivity(), rootView!!.WvAsk, innerHtmlString, false)

        // The image URLs come from the finished HTML, and the interface name "Android" matches the
        // one passed to setWebImageClick below.
        rootView!!.WvAsk.addJavascriptInterface(
            JSInterface(
                activity,
                WebStyleUtils.returnImageUrlsFromHtml(innerHtmlString)
            ), "Android"
        )
        // After loading, the spinner is hidden, image clicks are wired, and message 0 is posted
        // 100 ms later so the pager and counter are set once the page exists.
        rootView!!.WvAsk.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.RlWebLoading.visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                handler.sendEmptyMessageDelayed(0,100)
            }
        }

        // These callbacks only log scroll positions and change no state.
        rootView!!.WvAsk.setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
            }
        })
        // Cleared first so a repeated call does not add duplicate pages. The last child gets a Zw
        // fragment and the others get Jdt; e.g. three children give Jdt, Jdt, Zw. With no children
        // the pager is empty.
        fragmentList.clear()
        for (i in 0 until testPaperReplaceQuesInfor[index_A].childList.size) {
            if (i == testPaperReplaceQuesInfor[index_A].childList.size-1) {
                fragmentList.add(QuesReplaceFragmentParentZw(activity,testPaperReplaceQuesInfor,index_A,i))
            } else {
                fragmentList.add(QuesReplaceFragmentParentJdt(activity,testPaperReplaceQuesInfor,index_A,i))
            }
        }
        //设置ViewPager的适配器
        val childFragmentAdapter =
            KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.VpAnswer.adapter = childFragmentAdapter
        rootView!!.VpAnswer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Stores the new index and sends message 0 at once; setCurrentItem then targets the
            // page that is already selected and refreshes the labels.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                handler.sendEmptyMessage(0)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    // With 3 children and childVpPosition 1, the count label gets 3 and the current label gets 2
    // of 3; both strings are parsed with Html.fromHtml.
    private fun showChildVpInfor() {
        //显示小题提示，题目/小题 信息
        val size = testPaperReplaceQuesInfor[index_A].childList.size
        rootView!!.TvChildAnswerCount.text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_jdt_child_count,
                    size
                )
            )
        rootView!!.TvChildAnswerCurrent.text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_current_child_vp,
                    childVpPosition + 1,
                    size
                )
            )
    }

    // Built without a Looper argument, so it binds to the thread that constructs the fragment.
    // Only what == 0 is handled, and returning false lets the Handler's own handleMessage run too.
    private val handler = Handler(Handler.Callback {
        if (it.what==0){
            rootView!!.VpAnswer.setCurrentItem(childVpPosition,true)
            showChildVpInfor()
        }
        false
    })
    private fun showEvaluationCoefficient() {
        // Difficulty, discrimination and exposure values are shown as stored, with no formatting.
        rootView!!.TvNanDu.text = testPaperReplaceQuesInfor[index_A].HVAL
        rootView!!.TvQuFenDu.text = testPaperReplaceQuesInfor[index_A].DVAL
        rootView!!.TvBaoGuangDu.text = testPaperReplaceQuesInfor[index_A].EXVAL
    }

    //点击图片查看大图
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        /**
         * Called from page JavaScript. It opens the dialog for the clicked image only, and pos is
         * used just for logging.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageUrls = ArrayList<String>()
            imageUrls.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(getActivity_2(), img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {
        }

    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Runs on every visibility change, whether shown or hidden, so audio is paused either way.
        pauseAudio()
    }

    override fun onDestroyView() {
        // Drops any pending or delayed message 0 so the handler does not touch the views after
        // they are destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }


}
