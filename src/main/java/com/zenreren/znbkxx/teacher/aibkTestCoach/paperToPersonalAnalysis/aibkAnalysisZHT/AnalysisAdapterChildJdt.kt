/*
 * Binds a RecyclerView list for one child question of a paper analysis, located inside
 * paperPerAnalysisInfor by the three constructor indices. Row 0 is a header that shows the child's
 * prompt and number, and each later row shows one item of that child: the student's text or photo
 * answer, the review state and score, the reference answer and the analysis. Every bind reads the
 * data again through AnalysisInforIndexHelp.getChildListBean or the typeList path, so the adapter
 * holds no state beyond its constructor values. Item rows read question data from quesDetailList
 * and answer data from quesAnswerList, and they expect both lists to line up index for index.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * index_A selects an entry of typeList, index_B selects an entry of both quesDetailList and
 * quesAnswerList, and index_C selects the child answer inside childAnswerList.
 */
class AnalysisAdapterChildJdt(
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int
) : KBaseRecyclerAdapter() {

    /**
     * Position 0 gets the child-prompt header layout, and every other position gets the item
     * layout that onBindViewHolder fills.
     */
    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return if (position == 0) {
            LayoutInflater.from(activity).inflate(
                R.layout.aibk_adapter_item_childask,
                parent,
                false
            )
        } else {
            LayoutInflater.from(activity).inflate(
                R.layout.aibk_adapter_analysis_item_child_jdt,
                parent,
                false
            )
        }
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        if (position == 0) {
            var childAsk =
                AnalysisInforIndexHelp.getChildListBean(
                    paperPerAnalysisInfor,
                    index_A,
                    index_B,
                    index_C
                ).childAsk
            val genreID =
                paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].genreID
            // The header number comes from the first item's sortIndex, so an empty itemList gives
            // an empty string and TvChildAskPositionX then reads ". ".
            val sortIndex =
                AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).itemList.firstOrNull()?.sortIndex ?: ""
            val childAnswerType = AnalysisInforIndexHelp.getChildListBean(
                paperPerAnalysisInfor,
                index_A,
                index_B,
                index_C
            ).childAnswerType
            val typeNo =
                paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].typeNo


            // Only these branches set visibility, so a typeNo that matches none of them leaves
            // both views as the layout or an earlier bind left them. TvChildAskPositionX is set
            // only in the "Q" branch and the "b", "V", "d" branch.
            when (typeNo) {
                "Q" -> {
                    val childListSize = paperPerAnalysisInfor.typeList[index_A]
                        .quesDetailList[index_B].childList.size
                    // A question with exactly one child hides both the number and the prompt, and
                    // a childList of two or more shows both.
                    if (childListSize == 1) {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility =
                            View.GONE
                        holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility =
                            View.GONE
                    } else {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility =
                            View.VISIBLE
                        holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility =
                            View.VISIBLE
                    }
                }

                "X", "G" -> {
                    holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility =
                        View.VISIBLE
                }

                "k" -> {
                    // childAnswerType 32 hides the prompt, and any other value shows it.
                    if (childAnswerType == 32) {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility =
                            View.GONE
                    } else {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility =
                            View.VISIBLE
                    }
                }

                "b", "V", "d" -> {
                    val quesChildNum = paperPerAnalysisInfor.typeList[index_A]
                        .quesDetailList[index_B].quesChildNum
                    // This runs the other way from the "Q" branch: a quesChildNum of exactly 1
                    // shows the number, any other count hides it, and the prompt is always hidden.
                    if (quesChildNum == 1) {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility =
                            View.VISIBLE
                    } else {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility =
                            View.GONE
                    }
                    holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility =
                        View.GONE
                }

                "g" -> {
                    when (genreID) {
                        39, 41 -> {
                            // For genreID 39 or 41 the childAsk from the data is replaced by a
                            // fixed translation instruction before it is rendered below.
                            if (genreID == 39) {
                                childAsk = "请将上面的英文篇章翻译成中文"
                            } else if (genreID == 41) {
                                childAsk = "请将上面的中文篇章翻译成英文"
                            }
                            holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility =
                                View.VISIBLE
                        }

                        else -> {
                            val quesBody = paperPerAnalysisInfor.typeList[index_A]
                                .quesDetailList[index_B].quesBody

                            // Other genres show the prompt only when the parent question has a
                            // non-empty quesBody.
                            if (quesBody.isEmpty()) {
                                holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility =
                                    View.GONE
                            } else {
                                holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
            }

            holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).text = "$sortIndex. "
            CustomTextViewToPicture(
                activity,
                holder.convertView.findViewById<TextView>(R.id.TvChildAsk),
                childAsk
            )
            // The header row never shows the audio play icon.
            holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility =
                View.GONE
        } else {
            val sortIndexType = AnalysisInforIndexHelp.getChildListBean(
                paperPerAnalysisInfor,
                index_A,
                index_B,
                index_C
            ).sortIndexType

            val itemList = AnalysisInforIndexHelp.getChildListBean(
                paperPerAnalysisInfor,
                index_A,
                index_B,
                index_C
            ).itemList

            // Row p maps to itemList[p - 1], so position 1 is the first item. The same index is
            // used on the answer side, so childAnswerList[index_C].itemList needs at least as many
            // entries as the question's itemList or the lookup throws.
            val sortIndex = itemList[position - 1].sortIndex
            val itemAnswer = AnalysisInforIndexHelp.getChildListBean(
                paperPerAnalysisInfor,
                index_A,
                index_B,
                index_C
            ).itemList[position - 1].itemAnswer
            val itemAnalysis = AnalysisInforIndexHelp.getChildListBean(
                paperPerAnalysisInfor,
                index_A,
                index_B,
                index_C
            ).itemList[position - 1].itemAnalysis
            var stuAnswer =
                paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B]
                    .childAnswerList[index_C].itemList[position - 1].stuAnswer

            var imagePath =
                paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B]
                    .childAnswerList[index_C].itemList[position - 1].imagePath

            val evalScore =
                paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B]
                    .childAnswerList[index_C].itemList[position - 1].evalScore
            val state =
                paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B]
                    .childAnswerList[index_C].itemList[position - 1].state
            val scoreRate =
                paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B]
                    .childAnswerList[index_C].itemList[position - 1].scoreRate

            // An empty imagePath hides the photo view. Otherwise the path is prefixed with
            // Ext.OBSINFO?.serverWithBucket and loaded by Glide, which caches both the source and
            // the decoded image on disk and shows the broken-photo icon if loading fails.
            if (imagePath.isEmpty()) {
                holder.convertView.findViewById<ImageView>(R.id.IvStuAnswerPicture).visibility =
                    View.GONE
            } else {
                imagePath = Ext.OBSINFO?.serverWithBucket + imagePath

                holder.convertView.findViewById<ImageView>(R.id.IvStuAnswerPicture).visibility =
                    View.VISIBLE
                Glide.with(activity)
                    .load(imagePath)
                    .error(R.mipmap.aibk_icon_photo_broken)//失败的情况显示的老师默认图
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.convertView.findViewById<ImageView>(R.id.IvStuAnswerPicture))
            }

            // After the prefix step, imagePath is non-empty whenever a path existed, so the
            // placeholder text replaces stuAnswer only when the student gave neither text nor a
            // photo.
            if (stuAnswer.isEmpty() && imagePath.isEmpty()) {
                stuAnswer = "未填写"
            }

            // When sortIndexType is 0, the item number is hidden. Any other value shows it as
            // "sortIndex. ", so sortIndex 3 gives "3. ".
            if (sortIndexType != 0) {
                holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).visibility =
                    View.VISIBLE
                holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).text =
                    "$sortIndex. "
            } else {
                holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).visibility =
                    View.GONE
            }

            if (sortIndexType != 0) {
                holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).visibility =
                    View.VISIBLE
                holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).text =
                    "$sortIndex. "
            } else {
                holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).visibility =
                    View.GONE
            }

            // stuAnswer is empty here only when a photo exists, and that is the case where
            // showStuAnswerInput may collapse the text view.
            showStuAnswerInput(holder.convertView.findViewById<TextView>(R.id.TvStuAnswer), stuAnswer)

            // State 0 shows the reviewing label in blue, and states 1 to 3 show evalScore through
            // a format string. Any other state changes nothing, so the score views keep whatever
            // an earlier bind put there.
            when (state) {
                0 -> {
                    holder.convertView.findViewById<TextView>(R.id.TvItemScore).text =
                        activity.getString(R.string.aibk_state_reviewing)
                    holder.convertView.findViewById<TextView>(R.id.TvItemScoreTitle)  //得分
                        .setTextColor(activity.resources.getColor(R.color.lancoooBlue))
                    holder.convertView.findViewById<TextView>(R.id.TvItemScore)
                        .setTextColor(activity.resources.getColor(R.color.lancoooBlue))
                }

                1, 2, 3 -> {
                    holder.convertView.findViewById<TextView>(R.id.TvItemScore).text =
                        (activity.resources.getString(R.string.aibk_state_reviewed, evalScore))
                    // The score turns green at 0.6 and above, so 0.6 is green and 0.59 is red.
                    if (scoreRate >= 0.6) {  //绿色
                        holder.convertView.findViewById<TextView>(R.id.TvItemScoreTitle)
                            .setTextColor(activity.resources.getColor(R.color.lancoooGreen))
                        holder.convertView.findViewById<TextView>(R.id.TvItemScore)
                            .setTextColor(activity.resources.getColor(R.color.lancoooGreen))
                    } else {
                        holder.convertView.findViewById<TextView>(R.id.TvItemScoreTitle)
                            .setTextColor(activity.resources.getColor(R.color.lancoooRed))
                        holder.convertView.findViewById<TextView>(R.id.TvItemScore)
                            .setTextColor(activity.resources.getColor(R.color.lancoooRed))
                    }
                }
            }

            // The reference answer and the analysis pass through ZenrerenMethod helpers before
            // they are handed to CustomTextViewToPicture with their text views.
            CustomTextViewToPicture(
                activity,
                holder.convertView.findViewById<TextView>(R.id.TvItemAnswer),
                ZenrerenMethod.getNewItemAnswer(itemAnswer, false)
            )
            CustomTextViewToPicture(
                activity,
                holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis),
                ZenrerenMethod.getNewItemAnalysis(itemAnalysis)
            )
        }
    }

    //当前子题中 Item的个数
    private fun getItemTotalSize(): Int = AnalysisInforIndexHelp.getChildListBean(
        paperPerAnalysisInfor,
        index_A,
        index_B,
        index_C
    ).itemList.size

    /**
     * The extra row is the header, so an itemList of 3 gives 4 rows, and positions 1 to 3 map to
     * items 0 to 2.
     */
    override fun getItemCount(): Int = getItemTotalSize() + 1

    //学生答案ui的处理
    private fun showStuAnswerInput(tvStuAnswer: TextView, result: String) {
        // When result is empty, the view is shrunk to a height of 1 pixel unless genreID is 39,
        // 27, 38 or 50, which keep WRAP_CONTENT. Non-empty text always wraps. The params are
        // assigned back so that the view applies the new height.
        val layoutParams = tvStuAnswer.layoutParams
        if (result.isEmpty()) {
            val genreID =
                paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].genreID
            if (genreID == 39 || genreID == 27 || genreID == 38 || genreID == 50) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.height = 1
            }
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tvStuAnswer.layoutParams = layoutParams
        tvStuAnswer.text = result
    }

    /**
     * Each row's id is its position, so ids follow the row order and do not follow the data.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position gets its own view type, so the layout built for the header at position 0 is
     * never reused to bind an item row.
     */
    override fun getItemViewType(position: Int) = position
}
