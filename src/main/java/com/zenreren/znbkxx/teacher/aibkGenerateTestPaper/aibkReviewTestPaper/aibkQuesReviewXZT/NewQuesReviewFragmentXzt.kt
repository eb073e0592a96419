/*
 * Shows one question of a review test paper, the entry at
 * typeList[index_A].quesDetailList[index_B] of the shared TestPaperReviewInfor. initView fills the
 * source line and the three rating values, then sets up the AudioComponent: a player, speed picker
 * and article for types L, E and F, and for every type a web view that renders the question body
 * with image clicks bridged through JSInterface. It then builds one QuesReviewFragmentParentXzt
 * per child question and puts them in a ViewPager. Page changes, finished page loads and jumps
 * from outside all go through a handler message 0 that moves the pager to childVpPosition and
 * refreshes the "current of total" labels. Lifecycle and visibility callbacks pause the parent and
 * child audio.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewXZT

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
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT.QuesReviewFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.CommonAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

//新(单个题的展示界面)

class NewQuesReviewFragmentXzt(
    val activity: AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {

    /**
     * Becomes true only once the question web page has finished loading; until then
     * fragmentJumpToSortIndex only stores the target position, and the delayed message posted from
     * onPageFinished applies it.
     */
    private var isAddView: Boolean = false

    /**
     * Set in initView; every later method dereferences it with !!, so each of them needs initView
     * to have run first.
     */
    private var rootView: View? = null;

    //界面是否已对用户可见过
    private var loadFinish: Boolean = false ;

    //标注viewModel
    private val mViewModel: MarkViewModel by viewModel<MarkViewModel>()

    /**
     * Holds one child page per entry of childList, in the same order, so index i here is child i
     * in setMenuVisibility.
     */
    private var fragmentList: ArrayList<Fragment>? = ArrayList()



    /**
     * Inflated by KBaseFragment, which then passes the view to initView.
     */
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    override fun initView(view: View?) {
        rootView = view

        // The player stays hidden until the question type calls for audio.
        view!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)

        //显示题干布局
        showQuestionView();
    }

    //显示题干布局
    private fun showQuestionView() {

        //来源于哪里
        val resource = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].resource

        // An empty source hides the whole information block; otherwise the source text is shown
        // with the "来源: " prefix and the score rate view is hidden.
        if (resource.length == 0) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"

            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        //显示 难度, 区分度, 曝光度
        showEvaluationCoefficient()

        //播放音频听力
        val typeNo = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].typeNo
        // Only these three type codes get a visible player with path, guidance text and speed; for
        // every other type the player stays hidden.
        if (typeNo == "L" || typeNo == "E" || typeNo == "F") {//播放设置
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)

            //音频路径
            val path = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path

            //倍数
            val audioSpeed = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            val quesGuidance = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesGuidance

            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(path)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(quesGuidance)
            // The stored speed is a Double and is narrowed to Float for the player.
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(audioSpeed.toFloat())

            //存不存在选择倍数
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).showSelectSpeed(View.VISIBLE)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).initSelectSpeed(
                activity,
                object : CommonAudioPlayer.SelectSpeedCallback {
                    // The chosen speed is written back into the shared TestPaperReviewInfor, so
                    // later reads of this question see it. It is then handed to
                    // adjustAudioSpeedHelp with the paper id, question id, layer and setID.
                    override fun selectCallback(playerSpeed: Double) {
                        testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed =
                            playerSpeed;
                        //调整音频速率帮助类
                        val paperID=testPaperReviewInfor.paperID
                        val quesID=testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesID;

                        adjustAudioSpeedHelp.adjustAudioSpeed(
                            (activity),
                            mViewModel,
                            playerSpeed,
                            paperID,
                            quesID,
                            testPaperReviewInfor.layer,
                            testPaperReviewInfor.setID
                        );
                    }
                }
            )

            //录音原文
            val article = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
            var articleText = ""
            // An empty article shows the fixed "no article" string; otherwise the article text is
            // put into the formatted "yes article" string.
            if (article.length == 0) {
                articleText = activity.getString(R.string.aibk_no_article)
            } else {
                articleText = activity.resources.getString(R.string.aibk_yes_article, article)
            }
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setArticle(activity, articleText, false)

            //题干文本
            val quesBody = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
            // Bodies that contain a table are passed with false and all others with true; the
            // non-audio branch keeps the same rule.
            if (WebStyleUtils.hasTable(quesBody)) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, quesBody, false)
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, quesBody, true)
            }
            // The bridge name "Android" must match the name given to
            // WebStyleUtils.setWebImageClick in onPageFinished, or image clicks will not reach
            // openImage.
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
                JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesBody)),
                "Android"
            )

        } else {//不播放音频,显示普通布局
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)

            //题干文本
            val quesBody = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
            if (WebStyleUtils.hasTable(quesBody)) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, quesBody, false)
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, quesBody, true)
            }

            //题干图片点击
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
                JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesBody)),
                "Android"
            )
        }

        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .setWebClient(object : WebViewClient() {
                // Runs after each page load. It hooks image clicks, marks the view as ready for
                // jumps, and after 100 ms posts message 0 so the pager moves to childVpPosition
                // and the child counter is drawn for the first time.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    WebStyleUtils.setWebImageClick(view, "Android")



                    isAddView = true
                    handler.sendEmptyMessageDelayed(0, 100)
                }
            })

        //生成fragment
        fragmentList!!.clear()
        val size = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size

        // With zero children the range 0..-1 is empty, so no pages are created.
        for (i in 0..size - 1) {
            val itemFragment = QuesReviewFragmentParentXzt(
                activity,
                testPaperReviewInfor,
                index_A,
                index_B,
                i
            )

            // When a child page starts its own audio, its player is kept in childAudioPlayerX and
            // the parent player is paused on the UI thread, so only one of them plays.
            itemFragment.setChildAudioListener(object : QuesReviewFragmentParentXzt.OnChildAudioListener {
                override fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer) {
                    childAudioPlayerX = childAudioPlayer

                    activity.runOnUiThread {
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
                    }
                }
            })
            fragmentList!!.add(itemFragment)
        }

        //获取viewPagerAdapter
        val fragmentPagerAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList!!)

        //设置viewPager
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = fragmentPagerAdapter

        // Swipes only matter on selection; scroll progress and state changes are ignored.
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Stores the new position and sends message 0 at once. The handler's setCurrentItem
            // then targets the page already shown, so in effect only the counter labels are
            // refreshed.
            override fun onPageSelected(position: Int) {
                childVpPosition = position

                handler.sendEmptyMessage(0)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    //显示 难度, 区分度, 曝光度
    private fun showEvaluationCoefficient() {
        val nandu = rootView!!.findViewById<TextView>(R.id.TvNanDu)
        // Each of the three rating fields is shown as stored, with no formatting.
        nandu.text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].HVAL

        val qufendu = rootView!!.findViewById<TextView>(R.id.TvQuFenDu)
        qufendu.text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].DVAL

        val baogaodu = rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu)
        baogaodu.text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    //fragment跳转
    private var childVpPosition = 0
    /**
     * Bound to the looper of the thread that builds the fragment. Message 0 is the only case: it
     * moves the child pager to childVpPosition with animation, then updates the labels. Returning
     * false lets Handler.handleMessage run as well.
     */
    private val handler : Handler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)

            showChildVpInfor()
        }
        return@Callback false
    })
    //设置小题共几题, 当前是第几题
    private fun showChildVpInfor() {
        // The total count comes from childList each time, so it matches the number of pages built
        // in showQuestionView.
        val size = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size

        val TvChildAnswerCount = rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount)
        TvChildAnswerCount.text = Html.fromHtml(resources.getString(R.string.aibk_xzt_child_count, size))

        val TvChildAnswerCurrent = rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent)
        // The position is zero-based and shown one-based: with 4 children and childVpPosition 2,
        // the label reads page 3 of 4.
        TvChildAnswerCurrent.text = Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, childVpPosition + 1, size))
    }

    /**
     * Turns an item sort index into a child pager index through QuesReviewInforIndexHelp. Before
     * the web page has loaded, the index is only stored and is applied by the message posted from
     * onPageFinished.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        childVpPosition = QuesReviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(
            testPaperReviewInfor,
            itemSortIndex
        )

        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * Runs on every menu visibility change, both shown and hidden. It pauses each child page whose
     * child question has a non-empty audio path. The size check skips the loop body before any
     * pages exist, and the cast relies on each list entry being a QuesReviewFragmentParentXzt
     * built in child order.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        val size = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size

        //遍历  如果小题有题干音频  ,就暂停小题的音频
        for (i in 0..size - 1) {
            val childListBean = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, i)
            if (childListBean.childAudio.path.length > 0) {
                if(fragmentList!!.size>0){
                    val fragmentParent = fragmentList!!.get(i) as QuesReviewFragmentParentXzt
                    fragmentParent.pauseChildAudio()
                }
            }
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
    }

    override fun onPause() {
        super.onPause()
        // Stops the parent player whenever the fragment pauses; child players are paused through
        // setMenuVisibility.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        // Pending jump messages are dropped first, so none of them runs against a destroyed view;
        // the player is released afterwards.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    //失去焦点时暂停音频播放
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // loadFinish records that the fragment has been visible at least once. The pause below
        // therefore only fires when the user leaves a page they have actually seen.
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) { //用户可见时记录下来
            loadFinish = true;
        }

        if (!isVisibleToUser && loadFinish) {// 曾经可见过, 离开时暂停音频
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }

    }


    //小题的音频播放器
    var childAudioPlayerX: ChildAudioPlayer? = null;

    //界面中web显示的图片点击事件
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        /**
         * Called from page JavaScript with the clicked image URL and its position. It logs both
         * and opens a large-image dialog for that single URL on the hosting activity.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val list: MutableList<String> = ArrayList()
            list.add(img)

            Log.e("openImage", "$pos========点击了图片=========$img")

            ShowDialogTools.showBigImageDialog(activity, img)
        }

        /**
         * Exposed to the page under the same bridge name; its body does nothing.
         */
        @JavascriptInterface
        fun clickFunction(position: String) { //点击
        }
    }
}
