/*
 * Binds one evaluation sub-question per RecyclerView row. It uses type and genre to decide whether
 * to show the stem, then renders the stem as plain text, as styled HTML in a WebView, or as a
 * numbered row with an audio player, and finally lists the options with the correct one flagged.
 * Each audio row gets a SubChildVoicePlayer that is kept in the shared list, added as an observer
 * to the given lifecycle and stored in the row view's tag, so a later bind of that row can release
 * it first. Starting one player pauses the others in the list and the shared player. For types Q
 * and k, a JavaScript bridge named APP lets the page report its height so the WebView can be
 * resized.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.SubChildVoicePlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ChildEval
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.voicePlayer.VoicePlayer
import java.util.Locale

/**
 * type and genre pick how every row is drawn. player is the shared VoicePlayer, paused whenever a
 * row's audio starts. lifecycle receives each row player as an observer.
 */
class QuestionAdapter(val type: String?, val genre: Int?, layoutResId: Int, data: List<ChildEval>?, val lifecycle: Lifecycle, val player: VoicePlayer?) : BaseQuickAdapter<ChildEval?, BaseViewHolder>(layoutResId, data)  {
    override fun convert(
        helper: BaseViewHolder,
        item: ChildEval?
    ) {
        // Drives the visible numbering: the row at layoutPosition 2 shows "3.".
        val position = helper.layoutPosition
        // Captured by the play listener below. It is read only after it is assigned, so the
        // listener's calls reach this row's own player. Inside this method it hides the subPlayer
        // property.
        var subPlayer: SubChildVoicePlayer? = null
        // The player of this row's earlier bind is released before the row is bound again.
        (helper.itemView.tag as? SubChildVoicePlayer)?.let { it.stop(); list.remove(it); lifecycle.removeObserver(it) }
        helper.itemView.run {
            // Hidden by default; only the audio branch makes it visible again, so a recycled row
            // does not keep a stale player bar.
            findViewById<LinearLayout>(R.id.ll_player).visibility = View.GONE
            // 以下题型/体裁不展示题干
            if (type != "f"
                && type != "b"
                && type != "d"
                && !(type == "N" && genre != 20)
                && type != "S"
                && type != "x"
                && type != "A"
                && type != "U"
                && genre != 39
                && genre != 38
                && genre != 40
                && genre != 41
            ) {
                // For type m the stem is reduced to the row number alone.
                if(type == "m"){
                        findViewById<TextView>(R.id.tv_body).visibility = View.VISIBLE
                        findViewById<WebView>(R.id.wv_body).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_body).setText((position + 1).toString() + ".")
                }else if (type == "H"){
                    findViewById<TextView>(R.id.tv_body).visibility = View.VISIBLE
                    findViewById<WebView>(R.id.wv_body).visibility = View.GONE
                    val title = StringBuilder()
                    // With a section name the title becomes "name display", a line break, then
                    // "N.ask"; without one it is only "N.ask".
                    if (item!!.childSectionName.isNotEmpty()) {
                        title.append(item.childSectionName+ " ")
                            .append(item.childDisplay+"\n")
                            .append(position + 1).append(".").append(item.childAsk)
                        findViewById<TextView>(R.id.tv_body).setText(HtmlUtils.setText(title.toString()))
                    } else {
                        title.append(position + 1).append(".").append(item.childAsk)
                        findViewById<TextView>(R.id.tv_body).setText(HtmlUtils.setText(title.toString()))
                    }
                }else {
                    // Any "<" in the stem is treated as HTML markup.
                    if (item!!.childAsk.contains("<")){ ///题干含HTML标签
                        if (type == "Q" || type == "k") {
                            findViewById<WebView>(R.id.wv_body).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_body).visibility = View.GONE
                            // The name APP must match the window.APP call in the script loaded in
                            // onPageFinished.
                            findViewById<WebView>(R.id.wv_body).addJavascriptInterface(MyJavaScript(mContext,
                                findViewById<WebView>(R.id.wv_body)), "APP")
                            findViewById<WebView>(R.id.wv_body).webViewClient = object : WebViewClient(){
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    super.onPageFinished(view, url)
                                    // OPPO机型页面加载完成后按内容高度调整WebView
                                    if (Build.BRAND.toLowerCase(Locale.ROOT).contains("oppo") ){
                                        // Passes the page body's height to MyJavaScript.resize,
                                        // which sets the WebView height.
                                        findViewById<WebView>(R.id.wv_body).loadUrl("javascript:window.APP.resize(document.body.getBoundingClientRect().height)")
                                    }
                                }
                            }
                            // The number prefix comes from the first item's sortIndex, not the row
                            // position; with empty adapter data the stem is shown unnumbered.
                            val titleStr = if (data.size>0)item.itemList[0].sortIndex.toString()+"."+item.childAsk else item.childAsk
                            // The last argument is true only when WebStyleUtils.hasTable finds no
                            // table in the stem.
                            WebStyleUtils.showWebViewCssStyle(context, findViewById(R.id.wv_body),titleStr, !WebStyleUtils.hasTable(item.childAsk)
                            )
                        } else {
                            findViewById<WebView>(R.id.wv_body).visibility = View.GONE
                            findViewById<TextView>(R.id.tv_body).visibility = View.VISIBLE
                            // A row is numbered only when the adapter holds more than one item.
                            if (data.size>1) findViewById<TextView>(R.id.tv_body).setText(HtmlUtils.setText((position + 1).toString()+"."+item.childAsk))
                            else findViewById<TextView>(R.id.tv_body).setText(HtmlUtils.setText(item.childAsk))
                        }
                    }else{
                        findViewById<WebView>(R.id.wv_body).visibility = View.GONE
                        val voiceUrl = item.childAudio.path
                        if (voiceUrl.isNotEmpty()){ ///展示播放器
                            findViewById<LinearLayout>(R.id.ll_player).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_body).setText((position + 1).toString()+".")
                            // Taps on the stem reach the adapter's item-child click listener.
                            helper.addOnClickListener(R.id.tv_body)

                            subPlayer = SubChildVoicePlayer(context,
                                findViewById<SeekBar>(R.id.sb_subchildMusicProgress),
                                voiceUrl,
                                findViewById<ImageView>(R.id.iv_subchildAudioIcon),
                                false,
                                object :SubChildVoicePlayer.PlayListener{
                                    // Pauses every registered player other than this row's own
                                    // player, then plays this one and pauses the shared player.
                                    override fun onStartPlay() {
                                        // 暂停其他小题的播放器
                                        for (i in 0 until list.size) {
                                            // Identity comparison, so only this exact instance is
                                            // skipped, even if another player has equal content.
                                            if (list[i] !== subPlayer) list[i].pause()
                                        }
                                        subPlayer?.play()
                                        player?.pause()
                                    }

                                    override fun onFinishPlay() {
                                        // When playback ends, the player is handed to rePlay.
                                        subPlayer?.rePlay()
                                    }

                                    override fun initFirstPlay() {
                                        // The shared player is paused before this row's first
                                        // playback.
                                        player?.pause()
                                    }
                                })
                            list.add(subPlayer!!)
                            lifecycle.addObserver(subPlayer!!)
                            tag = subPlayer
                        }else{
                            findViewById<LinearLayout>(R.id.ll_player).visibility = View.GONE
                        }
                        // This text replaces the "N." set above. With a single item and an empty
                        // stem, the stem view is hidden instead.
                        if (data.size>1) {
                            findViewById<TextView>(R.id.tv_body).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_body).setText(HtmlUtils.setText((position + 1).toString()+"."+item.childAsk))
                        }else {
                            if(item.childAsk.isNotEmpty()) {
                                findViewById<TextView>(R.id.tv_body).setText(HtmlUtils.setText(item.childAsk ))
                            }else {
                                findViewById<TextView>(R.id.tv_body).visibility = View.GONE
                            }
                        }
                    }
                }
            } else{
                // For these types and genres both stem views stay hidden, but the options below
                // are still bound.
                findViewById<TextView>(R.id.tv_body).visibility = View.GONE
                findViewById<WebView>(R.id.wv_body).visibility = View.GONE
            }

            // Type m reads the answer from itemList at this row's position, so itemList must have
            // more than position entries; other types use the first entry.
            val answer = if(type == "m") item!!.itemList[position].itemAnswer
            else item!!.itemList[0].itemAnswer
            // This local hides the list property for the rest of this block.
            val list = item.childOptionList
            if (list.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
                for (eval in list) {
                    // Sets each option's flag before ChoiceAdapter sees it, so exactly the options
                    // whose optionIndex equals the answer are marked.
                    eval.isAnswer = eval.optionIndex == answer
                }
                // A new adapter and layout manager are created on every bind, replacing whatever
                // the recycled row held.
                val adapter = ChoiceAdapter(type,R.layout.item_question_choice, list)
                findViewById<RecyclerView>(R.id.rv).layoutManager =
                    LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.VERTICAL }
                findViewById<RecyclerView>(R.id.rv).adapter = adapter
            } else {
                findViewById<RecyclerView>(R.id.rv).visibility = View.GONE
            }
        }
    }
    /**
     * Read-only view of the same list, so callers can reach every live row player.
     */
    val subPlayer:List<SubChildVoicePlayer>
        get() = list

    /**
     * js交互类
     */
    inner class MyJavaScript(val context: Context, private val webView: WebView) :
        Activity() {
        /**
         * Called from page script; the body runs on the UI thread through runOnUiThread because it
         * changes layout params.
         */
        @JavascriptInterface
        fun resize(height: Float) {
            runOnUiThread {
                // Width is the screen width minus 20 dp; height is (reported height + 100) times
                // density. For example, height 300 at density 2 gives 800 px, and width 1080 gives
                // 1040 px.
                val lpWeb = LinearLayout.LayoutParams(context.resources.displayMetrics.widthPixels - (20 * mContext.resources.displayMetrics.density).toInt(),
                    (((height + 100) * mContext.resources.displayMetrics.density).toInt()))
                webView.layoutParams = lpWeb
            }
        }
    }

    /**
     * One player per bound row that has audio; a row's player is removed when the row is bound
     * again.
     */
    val list: MutableList<SubChildVoicePlayer> = mutableListOf()
}
