/*
 * Shows one question for evaluation. When the fragment first becomes the visible pager page, it
 * asks the host activity for the question detail. It then renders the question body in the
 * AudioComponent web view and builds a ViewPager with one child fragment per item. A JavaScript
 * bridge named "Android" and the pager listener both update jumpSortIndex, the selected blank, and
 * keep the web view and the pager in step. showBlankView scrolls the web view to that blank,
 * highlights it and writes every item's answer into its blank. Anything that reads
 * quesEvaluationDetail must run only after the detail has loaded, because those reads use !!.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionPPT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.EvaluationDeatilIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT.QuesEvaluationFragmentParentPpt
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * activity supplies strings, the UI thread for JS callbacks, dialogs and the child fragments.
 * quesId and startIndex are passed unchanged to getSingleQuesEvaluation.
 */
class NewQuesEvaluationFragmentPpt(val activity: AppCompatActivity, val quesId: String, val startIndex: Int) :
        KBaseFragment(), View.OnClickListener {

    /**
     * Becomes true only in the success callback, so setMenuVisibility requests the detail once.
     * After a failure it stays false, and the next time the page is shown the request is made
     * again.
     */
    private var isGetQuesDetail: Boolean = false
    /**
     * Stays null until the detail arrives. The handler and showBlankView dereference it with !!,
     * so they must not run earlier.
     */
    var quesEvaluationDetail: QuesEvaluationDetail? = null

    //布局及控件
    private var rootView: View? = null
    //是否加载完成的标识
    private var loadFinish: Boolean = false

    /**
     * itemSortIndex of the selected blank. An empty value means nothing is selected yet, and the
     * handler then falls back to the first item of the first child.
     */
    private var jumpSortIndex: String = ""
    /**
     * Screen density, used to convert the offset returned by topHeight into device pixels for
     * scrollY.
     */
    private var scale = 0f
    private var isAddView = false
    /**
     * True while page changes come from the user. The handler clears it around its own
     * setCurrentItem so that onPageSelected does not recompute the blank and schedule a second
     * showBlankView. It is set back to true 100 ms later.
     */
    private var isHandSelf = true

    /**
     * current_Y is the scroll target of the last animation. last_Y is where the next animation
     * starts, and both the scroll listener and the animation callback keep it updated.
     */
    private var current_Y: Int = 0
    private var last_Y: Int = 0


    /**
     * Runs before the detail exists, so it hides the audio bar and the child answer title, and it
     * records the density.
     */
    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        val relativeLayout = rootView!!.findViewById<RelativeLayout>(R.id.RlChildAnswerTitle)
        relativeLayout.visibility = View.GONE
    }

    /**
     * Called only from the detail success callback. It builds the HTML, picks the audio or plain
     * layout, wires the bridge and the listeners, then creates the answer pages.
     */
    fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
        val resource = quesEvaluationDetail.resource
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE

        //设置题干
        var quesBody = quesEvaluationDetail.quesBody
        // Every child's ask is appended after the body. For example, with two children the result
        // is quesBody + ask0 + ask1.
        val childSize = quesEvaluationDetail.childList.size
        for (i in 0 until childSize) {
            quesBody += quesEvaluationDetail.childList[i].childAsk
        }
        // Inline clickFunction calls are rewritten to go through the bridge registered under
        // "Android" below.
        val replace1 = quesBody.replace("clickFunction", "Android.clickFunction", false)
        // Only when typeNo is "x" are the audio bar, media path, speed, guidance and article
        // filled in.
        if (quesEvaluationDetail.typeNo == "x") {
            //听力题

            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)

            val quesAudio = quesEvaluationDetail.quesAudio
            val path = quesAudio.path
            val audioSpeed = quesEvaluationDetail.audioSpeed
            val quesGuidance: String = quesEvaluationDetail.quesGuidance

            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(path)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(quesGuidance)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setPlaySpeed(audioSpeed.toFloat())

            //设置短文
            var article = quesAudio.article
            // An empty article is replaced by a fixed string; otherwise it is formatted into a
            // resource string.
            article = if (article.isEmpty()) {
                activity.getString(R.string.aibk_no_article)
            } else {
                activity.resources.getString(R.string.aibk_yes_article, article)
            }
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(activity, article, false)

            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, replace1, false)

        } else {
            //普通题
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
            // HTML that WebStyleUtils reports as holding a table is passed with false as the third
            // argument; all other HTML is passed with true.
            if (WebStyleUtils.hasTable(replace1)) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, replace1, false)
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, replace1, true)
            }


        }
        // The bridge receives the image URLs taken from this same HTML.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(replace1)), "Android")
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object : WebViewClient() {
            // After the page loads, image clicks are hooked and message 0 is sent. That selects
            // the current blank, or the first one, and syncs the pager.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true

                handler.sendEmptyMessage(0)

            }
        })


        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setOnScrollChangeListener(object :
            KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            // Tracking t in last_Y makes the next scroll animation start from where the user left
            // the page.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                last_Y = t
            }
        })

        //提前创建一些小questionFragment,便于后面ViewPager的滑动
        fragmentList.clear()
        // Pages are added in child order, then item order. For example, if child 0 has 2 items and
        // child 1 has 3, there are pages 0 to 4. EvaluationDeatilIndexHelp converts between a page
        // position and a child/item pair.
        for (i in 0 until childSize) {
            val itemSize: Int = quesEvaluationDetail.childList[i].itemList.size
            for (j in 0 until itemSize) {
                fragmentList.add(QuesEvaluationFragmentParentPpt(activity, quesEvaluationDetail, i, j))
            }
        }

        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Only user swipes get here with isHandSelf true. The position is mapped to its item,
            // and the blank is shown 500 ms later.
            override fun onPageSelected(position: Int) {
                if (isHandSelf) {
                    val i = EvaluationDeatilIndexHelp.ChildVpIndex_return_IndexA(quesEvaluationDetail, position)
                    val j = EvaluationDeatilIndexHelp.ChildVpIndex_return_IndexB(quesEvaluationDetail, position)
                    jumpSortIndex = quesEvaluationDetail.childList[i].itemList[j].itemSortIndex
                    android.os.Handler().postDelayed({
                        showBlankView()
                    }, 500)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    /**
     * Its methods are called from JavaScript off the UI thread. clickFunction therefore moves its
     * work to the UI thread.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            this@NewQuesEvaluationFragmentPpt.activity.runOnUiThread(Runnable {
                jumpSortIndex = position
                // A 100 ms delay before syncing the pager and highlighting the blank that was
                // tapped in the HTML.
                handler.sendEmptyMessageDelayed(0, 100)
            })
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val img_list = ArrayList<String>()
            img_list.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(this@NewQuesEvaluationFragmentPpt.activity,img)
        }

    }

    /**
     * Created with the Looper of the thread that builds the fragment. Message 0 makes the pager
     * and the highlight follow jumpSortIndex.
     */
    private val handler =
            Handler(Handler.Callback { message ->
                when (message.what) {
                    0 -> {
                        if (jumpSortIndex.isEmpty()) {
                            jumpSortIndex = quesEvaluationDetail!!.childList[0].itemList[0].itemSortIndex
                        }

                        val index = EvaluationDeatilIndexHelp.ItemSortIndex_return_ChildVpIndex(quesEvaluationDetail!!, jumpSortIndex)
                        showBlankView()
                        isHandSelf = false
                        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(index)
                        Handler().postDelayed({
                            isHandSelf = true
                        }, 100)
                    }
                }

                // Returning false leaves the message unhandled by the callback, so
                // Handler.handleMessage is still called as well.
                false
            })

    /**
     * First asks the page's topHeight for the blank's offset and animates a scroll to it. It then
     * recolors every blank and refills every answer.
     */
    fun showBlankView() {
        val height = rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAskHeight()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).evaluateJavascript(
            "javascript:topHeight('blank${jsString(jumpSortIndex)}')",
            object : ValueCallback<String> {

                override fun onReceiveValue(value: String?) {
                    // A null or non-integer result from the script leaves the scroll unchanged.
                    val intValue = value?.toIntOrNull() ?: return
                    // This centres the blank. For example, with a value of 300, scale 2 and a web
                    // view height of 800, the target is 600 − 400 = 200.
                    current_Y = Math.round(intValue * scale) - height / 2
                    //y值也是有小数的
                    val animator = ObjectAnimator.ofInt(
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAsk(),
                        "scrollY",
                        last_Y,
                        current_Y
                    )
                    animator.duration = 500.toLong()
                    animator.start()
                    // Stored so that the next animation starts from this position.
                    last_Y = current_Y
                }
            })


        // Every item of every child is visited. The selected blank gets the highlight style, and
        // all other blanks get a transparent background with a grey border.
        for (c in 0 until quesEvaluationDetail!!.childList.size) {
        val size: Int = quesEvaluationDetail!!.childList[c].itemList.size
        for (i in 0 until size) {
            val blankID: String = quesEvaluationDetail!!.childList[c].itemList[i].itemSortIndex
            val blankRightAnswer: String = quesEvaluationDetail!!.childList[c].itemList[i].itemAnswer
            if (blankID == jumpSortIndex) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl(
                    "javascript:setBackGroundColor('blank" + jsString(blankID) + "',"
                            + "'#ceebff','5px','0px solid #ffffff')"
                )
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl(
                    "javascript:setBackGroundColor('blank" + jsString(blankID) + "',"
                            + "'#00000000','0px','1px solid #666666')"
                )
            }
            // The answer is written into each blank, not only the selected one.
            showBlankItemAnswer(blankID, blankRightAnswer)
        }
        }
    }

    /**
     * Puts the answer, in green, into the blank, padded with five non-breaking spaces on each
     * side.
     */
    private fun showBlankItemAnswer(blankID: String, blankAnswer: String) {
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank${jsString(blankID)}',"
                    + "'&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">${jsString(blankAnswer)}</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')"
        )
    }

    private fun jsString(value: String): String {
        val sb = StringBuilder()
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '%', '\u2028', '\u2029' -> sb.append(String.format("\\u%04x", c.toInt()))
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.toInt())) else sb.append(c)
            }
        }
        return sb.toString()
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    override fun onClick(v: View?) {}

    /**
     * The detail is requested only when this page becomes visible and has not loaded yet. The
     * request is delayed by 500 ms.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        //可见的，并且没有获取过试题信息，才调用接口
        if (menuVisible && !isGetQuesDetail) {

            Handler().postDelayed({
                // A host of another type would throw ClassCastException. A detached fragment
                // yields null and does nothing.
                val activityData = getActivity() as AibkSingleQuesEvaluationActivity?
                activityData?.getSingleQuesEvaluation(quesId, startIndex)
                activityData?.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener {
                    override fun getQuesDetailSuccess(quesEvaluationDetail: QuesEvaluationDetail) {
                        this@NewQuesEvaluationFragmentPpt.quesEvaluationDetail = quesEvaluationDetail
                        isGetQuesDetail = true
                        // Hides the loading animation before the question is rendered.
                        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.GONE
                        showQuestionView(this@NewQuesEvaluationFragmentPpt.quesEvaluationDetail!!)

                    }

                    override fun getQuesDetailFaile() {}
                })
            }, 500)
        }
    }


    /**
     * Pauses audio whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    /**
     * Releases the audio player.
     */
    override fun onDestroy() {
        super.onDestroy()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }


    /**
     * Once the page has been visible, hiding it pauses the audio. A page that was never shown is
     * left untouched.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadFinish = true
        }
        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }

    }

    /**
     * Filled by showQuestionView, which clears it first so that repeated calls do not add pages
     * twice.
     */
    private val fragmentList = mutableListOf<Fragment>()
}
