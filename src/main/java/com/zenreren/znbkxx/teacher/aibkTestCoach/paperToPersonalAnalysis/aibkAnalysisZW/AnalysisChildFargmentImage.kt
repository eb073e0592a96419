/*
 * Shows one student's result for one composition sub-question, read from the PaperPerAnalysisInfor
 * passed to the constructor at typeList[index_A], quesAnswerList[index_B] and the child bean that
 * AnalysisInforIndexHelp picks with index_C. All of the work happens in initView, which fills the
 * views from the layout named by createLayout. It sets the question number and a coloured score,
 * then builds a three-column photo grid from a '|'-separated image path whose taps open a
 * full-screen preview. It then shows the teacher comment with a link to
 * CompositionCommentActivity, and renders the answer HTML and the analysis text. showComment and
 * avoidHintColor serve only the comment line.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZW

import ralleNo.aiPhotoPick.photoViewStyle

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aiPhotoPick.FullyGridLayoutManager
import com.zenreren.znbkxx.teacher.utils.GlideEngine
import com.zenreren.znbkxx.teacher.aibkTestCoach.aiPhotoPick.photoAnalysisGridImageAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.ui.activity.CompositionCommentActivity
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.tools.ScreenUtils

import java.util.ArrayList

/**
 * The activity supplies the colours, strings and resources, and hosts the picture preview. The
 * three indexes walk the nested lists of paperPerAnalysisInfor, and any out-of-range index throws
 * while initView runs.
 */
