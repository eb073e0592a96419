/*
 * Shows one multiple-choice child question in a list: one row per answer option, then one final
 * row with the written analysis. Each row's view type equals its position, so getHolderView and
 * onBindViewHolder both use the option count to tell option rows from the analysis row. The option
 * rows come from child index_C. The analysis row joins the analyses of every child under question
 * index_B into one HTML string, built by getHtmlAnalysisAll. Every data lookup goes through
 * QuesReviewInforIndexHelp.getChildListBean on each call.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * index_A, index_B and index_C are passed to QuesReviewInforIndexHelp.getChildListBean to pick the
 * child bean; index_C is replaced by a loop counter only when the analysis text is built.
 */
class QuesReviewAdapterChildPpt(
    val activity: AppCompatActivity,
    val  testPaperReviewInfor: TestPaperReviewInfor,
    val index_A:Int,
    val index_B:Int,
    val index_C:Int
):
    KBaseRecyclerAdapter(){

    //初始化该viewHolder所对应的视图
    override fun getHolderView(parent: ViewGroup, viewType: Int): View{
        var view: View
        //判断显示选项还是item解析
        if(viewType==getChoiceTotalSize()){
            view = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        }
        else{
            view = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }

        return view
    }

    //用于设置每个viewHolder中的数据;
    override fun onBindViewHolder(holderParent: KBaseRecyclerViewHolder, position: Int){
        if(position == getChoiceTotalSize()){
            // The joined HTML goes through ZenrerenMethod.getNewItemAnalysis before
            // CustomTextViewToPicture renders it into TvItemAnalysis.
            CustomTextViewToPicture(activity,holderParent.convertView.findViewById(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(getHtmlAnalysisAll()))
        }else{
                // This adapter has no stem row, so the position is used directly as the index into
                // childOptionList.
                holderParent.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setText(QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childOptionList[position].optionIndex)
                CustomTextViewToPicture(activity,holderParent.convertView.findViewById(R.id.TvOptionContent),QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childOptionList[position].option)
            }
    }

    //决定该dataHolder有几个view(多少个viewHolder)
    private fun getChoiceTotalSize():Int{
        return QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childOptionList.size
    }
    override fun getItemCount(): Int {
        // One extra row for the analysis, so an empty option list still shows the analysis row
        // alone.
        return  getChoiceTotalSize()+1
    }
    override fun getItemViewType(position: Int): Int{
        // Returning the position makes each row its own view type, which lets getHolderView pick a
        // layout by comparing viewType with the option count.
        return position
    }

    //获取该大题下全部小题的解析;
    private fun getHtmlAnalysisAll():String{
        // itemCount is the number of children under question index_B, not the number of options.
        val itemCount= testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        var mHtmlAnalysis=""
        var analyze_no=0
        for(i in 0 until itemCount){
            // For sortIndexType 0 the child's own childAnalysis is used; for 1 each entry of its
            // itemList adds its own numbered analysis; any other value adds nothing.
            val type= QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,i).sortIndexType
            if(type==0){
                var itemAnalysis = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,i).childAnalysis
                // An empty analysis becomes the aibk_no_analyze string, and a non-empty one sets
                // analyze_no to 1, which nothing sets back to 0.
                if(itemAnalysis.isEmpty()){
                    itemAnalysis=activity.getString(R.string.aibk_no_analyze)
                }else{
                    analyze_no=1
                }
                // Entries are joined with <br>, and the first has no leading separator; analyses
                // "A" and "B" give "A<br>B".
                mHtmlAnalysis = if(mHtmlAnalysis.isNullOrEmpty()) {//为空的处理方式
                    itemAnalysis
                }else {//非第一个的处理方式
                    "$mHtmlAnalysis<br>$itemAnalysis"
                    }
            }
            else if(type==1){
                val itemCount_2 = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,i).itemList.size
                for(a in 0 until itemCount_2){
                    val sortIndex= QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,i).itemList[a].sortIndex
                    var itemAnalysis= QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,i).itemList[a].itemAnalysis

                    if(itemAnalysis.isEmpty()){
                        itemAnalysis=activity.getString(R.string.aibk_no_analyze)
                    }else{
                        analyze_no=1
                    }

                    // Item analyses are prefixed with their bold sort number, so sortIndex 2 and
                    // text "X" give "<b>2. </b>X".
                    mHtmlAnalysis = if(mHtmlAnalysis.isNullOrEmpty()){
                        "<b>$sortIndex. </b>$itemAnalysis"
                    }else{
                        "$mHtmlAnalysis<br><b>$sortIndex. </b>$itemAnalysis"
                    }
                }
            }
            // While no non-empty analysis has been found, the accumulated text is replaced by a
            // single aibk_no_analyze string, so children that all lack analysis yield one
            // placeholder rather than one per child.
            mHtmlAnalysis =if(analyze_no==0){
                activity.getString(R.string.aibk_no_analyze)
            }else{
                mHtmlAnalysis
            }

        }
            // With no children the loop never runs and an empty string is returned.
            return  mHtmlAnalysis
        }

    override fun getItemId(position: Int): Long {
        // Item ids equal positions, so they are stable only while the option count does not
        // change.
        return position.toLong()
    }
}
