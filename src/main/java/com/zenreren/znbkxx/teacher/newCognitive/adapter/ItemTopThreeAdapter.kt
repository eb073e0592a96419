/*
 * Fills a fixed four-row list with one of three rankings. Row 0 is a title whose icon depends on
 * topFlag. Rows 1 to 3 show the first three entries of the list that topFlag picks from
 * topThreeBean: 1 reads paperList, 2 reads indexList and 3 reads regressList. The same flag also
 * indexes the title icon and the unit suffix, so it must lie in 1..3. onBindViewHolder picks the
 * entry or falls back to the empty-rank layout when the list is too short, and showItemContent
 * writes the rank number, name and formatted value into a content row.
 */
package com.zenreren.znbkxx.teacher.newCognitive.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.model.ttbean.TopThreeBean
import com.zenreren.znbkxx.teacher.utils.MathUtils

class ItemTopThreeAdapter(val context: Context, private val topThreeBean: TopThreeBean, private val topFlag: Int) :
        KBaseRecyclerAdapter() {
    /**
     * Indexed by topFlag - 1, so topFlag 1 uses the first title icon; a flag outside 1..3 throws
     * ArrayIndexOutOfBoundsException when row 0 binds.
     */
    private val arrayTitleIcon = arrayOf(R.mipmap.tt_icon_top_title_1, R.mipmap.tt_icon_top_title_2, R.mipmap.tt_icon_top_title_3)
    /**
     * showItemContent reads only index 3, so every content row gets that same icon whatever its
     * rank.
     */
    private val arrayRankIcon = arrayOf(R.mipmap.tt_icon_top_1, R.mipmap.tt_icon_top_2, R.mipmap.tt_icon_top_3, R.mipmap.tt_icon_circle_light_gray)
    /**
     * Suffix appended after the value, also indexed by topFlag - 1; the third flag gets an empty
     * suffix.
     */
    private val arrayUnit = arrayOf("份", "分", "")
    /**
     * Row 0 inflates the title layout and every other position the content layout, in line with
     * the position-based view types below.
     */
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return if (position == 0){
            LayoutInflater.from(context).inflate(R.layout.tt_adapter_item_top_title, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.tt_adapter_item_top_content, parent, false)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        if (position == 0){
            holder.convertView.findViewById<ImageView>(R.id.IvTitleIcon).setImageResource(arrayTitleIcon[topFlag - 1])
        } else {
            // Content rows map position p to list index p - 1; a topFlag outside 1..3 matches no
            // branch and leaves the row as inflated.
            when(topFlag) {
                1 -> {
                    // The size check is the bounds guard: with a paperList of size 1, position 2
                    // gives 1 >= 2 false, so row 2 shows the empty placeholder instead of reading
                    // index 1.
                    if (topThreeBean.paperList.size >= position) {
                        val photoPath = topThreeBean.paperList[position - 1].photoPath
                        val stuName = topThreeBean.paperList[position - 1].stuName
                        val stuData = topThreeBean.paperList[position - 1].stuData

                        val imageView = holder.convertView.findViewById<ImageView>(R.id.Iv1)
                        val imageTv = holder.convertView.findViewById<TextView>(R.id.TvNumber)
                        val tv1 = holder.convertView.findViewById<TextView>(R.id.Tv1)
                        val tv2 = holder.convertView.findViewById<TextView>(R.id.Tv2)

                        showItemContent(imageView, imageTv, tv1, tv2, position, stuName, stuData)

                        // Both visibilities are set on every bind so a reused row cannot keep the
                        // empty state from an earlier bind.
                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutRank).visibility = View.VISIBLE
                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutEmptyRank).visibility = View.GONE
                    } else {
                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutRank).visibility = View.GONE
                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutEmptyRank).visibility = View.VISIBLE
                    }
                }
                2 -> {
                    // Same guard and p - 1 mapping as the paperList branch, reading indexList.
                    if (topThreeBean.indexList.size >= position) {
                        val photoPath = topThreeBean.indexList[position - 1].photoPath
                        val stuName = topThreeBean.indexList[position - 1].stuName
                        val stuData = topThreeBean.indexList[position - 1].stuData

                        val imageView = holder.convertView.findViewById<ImageView>(R.id.Iv1)
                        val imageTv = holder.convertView.findViewById<TextView>(R.id.TvNumber)
                        val tv1 = holder.convertView.findViewById<TextView>(R.id.Tv1)
                        val tv2 = holder.convertView.findViewById<TextView>(R.id.Tv2)

                        showItemContent(imageView, imageTv, tv1, tv2, position, stuName, stuData)

                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutRank).visibility = View.VISIBLE
                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutEmptyRank).visibility = View.GONE
                    } else {
                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutRank).visibility = View.GONE
                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutEmptyRank).visibility = View.VISIBLE
                    }
                }
                3 ->{
                    // Same guard and p - 1 mapping, reading regressList.
                    if (topThreeBean.regressList.size >= position) {
                        val photoPath = topThreeBean.regressList[position - 1].photoPath
                        val stuName = topThreeBean.regressList[position - 1].stuName
                        val stuData = topThreeBean.regressList[position - 1].stuData

                        val imageView = holder.convertView.findViewById<ImageView>(R.id.Iv1)
                        val imageTv = holder.convertView.findViewById<TextView>(R.id.TvNumber)
                        val tv1 = holder.convertView.findViewById<TextView>(R.id.Tv1)
                        val tv2 = holder.convertView.findViewById<TextView>(R.id.Tv2)

                        showItemContent(imageView, imageTv, tv1, tv2, position, stuName, stuData)

                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutRank).visibility = View.VISIBLE
                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutEmptyRank).visibility = View.GONE
                    } else {
                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutRank).visibility = View.GONE
                        holder.convertView.findViewById<LinearLayout>(R.id.LayoutEmptyRank).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun showItemContent(ivPhoto: ImageView, tvNumber: TextView, tvName: TextView, tvData: TextView, position: Int, name: String, data: String) {
        ivPhoto.setImageResource(arrayRankIcon[3])
        // The shown rank is the adapter position itself, so row 1 reads "1" whatever the list
        // holds.
        tvNumber.text = position.toString()
        tvName.text = name
        // The value is passed through MathUtils.subZeroAndDot before the unit for the current
        // topFlag is appended.
        tvData.text = MathUtils.subZeroAndDot(data) + arrayUnit[topFlag - 1]
    }

    override fun getItemCount(): Int {
        // Always one title plus three rank rows, whatever the list sizes; short lists are handled
        // by the empty layout in onBindViewHolder.
        return 4
    }

    /**
     * Positions never move in this fixed list, so the position serves as a stable id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so the title row and each content row are kept in
     * separate holder pools and a title view is never rebound as a content row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
