/*
 * Binds each Child of a question to an item_question row. Depending on type and genre, the
 * question body is hidden, shown as numbered text, rendered in a WebView, or shown with a small
 * audio player. The child's options are then passed to a nested ChoiceAnalysisAdapter with the
 * matching answer flagged. Each audio row gets a SubChildVoicePlayer that is kept in list, stored
 * in the row view's tag and observed by the lifecycle. Starting one player pauses the others and
 * the outer player, so only one plays at a time.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.SubChildVoicePlayer
import com.zenreren.znbkxx.teacher.model.data.Child
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.voicePlayer.VoicePlayer
import kotlinx.android.synthetic.main.item_question.view.*
import java.util.Locale

/**
 * type and genre apply to every row; player is an outer player, possibly null, that is paused
 * whenever a row's audio starts.
 */
class QuestionAnalysisAdapter(val type: String, val genre: String, data: List<Child>, val lifecycle: Lifecycle, val player: VoicePlayer?) : BaseQuickAdapter<Child, BaseViewHolder>(data) {
    /**
     * One SubChildVoicePlayer per bound row that has audio; a row's player is removed when the row
     * is bound again.
     */
    val list = mutableListOf<SubChildVoicePlayer>()
    /**
     * Returns the same list object typed as List, so callers see players added or removed by later
     * binds.
     */
    val subPlayer: List<SubChildVoicePlayer>
        get() = list

    init {
        // Set in init so the base adapter inflates item_question for every row.
        mLayoutResId = R.layout.item_question
    }

