/*
 * Binds a list of integer levels to rows of a study advice list. Each row's layout position, not
 * its data, picks which of six fixed dimensions it shows: a name label and an icon. The row's
 * integer value picks a rating word and its color. BaseQuickAdapter inflates item_study_advice for
 * each row and calls convert on every bind, so the order of the data list must follow the fixed
 * dimension order, positions 0 to 5.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R

/**
 * 学习建议 Adapter
 */
class StudyAdviceAdapter(data: MutableList<Int>) :BaseQuickAdapter<Int,BaseViewHolder >(data){
    /**
     * The constructor used here passes only the data, so the row layout is assigned here, before
     * any row is created.
     */
    init {
        mLayoutResId = R.layout.item_study_advice
    }
    /**
     * The result comes from two independent lookups: helper.layoutPosition selects the dimension,
     * and item selects the rating. A null item matches none of 0, 1 or 2, so it falls to the else
     * branch and shows the highest rating in blue.
     */
    override fun convert(helper: BaseViewHolder, item: Int?) {
        val itemView = helper.itemView
        // Example: data [1, 0, 3] gives row 0 词汇认知 with 薄弱 in #ff9900, row 1 语法认知 with empty
        // #666666 text, and row 2 语言能力 with 较好 in #0099ff. Positions above 5 match no branch, so
        // nothing is set on those rows.
        when (helper.layoutPosition){
            0 -> {
                when (item) {
                    // Value 0 means no rating: the text is cleared and the color reset to gray.
                    // Every branch sets both text and color, so a reused row never keeps the
                    // previous row's rating text or color.
                    0 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#666666"))
                    }
                    1 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("薄弱")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ff9900"))
                    }
                    2 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("一般")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#2fd42a"))
                    }
                    else -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("较好")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#0099ff"))
                    }
                }

                // The name and icon depend only on the position, so they are set after the rating
                // and are the same whatever the value is.
                itemView!!.findViewById<TextView>(R.id.tv_name).setText("词汇认知")
                itemView!!.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.aibk_icon_vocab)
            }

            // Uses the same weak/average/good scale and colors as row 0; only the name and icon
            // differ.
            1 -> {
                when (item) {
                    0 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#666666"))
                    }
                    1 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("薄弱")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ff9900"))
                    }
                    2 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("一般")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#2fd42a"))
                    }
                    else -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("较好")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#0099ff"))
                    }
                }
                itemView!!.findViewById<TextView>(R.id.tv_name).setText("语法认知")
                itemView!!.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.aibk_icon_grammar_cognitive)
            }

            // Again the same scale as rows 0 and 1, shown for the language ability dimension.
            2 -> {
                when (item) {
                    0 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#666666"))
                    }
                    1 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("薄弱")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ff9900"))
                    }
                    2 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("一般")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#2fd42a"))
                    }
                    else -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("较好")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#0099ff"))
                    }
                }
                itemView!!.findViewById<TextView>(R.id.tv_name).setText("语言能力")
                itemView!!.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.aibk_icon_language)
            }

            // Answering traits use accuracy wording instead of the weak/good scale. The colors
            // stay the same: 1 is orange for low accuracy, 2 is green, and anything else is blue
            // for high accuracy.
            3 -> {
                when (item) {
                    0 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#666666"))
                    }
                    1 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("正确率较低")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ff9900"))
                    }
                    2 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("正确率一般")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#2fd42a"))
                    }
                    else -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("正确率较高")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#0099ff"))
                    }
                }

                itemView!!.findViewById<TextView>(R.id.tv_name).setText("做题特点")
                itemView!!.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.aibk_icon_trait)
            }

            // For study time, 1 reads as little time and the fallback reads as a lot. The colors
            // keep the shared order of orange, green and blue.
            4 -> {
                when (item) {
                    0 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#666666"))
                    }
                    1 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("较少")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ff9900"))
                    }
                    2 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("一般")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#2fd42a"))
                    }
                    else -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("较多")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#0099ff"))
                    }
                }
                itemView!!.findViewById<TextView>(R.id.tv_name).setText("学习时长")
                itemView!!.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.aibk_icon_study_time)
            }

            // For knowledge point mastery speed, 1 is slow and the fallback is fast. This is the
            // last mapped position, so a sixth data entry is the final one shown with content.
            5 -> {
                when (item) {
                    0 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#666666"))
                    }
                    1 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("较慢")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#ff9900"))
                    }
                    2 -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("一般")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#2fd42a"))
                    }
                    else -> {
                        itemView!!.findViewById<TextView>(R.id.tv_info).setText("较快")
                        itemView!!.findViewById<TextView>(R.id.tv_info).setTextColor(Color.parseColor("#0099ff"))
                    }
                }
                itemView!!.findViewById<TextView>(R.id.tv_name).setText("知识点掌握速度")
                itemView!!.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.aibk_icon_knowleage_rate)
            }
        }
    }

}
