/*
 * Binds each ChildOptionEval into a choice row, taking one of two layouts. If the option text
 * contains "src", the row shows only the option index and loads the image URLs found in the text
 * into sdv at a fixed height of 100dp. Otherwise it shows the option text, rendered through
 * HtmlUtils for non-"x" types when it contains "<", with wrapped lines indented, and it hides the
 * image and count views. The type string decides whether the student-count status appears and
 * whether correct answers turn green. Both branches set visibility and colour, so a recycled row
 * never keeps the previous option's state.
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ChildOptionEval
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import java.util.regex.Pattern

class ChoiceAdapter(val type: String?, layoutResId: Int, data: List<ChildOptionEval>?) : BaseQuickAdapter<ChildOptionEval, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ChildOptionEval?) {
        var view = helper.itemView
        var answer = item!!.option.trim()
        // The status text comes from stuCount and rate. For example, stuCount 12 and rate "30%"
        // give "(12，约30%)". Types "x" and "k" get no status at all.
        var status="(${item.stuCount}，约${item.rate})"
        if (type == "x" || type=="k"){
            status=""
        }
        // Any option whose text contains "src" is treated as an image option, and its text after
        // the index is never shown.
        if (answer.contains("src")) {
            view.findViewById<TextView>(R.id.tv_choice).text = "${item.optionIndex}."
            view.findViewById<SimpleDraweeView>(R.id.sdv).visibility = View.VISIBLE
            //创建正则表达式
            val reg = "((http|ftp|https)://)(([a-zA-Z0-9._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/?[a-zA-Z0-9&%_./-~-]*)?"
            val pattern = Pattern.compile(reg, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(answer)
            // Each match builds a new controller and assigns it to the same sdv, so only the last
            // URL found in the text stays displayed.
            while (matcher.find()) {
                val url = matcher.group(0)
                val controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                        // Keeps the image's aspect ratio at a fixed 100dp height. For example, a
                        // 400x200 image where 100dp is 300px gets height 300 and width 400/200*300
                        // = 600.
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
            // tv_num is hidden for types "x" and "m", yet its text is still set to status below.
            if (type == "x" || type == "m") {
                view.findViewById<TextView>(R.id.tv_num).visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.tv_num).visibility = View.VISIBLE
            }
            view.findViewById<TextView>(R.id.tv_num).text = status
        } else {
            // Every type except "x" appends status after two spaces. HtmlUtils is used only when
            // the text contains "<"; otherwise the string is set as is.
            if (type != "x"){
                if (answer.contains("<")) {
                    view.findViewById<TextView>(R.id.tv_choice).text = HtmlUtils.setText("${item.optionIndex}.$answer  $status")
                } else {
                    view.findViewById<TextView>(R.id.tv_choice).text = "${item.optionIndex}.$answer  $status"
                }
            }else{
                view.findViewById<TextView>(R.id.tv_choice).text = "${item.optionIndex}.$answer"
            }
            // The span indents the first line by 0 and each following line by 15dp, so only
            // wrapped lines are indented.
            val spannableString = SpannableString(view.findViewById<TextView>(R.id.tv_choice).text)
            val gapWidth = DensityUtils.dp2px(view.context, 15f)
            spannableString.setSpan(LeadingMarginSpan.Standard(0,gapWidth), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            view.findViewById<TextView>(R.id.tv_choice).text = spannableString

            view.findViewById<SimpleDraweeView>(R.id.sdv).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_num).visibility = View.GONE
        }
        // A correct option turns green in both views unless the type is "k". Colours are set on
        // every bind so a recycled row doesn't keep a stale colour.
        if (item.isAnswer && type != "k") {
            view.findViewById<TextView>(R.id.tv_choice).setTextColor(Color.parseColor("#1ab600"))
            view.findViewById<TextView>(R.id.tv_num).setTextColor(Color.parseColor("#1ab600"))
        } else {
            view.findViewById<TextView>(R.id.tv_choice).setTextColor(Color.parseColor("#333333"))
            view.findViewById<TextView>(R.id.tv_num).setTextColor(Color.parseColor("#333333"))
        }
    }
}