    override fun convert(helper: BaseViewHolder, item: Child?) {
        // Row numbers shown to the user are this position plus one, so position 0 shows "1.".
        val position = helper.layoutPosition
        val view = helper.itemView
        // Declared before the listener so the listener's callbacks can read the player, which is
        // assigned only after the listener is created.
        var subChildVoicePlayer: SubChildVoicePlayer? = null
        // The player of this row's earlier bind is released before the row is bound again.
        (view.tag as? SubChildVoicePlayer)?.let { it.stop(); list.remove(it); lifecycle.removeObserver(it) }
        // Rows are recycled, so the player strip is hidden here and shown again only in the audio
        // branch.
        view.ll_player.visibility = View.GONE

        when {
            // These question types and genres show no question body
            type == "f" || type == "b" || type == "d" || (type == "N" && genre != "20")
                    || type == "S" || type == "x" || type == "A" || type == "U"
                    || genre == "39" || genre == "38" || genre == "40" || genre == "41" -> {
                view.tv_body.visibility = View.GONE
                view.wv_body.visibility = View.GONE
            }
            type == "m" -> {
                view.tv_body.visibility = View.VISIBLE
                view.wv_body.visibility = View.GONE
                // Only the number is shown, e.g. "3." for position 2.
                view.tv_body.text = "${position + 1}."
            }
            type == "H" -> {
                view.tv_body.visibility = View.VISIBLE
                view.wv_body.visibility = View.GONE
                if (item!!.childSectionName.isNotEmpty()) {
                    // With a section name, the first line holds the name and display text, and the
                    // numbered ask follows on the next line.
                    view.tv_body.text = HtmlUtils.setText("${item.childSectionName} ${item.childDisplay}\n${position + 1}.${item.childAsk}")
                } else {
                    view.tv_body.text = HtmlUtils.setText("${position + 1}.${item.childAsk}")
                }
            }
            else -> {
                when {
                    // A "<" in the ask is taken as markup that needs HTML rendering.
                    item!!.childAsk.contains("<") -> {
                        if (type == "Q" || type == "k") {
                            view.wv_body.visibility = View.VISIBLE
                            view.tv_body.visibility = View.GONE
                            view.wv_body.addJavascriptInterface(MyJavaScript(mContext, view.wv_body), "APP")
                            view.wv_body.webViewClient = object : WebViewClient() {
                                override fun onPageFinished(webView: WebView?, url: String?) {
                                    super.onPageFinished(webView, url)
                                    // On OPPO devices the page reports its height so the WebView can be resized
                                    if (Build.BRAND.toLowerCase(Locale.ROOT).contains("oppo")) {
                                        view.wv_body.loadUrl("javascript:window.APP.resize(document.body.getBoundingClientRect().height)")
                                    }
                                }
                            }
                            // The number prefix is added only when data holds more than one child.
                            // The last argument is true when hasTable finds no table in the ask.
                            WebStyleUtils.showWebViewCssStyle(
                                view.context,
                                view.wv_body,
                                if (data.size > 1) "${position + 1}." + item.childAsk else item.childAsk,
                                !WebStyleUtils.hasTable(item.childAsk)
                            )
                        } else {
                            view.wv_body.visibility = View.GONE
                            view.tv_body.visibility = View.VISIBLE
                            if (data.size > 1) {
                                view.tv_body.text = HtmlUtils.setText("${position + 1}.${item.childAsk}")
                            } else {
                                view.tv_body.text = HtmlUtils.setText(item.childAsk)
                            }
                        }
                    }

                    else -> {
                        view.tv_body.visibility = View.VISIBLE
                        view.wv_body.visibility = View.GONE
                        if (item.childAudio.path.isNotEmpty()) {
                            view.ll_player.visibility = View.VISIBLE
                            view.tv_body.text = "${position + 1}."
                            // Lets the adapter's child click listener receive taps on the audio
                            // icon.
                            helper.addOnClickListener(view.iv_subchildAudioIcon.id)
                            subChildVoicePlayer = SubChildVoicePlayer(view.context, view.sb_subchildMusicProgress, item.childAudio.path, view.iv_subchildAudioIcon, false, object : SubChildVoicePlayer.PlayListener {
                                override fun onStartPlay() {
                                    // Compares by identity, so every other row's player is paused
                                    // before this one plays.
                                    list.forEach { other ->
                                        if (other !== subChildVoicePlayer) {
                                            other.pause()
                                        }
                                    }

                                    subChildVoicePlayer?.play()
                                    player?.pause()
                                }

                                override fun onFinishPlay() {
                                    subChildVoicePlayer?.rePlay()
                                }

                                override fun initFirstPlay() {
                                    player?.pause()
                                }
                            }).also {
                                list.add(it)
                            }
                            // Ties the player to the host lifecycle; it is removed again when this
                            // view is rebound.
                            lifecycle.addObserver(subChildVoicePlayer!!)
                            // The tag is how the next bind of this recycled view finds the player
                            // and releases it.
                            view.tag = subChildVoicePlayer
                        } else {
                            view.ll_player.visibility = View.GONE
                        }
                        if (data.size > 1) {
                            view.tv_body.text = HtmlUtils.setText("${position + 1}.${item.childAsk}")
                        } else {
                            view.tv_body.text = HtmlUtils.setText(item.childAsk)
                        }
                    }
                }
            }
        }

        // For type "m" the answer comes from itemList at this row's position, so itemList needs at
        // least position + 1 entries. For other types it uses the first entry, so itemList must
        // not be empty.
        val itemAnswer = if (type == "m") {
            item!!.itemList[position].itemAnswer
        } else {
            item!!.itemList[0].itemAnswer
        }
        val childOptionList = item!!.childOptionList
        if (childOptionList.isNotEmpty()) {
            view.rv.visibility = View.VISIBLE
            // Writes into the shared Child data. Only options whose optionIndex equals itemAnswer
            // are flagged; if nothing matches, no option is flagged.
            childOptionList.forEach { childOption ->
                childOption.isAnswer = childOption.optionIndex == itemAnswer
            }
            // A new adapter and layout manager are built on every bind.
            val adapter = ChoiceAnalysisAdapter(type, childOptionList)
            val layoutManager = LinearLayoutManager(view.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            view.rv.layoutManager = layoutManager
            view.rv.adapter = adapter
        } else {
            view.rv.visibility = View.GONE
        }
    }

    // Exposed to page scripts as window.APP
    inner class MyJavaScript(val context: Context, private val webView: WebView) : Activity() {
        /**
         * The annotation makes resize callable from page scripts. Those calls arrive off the UI
         * thread, which is why the work is posted with runOnUiThread.
         */
        @JavascriptInterface
        fun resize(height: Float) {
            runOnUiThread {
                // Width is the screen width minus 20dp. Height is the reported page height plus
                // 100, scaled by density. Example: height 300 at density 2 gives 800px, and a
                // 1080px screen gives a width of 1040px.
                val layoutParams = LinearLayout.LayoutParams(
                    context.resources.displayMetrics.widthPixels - (20 * mContext.resources.displayMetrics.density).toInt(),
                    ((height + 100) * mContext.resources.displayMetrics.density).toInt()
                )
                // Replaces the WebView's layout params with new LinearLayout params.
                webView.layoutParams = layoutParams
            }
        }
    }
}
