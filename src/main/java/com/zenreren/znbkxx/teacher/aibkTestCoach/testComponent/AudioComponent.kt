/*
 * A compound RelativeLayout that inflates one layout holding a CommonAudioPlayer, an article web
 * view, a question web view (wv_ask) and a playback-speed picker, and passes calls on to those
 * children. initView runs from every constructor and caches the article and speed views in
 * lateinit fields that later methods rely on. Speed is held in mSpeed: setPlaySpeed writes it and
 * passes it to the player, initSelectSpeed reads it for the first label and the adapter, and a
 * pick from the list writes it back and reports it through the callback. Most other methods look
 * up their child by id on each call and delegate to it.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.CommonAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPlayerSpeed.NewPlayerSpeedChoiceAdapter
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.DrawableCenterTextView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 线上:
音频组件->听力部分
触发音频文章点击 ->显示音频文章
 */
class AudioComponent : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context,attr: AttributeSet) : super(context, attr) {
        initView(context)
    }
    constructor(context: Context,attr: AttributeSet,defStyleAttr : Int) : super(context, attr,defStyleAttr) {
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this component;
     * the four lateinit fields are set only here, and reading them before this would throw
     * UninitializedPropertyAccessException.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.aibk_layout_comp_audio,this,true)
         rlArticle = findViewById(R.id.rl_article)
         rlSpeed = findViewById(R.id.rl_speed)
         rvSpeed = findViewById(R.id.rv_speed)
         tvSpeed = findViewById(R.id.tv_speed)
         btnSpeed = findViewById(R.id.btn_speed)
    }

    fun audioVisible(visible: Int) {
        findViewById<ConstraintLayout>(R.id.rl_audio).visibility=visible
    }


    private lateinit var rlArticle: RelativeLayout
    /**
     * Renders the article HTML into wv_article and makes the player's article button toggle
     * rlArticle. The branch is chosen by rlArticle's visibility at click time: GONE shows the
     * close icon and expands, anything else shows the open icon and collapses. Because
     * articleVisible and playerVisible also set rl_article, they change which branch the next
     * click takes.
     */
    fun setArticle(activity: Activity,article: String,isIndentation : Boolean){
        WebStyleUtils.showWebViewCssStyle(activity, findViewById(R.id.wv_article), article, isIndentation)
        findViewById<CommonAudioPlayer>(R.id.common_player).setArticleListen {
            if(rlArticle.visibility == View.GONE){
                findViewById<CommonAudioPlayer>(R.id.common_player).setArticleImageDrawable(R.mipmap.aibk_audioplayer_article_close)
                ZenrerenAnim.expand(rlArticle)
            }else{
                findViewById<CommonAudioPlayer>(R.id.common_player).setArticleImageDrawable(R.mipmap.aibk_audioplayer_article_open)
                ZenrerenAnim.collapse(rlArticle)
            }

        }
    }

    private lateinit var rlSpeed: RelativeLayout
    private lateinit var rvSpeed: RecyclerView
    private lateinit var tvSpeed : DrawableCenterTextView
    private lateinit var btnSpeed : RelativeLayout

    /**
     * Shows the speed panel with the list closed and the arrow placed 74dp from the right edge. It
     * reads mSpeed, so setPlaySpeed should come first, or the label starts as "0.0x".
     */
    fun initSelectSpeed(activity: AppCompatActivity,selectCallback: CommonAudioPlayer.SelectSpeedCallback) {
        rlSpeed.visibility = View.VISIBLE
        rvSpeed.visibility = View.GONE
        var layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, DensityUtils.dp2px(context, 74f), 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        findViewById<ImageView>(R.id.iv_arrow_up).layoutParams = layoutParams
        val linearLayoutManager = LinearLayoutManager(this.context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvSpeed.layoutManager = linearLayoutManager
        val newPlayerSpeedChoiceAdapter = NewPlayerSpeedChoiceAdapter(activity, mSpeed)
        newPlayerSpeedChoiceAdapter.setClickListener(object : NewPlayerSpeedChoiceAdapter.OnClickListener {
            // On a pick, the label shows the raw double, so 1.25 reads "1.25x" rather than the
            // one-decimal form. The list closes, the arrow goes back to the open icon, and mSpeed
            // is stored. The player itself is not told here; the caller gets the value through
            // selectCallback.
            override fun onClick(playerSpeed: Double) {
                tvSpeed.text = "${playerSpeed}x"
                rvSpeed.visibility = View.GONE
                val openIcon: Drawable = activity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_open)
                openIcon.run {
                    // setCompoundDrawables draws a drawable using its bounds, so they are set to
                    // its intrinsic minimum size first; without bounds the icon is not shown.
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
                tvSpeed.setCompoundDrawables(null, null, openIcon, null)
                mSpeed = playerSpeed
                selectCallback.selectCallback(mSpeed)
            }
        })
        rvSpeed.adapter = newPlayerSpeedChoiceAdapter
        // Rounds to one decimal, half up, for display: a float speed of 1.1f arrives as
        // 1.100000023841858 and shows "1.1x", and 1.25 shows "1.3x".
        val bigDecimal = BigDecimal(mSpeed).setScale(1, RoundingMode.HALF_UP)
        tvSpeed.text = "${bigDecimal}x"
        // Each press flips the list between visible and gone and swaps the arrow icon to match.
        btnSpeed.setOnClickListener(View.OnClickListener {
            if (rvSpeed.visibility == View.VISIBLE) {
                rvSpeed.visibility = View.GONE
                val openIcon: Drawable = activity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_open)
                openIcon.run {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
                tvSpeed.setCompoundDrawables(null, null, openIcon, null)
            } else {
                rvSpeed.visibility = View.VISIBLE
                val closeIcon: Drawable = activity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_close)
                closeIcon.run {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
                tvSpeed.setCompoundDrawables(null, null, closeIcon, null)

            }
        })
    }

    fun setAsk(activity: Activity,ask: String,isIndentation : Boolean){
        WebStyleUtils.showWebViewCssStyle(activity, findViewById<KWebView>(R.id.wv_ask), ask, isIndentation)
    }

    /**
     * Targets the same wv_ask as setAsk but styles the HTML through showWebViewCssStyleAnother.
     */
    fun setTktAsk(activity: Activity,ask: String,isIndentation : Boolean){
        WebStyleUtils.showWebViewCssStyleAnother(activity, findViewById<KWebView>(R.id.wv_ask), ask, isIndentation)
    }


    /**
     * WebView applies a JavaScript interface from the next page load on, so register it, and the
     * client, before loadUrl.
     */
    fun addJavascriptInterface(obj: Any, interfaceName: String) {
        findViewById<KWebView>(R.id.wv_ask).addJavascriptInterface(obj,interfaceName)
    }
    fun setWebClient(client: WebViewClient) {
        findViewById<KWebView>(R.id.wv_ask).webViewClient=client
    }

    fun loadUrl(url:String){
        findViewById<KWebView>(R.id.wv_ask).loadUrl(url)
    }

    /********************************CommonAudioPlayer**********************************/

    private var mPath:String?=null
    /**
     * Only the first non-empty path is accepted, and later calls are ignored. An empty path leaves
     * mPath empty, so the next call is accepted. reset and releaseMusic do not clear mPath.
     */
    fun setMediaPath(path: String) {
        if(mPath.isNullOrEmpty()){
            mPath=path
            findViewById<CommonAudioPlayer>(R.id.common_player).setMediaPath(path)
        }
    }

    fun setIntroduction(text: String) {
        findViewById<CommonAudioPlayer>(R.id.common_player).setIntroduction(text)
    }


    fun prepareAsyncAndPlay() {
        findViewById<CommonAudioPlayer>(R.id.common_player).prepareAsyncAndPlay()
    }

    fun releaseMusic(){
        findViewById<CommonAudioPlayer>(R.id.common_player).releaseMusic()
    }

    fun reset(){
        findViewById<CommonAudioPlayer>(R.id.common_player).reset()
    }

    fun pauseMusic(){
        findViewById<CommonAudioPlayer>(R.id.common_player).pauseMusic()
    }

    fun restartMusic(){
        findViewById<CommonAudioPlayer>(R.id.common_player).restartMusic()
    }

    fun playVisible(visible:Int){
        findViewById<CommonAudioPlayer>(R.id.common_player).playVisible(visible)
    }

    /**
     * Also hides or shows the article panel, not only the player's article button.
     */
    fun articleVisible(visible:Int){
        findViewById<CommonAudioPlayer>(R.id.common_player).articleVisible(visible)
        findViewById<RelativeLayout>(R.id.rl_article).visibility=visible
    }

    fun playerVisible(visible: Int) {
        findViewById<CommonAudioPlayer>(R.id.common_player).visibility=visible
        findViewById<RelativeLayout>(R.id.rl_article).visibility=visible
    }

    /**
     * Stays 0.0 until setPlaySpeed or a list pick sets it.
     */
    private var mSpeed:Double = 0.0
    fun setPlaySpeed(speed: Float) {
        mSpeed=speed.toDouble()
        findViewById<CommonAudioPlayer>(R.id.common_player).setPlaySpeed(speed)
    }

    /**
     * Returns 0 until wv_ask has been laid out.
     */
    fun getWvAskHeight(): Int {
        return findViewById<KWebView>(R.id.wv_ask).height
    }

    /**
     * With the default null callback, the script's result is discarded.
     */
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>? = null) {
        findViewById<KWebView>(R.id.wv_ask).evaluateJavascript(script,resultCallback)
    }

    fun setOnScrollChangeListener(listener: KWebView.OnScrollChangeListener) {
        findViewById<KWebView>(R.id.wv_ask).setOnScrollChangeListener(listener)
    }

    fun getWvAsk(): KWebView {
        return findViewById<KWebView>(R.id.wv_ask)
    }

    /**
     * Sets only the panel; whether the list inside is open is left unchanged.
     */
    fun showSelectSpeed(visible: Int) {
        rlSpeed.visibility = visible
    }

    /**
     * Reads the player's own speed, not mSpeed, so it can differ from mSpeed after a list pick,
     * which updates only mSpeed.
     */
    fun getSpeed(): Double {
       return findViewById<CommonAudioPlayer>(R.id.common_player).getSpeed()
    }

}
