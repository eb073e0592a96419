/*
 * Shows one choice-type child question as a list: the stem with an optional audio icon first, then
 * one row per option, then that child's analysis. The view type equals the position, and the
 * option count decides which layout and binding each row gets. The option that matches the first
 * item's answer is drawn highlighted. Audio playback is not handled here. When the stem has an
 * audio path, the adapter passes that path and the play icon to an OnChildAudioListener, so
 * setChildAudioListener must be called before rows bind.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

class QuesReviewAdapterChildXzt(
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
        view = if(viewType==getChoiceTotalSize()+1){
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else if(viewType==0){
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_childask, parent, false)
        }else{
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
        return view
    }

    //用于设置每个viewHolder中的数据;
    override fun onBindViewHolder(holderParent: KBaseRecyclerViewHolder, position: Int){
        val choiceTotalSize=getChoiceTotalSize()
        if(position == choiceTotalSize+1){
            // Unlike the analysis in QuesReviewAdapterChildPpt, this uses only the childAnalysis
            // of child index_C.
            val itemAnalysis=QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childAnalysis
            CustomTextViewToPicture(activity,holderParent.convertView.findViewById(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(itemAnalysis))
        }else if(position==0){
            val childAsk: String = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childAsk
            // The stem is numbered with the first item's itemSortIndex, so itemList must hold at
            // least one entry; the option highlight below also depends on that first item.
            val itemSortIndex=QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).itemList[0].itemSortIndex
            holderParent.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).setText(itemSortIndex+". ")
            CustomTextViewToPicture(activity,holderParent.convertView.findViewById(R.id.TvChildAsk),childAsk)
            val mChildAudioPath=QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childAudio.path
            // An empty audio path hides the play icon; otherwise the icon is shown and handed to
            // the listener along with the path.
            if(mChildAudioPath.isEmpty()){
                holderParent.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA)
                    .visibility=View.GONE
            }else{
                holderParent.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA)
                    .visibility=View.VISIBLE
                // The !! throws a NullPointerException if no listener was set by the time a stem
                // row with audio binds.
                childAudioListener!!.onInitChildAudioPlayer(mChildAudioPath,holderParent.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA))
            }
        }else{
            // position-1 skips the stem row. showType 0 puts optionIndex on the button and the
            // option text beside it. Any other value (a picture) does the same, so the picture
            // shows beside the letter.
            if(QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childOptionList[position-1].showType==0) {
                holderParent.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setText(QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childOptionList[position-1].optionIndex)
                CustomTextViewToPicture(activity,holderParent.convertView.findViewById(R.id.TvOptionContent),QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childOptionList[position-1].option)
            }else{
                holderParent.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setText(QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childOptionList[position-1].optionIndex)
                CustomTextViewToPicture(activity,holderParent.convertView.findViewById(R.id.TvOptionContent),QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childOptionList[position-1].option)

            }

            //设置选项颜色，正确为绿色，错误为白色
            if(
                QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childOptionList[position-1].optionIndex
                ==
                QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).itemList[0].itemAnswer
            ){
                // The correct option is found by testing optionIndex for equality with
                // itemList[0].itemAnswer, so answer "B" highlights only the option whose
                // optionIndex is "B".
                holderParent.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility=View.GONE
                holderParent.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.resources.getColor(R.color.lancoooWhite))
                holderParent.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_green)
            }else{
                // Both branches set BtnDuiGou visibility, text color and background, so each row's
                // look depends only on its own comparison and not on earlier bindings.
                holderParent.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility=View.GONE
                holderParent.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.resources.getColor(R.color.textColor))
                holderParent.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_white)
            }
        }
    }

    //决定该dataHolder有几个view(多少个viewHolder)
    private fun getChoiceTotalSize():Int{
        return  QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,index_C).childOptionList.size
    }
    override fun getItemCount(): Int {
        // Two extra rows: the stem at position 0 and the analysis at the end.
        return  getChoiceTotalSize()+2
    }
    override fun getItemViewType(position: Int): Int{
        // One view type per position, so getHolderView can tell the stem, option and analysis rows
        // apart by number alone.
        return position
    }
    override fun getItemId(position: Int): Long {

        return position.toLong()
    }

    /**
     * Callback through which the owner connects an audio player to the stem's play icon.
     */
    interface OnChildAudioListener{
        fun onInitChildAudioPlayer(path:String,ivPlay:ImageView)
    }
    /**
     * Stays null until setChildAudioListener is called, and the stem binding dereferences it
     * whenever an audio path exists.
     */
    private var childAudioListener: OnChildAudioListener? = null

    fun setChildAudioListener(childAudioListener: OnChildAudioListener?){
        this.childAudioListener = childAudioListener
    }

}
