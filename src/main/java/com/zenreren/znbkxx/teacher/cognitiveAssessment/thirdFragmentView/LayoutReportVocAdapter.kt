/*
 * Shows one of four vocabulary lists from a ClassVocabularyListInfor as tappable labels in a
 * RecyclerView, with listIndex choosing the list when a row is bound. Each label opens study for
 * its klgUniqueID on tap, shows a CustomVocabularyDialog with the row's figures while a long press
 * is held, and closes that dialog when the finger lifts. The row count starts at startListSize and
 * refreshNewItemCount grows it in steps of 50 until the list's total is reached. setClickListener
 * must be called before any tap or refresh, since the listener is dereferenced with !!.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.FirstVocab
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.SecondVocab
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ThirdVocab
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.VocabRecommend

/**
 * startListSize is the number of rows shown, not the list's length; if it exceeds the chosen
 * list's size, binding throws an index error. A null classVocabularyListInfor throws as soon as a
 * row binds or a refresh runs.
 */
class LayoutReportVocAdapter(
    val context: Context, val listIndex: Int,
    val classVocabularyListInfor: ClassVocabularyListInfor?, var startListSize: Int
) : KBaseRecyclerAdapter() {

    private var clickListener: OnClickListener? = null
    /**
     * Only the latest long-press dialog is kept, shared by all rows, so any row's finger-up or
     * cancel dismisses whichever dialog is current.
     */
    internal var dialog: CustomVocabularyDialog? = null

    override fun getHolderView(parent: ViewGroup, position: Int): View =
        LayoutInflater.from(context).inflate(
            R.layout.aibk_adapter_item_report_vocabulary_zsd,
            parent, false
        )


    /**
     * Copies the row's fields out of the list chosen by listIndex, then wires the click,
     * long-click and touch handlers on the same label.
     */
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        var testRate = 0f
        var classScore = 0f
        var classMasteredLevel = ""
        var zsdString = ""
        var scoreRate = 0f

        var uniqueID = ""

        // 1 reads vocabRecommendList, 2 firstVocabList, 3 secondVocabList and 4 thirdVocabList.
        // Any other value matches no branch, so the label is empty and a tap sends an empty ID.
        when (listIndex) {
            1 -> {
                testRate = classVocabularyListInfor!!.vocabRecommendList[position].testRate
                classScore = classVocabularyListInfor!!.vocabRecommendList[position].classScore

                scoreRate = classVocabularyListInfor!!.vocabRecommendList[position].scoreRate
                classMasteredLevel =
                    classVocabularyListInfor!!.vocabRecommendList[position].classMasteredLevel
                zsdString = classVocabularyListInfor!!.vocabRecommendList[position].zsdString
                uniqueID = classVocabularyListInfor!!.vocabRecommendList[position].klgUniqueID
            }
            2 -> {
                testRate = classVocabularyListInfor!!.firstVocabList[position].testRate
                classScore = classVocabularyListInfor.firstVocabList[position].classScore

                scoreRate = classVocabularyListInfor!!.firstVocabList[position].scoreRate
                classMasteredLevel =
                    classVocabularyListInfor.firstVocabList[position].classMasteredLevel
                zsdString = classVocabularyListInfor.firstVocabList[position].zsdString
                uniqueID = classVocabularyListInfor!!.firstVocabList[position].klgUniqueID
            }
            3 -> {
                testRate = classVocabularyListInfor!!.secondVocabList[position].testRate
                classScore = classVocabularyListInfor.secondVocabList[position].classScore

                scoreRate = classVocabularyListInfor!!.secondVocabList[position].scoreRate
                classMasteredLevel =
                    classVocabularyListInfor.secondVocabList[position].classMasteredLevel
                zsdString = classVocabularyListInfor.secondVocabList[position].zsdString
                uniqueID = classVocabularyListInfor!!.secondVocabList[position].klgUniqueID
            }
            4 -> {
                testRate = classVocabularyListInfor!!.thirdVocabList[position].testRate
                classScore = classVocabularyListInfor.thirdVocabList[position].classScore

                scoreRate = classVocabularyListInfor!!.thirdVocabList[position].scoreRate
                classMasteredLevel =
                    classVocabularyListInfor.thirdVocabList[position].classMasteredLevel
                zsdString = classVocabularyListInfor.thirdVocabList[position].zsdString
                uniqueID = classVocabularyListInfor!!.thirdVocabList[position].klgUniqueID
            }
        }


        holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd).text = zsdString


        // The tapped row's klgUniqueID is handed to the listener.
        holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd).setOnClickListener {
            clickListener!!.goToStudyZsd(uniqueID)
        }



        // Passes testRate and classScore through ZenrerenMethod.roundFloat with 1 as strings and
        // passes scoreRate unchanged, so the dialog gets two strings, the mastered level and a
        // float.
        holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd)
            .setOnLongClickListener {
                val xzzspmstring = ZenrerenMethod.roundFloat(testRate, 1).toString()
                val jzfstring = ZenrerenMethod.roundFloat(classScore, 1).toString()
                val zt = classMasteredLevel
                val xzsr = scoreRate

                dialog = CustomVocabularyDialog(
                    context, it,
                    xzzspmstring,
                    jzfstring,
                    zt,
                    xzsr
                )
                // Restores the gray background and #666666 text, matching the finger-up branch, so
                // the label looks released however the dialog closes.
                dialog!!.setOnDismissListener {
                    holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd)
                        .setBackgroundResource(R.drawable.aibk_button_radius_light_gray_2)
                    holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd)
                        .setTextColor(Color.parseColor("#666666"))
                }
                dialog!!.show()
                // Returning true consumes the long press, so the tap handler does not also fire
                // when the finger lifts.
                return@setOnLongClickListener true
            }


        // Colours the label blue while pressed and drives the dialog's lifetime: it stays up only
        // while the finger is down.
        holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd).setOnTouchListener(
            object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd)
                                .setBackgroundResource(R.drawable.aibk_button_radius_light_blue_2)
                            holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd)
                                .setTextColor(Color.parseColor("#0099ff"))
                            Log.e("xxxDown", "移动" + event.y)
                            Log.e("xxxDown", "移动" + event.x)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            Log.e("xxxMove", "移动" + event.y)
                            Log.e("xxxMove", "移动" + event.x)
                        }
                        // Lifting the finger dismisses the dialog, which also triggers its dismiss
                        // listener and resets the colours once more.
                        MotionEvent.ACTION_UP -> {
                            if (dialog != null) {
                                dialog!!.dismiss()
                            }
                            holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd)
                                .setBackgroundResource(R.drawable.aibk_button_radius_light_gray_2)
                            holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd)
                                .setTextColor(Color.parseColor("#666666"))
                            Log.e("xxxUp", "移动" + event.y)
                            Log.e("xxxUp", "移动" + event.x)
                        }
                        // A cancelled gesture, for example when the list takes over a scroll, gets
                        // the same cleanup as a lift.
                        MotionEvent.ACTION_CANCEL -> {
                            Log.e("xxxCancel", "抬起手指")
                            if (dialog != null) {
                                dialog!!.dismiss()
                            }
                            holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd)
                                .setBackgroundResource(R.drawable.aibk_button_radius_light_gray_2)
                            holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsd)
                                .setTextColor(Color.parseColor("#666666"))
                        }
                    }
                    // Returning true here would keep the view's own touch handling from running,
                    // so neither the tap nor the long press would ever be detected.
                    return false//是否调用其他监听器的onTouch，true：不调用，false：调用
                }
            })


    }

    /**
     * Reports only the rows revealed so far rather than the full list length.
     */
    override fun getItemCount(): Int {
        return startListSize
    }


    /**
     * The listIndex parameter hides the property. For 2, 3 and 4 the count grows by 50, or is
     * capped at that list's total with the matching hint sent. Example: total firstVocab 120,
     * count 50 gives 100, then 120 with hintLoadMore2. Any other value leaves the count as it was
     * but still refreshes.
     */
    internal fun refreshNewItemCount(listIndex: Int) {

        if (listIndex == 2) {
            if (classVocabularyListInfor!!.firstVocab <= startListSize + 50) {
                startListSize = classVocabularyListInfor.firstVocab
                clickListener!!.hintLoadMore2()
            } else {
                startListSize += 50
            }
        } else if (listIndex == 3) {
            if (classVocabularyListInfor!!.secondVocab <= startListSize + 50) {
                startListSize = classVocabularyListInfor.secondVocab
                clickListener!!.hintLoadMore3()
            } else {
                startListSize += 50
            }
        } else if (listIndex == 4) {
            if (classVocabularyListInfor!!.thirdVocab <= startListSize + 50) {
                startListSize = classVocabularyListInfor.thirdVocab
                clickListener!!.hintLoadMore4()
            } else {
                startListSize += 50
            }
        }
        // Rebinds every row so the new count takes effect.
        notifyDataSetChanged()
    }


    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * The calling screen implements this: goToStudyZsd gets the tapped row's ID, and hintLoadMore2
     * to 4 fire when list 2, 3 or 4 is fully shown.
     */
    interface OnClickListener {
        fun goToStudyZsd(uniqueID: String)

        fun hintLoadMore2()
        fun hintLoadMore3()
        fun hintLoadMore4()
    }

    /**
     * The position serves as the stable row ID.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so RecyclerView never reuses a row's view at another
     * position and inflates a fresh layout for each position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
