/*
 * Shows one replacement question, picked from testPaperReplaceQuesInfor by index_A, and a
 * ViewPager holding one child fragment per child entry. showQuestionView fills in the source line
 * and the evaluation values, builds the question stem HTML according to typeNo, and loads it into
 * the AudioComponent. When the stem page finishes loading, or when a child page is selected,
 * handler message 0 moves the pager to childVpPosition, refreshes the child counter and scrolls
 * that child's answer list. initView must run first, because every later method reads rootView
 * with a non-null assertion. Audio is paused when the fragment pauses or is hidden, and released
 * on destroy.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceJDT

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT.QuesReplaceFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

class NewQuesReplaceFragmentJdt(
    private val activity: AppCompatActivity,val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor, val index_A: Int
) : KBaseFragment(),View.OnClickListener{

    private var rootView: View? = null

    override fun createLayout() = R.layout.aibk_fragment_common
    /**
     * Becomes true the first time the fragment is shown, so audio is paused on hiding only after
     * the fragment has been visible once.
     */
    private var loadFinish =false
    /**
     * Rebuilt in showQuestionView, one QuesReplaceFragmentParentJdt per child entry; the handler
     * casts entries back to that type.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Nothing in this file reassigns it, so the answer list is scrolled to position 0.
     */
    private var scorllPosition=0
    /**
     * Zero-based index of the selected child page, written by onPageSelected.
     */
    private var childVpPosition=0
    private val handler=Handler(object :Handler.Callback{
        override fun handleMessage(msg: Message): Boolean {
           when(msg.what){
               0->{
                   // The current item is set again after the stem page loads, so the pager stays
                   // on the selected child, with a smooth scroll.
                   rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition,true)
                   showChildVpInfor()
                   // This needs the selected child fragment's view to be created already, or the
                   // non-null assertion on its rootView throws.
                   RecyclerViewScrollHelper.scrollToPosition((fragmentList[childVpPosition] as QuesReplaceFragmentParentJdt).rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer),scorllPosition)
               }
           }
           // Returning false lets Handler.handleMessage run as well after this callback.
           return false
        }

    })




    override fun initView(view: View?) {
        rootView = view
        // The audio block starts hidden; only the "G" branch makes it visible.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        showQuestionView()

    }

    private fun showQuestionView() {
        //来源
        val resource = testPaperReplaceQuesInfor[index_A].resource
        // An empty source hides the whole information block; otherwise the source is shown with
        // its prefix and the score rate view is hidden.
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        }else{
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: " + resource
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        showEvaluationCoefficient()
        var ask = testPaperReplaceQuesInfor[index_A].quesBody
        // childList[0] is read before branching, so every question, whatever its type, must have
        // at least one child.
        val childAsk = testPaperReplaceQuesInfor[index_A].childList[0].childAsk
        val childAnswerType=testPaperReplaceQuesInfor[index_A].childList[0].childAnswerType
        when (testPaperReplaceQuesInfor[index_A].typeNo) {
            "Q" -> {
               // With one child the child's ask is appended after a line break, for example body
               // "A" and child "B" give "A<br>B"; with several children only the first child's ask
               // is kept.
               if(testPaperReplaceQuesInfor[index_A].childList.size==1){
                   ask = ask + "<br>" + childAsk
               }else{
                   ask=childAsk
               }
            }
          "b","V","d"->{
               // An empty body falls back to the first child's ask.
               if(ask.isEmpty()){
                   ask=childAsk
               }
            }
            "g"->{
                if(ask.isEmpty()){
                    ask=childAsk
                }
            }
            "G"->{
                // The listening material goes to the audio component, and the stem is then
                // cleared, so only the article text is rendered as HTML.
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
                val quesAudio = testPaperReplaceQuesInfor[index_A].quesAudio.path
                val audioSpeed = testPaperReplaceQuesInfor[index_A].audioSpeed
                val quesGuidance = testPaperReplaceQuesInfor[index_A].quesGuidance
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(quesAudio)
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(quesGuidance)
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(audioSpeed.toFloat())
                val quesAudioArticle = testPaperReplaceQuesInfor[index_A].quesAudio.article
                var article = "听力原文：<br>" + quesAudioArticle
                // The boolean passed is the inverse of the table check: false when the HTML
                // contains a table, true otherwise.
                if (WebStyleUtils.hasTable(article)) {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(activity, article, false)
                } else {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(activity, article, true)
                }
                ask = ""

            }
            "k"->{
                // Only a first child with childAnswerType 32 has its ask appended, with no
                // separator.
                if (childAnswerType==32){
                    ask=ask+childAsk
                }

            }
            "X"->{

            }
            else->{
                // Types not listed above show an empty stem.
                ask = ""
            }
        }

        if (WebStyleUtils.hasTable(ask)) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, ask, false)
        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, ask, true)
        }
        // The bridge name "Android" must match the name given to setWebImageClick, so image clicks
        // in the page reach JSInterface.openImage.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(ask)), "Android")
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view, "Android")
                // The 100 ms delay runs the pager sync shortly after the page load, not during it.
                handler.sendEmptyMessageDelayed(0,100)
            }
        })

        // Clearing first means a repeated call does not duplicate pages.
        fragmentList.clear()
        for(index in 0 until testPaperReplaceQuesInfor[index_A].childList.size){
            fragmentList.add(QuesReplaceFragmentParentJdt(activity,testPaperReplaceQuesInfor,index_A,index))
        }
        // childFragmentManager is used because the child pages are nested inside this fragment.
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter=KBaseFragmentPagerAdapter(childFragmentManager,fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                childVpPosition=position
                // The sync runs through the handler, on a later pass of the looper, instead of
                // inside the listener callback.
                handler.sendEmptyMessage(0)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

        })
    }


    private fun showChildVpInfor(){
        // The "current child" counter is hidden when there is only one child.
        if(testPaperReplaceQuesInfor[index_A].childList.size==1){
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility=View.GONE
        }else{
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility=View.VISIBLE
        }
        val quesChildNum = testPaperReplaceQuesInfor[index_A].quesChildNum
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, quesChildNum))
        // childVpPosition is zero-based, so 1 is added; with 3 children, the second page shows 2
        // out of 3.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, childVpPosition+1, quesChildNum))
    }

    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReplaceQuesInfor[index_A].HVAL //难度
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReplaceQuesInfor[index_A].DVAL//区分度
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReplaceQuesInfor[index_A].EXVAL //曝光率
    }
    override fun onPause() {
        super.onPause()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
        // Pending message 0 is dropped so the handler cannot touch views after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            loadFinish=true
        }
        // Hiding after the first show pauses playback; a hide call before any show does nothing.
        if(!isVisibleToUser&&loadFinish){
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }

    /**
     * Its methods can be called from JavaScript in the stem page through the "Android" bridge.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?){
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageUrls =ArrayList<String>()
            imageUrls.add(img)
            Log.e("openImage",""+pos+"========点击了图片========="+img)
            // Only the clicked image URL is shown in the large-image dialog over the activity; pos
            // is used only in the log.
            ShowDialogTools.showBigImageDialog(activity,img)

        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }
    }

    override fun onClick(v: View?) {
    }


}
