/*
 * Binds each row of a question-analysis list to its student answer, optional answer image,
 * reference answer and explanation. Each row's position selects its answer piece from the
 * delimited stuAnswerList string and its entry in analysis, so both must cover every row. When the
 * first data item has an image path, rows show a Fresco image that resizes its view to the loaded
 * image, and the typed answer is left out. For genrelID 48 only the first row shows the image and
 * a whole-answer heading.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisGCT

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemAnalysis
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemXAnalysis
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.SortIndexAnalysis
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

/**
 * The rows come from data, while the answer string, sortIndexList and analysis are read by
 * position alongside them.
 */
class AnalysisGctAdapter(
    private val isScanAnswer: Boolean,
    val genrelID: Int,
    val stuAnswerList: String,
    private val sortIndexList: List<SortIndexAnalysis>,
    private val analysis: List<ItemXAnalysis>,
    data: List<ItemAnalysis>
) : BaseQuickAdapter<ItemAnalysis, BaseViewHolder>(
    R.layout.item_gct_analysis,data){

    override fun convert(helper: BaseViewHolder, item: ItemAnalysis?) {
        // Pieces are matched to rows by order, so "A、B@|C" gives row 0 the piece "A" and row 1 the
        // piece "B@|C"; too few pieces throws on the later rows.
        val str =  stuAnswerList.split("、")[helper.layoutPosition]//各题答案使用顿号分割
        //兼容判断，如果切片是有作用的，说明是有@|这个玩意
        val key = if(str.split("@|").size > 1){
            str.split("@|")[1]
        }else{
            str.split("@|")[0]
        }
        // This test reads the first item's path, so every row takes the same branch.
        if (data[0].imagePath.isNotEmpty()) {
            val controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    // Once the image loads, the view is set to the image's own pixel width and
                    // height.
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        animatable: Animatable?
                    ) {
                        // 按图片实际尺寸调整控件大小
                        val sdv = helper.itemView.findViewById<SimpleDraweeView>(R.id.sdv)
                        val layoutParams = sdv.layoutParams
                        layoutParams.height = imageInfo!!.height
                        layoutParams.width = imageInfo.width
                        helper.itemView.findViewById<SimpleDraweeView>(R.id.sdv)
                            .layoutParams = layoutParams
                    }
                })
                .setUri(Uri.parse("${Ext.OBSINFO?.serverWithBucket}${item?.imagePath}"))
                .build()
            // In this mode one image stands for the whole answer set, so later rows hide both the
            // image and the heading.
            if(genrelID == 48){
                //只在首项显示图片和整体作答文字
                if(helper.layoutPosition == 0){
                    helper.itemView.findViewById<TextView>(R.id.tv_total_answer).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tv_total_answer).text = "${sortIndexList[0].sortIndex}整体作答."
                    helper.itemView.findViewById<SimpleDraweeView>(R.id.sdv).visibility = View.VISIBLE
                    helper.itemView.findViewById<SimpleDraweeView>(R.id.sdv).controller  = controller
                }else{
                    helper.itemView.findViewById<TextView>(R.id.tv_total_answer).visibility = View.GONE
                    helper.itemView.findViewById<SimpleDraweeView>(R.id.sdv).visibility = View.GONE
                }
            }else{
                helper.itemView.findViewById<SimpleDraweeView>(R.id.sdv).visibility = View.VISIBLE
                helper.itemView.findViewById<SimpleDraweeView>(R.id.sdv).controller  = controller
            }
            // Only the sort index is shown, since the answer is in the image.
            helper.itemView.findViewById<TextView>(R.id.tv_stuAnswer).text = "${analysis[helper.layoutPosition].itemSortIndex}."
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_stuAnswer).text = "${analysis[helper.layoutPosition].itemSortIndex}.${key}"
        }

        // Each "$/" becomes "或", so "x$/y" shows as "x或y".
        helper.itemView.findViewById<TextView>(R.id.tv_answer).text = HtmlUtils.setText(analysis[helper.layoutPosition].itemAnswer.replace("$/","或"))
        // A blank explanation shows "...略" instead of an empty field.
        helper.itemView.findViewById<TextView>(R.id.tv_analyze).text = HtmlUtils.setText(analysis[helper.layoutPosition].itemAnalysis.ifBlank { "...略" })
    }
}
