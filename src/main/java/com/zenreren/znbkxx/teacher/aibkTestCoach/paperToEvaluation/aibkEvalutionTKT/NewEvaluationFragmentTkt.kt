/*
 * Shows one question from a PaperEvaluationInfor, chosen by index_A and index_B, as HTML inside
 * the AudioComponent's web view, with answer analyses added, and lets the user jump to a single
 * blank. showQuestionView builds the HTML, sends its clickFunction calls through the "Android"
 * JavaScript bridge, and sets a WebViewClient whose onPageFinished posts message 0 to the handler.
 * Message 0 can come from page load, a click in the page or fragmentJumpToSortIndex. It turns
 * childVpPosition into jumpSortIndex and runs showBlankView, which scrolls to that blank,
 * highlights it and writes an answer into every blank. The scroll listener and the scroll
 * animation both update last_Y, so each animation starts from the current scroll offset.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionTKT

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.util.ArrayList

/**
 * index_A picks the entry in typeList and index_B picks the question inside it; every lookup in
 * this class reads paperEvaluationInfor at these two indices.
 */
class NewEvaluationFragmentTkt(private val activity: AppCompatActivity,val paperEvaluationInfor: PaperEvaluationInfor,val index_A: Int,val index_B: Int) : KBaseFragment(), View.OnClickListener {


    private lateinit var rootView:View
    /**
     * Holds the web view's vertical scroll offset in pixels; the scroll listener and showBlankView
     * both write it.
     */
    private var last_Y = 0
    private var current_Y = 0
    /**
     * Screen density, used to turn CSS pixel offsets returned by the page's JavaScript into view
     * pixels.
     */
    private var scale = 0f
    private var loadFinish = false //标志页面是否已经显示过
    private var isAddView = false //标志页面是否加载完成


    /**
     * Position of the blank to jump to; message 0 converts it back into an item sortIndex.
     */
    var childVpPosition =0
     private var jumpSortIndex ="" //正在被跳转的itemSortIndex

