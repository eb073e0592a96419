/*
 * Shows a row of toggle buttons for choosing an additional feature for one item-count option,
 * countList[indexB] of entry indexA. Position 0 is a fixed "无" (none) button, and positions 1..n
 * map to featureList[position-1]. The chosen position is stored in that entry's
 * attachedCheckedPosition, not in the adapter. Because of this, the choice survives rebinds and is
 * shown again when refreshIndexB points the adapter at another entry.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletSelectedTypeListInfor
import com.zenreren.znbkxx.teacher.widget.BamButton

/**
 * 附加特征筛选适配器
 */
class AibkTempletAttachedAdapter(
    val activity: AppCompatActivity,
    val templetSelectedTypeListInfor: TempletSelectedTypeListInfor,
    val indexA: Int,
    var indexB: Int
) : KBaseRecyclerAdapter() {

    private var clickAttachedListener: OnClickAttachedListener? = null

    /**
     * 返回用于 RecyclerView 的条目布局
     */
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(activity)
            .inflate(R.layout.aibk_adapter_item_attached_rank, parent, false)
    }


    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // Read on every bind so the highlighted button always follows the stored choice.
        val attachedCheckedPosition:Int=templetSelectedTypeListInfor[indexA].countList[indexB].attachedCheckedPosition
        if (position==0){
            holder.convertView.findViewById<BamButton>(R.id.BtnAttached).text="无"
        }else{
            // 第 0 项为“无”，其后依次对应 featureList
            val featureName=templetSelectedTypeListInfor[indexA].countList[indexB].featureList[position-1].featureName
            holder.convertView.findViewById<BamButton>(R.id.BtnAttached).text=featureName
        }

        holder.convertView.findViewById<BamButton>(R.id.BtnAttached).isSelected=position==attachedCheckedPosition

        holder.convertView.findViewById<BamButton>(R.id.BtnAttached).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The loop only assigns when i equals position, so its net effect is to store this
                // row's position. For example, with three features, tapping the last button stores
                // 3.
                if (templetSelectedTypeListInfor[indexA].countList[indexB].featureList!=null){
                    for (i in 0 until templetSelectedTypeListInfor[indexA].countList[indexB].featureList.size+1){
                        if (i==position){
                            templetSelectedTypeListInfor[indexA].countList[indexB].attachedCheckedPosition=i
                        }
                    }
                }
                var positionA:Int=templetSelectedTypeListInfor[indexA].countList[indexB].attachedCheckedPosition

                // Position 0 is "无": it is stored, but no callback fires. For positionA 3 the name
                // sent is featureList[2].featureName. The listener is dereferenced with !!, so
                // setClickAttachedListener must have been called with a non-null listener before
                // any feature is clicked.
                if (positionA>0){
                    val specialFeatureCode=templetSelectedTypeListInfor[indexA].countList[indexB].featureList[positionA-1].featureName
                    clickAttachedListener!!.onClickAttached(specialFeatureCode)
                }
                // A full refresh clears the old highlight and sets the new one, so only one button
                // appears selected.
                notifyDataSetChanged()
            }

        })

    }

    override fun getItemCount(): Int {
        // One extra row is added for "无". When featureList is null, only that row exists.
        return if (templetSelectedTypeListInfor[indexA].countList[indexB].featureList!=null){
            1+templetSelectedTypeListInfor[indexA].countList[indexB].featureList.size
        }else{
            1
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder from one position
     * at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun refreshIndexB(pos:Int){
        indexB=pos
        notifyDataSetChanged()
    }

    /**
     * 设置监听
     */
    fun setClickAttachedListener(clickAttachedListener: OnClickAttachedListener?) {
        this.clickAttachedListener = clickAttachedListener
    }


    /**
     * Item 点击事件接口
     */
    interface OnClickAttachedListener {
        /**
         * 点击 Item
         */
        fun onClickAttached(specialFeatureCodes:String)
    }

}
