/*
 * Displays one question from a paper analysis, chosen by index_A (the entry in typeList) and
 * index_B (the entry in its quesDetailList). The layout has an AudioComponent at the top and a
 * ViewPager below it with one AnalysisFragmentParentXzt per child item. initView stores the root
 * view and calls showQuestionView, which fills in the header, the audio or HTML body and the
 * pager. When the web content finishes loading, isAddView is set and a delayed message 0 makes the
 * handler move the pager to childVpPosition, which fragmentJumpToSortIndex also uses. Lifecycle
 * callbacks, visibility changes and child fragments all pause the shared top player.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisXZT

import android.content.Context
import android.os.Handler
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
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT.AnalysisFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

class NewAnalysisFragmentXzt(private val activity: AppCompatActivity, val paperPerAnalysisInfor: PaperPerAnalysisInfor, val index_A:Int, val index_B:Int) :
    KBaseFragment(),
    View.OnClickListener {

    private var rootView:View? = null

    private var childAudioPlayerY: ChildAudioPlayer? = null

    /**
     * Becomes true the first time the fragment is shown to the user, so setUserVisibleHint pauses
     * audio only after the page has been visible at least once.
     */
    private var loadFinish = false
    /**
     * Position i holds the fragment for childList[i], and setMenuVisibility relies on that order
     * when it casts and pauses each entry.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()

    //子小题跳转位置
    private var childVpPosition = 0

    //页面加载标识
    private var isAddView = false

    /**
     * Message 0 is the only message handled: it moves the pager to childVpPosition and refreshes
     * the counter text. Returning false lets Handler's own handleMessage run as well.
     */
    private val handler = Handler{msg->
        if (msg.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            showChildVpInfor()
        }
        false
    }

    override fun onDestroyView() {
        // Drops any pending delayed jump so the handler does not act on the view after it is torn
        // down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun getActivity_2():AppCompatActivity{
        return activity
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    override fun onClick(v: View?) {

    }

    override fun initView(view: View?){
        rootView = view

        //隐藏控件
        view!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)

        showQuestionView()

    }

    private fun showQuestionView() {

        //来源
        val resource:String =paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource

        // An empty resource hides the whole information header. Otherwise the source is shown and
        // the score-rate text is always hidden.
        if (resource.isEmpty()){
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        }else{
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            val tvSource = rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom)
            tvSource.text = "来源: $resource"

            val tvScore = rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate)
            tvScore.visibility = View.GONE
        }

        //评估区域
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE

        //答题区域
        val typeNo: String = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].typeNo

        // Types "E" and "F" get the audio player with its path, guidance text and speed. Any other
        // type hides the player and renders quesBody as the question text.
        if (typeNo=="E" || typeNo=="F") {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)

            val mp3Url: String = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
            val audioSpeed: Double = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            val quesGuidance: String = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesGuidance

            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(mp3Url)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(quesGuidance)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(audioSpeed.toFloat())

            val articleText: String = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
            val articleTextStr: String
            // Uses a fixed string when there is no article, and otherwise passes the article into
            // the format resource.
            if (articleText.isEmpty()) {
                articleTextStr = activity.getString(R.string.aibk_no_article)
            } else {
                articleTextStr = activity.resources.getString(R.string.aibk_yes_article,articleText)
            }
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(activity,articleTextStr,false)
            // For audio types the question text is set to an empty string, so only the article is
            // shown.
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity,"",false)

        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)

            //试题正文
            val quesBodyStr: String = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesBody
            // The last argument to setAsk is false when WebStyleUtils.hasTable finds a table in
            // the body and true when it does not.
            if (WebStyleUtils.hasTable(quesBodyStr)){
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity,quesBodyStr,false)
            }else{
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity,quesBodyStr,true)
            }

            // The bridge is registered under the name "Android", which is the same name passed to
            // setWebImageClick in onPageFinished, so image taps on the page reach
            // JSInterface.openImage. It is only added for non-E/F types.
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
                JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesBodyStr)), "Android"
            )

        }

        // Each finished page load marks the view as ready and schedules the pager jump 100 ms
        // later. The jump uses whatever childVpPosition holds at that moment, including a value
        // set earlier by fragmentJumpToSortIndex.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object :WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view, "Android")

                isAddView = true

                handler.sendEmptyMessageDelayed(0,100)
            }
        })

        // Clearing first keeps the list at exactly one fragment per child if this method runs
        // again.
        fragmentList.clear()
        //子小题数量
        val childCount: Int = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (i in 0 until childCount) {
            val itemFragment = AnalysisFragmentParentXzt(
                activity,
                paperPerAnalysisInfor,
                index_A,
                index_B,
                i
            )
            // When a child starts its own audio, the child's player is stored and the top player
            // is paused on the UI thread, so only one player sounds at a time.
            itemFragment.setChildAudioListener(object :AnalysisFragmentParentXzt.OnChildAudioListener{
                override fun pauseParentAudioA(childAudioPlayer: ChildAudioPlayer) {
                    childAudioPlayerY = childAudioPlayer
                    getActivity_2().runOnUiThread {
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
                    }
                }
            })
            fragmentList.add(itemFragment)
        }

        // The adapter uses childFragmentManager, so the child fragments are owned by this
        // fragment.
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = KBaseFragmentPagerAdapter(
            childFragmentManager,
            fragmentList
        )
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps childVpPosition in step with manual swipes so later counter updates show
                // the right page.
                override fun onPageSelected(position: Int) {
                    //显示小题数量
                    childVpPosition = position

                    showChildVpInfor()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    /**
     * Fills the two counter views from string resources. For example, with 3 children and
     * childVpPosition 1, the "current" resource receives 2 and 3.
     */
    private fun showChildVpInfor() {
        //小题数量
        val childCount: Int = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(
                resources.getString(R.string.aibk_xzt_child_count,childCount)
            )

        //当前位置
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text =
            Html.fromHtml(
                resources.getString(R.string.aibk_current_child_vp,(childVpPosition + 1),(childCount))
            )

    }

    /**
     * Converts the sort index to a pager index through AnalysisInforIndexHelp. If the page has not
     * finished loading, only the position is stored, and the later onPageFinished applies it.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        childVpPosition =
            AnalysisInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPerAnalysisInfor, itemSortIndex)

        if (isAddView){
            handler.sendEmptyMessageDelayed(0,100)
        }
    }

    /**
     * The JavaScript-callable object for the question body. It holds the image URLs that
     * returnImageUrlsFromHtml extracted from that body.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String?>?) {

        @JavascriptInterface
        fun openImage(img: String, pos: Int) { //打开大图模式
            val urls: ArrayList<String> = ArrayList()
            urls.add(img)

            Log.e("openImage", pos.toString() + "========点击了图片=========" + img)

            // Only the tapped image URL is shown in the dialog.
            ShowDialogTools.showBigImageDialog(getActivity_2(), img)

        }

        @JavascriptInterface
        fun clickFunction(position: String) {
        }

    }

    /**
     * Runs on every menu-visibility change, shown or hidden, and pauses each child that has a
     * non-empty audio path. The size check covers calls made before showQuestionView has built the
     * list.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        //暂停有音频的小题
        val childCount: Int = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (i in 0 until childCount) {
            val mp3Url: String =             paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList[i].childAudio.path
            if (mp3Url.isNotEmpty()) {
                if (fragmentList.size > 0){
                    (fragmentList[i] as AnalysisFragmentParentXzt).pauseChildAudio()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only the top player. Child players are paused through setMenuVisibility.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the top player's resources. This relies on rootView still holding the view
        // after onDestroyView.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Any call that reports the fragment as hidden pauses the top player, but only once
        // loadFinish is true, meaning it has been visible before.
        if (isVisibleToUser) {
            loadFinish = true
        }

        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }
}
