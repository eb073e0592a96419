/*
 * Backs a RecyclerView of first-level grammar topics: each row shows a topic name, its score rate
 * as a percentage and a colour for its mastery level, and holds a nested RecyclerView of child
 * items that is shown only when the row is expanded. listIndex picks which of four lists in
 * ClassGrammarListInfor feeds the rows. Index 1 shows the whole recommend list, while indexes 2 to
 * 4 show startListSize rows. refreshNewItemCount grows startListSize in steps of five and calls
 * the OnClickListener once the list's total is reached. At most one row is expanded at a time,
 * tracked by expandedPosition; a click updates it and calls notifyItemChanged so that
 * onBindViewHolder restyles the affected rows.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarListInfor

/**
 * classGrammarListInfor is dereferenced with !! for every listIndex from 1 to 4, so it must be
 * non-null whenever listIndex is in that range.
 */
class LayoutReportGraParentAdapter(
    val context: Context,
    val listIndex: Int,
    val classGrammarListInfor: ClassGrammarListInfor?,
    // 一级目录显示数量
    var startListSize: Int
) : KBaseRecyclerAdapter() {

    /*
    * 摘要：
    *   点击展开下级目录标志位开发思路：
    *   1、定义一个成员变量来跟踪当前展开的item。当展开某个item时，将其position赋值给这个变量。
    *   2、在onBindViewHolder方法中，检查当前item是否为展开的item。如果是，则显示子布局；否则隐藏。
    *   3、在展开新的item时，关闭之前展开的item。可以通过在onBindViewHolder中调用notifyItemChanged方法来实现。
    * */
    private var expandedPosition = -1

    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        // attachToRoot is false because RecyclerView attaches the inflated row itself; passing
        // parent only supplies its layout params.
        return LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_report_grammar_parent_a, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // 1、展示二级目录
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // A new layout manager and child adapter are built on every bind, so the child list always
        // matches the row's current position.
        holder.convertView.findViewById<RecyclerView>(R.id.RvPa1).layoutManager = linearLayoutManager
        // The child adapter gets listIndex and this row's position, which is what lets it find the
        // sub-items that belong to this topic.
        val childAdapter = LayoutReportGraChildAdapter(context, listIndex, classGrammarListInfor, position)
        holder.convertView.findViewById<RecyclerView>(R.id.RvPa1).adapter = childAdapter
        // expandedPosition starts at -1, which no position equals, so every row begins collapsed.
        val isExpanded = position == expandedPosition
        holder.convertView.findViewById<RelativeLayout>(R.id.RlChildView).visibility = if (isExpanded) View.VISIBLE else View.GONE

        // 2、刷新一级目录数据
        // 2-1
        var itemName: String
        var itemAccuracy: Float
        var itemState: String
        // Each branch reads the same three fields from a different list. For a listIndex outside 1
        // to 4 no text is set, but getItemCount then returns 0, so no rows are bound.
        if (listIndex == 1) {
            itemName = classGrammarListInfor!!.grammarRecommendList[position].u_TopicName
            itemAccuracy = classGrammarListInfor.grammarRecommendList[position].u_TopicScoreRate
            holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa1).text = itemName
            // The rate is scaled before rounding: for example, 0.876 becomes 87.6, which is passed
            // to roundInt with zero places, and "%" is appended to the result.
            holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa2).text = ZenrerenMethod.roundInt(itemAccuracy*100, 0).toString() + "%"
            // 2-2、设置item的状态标志（掌握程度）
            itemState = classGrammarListInfor.grammarRecommendList[position].u_TopicMasteredLevel
            val hIv = holder.convertView.findViewById<AppCompatImageView>(R.id.IvPa3)
            val hRl = holder.convertView.findViewById<RelativeLayout>(R.id.RlItemView)
            val hTv = holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa2)
            // Applies arrow, background and percent colour from the expanded flag and the mastery
            // string read just above.
            initItemState(hIv, hRl, hTv, isExpanded, itemState)
        }else if(listIndex == 2 ){
            itemName = classGrammarListInfor!!.firstSubsetGrammerList[position].u_TopicName
            itemAccuracy = classGrammarListInfor.firstSubsetGrammerList[position].u_TopicScoreRate
            holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa1).text = itemName
            holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa2).text = ZenrerenMethod.roundInt(itemAccuracy*100, 0).toString() + "%"
            // 2-2、设置item的状态标志（掌握程度）
            itemState = classGrammarListInfor.firstSubsetGrammerList[position].u_TopicMasteredLevel
            val hIv = holder.convertView.findViewById<AppCompatImageView>(R.id.IvPa3)
            val hRl = holder.convertView.findViewById<RelativeLayout>(R.id.RlItemView)
            val hTv = holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa2)
            initItemState(hIv, hRl, hTv, isExpanded, itemState)
        }else if(listIndex == 3 ){
            itemName = classGrammarListInfor!!.secondSubsetGrammerList[position].u_TopicName
            itemAccuracy = classGrammarListInfor.secondSubsetGrammerList[position].u_TopicScoreRate
            holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa1).text = itemName
            holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa2).text = ZenrerenMethod.roundInt(itemAccuracy*100, 0).toString() + "%"
            // 2-2、设置item的状态标志（掌握程度）
            itemState = classGrammarListInfor.secondSubsetGrammerList[position].u_TopicMasteredLevel
            val hIv = holder.convertView.findViewById<AppCompatImageView>(R.id.IvPa3)
            val hRl = holder.convertView.findViewById<RelativeLayout>(R.id.RlItemView)
            val hTv = holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa2)
            initItemState(hIv, hRl, hTv, isExpanded, itemState)
        }else if(listIndex == 4 ){
            itemName = classGrammarListInfor!!.thirdSubsetGrammerList[position].u_TopicName
            itemAccuracy = classGrammarListInfor.thirdSubsetGrammerList[position].u_TopicScoreRate
            holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa1).text = itemName
            holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa2).text = ZenrerenMethod.roundInt(itemAccuracy*100, 0).toString() + "%"
            // 2-2、设置item的状态标志（掌握程度）
            itemState = classGrammarListInfor.thirdSubsetGrammerList[position].u_TopicMasteredLevel
            val hIv = holder.convertView.findViewById<AppCompatImageView>(R.id.IvPa3)
            val hRl = holder.convertView.findViewById<RelativeLayout>(R.id.RlItemView)
            val hTv = holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa2)
            initItemState(hIv, hRl, hTv, isExpanded, itemState)
        }

        // 3、条目点击按钮
        ZenrerenMethod.addClickScale(holder.convertView.findViewById<RelativeLayout>(R.id.RlItemView))
        // The listener is replaced on every bind and captures this bind's position and isExpanded,
        // so a click always acts on the state the row was last drawn with.
        holder.convertView.findViewById<RelativeLayout>(R.id.RlItemView).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                //收起已经展开的item
                if (holder.convertView != null) {
                    holder.convertView.findViewById<RelativeLayout>(R.id.RlChildView).visibility = View.GONE
                    // Rebinding the previously expanded position makes initItemState redraw that
                    // row collapsed, because expandedPosition is about to change.
                    notifyItemChanged(expandedPosition)
                }
                //点开新条目
                expandedPosition = if (isExpanded) -1 else position
                notifyItemChanged(position)


                var hState = ""
                if (listIndex == 1) {
                    hState = classGrammarListInfor!!.grammarRecommendList[position].u_TopicMasteredLevel
                }else if(listIndex == 2 ){
                    hState = classGrammarListInfor!!.firstSubsetGrammerList[position].u_TopicMasteredLevel
                }else if(listIndex == 3 ){
                    hState = classGrammarListInfor!!.secondSubsetGrammerList[position].u_TopicMasteredLevel
                }else if(listIndex == 4 ){
                    hState = classGrammarListInfor!!.thirdSubsetGrammerList[position].u_TopicMasteredLevel
                }
                val hIv = holder.convertView.findViewById<AppCompatImageView>(R.id.IvPa3)
                val hRl = holder.convertView.findViewById<RelativeLayout>(R.id.RlItemView)
                val hTv = holder.convertView.findViewById<AppCompatTextView>(R.id.TvPa2)
                // The visibility read here follows the GONE set earlier in this same click, so
                // isCheck is false. The rebind queued by notifyItemChanged(position) then restyles
                // the row through initItemState.
                changeItemState(
                    hIv,
                    hRl,
                    hTv,
                    holder.convertView.findViewById<RelativeLayout>(R.id.RlChildView).visibility == View.VISIBLE,
                    hState
                )
            }
        })

    }

    /**
     * The stable id is simply the position.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Using the position as the view type means RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int {
        // This local Int shadows the property of the same name, which is why the branch for index
        // 1 uses this. to reach the data.
        var classGrammarListInfor = 0
        if (listIndex == 1) {
            // Index 1 always shows the full recommend list. Indexes 2 to 4 show only as many rows
            // as refreshNewItemCount has allowed so far.
            classGrammarListInfor = this.classGrammarListInfor!!.grammarRecommendList.size
        }else if(listIndex == 2 ){
            classGrammarListInfor = startListSize
        }else if(listIndex == 3 ){
            classGrammarListInfor = startListSize
        }else if(listIndex == 4 ){
            classGrammarListInfor = startListSize
        }
        return classGrammarListInfor
    }

    /**
     * 摘要：item变更初始状态
     * */
    private fun initItemState(hIv: AppCompatImageView,
                              hRl: RelativeLayout,
                              hTv: AppCompatTextView,
                              isCheck: Boolean,
                              item: String){
        // In the expanded style, "薄弱" is red, "一般" is green and "较好" is blue. Any other string
        // leaves the text colour as it was, which on a reused view may be a colour set earlier.
        if (isCheck) {
            hIv.setImageResource(R.mipmap.aibk_icon_item_arrow_up_blue)
            hRl.setBackgroundResource(R.drawable.aibk_item_light_blue_radius_3)
            if(item == "薄弱"){
                hTv.setTextColor(Color.parseColor("#ff6565"))
            }else if(item == "一般"){
                hTv.setTextColor(Color.parseColor("#00aa00"))
            }else if(item == "较好"){
                hTv.setTextColor(Color.parseColor("#0099ff"))
            }
        } else {
            // A collapsed row always gets the grey arrow, the grey background and grey text,
            // whatever its mastery level.
            hIv.setImageResource(R.mipmap.aibk_icon_item_arrow_down_black)
            hRl.setBackgroundResource(R.drawable.aibk_item_light_gray_radius_3)
            hTv.setTextColor(Color.parseColor("#666666"))
        }

    }

    /**
     * 摘要：封装item变更状态
     * */
    private fun changeItemState(hIv: AppCompatImageView,
                                hRl: RelativeLayout,
                                hTv: AppCompatTextView,
                                isCheck: Boolean,
                                item: String){
        // This mirrors initItemState with the flag inverted: true means the row was open and is
        // being styled as closed.
        if (isCheck) {
            hIv.setImageResource(R.mipmap.aibk_icon_item_arrow_down_black)
            hRl.setBackgroundResource(R.drawable.aibk_item_light_gray_radius_3)
            hTv.setTextColor(Color.parseColor("#666666"))
        } else {
            hIv.setImageResource(R.mipmap.aibk_icon_item_arrow_up_blue)
            hRl.setBackgroundResource(R.drawable.aibk_item_light_blue_radius_3)
            if(item == "薄弱"){
                hTv.setTextColor(Color.parseColor("#ff6565"))
            }else if(item == "一般"){
                hTv.setTextColor(Color.parseColor("#00aa00"))
            }else if(item == "较好"){
                hTv.setTextColor(Color.parseColor("#0099ff"))
            }
        }

    }

    // 刷新一级目录item显示总数
    internal fun refreshNewItemCount(index: Int){
        // Adds five rows, or clamps to the total when five more would reach or pass it. For
        // example, with firstGrammer 12 and startListSize 5, 12 > 10 gives 10; the next call sees
        // 12 <= 15, so it sets 12 and calls hintLoadMore2.
        if(index == 2){
            if(classGrammarListInfor!!.firstGrammer <= (this.startListSize + 5)){
                this.startListSize = classGrammarListInfor!!.firstGrammer
                // clickListener is dereferenced with !!, so setClickListener must have been called
                // before the total can be reached.
                this.clickListener!!.hintLoadMore2()
            }else{
                this.startListSize = this.startListSize + 5
            }
        }else if(index == 3){
            if(classGrammarListInfor!!.secondGrammer <= (this.startListSize + 5)){
                this.startListSize = classGrammarListInfor!!.secondGrammer
                this.clickListener!!.hintLoadMore3()
            }else{
                this.startListSize = this.startListSize + 5
            }
        }else if(index == 4){
            if(classGrammarListInfor!!.thirdGrammer <= (this.startListSize + 5)){
                this.startListSize = classGrammarListInfor!!.thirdGrammer
                this.clickListener!!.hintLoadMore4()
            }else{
                this.startListSize = this.startListSize + 5
            }
        }
        // The full refresh makes getItemCount pick up the new startListSize. expandedPosition is
        // left unchanged, so any open row stays open.
        this.notifyDataSetChanged()
    }


    /**
     * 摘要：下拉显示五条，全部加载完，则需要隐藏加载条 item 的控制事件接口
     * */
    private var clickListener: OnClickListener? = null
    /**
     * Has one callback for each paged list (indexes 2, 3 and 4), called when that list is fully
     * shown so the load-more item can be hidden.
     */
    interface OnClickListener{
        fun hintLoadMore2()
        fun hintLoadMore3()
        fun hintLoadMore4()
    }
    /**
     * This replaces any earlier listener; only the most recent one receives the hintLoadMore
     * calls.
     */
    fun setClickListener(clickListener: OnClickListener) {
        this.clickListener = clickListener
    }


}
