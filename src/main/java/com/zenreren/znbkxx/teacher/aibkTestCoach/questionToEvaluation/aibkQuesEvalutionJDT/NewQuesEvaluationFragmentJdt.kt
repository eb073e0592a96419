/*
 * Shows one question for evaluation and its child items. The first time the fragment becomes the
 * visible page, it waits 500 ms and then asks the hosting AibkSingleQuesEvaluationActivity for the
 * question detail. When the detail arrives, it builds the question HTML and a ViewPager with one
 * QuesEvaluationFragmentParentJdt for each child. Once the web content finishes loading, a delayed
 * message moves the pager to childVpPosition, refreshes the child counters and scrolls that
 * child's answer list. rootView is set in initView and is dereferenced with !! everywhere, so
 * every other step depends on initView having run first.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionJDT

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT.QuesEvaluationFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

/**
 * activity is used for dialogs, web content and child pages, while quesId and startIndex are
 * passed unchanged to getSingleQuesEvaluation.
 */
@SuppressLint("SetJavaScriptEnabled")
class NewQuesEvaluationFragmentJdt(
    val activity: AppCompatActivity,
    var quesId:String,
    var startIndex:Int
) : KBaseFragment(), View.OnClickListener {

    /**
     * Stays null until getQuesDetailSuccess runs; showChildVpInfor dereferences it with !!, so it
     * must not run before the detail arrives.
     */
    var quesEvaluationDetail: QuesEvaluationDetail?=null
    private var rootView: View?=null
    /**
     * Becomes true on the first visible hint, so hiding the page pauses audio only after it has
     * been shown at least once.
     */
    private var loadFinish:Boolean=false
    private var isAddView:Boolean=false

    //复合题第二层级小题
    private var fragmentList= ArrayList<Fragment>()
    /**
     * Read only by the handler's message 0; at 0 the child list is scrolled to its first item.
     */
    private var scorllPosition = 0//子Fragment中RvShotAnswer的滚动位置
    private var childVpPosition=0//子Vp所在位置
    /**
     * Only a successful detail sets this flag; until then each visible setMenuVisibility call
     * schedules another request.
     */
    private var isGetQuesDetail=false
    /**
     * Message 0 is the only case; returning false leaves the message unmarked as handled.
     */
    private val handler = Handler(Handler.Callback { msg: Message ->
        when (msg.what) {
            0 -> {
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition,true)
                showChildVpInfor()
                //滚动到记录的位置
                val questionEvalutionitem: QuesEvaluationFragmentParentJdt=fragmentList[childVpPosition] as QuesEvaluationFragmentParentJdt
                RecyclerViewScrollHelper.scrollToPosition(questionEvalutionitem.rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer),scorllPosition)
            }

        }
        false
    })

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    override fun initView(view: View?) {
        rootView=view
        // Audio controls start hidden; only typeNo "G" shows them again.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible ) {
            if (!isGetQuesDetail){
                // This is a new Handler bound to the calling thread's looper, separate from the
                // handler field, so onDestroy does not cancel this post.
                val handler = Handler()
                handler.postDelayed({
                    // The nullable cast yields null when the fragment is detached, but it throws
                    // if the host is a different activity type.
                    val activity: AibkSingleQuesEvaluationActivity? = getActivity() as AibkSingleQuesEvaluationActivity?
                    if (activity != null) {
                        activity.getSingleQuesEvaluation(quesId, startIndex)
                    }
                    if (activity != null) {
                        // The listener is registered after the request call, within the same
                        // posted block.
                        activity.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener{
                            override fun getQuesDetailSuccess(quesEvaluationDetailX: QuesEvaluationDetail) {
                                quesEvaluationDetail=quesEvaluationDetailX
                                isGetQuesDetail=true
                                showQuestionView(quesEvaluationDetail!!)
                                rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility=View.GONE
                            }
                            // Failure does nothing, so the loading view stays visible and the next
                            // visible call retries.
                            override fun getQuesDetailFaile() {
                            }
                        })
                    }
                }, 500)
            }


        }

    }


    /**
     * childList[0] is read unconditionally, so a detail with no children throws here.
     */
    internal fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
        //显示来源，隐藏正确率
        if (quesEvaluationDetail.resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: " +quesEvaluationDetail.resource
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        //评分
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility =View.GONE

        var quesBodyNew = quesEvaluationDetail.quesBody

        val childAsk = quesEvaluationDetail.childList[0].childAsk
        val childAnswerType = quesEvaluationDetail.childList[0].childAnswerType


        //根据题型显示不同的内容：题目，音频 的显示隐藏
        when (quesEvaluationDetail.typeNo) {

            "Q" -> {//复合题
                // Example: if the body is "A", the single child's ask is "B" and there is one
                // child, the result is "A<br>B". With several children, only the first child's ask
                // is shown.
                quesBodyNew = if(quesEvaluationDetail.childList.size==1){
                    "$quesBodyNew<br>$childAsk"
                }else{
                    childAsk
                }
            }
            "X", "G" -> {
                if (quesEvaluationDetail.typeNo == "G") {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
                    val audioPath = quesEvaluationDetail.quesAudio.path
                    val audioSpeed = quesEvaluationDetail.audioSpeed
                    val quesGuidance = quesEvaluationDetail.quesGuidance
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(audioPath)
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(quesGuidance)
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(audioSpeed.toFloat())
                    // The article goes to the audio component, and the question body is cleared
                    // below.
                    val article ="听力原文：<br>${quesEvaluationDetail.quesAudio.article}"
                    if (WebStyleUtils.hasTable(article)) {
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(activity, article, false)
                    } else {
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(activity, article, true)
                    }
                    quesBodyNew = ""
                }
            }
            "k" -> {
                // The ask is appended with no separator, only when the child answer type is 32.
                if (childAnswerType == 32) {
                    quesBodyNew += childAsk
                }
            }
            "b", "V", "d" ->
                if (quesBodyNew.isEmpty()) {
                    quesBodyNew = childAsk
                }
            "g" -> if (quesBodyNew.isEmpty()) {
                quesBodyNew = childAsk
            }
            else -> quesBodyNew = ""
        }
        //显示试题
        if (WebStyleUtils.hasTable(quesBodyNew)) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, quesBodyNew, false)
        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, quesBodyNew, true)
        }
        // The bridge name "Android" must match the name given to setWebImageClick, so that page
        // script can reach openImage.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesBodyNew)), "Android")
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                // Each finished page load sends message 0 after 100 ms, which repositions the
                // child pager.
                handler.sendEmptyMessageDelayed(0, 100)
            }
        })

        // The list is rebuilt from scratch, and a new adapter is attached for each detail shown.
        fragmentList.clear()
        for (i in 0 until quesEvaluationDetail.childList.size) {
            val questionEvaluationItem =
                QuesEvaluationFragmentParentJdt(
                    activity,
                    quesEvaluationDetail,
                    i
                )
            fragmentList.add(questionEvaluationItem)
        }
        val kBaseFragmentPagerAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = kBaseFragmentPagerAdapter

        // Every call adds another page listener; none is removed.
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // This keeps childVpPosition current so the handler restores the page the user
                // last selected.
                childVpPosition = position
                showChildVpInfor()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * The current-child indicator is hidden when there is one child. The count texts use
     * quesChildNum rather than childList.size. Example: position 1 of 3 formats the current text
     * with 2 and 3.
     */
    private fun showChildVpInfor() {
        if (quesEvaluationDetail!!.childList.size == 1) {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
        } else {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
        }
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =Html.fromHtml(
            resources.getString(R.string.aibk_jdt_child_count,quesEvaluationDetail!!.quesChildNum)
        )
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(
            resources.getString(R.string.aibk_current_child_vp,childVpPosition+1,quesEvaluationDetail!!.quesChildNum)
        )
    }


    inner class JSInterface(var context: Context, var imageUrls: Array<String>?){
        @JavascriptInterface
        fun clickFunction(position: String) {
            //图片点击回调，
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val list: MutableList<String> = ArrayList()
            list.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Only the clicked image is shown; pos is used only in the log.
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }


    override fun onPause() {
        super.onPause()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        // Pending message 0 is removed so the handler cannot reposition views after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Audio is released after super.onDestroy, and rootView must still be non-null here.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadFinish = true
        }
        // Audio pauses when the page is swiped away, but only after it has been visible at least
        // once.
        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }

    /**
     * Click handling is empty; no view registers this listener here.
     */
    override fun onClick(v: View?) {

    }
}