    /**
     * Handles only what == 0; any other message is ignored.
     */
    val handler: Handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 0) {
                // Converts the position back to an item sortIndex, so a jump request makes the
                // round trip sortIndex → position → sortIndex before the page script gets the id
                // "blank" + sortIndex.
                jumpSortIndex = PaperEvaluationInforIndexHelp.ChildVpIndex_return_ItemSortIndex(paperEvaluationInfor,index_A,index_B,childVpPosition)
                showBlankView()
            }
            return false
        }
    })

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_tkt
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun initView(view: View?) {
        scale=resources.displayMetrics.density
        rootView=view!!
        // Hides the audio component first; showQuestionView shows it again only for questions of
        // type "S".
        rootView.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        showQuestionView()
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun showQuestionView(){
        rootView.findViewById<RelativeLayout>(R.id.RlEvaluationButtonView).visibility=View.VISIBLE //底部评价按钮的布局
        rootView.findViewById<AppCompatButton>(R.id.BtnEvaluationQues).setOnClickListener(this)  //点评按钮
        ZenrerenMethod.addClickScale(rootView.findViewById<AppCompatButton>(R.id.BtnEvaluationQues))
        rootView.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility=View.GONE
        val source=paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty source uses INVISIBLE rather than GONE, so the label keeps its space in the
        // layout.
        if (source.isEmpty()){
            rootView.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility=View.INVISIBLE
        }else{
            rootView.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility=View.VISIBLE
            rootView.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text="来源: $source"
        }

        var scoreRate=paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate
        // "--" marks a missing rate and is shown as is; any other value gets a percent sign, e.g.
        // "85" becomes "85%".
        if (scoreRate!="--"){ scoreRate+="%" }
        rootView.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).text="得分率: $scoreRate"
        val quesTypeNo=paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].typeNo
        // Only type "S" shows the audio player with its path, guidance and speed. The same check
        // below also decides where the analysis goes: after each child for "S", or as one block at
        // the end for other types.
        if (quesTypeNo=="S"){
            rootView.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
            val path=paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
            val speed=  paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            val introduction=paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesGuidance
            rootView.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(path)
            rootView.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(introduction)
            rootView.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(speed.toFloat())
            rootView.findViewById<AudioComponent>(R.id.comp_audio).articleVisible(View.GONE)
        }else{
            rootView.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        }
        var htmlCode = "" //最终显示的html
        val quesBody=paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesBody //题干
        if (quesTypeNo=="S"){
            for (index_C in 0 until paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size){
                // Labels each child with the sortIndex of its first item, so every child needs at
                // least one item in itemList.
                val childSortIndex= PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).itemList[0].sortIndex
                val childAskType= PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).sortIndexType
                val childAsk= PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).childAsk //子问题
                // sortIndexType 0 gives a numbered line "sortIndex. ask" and 1 gives the ask text
                // alone; children with any other value add nothing.
                if (childAskType==0){
                    if (quesBody.isEmpty()){
                        if (htmlCode.isEmpty()){
                            htmlCode="$childSortIndex. $childAsk"+getHtmlAnalysisSingle(index_C)
                        }else{
                            htmlCode+="<br>$childSortIndex. $childAsk"+getHtmlAnalysisSingle(index_C)
                        }
                    }else{
                        // The question body goes in only once, before the first child. With body
                        // "B" and children 1 and 2 the result is "B<br>1. A1<br>2. A2".
                        htmlCode=(if (htmlCode.isEmpty()) quesBody else htmlCode)+"<br>$childSortIndex. $childAsk"+getHtmlAnalysisSingle(index_C)
                    }
                }else if (childAskType==1){
                    htmlCode=(if (htmlCode.isEmpty()) quesBody else htmlCode)+"<br>$childAsk"+getHtmlAnalysisSingle(index_C)
                }
            }


        }else{

            for (index_C in 0 until paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size){
                val childSortIndex= PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).itemList[0].sortIndex
                val childAskType= PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).sortIndexType
                val childAsk= PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).childAsk //子问题
                if (childAskType==0){
                    if (quesBody.isEmpty()){
                        if (htmlCode.isEmpty()){
                            htmlCode="$childSortIndex. $childAsk"
                        }else{
                            htmlCode+="<br>$childSortIndex. $childAsk"
                        }
                    }else{
                        htmlCode=(if (htmlCode.isEmpty()) quesBody else htmlCode)+"<br>$childSortIndex. $childAsk"
                    }
                }else if (childAskType==1){
                    htmlCode=(if (htmlCode.isEmpty()) quesBody else htmlCode)+"<br>$childAsk"
                }
            }
            // All other types get one combined analysis block after every child's ask.
            htmlCode+=getHtmlAnalysisAll()
        }

        // Points the page's clickFunction calls at the JSInterface registered below under the name
        // "Android".
        htmlCode=htmlCode.replace("clickFunction", "Android.clickFunction")
        // Removes inline-block, height and centering from the underline style of blanks, keeping
        // only the bottom border and minimum width.
        htmlCode=htmlCode.replace(
            "style=\"display:inline-block;height:20px;text-align:center;text-indent:0;border-bottom:1px solid #333;min-width:70px;",
            "style=\"border-bottom:1px solid #333;min-width:70px;"
        )
        // setAsk gets false when the HTML holds a table and true otherwise.
        if (WebStyleUtils.hasTable(htmlCode)) {
            rootView.findViewById<AudioComponent>(R.id.comp_audio)
                .setAsk(activity, htmlCode, false)
        } else {
            rootView.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, htmlCode, true);
        }

        // The bridge gets the image URLs taken from the final HTML; its name "Android" must match
        // the rewrite above and the name passed to setWebImageClick.
        rootView.findViewById<AudioComponent>(R.id.comp_audio)
            .addJavascriptInterface(
                JSInterface(
                    activity,
                    WebStyleUtils.returnImageUrlsFromHtml(htmlCode)
                ), "Android"
            )
        rootView.findViewById<AudioComponent>(R.id.comp_audio)
            .setWebClient(object : WebViewClient() {
                // Marks the page as loaded, which lets fragmentJumpToSortIndex post jumps
                // directly. The delayed message then runs the first jump, which uses whatever
                // childVpPosition holds: 0 unless a jump was requested before loading finished.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    WebStyleUtils.setWebImageClick(view, "Android");
                    isAddView=true
                    handler.sendEmptyMessageDelayed(0,100)
                }
            })

        rootView.findViewById<AudioComponent>(R.id.comp_audio)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener{
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    // 处理滑动距离的逻辑
                    Log.e("KWvA","=======oldt========$oldt")
                    // Keeps last_Y equal to the real scroll offset, so the next animated jump
                    // starts where the user left the page.
                    last_Y=t
                }

                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    // 处理页面滑动到底端的逻辑
                    Log.e("KWvA","已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    // 处理页面滑动到顶端的逻辑
                    Log.e("KWvA","已经到达顶端")
                }
            });

    }
    fun getActivity_2(): AppCompatActivity {
        return activity
    }

    /**
     * Its methods are called from page JavaScript through the "Android" bridge; clickFunction
     * moves its work onto the UI thread before touching fields or the handler.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            getActivity_2().runOnUiThread(Runnable {
                // position is an item sortIndex string from the page; it becomes a child position
                // and then goes back through message 0.
                childVpPosition= PaperEvaluationInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperEvaluationInfor,position)
                handler.sendEmptyMessage(0)
            })
        }

        @JavascriptInterface
        fun openImage(img: String,pos: Int) {
            val imageUrlsList= ArrayList<String> ()
            imageUrlsList.add(img)
            Log.e("openImage","$pos========点击了图片=========$img")
            // Only img is used to open the large image dialog; pos is only logged.
            ShowDialogTools.showBigImageDialog(getActivity_2(), img);
        }
    }

    private fun showBlankView(){
        //滚动到正在跳转的空
        val wvHeight=rootView.findViewById<AudioComponent>(R.id.comp_audio).getWvAskHeight()
        rootView.findViewById<AudioComponent>(R.id.comp_audio)
            .evaluateJavascript("javascript:topHeight('blank$jumpSortIndex')") { value ->
                val intValue=value.toInt()
                current_Y= Math.round(intValue * scale) - wvHeight / 2
                ObjectAnimator.ofInt(rootView.findViewById<AudioComponent>(R.id.comp_audio).getWvAsk(), "scrollY", last_Y, current_Y).setDuration(500).start()
                // Saves the target so the next jump animates from this offset.
                last_Y=current_Y
            }
        //根据sortIndex查出itemAnswer
        for(index_C in 0 until paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size){
            for (e in (PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).itemList).indices){
                val itemSortIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).itemList[e].itemSortIndex  //当前空的sortIndex
                val itemAnswer = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).itemList[e].itemAnswer  //当前空的answer
                // The true flag is passed to ZenrerenMethod.getNewItemAnswer for every blank; its
                // effect is decided there.
                val answer= ZenrerenMethod.getNewItemAnswer(itemAnswer, true) //当前空的answer
                if (itemSortIndex == jumpSortIndex){//先设置空的背景颜色，再显示正确答案
                    rootView.findViewById<AudioComponent>(R.id.comp_audio).loadUrl("javascript:setBackGroundColor('blank$itemSortIndex','#ceebff','5px','0px solid #ffffff')")
                } else {
                    rootView.findViewById<AudioComponent>(R.id.comp_audio).loadUrl("javascript:setBackGroundColor('blank$itemSortIndex','#00000000','0px','1px solid #666666')")
                }
                showBlankItemAnswer(itemSortIndex,answer)
            }
            
         }
    }

    /**
     * 空位显示答案
     */
    private fun showBlankItemAnswer(sortIndex:String,itemAnswer:String){
        // Escapes CR and LF so the answer stays valid inside the single-line JavaScript string
        // literal; the answer is shown in green with five non-breaking spaces on each side.
        rootView.findViewById<AudioComponent>(R.id.comp_audio).loadUrl("javascript:CalledByJavaCodeWithPara('blank$sortIndex','<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp${itemAnswer.replace("\r", "\\r").replace("\n", "\\n")}&nbsp&nbsp&nbsp&nbsp&nbsp</font>')")
    }

    //跳转到某一题
    fun fragmentJumpToSortIndex(itemSortIndex:String){
        childVpPosition = PaperEvaluationInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperEvaluationInfor,itemSortIndex)
        // Before the page has loaded, the position is only stored; onPageFinished later posts the
        // jump that uses it.
        if (isAddView)handler.sendEmptyMessageDelayed(0,100)
    }

    override fun onClick(v: View?) {
        if (v?.id==R.id.BtnEvaluationQues){
            // Opens the comment detail screen for this same question.
            JumpActivityHelp.goToCommentDetailActivity(activity,paperEvaluationInfor,index_A,index_B)
        }
    }
    /**
     * Analysis block for a single child, used only for type "S"; an empty analysis is replaced by
     * the aibk_no_analyze string.
     */
    private fun getHtmlAnalysisSingle(index_C:Int):String{
        var childAnalysis =  PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).childAnalysis//单个答案解析
        if (childAnalysis.isEmpty()){
            childAnalysis=activity.getString(R.string.aibk_no_analyze)
        }
        return "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div><div style=\"color:#666666;margin-left:10;margin-right:10;\">$childAnalysis</div>"
    }

    /**
     * Builds one analysis block for the whole question. A type 0 child adds its childAnalysis
     * without a label. A type 1 child adds one line per item, labeled with that item's sortIndex
     * in bold. Lines are joined with <br>, and empty entries show the placeholder text; e.g. a
     * type 0 child with no analysis followed by one with "X" gives "placeholder<br>X".
     */
    private fun getHtmlAnalysisAll():String{
        var childAnalysis =""  //所有答案解析
        var noHaveAnswer = false
        for(index_C in 0 until paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size){
            if (PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).sortIndexType==0){
                var oneAnswer = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).childAnalysis//单个答案解析
                if (oneAnswer.isEmpty()){  //判断有没有答案
                    oneAnswer=activity.getString(R.string.aibk_no_analyze)
                }else{
                    // Set as soon as any child or item has a non-empty analysis.
                    noHaveAnswer = true
                }
                childAnalysis = if (childAnalysis.isEmpty()){
                    oneAnswer
                }else{
                    "$childAnalysis<br>$oneAnswer" //拼接答案和解析
                }
            } else if (PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).sortIndexType==1){
                for (e in (PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).itemList).indices){
                    val sortIndex= PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).itemList[e].sortIndex
                    var oneAnswer= PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,index_C).itemList[e].itemAnalysis
                    if (oneAnswer.isEmpty()){  //判断有没有答案
                        oneAnswer=activity.getString(R.string.aibk_no_analyze)
                    }else{
                        noHaveAnswer = true
                    }
                    childAnalysis = if (childAnalysis.isEmpty()){
                        "<b>$sortIndex. </b>$oneAnswer"
                    }else{
                        "$childAnalysis<br><b>$sortIndex. </b>$oneAnswer" //拼接答案和解析
                    }
                }
            }
        }
        // Only when no child has any analysis does the whole text collapse to the placeholder.
        if (!noHaveAnswer){//一个答案和解析都没有
            childAnalysis=activity.getString(R.string.aibk_no_analyze)
        }
        return "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div><div style=\"color:#666666;margin-left:10;margin-right:10;\">$childAnalysis</div>"
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment pauses.
        rootView.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the audio component's player when the fragment is destroyed.
        rootView.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            loadFinish=true
        }
        // Pauses only once the page has been visible at least once, so hiding a page that was
        // never shown does not touch the audio component.
        if (!isVisibleToUser&&loadFinish){
            rootView.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }

    }
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Calls pauseAudio on every menu visibility change, whether the fragment is being shown or
        // hidden.
        pauseAudio()
    }
}
