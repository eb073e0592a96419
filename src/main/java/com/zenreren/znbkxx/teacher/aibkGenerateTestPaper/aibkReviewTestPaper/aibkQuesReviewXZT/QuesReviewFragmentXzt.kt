/*
 * Shows one question for review, picked by index_A (question type) and index_B (question) out of a
 * TestPaperReviewInfor, in a split layout. The top half holds the question body in a web view,
 * with an optional audio player, speed picker and article panel. The bottom half is a ViewPager
 * with one QuesReviewFragmentParentXzt per child question. initView sets up the speed picker and
 * then calls showQuestionView, which fills the web views and builds the child pages. A Handler
 * message 0 moves the pager to childVpPosition and refreshes the page labels; parent and child
 * audio pause each other through listeners.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT.QuesReviewFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPlayerSpeed.PlayerSpeedChoiceAdapter
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.DrawableCenterTextView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Needs the host activity plus two indexes that must be valid positions in typeList and
 * quesDetailList. Every view lookup goes through rootView, so the methods below may only run after
 * initView has stored it.
 */
class QuesReviewFragmentXzt(private val activity: AppCompatActivity, val testPaperReviewInfor: TestPaperReviewInfor, val index_A: Int, val index_B: Int) :
    KBaseFragment(), View.OnClickListener {

    /**
     * Obtained through Koin; here it is only passed to adjustAudioSpeedHelp when a new playback
     * speed is picked.
     */
    private val mViewModel by viewModel<MarkViewModel>()
    /**
     * Zero-based index of the child page to show. showChildVpInfor adds 1 to it for display, and
     * the handler applies it to the pager.
     */
    private var childVpPosition = 0

    private var rootView: View? = null

    /**
     * Becomes true once the question body page has finished loading. Until then
     * fragmentJumpToSortIndex only stores the target position, and onPageFinished applies it.
     */
    private var isAddView = false

    /**
     * Rebuilt by showQuestionView so that entry i belongs to childList entry i. setMenuVisibility
     * relies on this pairing.
     */
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Holds the last player reported by a child page, and stays null until a child reports one.
     * Starting the parent player pauses it.
     */
    var childAudioPlayerX: ChildAudioPlayer? = null

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * Hides the article panel and the speed list at first, and shows the speed button with its
     * current value.
     */
    override fun initView(view: View?) {
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setOnClickListener(this)
        rootView!!.findViewById<RelativeLayout>(R.id.RlPlayerSpeed).visibility = View.VISIBLE
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.GONE
        // Pins the arrow to the parent's right edge, 74dp in from it.
        val params = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, DensityUtils.dp2px(activity, 74f), 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

        rootView!!.findViewById<ImageView>(R.id.IvArrowUp).layoutParams = params
        // The stored speed is a Double, so the label reads like "1.0x".
        val audioSpeed = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).layoutManager = mLayoutManager
        val adapter = PlayerSpeedChoiceAdapter(activity, audioSpeed, index_A, index_B)
        // Picking a speed updates the label, closes the list and resets the arrow icon. It writes
        // the speed back into the question so the next parent playback uses it, then reports it
        // together with the paper ID, question ID, layer and setID.
        adapter.setClickListener(object : PlayerSpeedChoiceAdapter.OnClickListener {
            override fun onClick(playerSpeed: Double) {
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).text = "${playerSpeed}x"
                rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.GONE
                val drawable = activity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_open)
                // 必须设置图片的大小(此为图片的实际宽度-高度)，否则图片不显示
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).setCompoundDrawables(null, null, drawable, null);

                testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed = playerSpeed

                val paperTestID = testPaperReviewInfor.paperID
                val quesID = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesID
                adjustAudioSpeedHelp.adjustAudioSpeed(activity, mViewModel, playerSpeed, paperTestID, quesID, testPaperReviewInfor.layer, testPaperReviewInfor.setID)
            }
        })
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).adapter = adapter

        rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).text = "${audioSpeed}x"
        // Toggles the speed list. The "close" icon is shown while the list is open and the "open"
        // icon while it is hidden.
        rootView!!.findViewById<RelativeLayout>(R.id.RlBtnPlayerSpeed).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility == View.VISIBLE) {
                    rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.GONE
                    val drawable = activity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_open)
                    // 必须设置图片的大小(此为图片的实际宽度-高度)，否则图片不显示
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).setCompoundDrawables(null, null, drawable, null);
                } else {
                    rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.VISIBLE
                    val drawable = activity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_close)
                    // 必须设置图片的大小(此为图片的实际宽度-高度)，否则图片不显示
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).setCompoundDrawables(null, null, drawable, null);
                }
            }
        })

        showQuestionView()
    }

    /**
     * Fills the header, coefficients and question body, registers the web view listeners and
     * builds one child page per childList entry.
     */
    private fun showQuestionView() {
        val sourceFrom = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty source hides the whole information block. Otherwise only the source text is
        // shown and the score rate stays hidden.
        if (sourceFrom.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView?>(R.id.TvSourceFrom)
                .text = "来源: $sourceFrom"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView?>(R.id.TvScoreRate).visibility = View.GONE
        }
        showEvaluationCoefficient()
        val typeNo = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].typeNo
        // Only type numbers L, E and F get the audio player and the article. Every other type
        // hides the player.
        if (typeNo == "L" || typeNo == "E" || typeNo == "F") {
            val length = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.timeLength
            // timeLength is taken as seconds and turned into milliseconds. Using UTC keeps the
            // local offset out of the result, so 95 formats as "01:35". Lengths of an hour or more
            // wrap, because only minutes and seconds are printed.
            val simpleDate = SimpleDateFormat("mm:ss", Locale.CHINA)
            simpleDate.timeZone = TimeZone.getTimeZone("UTC")
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text = simpleDate.format(length * 1000)
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.VISIBLE
            val article = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
            // With no article, a fixed "no article" string is shown. Otherwise the article is put
            // into a formatted resource string.
            val articleText = if (article.isEmpty()) {
                activity.getString(R.string.aibk_no_article)
            } else {
                activity.resources.getString(R.string.aibk_yes_article, article)
            }
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvArticle), articleText, false)
            val quesBodyHtml = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
            // Bodies that contain a table are shown with the last flag false, all others with
            // true.
            if (WebStyleUtils.hasTable(quesBodyHtml)) {
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvAsk), quesBodyHtml, false)
            } else {
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvAsk), quesBodyHtml, true)
            }
            // Makes openImage and clickFunction callable from page script under the name
            // "Android". That name must match the one passed to setWebImageClick after loading.
            rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesBodyHtml)), "Android")
        } else {
            // Same body display and script bridge as the audio branch, without the player or the
            // article.
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
            val quesBodyHtml = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
            if (WebStyleUtils.hasTable(quesBodyHtml)) {
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvAsk), quesBodyHtml, false)
            } else {
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvAsk), quesBodyHtml, true)
            }
            rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesBodyHtml)), "Android")

        }
        // Once loading finishes, the loading overlay is hidden and image click handling is
        // attached. isAddView is then set, and message 0 is sent after 100 ms so a jump requested
        // earlier takes effect.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        // All three scroll callbacks only write log lines.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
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

        // Clearing first keeps a repeated call from adding the child pages twice.
        fragmentList.clear()
        val childSize = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (i in 0 until childSize) {
            val quesReviewFragment = QuesReviewFragmentParentXzt(activity, testPaperReviewInfor, index_A, index_B, i)
            // When a child page starts its own audio, its player is kept so the parent player can
            // pause it later. The parent's audio is paused through runOnUiThread.
            quesReviewFragment.setChildAudioListener(object : QuesReviewFragmentParentXzt.OnChildAudioListener {
                override fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer) {
                    childAudioPlayerX = childAudioPlayer
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            pauseAudio()
                        }
                    })
                }
            })
            fragmentList.add(quesReviewFragment)
        }
        // Uses childFragmentManager, so the child pages belong to this fragment.
        val mAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = mAdapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Stores the new page and sends message 0 at once. Setting the current item to the
            // page already shown does not move the pager, but it does refresh the labels.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                handler.sendEmptyMessage(0)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Bridge object that page script reaches through the "Android" name. Only openImage does
     * anything here.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val list = ArrayList<String>()
            list.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Opens the clicked image URL in a large image dialog.
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }
    }

    /**
     * Copies the question's HVAL, DVAL and EXVAL strings into the three coefficient labels.
     */
    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Expands the article panel when it is hidden and collapses it otherwise. The icon
            // switches to its "close" form while the panel is open.
            R.id.IBtnArticle -> {
                if (rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility == View.GONE) {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setImageResource(R.mipmap.aibk_audioplayer_article_close)
                    ZenrerenAnim.expand(rootView!!.findViewById(R.id.RlArticleView))
                } else {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setImageResource(R.mipmap.aibk_audioplayer_article_open)
                    ZenrerenAnim.collapse(rootView!!.findViewById(R.id.RlArticleView))
                }
            }
            R.id.IvPlayOrPause -> {
                // Each tap builds a new AudioPlayer bound to the player views and the question's
                // audio path, and hands it to setAudioPlayer.
                val audioUrlPath = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
                setAudioPlayer(
                    AudioPlayer(
                        activity,
                        rootView!!.findViewById(R.id.IvPlayOrPause),
                        rootView!!.findViewById(R.id.SeekBarProgress),
                        rootView!!.findViewById(R.id.TvAudioCurrentTime),
                        rootView!!.findViewById(R.id.TvAudioTotalTime),
                        audioUrlPath,
                        object : AudioPlayer.ParentAudioListener {
                            // Pauses the child player, if one was reported, so only one track
                            // plays at a time. It then applies the stored question speed to the
                            // player returned by getAudioPlayer().
                            override fun onStopChildAudioPlayer() {
                                if (childAudioPlayerX != null) {
                                    childAudioPlayerX!!.pauseChildAudio()
                                }
                                val audioSpeed = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed

                                getAudioPlayer()!!.setPlaySpeed(audioSpeed.toFloat())
                            }
                        })
                )
            }

        }
    }

    /**
     * Fills the child count and a one-based position into HTML resource strings. For example,
     * position 0 with 3 children passes 1 and 3.
     */
    private fun showChildVpInfor() {
        val childCount = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(resources.getString(R.string.aibk_xzt_child_count, childCount))
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, (childVpPosition + 1), childCount))
    }

    /**
     * Message 0 moves the pager to childVpPosition with animation and refreshes the labels.
     * Returning false leaves the message marked as not handled, and other message codes are
     * ignored.
     */
    private val handler: Handler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            showChildVpInfor()
        }
        false
    })

    /**
     * Maps the sort index to a child page through QuesReviewInforIndexHelp. Before the body has
     * loaded, only the position is stored, and onPageFinished's delayed message applies it.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        childVpPosition = QuesReviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(testPaperReviewInfor, itemSortIndex)
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * Runs whenever this page's menu visibility changes, whether shown or hidden. It pauses the
     * parent audio and every child page whose child has a non-empty audio path.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseAudio()
        val childSize = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (i in 0 until childSize) {

            // The index i reads both childList and fragmentList, so the two lists must have the
            // same length.
            val audioPath = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, i).childAudio.path
            if (audioPath.isNotEmpty()) {
                // Skips the child pages when they have not been built yet.
                if (fragmentList.size > 0) {
                    (fragmentList[i] as QuesReviewFragmentParentXzt).pauseChildAudio()
                }
            }
        }
    }

    /**
     * Drops any pending or delayed message 0, so no pager jump runs after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
