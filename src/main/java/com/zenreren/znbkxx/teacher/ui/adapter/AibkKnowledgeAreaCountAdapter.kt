/*
 * A RecyclerView adapter that lays out one sentence as a grid of single-character cells, giving
 * each of its 35 positions its own view. Position 0 shows the parent knowledge title and position
 * 1 shows the clickable knowledge-point count. Positions 16 to 27 make up a second clickable run
 * of cells, and every other position shows one fixed character. Taps go out through the nested
 * OnClickListener, which must be set with setClickListener first. The views bound at positions 0
 * and 1 are cached in fields so that changeKnowledgeAreaCount can later rewrite the title and
 * count in place.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.widget.BamTextView

/**
 * The two strings are kept as vals and used each time positions 0 and 1 are bound, so they are the
 * values that binding shows.
 */
class AibkKnowledgeAreaCountAdapter(val context: Context, val strParentKnowledgeTitle:String, val strParentKnowledgeCount:String) :
    KBaseRecyclerAdapter(){
    /**
     * Stays null until setClickListener is called. Any tap on a clickable cell before then throws,
     * because the handlers dereference it with !!.
     */
    private var clickListener: OnClickListener? =null
    /**
     * Set when position 0 is bound and read by changeKnowledgeAreaCount. It stays null until that
     * bind happens.
     */
    var TvKnowledgeAreaParentTitle: TextView? = null
    /**
     * Set when position 1 is bound. It holds the count cell that changeKnowledgeAreaCount
     * rewrites.
     */
    var TvKnowledgeAreaCount: BamTextView? = null
    /**
     * Reassigned on every bind of positions 16 to 27, so it only ever holds whichever link cell
     * was bound last.
     */
    var TvAnalysisOfStudy:BamTextView? = null
    /**
     * Giving every position its own view type keeps RecyclerView from reusing a holder across
     * positions. This matters because the cells inflate different layouts with different view ids.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    /**
     * The item id is just the position, which is stable because the item count never changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Each position is one character cell; positions 16..27 form the clickable report link
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        // Position 0 is not special-cased here, so it uses the plain character layout that holds
        // TvTxt, the same view position 0 binds into.
        return if(position == 1){
            LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_knowledge_area_count_txt, parent, false)
        }else if(position in 16..27){
            LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_analysis_of_study,parent,false)
        }else{
            LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_knowledge_area_txt, parent, false)
        }
    }

    /**
     * Each branch looks up its view inside the holder by the id that getHolderView's layout for
     * that position provides. The TvTxt branches therefore rely on those positions having been
     * given the plain character layout.
     */
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        if(position == 0){
            // The view is cached here so changeKnowledgeAreaCount can reach it later without a
            // rebind.
            TvKnowledgeAreaParentTitle = holder.convertView.findViewById(R.id.TvTxt)
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = strParentKnowledgeTitle
        }else if(position == 1){
            TvKnowledgeAreaCount = holder.convertView.findViewById(R.id.TvKnowledgeAreaCount)

            // The count is shown with a fixed suffix, so a count of "12" appears as "12个".
            holder.convertView.findViewById<BamTextView>(R.id.TvKnowledgeAreaCount).text = strParentKnowledgeCount+"个"
            // Tapping the count reports to the listener's onClick.
            holder.convertView.findViewById<BamTextView>(R.id.TvKnowledgeAreaCount).setOnClickListener{
                clickListener!!.onClick()
            }
        }else if(position == 2){
            // Positions 2 through 15 each show one fixed character, and none of them is clickable.
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "知"
        }else if(position == 3){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "识"
        }else if(position == 4){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "点"
        }else if(position == 5){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "及"
        }else if(position == 6){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "班"
        }else if(position == 7){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "级"
        }else if(position == 8){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "学"
        }else if(position == 9){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "生"
        }else if(position == 10){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "历"
        }else if(position == 11){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "次"
        }else if(position == 12){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "学"
        }else if(position == 13){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "习"
        }else if(position == 14){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "轨"
        }else if(position == 15){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "迹"
        }else if(position == 16){
            // All twelve cells from 16 to 27, the parentheses included, attach the same
            // onClickAnother handler. Tapping any single character of the run therefore triggers
            // the same action.
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = "("
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 17){
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = "查"
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 18){
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = "看"
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 19){
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = "班"
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 20){
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = "级"
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 21){
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = "学"
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 22){
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = "情"
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 23){
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = "分"
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 24){
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = "析"
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 25){
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = "报"
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 26){
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = "告"
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 27){
            TvAnalysisOfStudy = holder.convertView.findViewById(R.id.TvAnalysisOfStudy)
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).text = ")"
            holder.convertView.findViewById<BamTextView>(R.id.TvAnalysisOfStudy).setOnClickListener{
                clickListener!!.onClickAnother()
            }
        }else if(position == 28){
            // Positions 28 through 34 finish the sentence with fixed, non-clickable characters,
            // ending at the full stop in position 34.
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "数"
        }else if(position == 29){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "据"
        }else if(position == 30){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "分"
        }else if(position == 31){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "析"
        }else if(position == 32){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "得"
        }else if(position == 33){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "来"
        }else if(position == 34){
            holder.convertView.findViewById<TextView>(R.id.TvTxt).text = "。"
        }
    }
    /**
     * Positions 0 and 1 must already have been bound, or the !! on the cached views throws. The
     * count gets the same suffix as in binding, so "7" shows as "7个". The constructor vals are
     * left unchanged, so a later rebind of either position shows the original strings again.
     */
    fun changeKnowledgeAreaCount(knowledgeAreaParentTitle: String,knowledgeAreaCount:String){
        TvKnowledgeAreaParentTitle!!.text =knowledgeAreaParentTitle
        TvKnowledgeAreaCount!!.text =knowledgeAreaCount+"个"
    }
    /**
     * Passing null clears the listener, and any later tap on a clickable cell then throws.
     */
    fun setClickListener(clickListener: OnClickListener?){
        this.clickListener = clickListener
    }
    /**
     * The fixed count of 35 covers positions 0 through 34, which match the branches in
     * onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return 35
    }

    /**
     * onClick fires from the count cell at position 1, and onClickAnother fires from any cell in
     * positions 16 to 27.
     */
    interface OnClickListener{
        fun onClick()
        fun onClickAnother()
    }
}
