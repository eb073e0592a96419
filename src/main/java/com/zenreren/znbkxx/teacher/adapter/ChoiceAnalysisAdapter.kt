/*
 * Binds ChildOption items into analysis rows, sharing the image-or-text logic of ChoiceAdapter but
 * with no count or status view. Options whose text contains "src" show their index and load the
 * URLs found in the text into sdv. Any other option is always rendered through HtmlUtils with a
 * hanging indent. A correct answer is shown in blue unless the type is "k".
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ChildOption
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import java.util.regex.Pattern

class ChoiceAnalysisAdapter(val type: String, data: List<ChildOption>) : BaseQuickAdapter<ChildOption, BaseViewHolder>(data) {

    init {
        // The constructor passes only data to the base class, so the row layout is assigned here
        // instead.
        mLayoutResId = R.layout.item_question_choice_analysis
    }

    override fun convert(helper: BaseViewHolder, item: ChildOption?) {
        var view = helper.itemView
        var answer = item!!.option.trim()

        if (answer.contains("src")) {
            view.findViewById<TextView>(R.id.tv_choice).text = "${item.optionIndex}."
            view.findViewById<SimpleDraweeView>(R.id.sdv).visibility = View.VISIBLE
            //创建正则表达式
            val reg = "((http|ftp|https)://)(([a-zA-Z0-9._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/?[a-zA-Z0-9&%_./-~-]*)?"
            val pattern = Pattern.compile(reg, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(answer)
            // Every URL found replaces the controller on the single sdv, so the last match is the
            // image shown.
            while (matcher.find()) {
                val url = matcher.group(0)
                val controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                        // The width is the image's width/height ratio times 100dp in px. For
                        // example, a 300x150 image gets twice the 100dp height.
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            val layoutParams = view.findViewById<SimpleDraweeView>(R.id.sdv).layoutParams
                            layoutParams.height = DensityUtils.dp2px(view.context, 100f)
                            layoutParams.width =
                                (imageInfo!!.width.toFloat() / imageInfo.height.toFloat() * DensityUtils.dp2px(view.context, 100f)).toInt()
                            view.findViewById<SimpleDraweeView>(R.id.sdv).layoutParams = layoutParams
                        }
                    })
                    .setUri(Uri.parse(url))
                    .build()
                view.findViewById<SimpleDraweeView>(R.id.sdv).controller = controller
            }
        } else {
            // Unlike ChoiceAdapter, the text always goes through HtmlUtils, whether or not it
            // contains "<".
            view.findViewById<TextView>(R.id.tv_choice).text = HtmlUtils.setText("${item.optionIndex}.$answer")
            val spannableString = SpannableString(view.findViewById<TextView>(R.id.tv_choice).text)
            val gapWidth = DensityUtils.dp2px(view.context, 15f)
            // Indents wrapped lines by 15dp while the first line starts at the margin.
            spannableString.setSpan(LeadingMarginSpan.Standard(0,gapWidth), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            view.findViewById<TextView>(R.id.tv_choice).text = spannableString
            // The image view is hidden so a recycled row that held an image option shows text
            // only.
            view.findViewById<SimpleDraweeView>(R.id.sdv).visibility = View.GONE
        }

        // In the image branch only tv_choice is coloured, and it shows just the index.
        if (item.isAnswer && type != "k"){
            view.findViewById<TextView>(R.id.tv_choice).setTextColor(Color.parseColor("#00afff"))
        } else {
            view.findViewById<TextView>(R.id.tv_choice).setTextColor(Color.parseColor("#333333"))
        }
    }
}