class AnalysisChildFargmentImage(
    private val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int,
) :
    KBaseFragment() {

    /**
     * Filled in initView with one LocalMedia per image URL and then handed to the grid adapter.
     */
    private var selectList = ArrayList<LocalMedia>()
    // 提供一个公开的访问器方法
    val activity_2: AppCompatActivity
        get() = activity  // 返回内部的 activity 对象

    /**
     * Assigned first thing in initView, and every later lookup dereferences it with !!, so nothing
     * may read it before initView runs.
     */
    private var rootView:View?=null//视图总布局
    override fun createLayout(): Int = R.layout.aibk_fragment_child_zw_analysis_image

    override fun initView(view: View) {
        rootView=view



        // The question number comes from the first entry of the index_C child bean's itemList, so
        // an empty itemList throws here.
        val itemSortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A,index_B,index_C).itemList[0].itemSortIndex
        rootView!!.findViewById<TextView>(R.id.TvQuesNumber).text =
            "$itemSortIndex. "
        val evalScore =
            paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].itemList[0].evalScore
        val scoreRate =
            paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].scoreRate
        // The score, the image path and the state all come from childAnswerList[0], not from the
        // index_C bean. State 0 shows "--" in blue; any other state shows evalScore followed by 分.
        if (paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].state == 0) {
            rootView!!.findViewById<TextView>(R.id.TvItemScoreTitle).setTextColor(activity.resources.getColor(R.color.lancoooBlue))
            rootView!!.findViewById<TextView>(R.id.TvItemScore).setTextColor(activity.resources.getColor(R.color.lancoooBlue))
            rootView!!.findViewById<TextView>(R.id.TvItemScore).text = "--"
        } else {
            // The threshold is inclusive: scoreRate 0.6 shows green and 0.59 shows red.
            if (scoreRate >= 0.6) {
                rootView!!.findViewById<TextView>(R.id.TvItemScoreTitle).setTextColor(activity.resources.getColor(R.color.lancoooGreen))
                rootView!!.findViewById<TextView>(R.id.TvItemScore).setTextColor(activity.resources.getColor(R.color.lancoooGreen))
            } else {
                rootView!!.findViewById<TextView>(R.id.TvItemScoreTitle).setTextColor(activity.resources.getColor(R.color.lancoooRed))
                rootView!!.findViewById<TextView>(R.id.TvItemScore).setTextColor(activity.resources.getColor(R.color.lancoooRed))
            }
            rootView!!.findViewById<TextView>(R.id.TvItemScore).text = evalScore + "分"
        }

        //获取当前点击小题的图片链接
        val imagePath =
            paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].itemList[0].imagePath
        // A null or empty imagePath hides the grid here, and the block below then shows
        // LlNoPhotoAnswer instead.
        if (imagePath != null && imagePath.isNotEmpty()) {
            rootView!!.findViewById<RecyclerView>(R.id.RvPhotoAnswer).visibility = View.VISIBLE
            // Called before the click listener reads photoViewStyle.mPictureParameterStyle for the
            // preview.
            photoViewStyle.getWeChatStyleAnalysis(activity)

            val manager = FullyGridLayoutManager(
                activity, 3,
                RecyclerView.VERTICAL, false
            )
            rootView!!.findViewById<RecyclerView>(R.id.RvPhotoAnswer).layoutManager = manager
            rootView!!.findViewById<RecyclerView>(R.id.RvPhotoAnswer).addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    ScreenUtils.dip2px(activity, 8f), false
                )
            )
            if (imagePath.isNotEmpty()) {
                // Runs getKeyCount(imagePath, "|") + 1 times and indexes the array from
                // returnArray, so both calls must split the same way or imagePath_2[ii] goes out
                // of bounds.
                for (ii in 0 until ZenrerenMethod.getKeyCount(
                    imagePath,
                    "|"
                ) + 1
                ) {

                    // Called again on every pass with the same arguments, so each pass indexes the
                    // same split result.
                    val imagePath_2 = ZenrerenMethod.returnArray(imagePath, "|", 1)
                    val imageUrl = imagePath_2!![ii]

                    val media = LocalMedia()
                    // Both paths get the serverWithBucket prefix. If Ext.OBSINFO is null, the safe
                    // call yields null and the concatenation starts with the text "null".
                    media.path =
                        Ext.OBSINFO?.serverWithBucket + imageUrl
                    media.compressPath =
                        Ext.OBSINFO?.serverWithBucket + imageUrl
                    // ii rises from 0, so inserting at ii has the same effect as appending.
                    selectList.add(ii, media)
                }
            }

            val mPhotoAdapter = photoAnalysisGridImageAdapter(activity)
            mPhotoAdapter.setList(selectList)
            mPhotoAdapter.setSelectMax(9)

            rootView!!.findViewById<RecyclerView>(R.id.RvPhotoAnswer).adapter = mPhotoAdapter
            mPhotoAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    // This local selectList hides the field and reads the adapter's current data.
                    // The preview opens at the tapped position, and items whose mime type is not
                    // an image do nothing.
                    val selectList = mPhotoAdapter.data
                    if (selectList.isNotEmpty()) {
                        val mimeType = selectList[position].mimeType
                        when (PictureMimeType.getMimeType(mimeType)) {
                            // isNotPreviewDownload(true) turns off saving from the preview screen.
                            PictureMimeType.ofImage() -> PictureSelector.create(activity_2)
                                .setPictureStyle(photoViewStyle.mPictureParameterStyle)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList)
                        }
                    }
                }
            }
            )
        } else {
            rootView!!.findViewById<RecyclerView>(R.id.RvPhotoAnswer).visibility = View.GONE
        }
        if (imagePath != null && imagePath.isNotEmpty()
        ) {
            rootView!!.findViewById<LinearLayout>(R.id.LlNoPhotoAnswer).visibility = View.GONE
        } else {
            rootView!!.findViewById<LinearLayout>(R.id.LlNoPhotoAnswer).visibility = View.VISIBLE
        }

        // A null comment throws at the !! here. An empty comment hides the whole comment row, and
        // only a non-empty one is handed to showComment.
        if(paperPerAnalysisInfor.typeList.get(index_A).quesAnswerList.get(index_B).comment!!.isEmpty()){
            rootView!!.findViewById<LinearLayout>(R.id.LlItemComment).setVisibility(View.GONE)
        }
        else{
            rootView!!.findViewById<LinearLayout>(R.id.LlItemComment).visibility = View.VISIBLE
            val tvItemComment = rootView!!.findViewById<TextView>(R.id.TvItemComment)
            showComment(tvItemComment)
        }

        // The answer HTML comes from the index_C child bean and is drawn inside the WvItemAnswer
        // WebView.
        val html_data_answer = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A,index_B,index_C).childAnswer
        WebStyleUtils.showWebViewCssStyle(activity!!, rootView!!.findViewById<WebView>(R.id.WvItemAnswer), html_data_answer, false)

        var html_data_analysis = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A,index_B,index_C).childAnalysis
        // An empty analysis is replaced by the aibk_no_text string, so the analysis view is never
        // left blank.
        if(html_data_analysis.length==0){
            html_data_analysis=activity.getString(R.string.aibk_no_text)
        }
        CustomTextViewToPicture(activity, rootView!!.findViewById<TextView>(R.id.TvItemAnalysis), html_data_analysis)
    }

    /**
     * Builds "【评语】" + comment + "批改详情>>". For the comment "Good", the text is "【评语】Good批改详情>>":
     * the orange label span covers 0–4 and the blue link span covers 8–14.
     */
    private fun showComment(tvComment: TextView) {
        val comment = paperPerAnalysisInfor.typeList.get(index_A).quesAnswerList.get(index_B).comment
        if (comment!!.isNotEmpty()) {
            val labeledComment = "【评语】$comment"
            val commentWithLink = SpannableString("${labeledComment}批改详情>>")
            // indexOf finds the first match, so a comment that itself contains 批改详情>> would put
            // the link span inside the comment.
            val linkStart = commentWithLink.indexOf("批改详情>>")
            val labelStart = commentWithLink.indexOf("【评语】")
            val ss = SpannableString(commentWithLink)
            tvComment.setHintTextColor(0)
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    avoidHintColor(widget)
                    var paperID = paperPerAnalysisInfor.paperID
                    // quesID is read from quesDetailList at index_B, so that list must line up
                    // with quesAnswerList.
                    var quesID = paperPerAnalysisInfor.typeList!![index_A].quesDetailList[index_B].quesID
                    var studentID = paperPerAnalysisInfor.stuId
                    CompositionCommentActivity.launch(
                        requireContext(),
                        paperID,
                        quesID,
                        studentID
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setColor(Color.parseColor("#00afff"))
                    ds.setUnderlineText(false) //取消下划线
                }
            }, linkStart, linkStart + "批改详情>>".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The label is clickable only so that a tap on it clears the highlight. It opens
            // nothing.
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    avoidHintColor(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setColor(Color.parseColor("#ff8203"))
                    ds.setUnderlineText(false) //取消下划线
                }
            }, labelStart, labelStart + "【评语】".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvComment.setText(ss)
            // Without LinkMovementMethod, the ClickableSpan onClick handlers never receive taps.
            tvComment.setMovementMethod(LinkMovementMethod.getInstance()) //使可点击文字生效
        }
    }
    /**
     * Called from both spans' onClick. It makes a TextView's highlight colour transparent so that
     * the tapped span shows no selection background.
     */
    private fun avoidHintColor(view: View) {
        if (view is TextView) {
            view.highlightColor =
                requireActivity().resources.getColor(R.color.transparent)
        }
    }
}
