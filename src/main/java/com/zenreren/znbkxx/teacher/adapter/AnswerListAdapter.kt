/*
 * Renders one question's student answer as text, an image grid or an audio icon, chosen by how
 * many sub-items the question has and which of image path, audio path or text is filled. A single
 * sub-item uses its image if present, else its audio, else its text; several sub-items are joined
 * into text. Image paths become LocalMedia entries for StuImageAdapter, which gets this adapter's
 * item click listener. Audio taps go to OnAudioClickListener with the parent row index and this
 * row's position.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ChildClassical
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.luck.picture.lib.entity.LocalMedia

/**
 * type selects how imagePath is parsed: 0 means a pipe-separated list, any other value means a
 * JSON array. index is the parent row position reported with audio taps.
 */
class AnswerListAdapter(
    val type: Int,
    layoutResId: Int,
    data: List<ChildClassical>,
    private val onAudioClickListener: OnAudioClickListener,
    val index: Int
) : BaseQuickAdapter<ChildClassical, BaseViewHolder>(layoutResId, data) {
    /**
     * 绑定数据
     */

    override fun convert(helper: BaseViewHolder, item: ChildClassical?) {
        with(helper.itemView) {
            val tv_answer = findViewById<TextView>(R.id.tv_answer)
            val rv_image = findViewById<RecyclerView>(R.id.rv_image)
            val iv_audio = findViewById<ImageView>(R.id.iv_audio)
            // An empty itemList also falls through to the multi-item branch, which then shows only
            // the position prefix.
            if (item!!.itemList.size == 1) {
                val imagePath = item.itemList[0].imagePath
                val audioPath = item.itemList[0].audioPath
                val stuAnswer = item.itemList[0].stuAnswer
                if (imagePath.isNotBlank()) {
                    tv_answer.visibility = View.VISIBLE
                    tv_answer.text = "${helper.layoutPosition + 1}.$stuAnswer"
                    rv_image.visibility = View.VISIBLE
                    iv_audio.visibility = View.GONE
                    val list = mutableListOf<LocalMedia>()
                    if (type == 0) {
                        tv_answer.text = "${helper.layoutPosition + 1}.$stuAnswer"
                        // For type 0, an imagePath such as a.jpg|b.png| splits into a.jpg and
                        // b.png. The mime type is the text after the last dot, so b.png gives
                        // image/png.
                        val split = imagePath.split("|").dropLastWhile { it.isBlank() }
                        split.forEach {
                            val media = LocalMedia()
                            media.path =
                                Ext.OBSINFO?.serverWithBucket + it
                            media.mimeType =
                                "image/${it.substring(it.lastIndexOf(".") + 1)}"
                            list.add(media)
                        }
                    } else {
                        tv_answer.text = stuAnswer
                        // Otherwise imagePath is a JSON array of objects, and the src field of
                        // each object holds an image location.
                        val jsonArray = JSONArray.parseArray(imagePath)
                        for (index in jsonArray.indices) {
                            val src = jsonArray.getJSONObject(index).getString("src")
                            val media = LocalMedia()
                            // 本地路径或已是存储地址的直接使用，否则拼接存储服务地址
                            media.androidQToPath =
                                if (src.contains("storage") || src.contains("obs")) src else Ext.OBSINFO?.serverWithBucket + src
                            media.path =
                                if (src.contains("storage") || src.contains("obs")) src else Ext.OBSINFO?.serverWithBucket + src
                            media.mimeType =
                                "image/${src.substring(src.lastIndexOf(".") + 1)}"
                            list.add(media)
                        }
                    }

                    val adapter = StuImageAdapter(R.layout.item_image, list)
                    adapter.setOnItemClickListener(onItemClickListener)
                    rv_image.layoutManager = GridLayoutManager(context, 3)
                    // View holders are recycled, so the spacing decoration is added only once;
                    // adding it on every bind would stack the spacing.
                    if (rv_image.itemDecorationCount == 0) {
                        rv_image.addItemDecoration(
                            EvenItemDecoration(
                                DensityUtils.dp2px(
                                    context,
                                    5f
                                ), 3
                            )
                        )
                    }
                    rv_image.adapter = adapter

                } else if (audioPath.isNotBlank()) {
                    iv_audio.setOnClickListener {
                        // layoutPosition is read when the icon is tapped, not when the row is
                        // bound.
                        onAudioClickListener.success(iv_audio, index, helper.layoutPosition)
                    }
                    if (stuAnswer.isNotBlank()) {
                        tv_answer.visibility = View.VISIBLE
                        tv_answer.text = stuAnswer
                    } else {
                        tv_answer.visibility = View.GONE
                    }
                    rv_image.visibility = View.GONE
                    iv_audio.visibility = View.VISIBLE
                } else {
                    if (stuAnswer.isNotBlank()) {
                        tv_answer.visibility = View.VISIBLE
                        // With a single question the number prefix is left out; otherwise the row
                        // is numbered from 1 by its position.
                        if (data.size == 1) {
                            tv_answer.text = stuAnswer
                        } else {
                            tv_answer.text = "${helper.layoutPosition + 1}.$stuAnswer"
                        }
                        rv_image.visibility = View.GONE
                        iv_audio.visibility = View.GONE
                    } else {
                        tv_answer.visibility = View.VISIBLE
                        if (data.size == 1) {
                            tv_answer.text = "未作答"
                        } else {
                            tv_answer.text = "${helper.layoutPosition + 1}.未作答"
                        }
                        rv_image.visibility = View.GONE
                        iv_audio.visibility = View.GONE
                    }
                }
            } else {
                // Empty answers become 未作答. With several questions, answers A, empty and C at
                // position 1 give 2.A、未作答、C. A single question lists them one per line, numbered
                // from 1.
                val answerList = mutableListOf<String>()
                item.itemList.forEach {
                    if (it.stuAnswer.isEmpty()) answerList.add("未作答") else answerList.add(it.stuAnswer)
                }
                if (data.size > 1) {
                    val str = answerList.joinToString("、")
                    tv_answer.text = "${helper.layoutPosition + 1}.$str"
                } else {
                    val stringBuffer = StringBuffer()
                    answerList.forEachIndexed { index, s ->
                        stringBuffer.append("${index + 1}.$s\n")
                    }
                    tv_answer.text = stringBuffer
                }
                tv_answer.visibility = View.VISIBLE
                rv_image.visibility = View.GONE
                iv_audio.visibility = View.GONE
            }
        }
    }

    /**
     * Called when the audio icon is tapped, with the icon, the parent row index given to the
     * adapter, and this row's position.
     */
    interface OnAudioClickListener {
        fun success(view: ImageView, index: Int, position: Int)
    }
}
