/*
 * Builds three summary pages for a cycling pager from one ClassRzzdOverviewAppInfor: page 0 reads
 * paperNumInfo, page 1 reads cognitiveIndexInfo and adds a letter-grade mark, and page 2 reads
 * predictedScoreInfo. The init block maps the shared global Ext.GLOBAL_GRADE_STU to Ext.STAGE_NO,
 * and onBindRealViewHolder later reads that global to pick the page titles, so the grade must
 * already be set when the adapter is built. Each bind fills the headline number, its unit and the
 * full mark. It then turns five signed comparison values into text, colour and an arrow icon by
 * one shared zero/negative/positive rule, and getDrawableLeftIcon supplies the arrows with bounds
 * already set. PagerViewHolder looks up every view by id once, when the holder is created.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.cycleviewpager2.adapter.CyclePagerAdapter
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassRzzdOverviewAppInfor

/**
 * Every page reads its values from classRzzdOverviewAppInfor at bind time, and context supplies
 * the strings, drawables, assets and fonts.
 */
class LayoutMainCaTopAdapter(val context:Context,val classRzzdOverviewAppInfor:ClassRzzdOverviewAppInfor): CyclePagerAdapter<LayoutMainCaTopAdapter.PagerViewHolder>(){
    /**
     * Like the title, circle-background and unit arrays, this one is indexed by the real page
     * position, so it holds three entries to match getRealItemCount. Adding a page without
     * extending all four arrays makes binding throw ArrayIndexOutOfBoundsException.
     */
    private val arrayTopIcon = arrayOf(
        R.mipmap.aibk_icon_ca_top_picture_1,
        R.mipmap.aibk_icon_ca_top_picture_2,R.mipmap.aibk_icon_ca_top_picture_3)

    /**
     * Used when Ext.STAGE_NO is "C"; arrayFirstTitleX below is used for "B", and the two differ
     * only in the third page's string.
     */
    private val arrayFirstTitle=arrayOf(R.string.tv_title_1,R.string.tv_title_2,R.string.tv_title_3)
    private val arrayFirstTitleX=arrayOf(R.string.tv_title_1,R.string.tv_title_2,R.string.tv_title_4)
    /**
     * Grade names "A" to "E" map to indices 0 to 4 in onBindRealViewHolder.
     */
    private val arrayMarkIcon= arrayOf(R.mipmap.aibk_icon_ca_level_a,R.mipmap.aibk_icon_ca_level_b,R.mipmap.aibk_icon_ca_level_c,R.mipmap.aibk_icon_ca_level_d,R.mipmap.aibk_icon_ca_level_e)
    private val arrayCircleBg= arrayOf(R.mipmap.aibk_icon_ca_circle_progress_blue,R.mipmap.aibk_icon_ca_circle_progress_orange,R.mipmap.aibk_icon_ca_circle_progress_green)
    /**
     * Unit suffix per page: "份" for page 0 and "分" for pages 1 and 2. It is shown beside the
     * headline number and appended to non-zero comparison values.
     */
    private val arrayNumberUnit=arrayOf("份","分","分")
    /**
     * Row titles for the five comparison rows on page 1; pages 0 and 2 use arrayChangeClassTitle
     * below.
     */
    private val arrayChangeClassTitleX=arrayOf(R.string.tv_change_class_title_x1,R.string.tv_change_class_title_x2,R.string.tv_change_class_title_x3,
        R.string.tv_change_class_title_x4,R.string.tv_change_class_title_x5)

    private val arrayChangeClassTitle=arrayOf(R.string.tv_change_class_title_1,R.string.tv_change_class_title_2,R.string.tv_change_class_title_3,
        R.string.tv_change_class_title_4,R.string.tv_change_class_title_5)
    /**
     * Index 1 is drawn for negative values and index 2 for zero or positive ones; both are read
     * with !!.
     */
    private val arrayChangeIcon= arrayOf(null,R.mipmap.aibk_icon_arrow_down_red,R.mipmap.aibk_icon_arrow_up_green)
    /**
     * Matches arrayChangeIcon by index: entry 1 is the red for negatives and entry 2 the green for
     * zero and positives.
     */
    private val arrayChangeTextColor= arrayOf(Color.parseColor("#666666"),Color.parseColor("#ee4a4a"),Color.parseColor("#00aa00"))
    /**
     * Runs once per adapter instance and writes the global Ext.STAGE_NO: "B" for K6–K9, "C" for
     * K10–K12. Any other grade leaves the earlier value in place, which may have been set
     * elsewhere.
     */
    init {
        if(Ext.GLOBAL_GRADE_STU=="K6"||Ext.GLOBAL_GRADE_STU=="K7"||Ext.GLOBAL_GRADE_STU=="K8"||Ext.GLOBAL_GRADE_STU=="K9") {
            Ext.STAGE_NO="B"
        }else if(Ext.GLOBAL_GRADE_STU=="K10"||Ext.GLOBAL_GRADE_STU=="K11"||Ext.GLOBAL_GRADE_STU=="K12"){
            Ext.STAGE_NO="C"
        }

    }
    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.aibk_adapter_item_main_ca_top, parent, false)
        return PagerViewHolder(view)
    }

    /**
     * position is the real page index, 0 to 2, and is used directly as an array index. Binding
     * always sets views in the same order: title and mark, then the headline number, then the five
     * comparison rows. Each row's values come from the section object that matches the page.
     */
    override fun onBindRealViewHolder(holder: PagerViewHolder, position: Int) {
        holder.mIvTopIcon.setImageResource(arrayTopIcon[position])
        // If STAGE_NO is neither "B" nor "C", the title is not set, so the view keeps its inflated
        // or previously bound text.
        if(Ext.STAGE_NO=="B") {
            holder.mTvTitle.text=context.getString(arrayFirstTitleX[position])
        }else if(Ext.STAGE_NO=="C") {
            holder.mTvTitle.text=context.getString(arrayFirstTitle[position])
        }
        // Only page 1 shows the grade mark; pages 0 and 2 hide it with GONE, so it takes no layout
        // space.
        if(position==0||position==2){
            holder.mIvMarkIcon.visibility=View.GONE
        }else{
            holder.mIvMarkIcon.visibility=View.VISIBLE
            // Exact string match on the grade name: "C" selects arrayMarkIcon[2]. Any other value,
            // including lower case or null, gives resource 0, so no mark image is shown.
            val markIcon = when {
                classRzzdOverviewAppInfor.cognitiveIndexInfo.cognitiveGradeName=="A" -> {
                    arrayMarkIcon[0]
                }
                classRzzdOverviewAppInfor.cognitiveIndexInfo.cognitiveGradeName=="B" -> {
                    arrayMarkIcon[1]
                }
                classRzzdOverviewAppInfor.cognitiveIndexInfo.cognitiveGradeName=="C" -> {
                    arrayMarkIcon[2]
                }
                classRzzdOverviewAppInfor.cognitiveIndexInfo.cognitiveGradeName=="D" -> {
                    arrayMarkIcon[3]
                }
                classRzzdOverviewAppInfor.cognitiveIndexInfo.cognitiveGradeName=="E" -> {
                    arrayMarkIcon[4]
                }
                else -> {
                    0
                }
            }
            holder. mIvMarkIcon.setImageResource(if(position==1) markIcon else 0)
        }

        // These stay Strings because they are copied straight from the data fields. Page 0 leaves
        // fullValue empty, and the full-mark view is hidden for that page anyway.
        var numberValue=""
        var fullValue=""
        when (position) {
            0 -> {
                numberValue = classRzzdOverviewAppInfor.paperNumInfo.classTotalPaperCount
                fullValue=""
            }
            1 -> {
                numberValue =classRzzdOverviewAppInfor.cognitiveIndexInfo.classAvgIndex
                fullValue=classRzzdOverviewAppInfor.cognitiveIndexInfo.fullIndex
            }
            2 -> {
                numberValue =classRzzdOverviewAppInfor.predictedScoreInfo.classAvgScore
                fullValue=classRzzdOverviewAppInfor.predictedScoreInfo.fullScore
            }
        }
        //设置背景
        holder.mLlNumberView.setBackgroundResource(arrayCircleBg[position])
        //设置值
        holder.mTvNumberValue.text=numberValue
        //设置值的字体
        holder.mTvNumberValue.typeface= Typeface.createFromAsset(context.assets,"fonts/DIN Condensed Bold.ttf")
        //设置单位
        holder.mTvNumberUnit.text=arrayNumberUnit[position]
        // Page 0 has no full mark. Pages 1 and 2 format fullValue into R.string.tv_full_score as
        // its format argument.
        if(position==0){
            holder.mTvNumberFull.visibility=View.GONE
        }else {
            holder.mTvNumberFull.visibility=View.VISIBLE
            //设置满分
            holder.mTvNumberFull.text = context.resources.getString(R.string.tv_full_score, fullValue)
        }

        //变化与对比项的标题
        if(position==1){
            holder.mTvChangeClass1.text=context.getString(arrayChangeClassTitleX[0])
            holder.mTvChangeClass2.text=context.getString(arrayChangeClassTitleX[1])
            holder.mTvChangeClass3.text=context.getString(arrayChangeClassTitleX[2])
            holder.mTvChangeClass4.text=context.getString(arrayChangeClassTitleX[3])
            holder.mTvChangeClass5.text=context.getString(arrayChangeClassTitleX[4])
        }else{
            holder.mTvChangeClass1.text=context.getString(arrayChangeClassTitle[0])
            holder.mTvChangeClass2.text=context.getString(arrayChangeClassTitle[1])
            holder.mTvChangeClass3.text=context.getString(arrayChangeClassTitle[2])
            holder.mTvChangeClass4.text=context.getString(arrayChangeClassTitle[3])
            holder.mTvChangeClass5.text=context.getString(arrayChangeClassTitle[4])
        }
        // The five slots hold, in order, the change value and the comparisons with grade average,
        // area average, grade maximum and area maximum. Each is filled from the section that
        // matches the page.
        var changePaper=0
        var trastGradeAvgPaper=0
        var trastAreaAvgPaper=0
        var trastGradeMaxPaper=0
        var trastAreaMaxPaper=0



        // Pages 0 and 1 take integer fields as they are. Page 2 scores pass through
        // ZenrerenMethod.roundInt with 0, so all five values reach the sign check below as Int.
        when (position) {
            0 -> {
                changePaper=classRzzdOverviewAppInfor.paperNumInfo.changePaperCount
                trastGradeAvgPaper=classRzzdOverviewAppInfor.paperNumInfo.trastGradeAvgPaper
                trastAreaAvgPaper=classRzzdOverviewAppInfor.paperNumInfo.trastAreaAvgPaper
                trastGradeMaxPaper=classRzzdOverviewAppInfor.paperNumInfo.trastGradeMaxPaper
                trastAreaMaxPaper=classRzzdOverviewAppInfor.paperNumInfo.trastAreaMaxPaper
            }
            1 -> {
                changePaper=classRzzdOverviewAppInfor.cognitiveIndexInfo.changeIndex
                trastGradeAvgPaper=classRzzdOverviewAppInfor.cognitiveIndexInfo.gradeAvgIndexScore
                trastAreaAvgPaper=classRzzdOverviewAppInfor.cognitiveIndexInfo.areaAvgIndexScore
                trastGradeMaxPaper=classRzzdOverviewAppInfor.cognitiveIndexInfo.gradeMaxIndexScore
                trastAreaMaxPaper=classRzzdOverviewAppInfor.cognitiveIndexInfo.areaMaxIndexScore
            }
            2 -> {
                val changeScore=classRzzdOverviewAppInfor.predictedScoreInfo.changeScore
                val trastGradeAvgScore =classRzzdOverviewAppInfor.predictedScoreInfo.trastGradeAvgScore
                val trastAreaAvgScore =classRzzdOverviewAppInfor.predictedScoreInfo.trastAreaAvgScore
                val trastGradeMaxScore =classRzzdOverviewAppInfor.predictedScoreInfo.trastGradeMaxScore
                val trastAreaMaxScore =classRzzdOverviewAppInfor.predictedScoreInfo.trastAreaMaxScore
                changePaper=ZenrerenMethod.roundInt(changeScore,0)
                trastGradeAvgPaper=ZenrerenMethod.roundInt(trastGradeAvgScore,0)
                trastAreaAvgPaper=ZenrerenMethod.roundInt(trastAreaAvgScore,0)
                trastGradeMaxPaper=ZenrerenMethod.roundInt(trastGradeMaxScore,0)
                trastAreaMaxPaper=ZenrerenMethod.roundInt(trastAreaMaxScore,0)
            }
        }

        val drawable:Drawable
        val unitValue:String
        val textColor:Int
        // Rule for each row: 0 shows "0" with no unit, an up arrow and green. A negative value
        // drops its sign, adds the unit and shows a down arrow in red. A positive value adds the
        // unit and shows an up arrow in green.
        if(changePaper==0){
            drawable = getDrawableLeftIcon(arrayChangeIcon[2]!!)
            unitValue="0"
            textColor=arrayChangeTextColor[2]
        }else{
            // The sign is found by the '-' in the decimal string, and substring(1) removes that
            // leading character. For example, -3 on page 0 gives "-3" → "3" → "3份" with the red
            // down arrow, and 5 on page 2 gives "5分" in green.
            if(changePaper.toString().contains("-")){
                unitValue=changePaper.toString().substring(1)+arrayNumberUnit[position]
                    drawable = getDrawableLeftIcon(arrayChangeIcon[1]!!)

                    textColor=arrayChangeTextColor[1]

            }else{
                    unitValue=changePaper.toString()+arrayNumberUnit[position]
                    drawable = getDrawableLeftIcon(arrayChangeIcon[2]!!)
                    textColor=arrayChangeTextColor[2]

            }
        }

        //设置变化的值
        holder.mTvChangeClassValue1.text=unitValue
        // The arrow appears because getDrawableLeftIcon has already set its bounds;
        // setCompoundDrawables draws a drawable only at the bounds it carries.
        holder.mTvChangeClassValue1.setTextColor(textColor)
        holder.mTvChangeClassValue1.setCompoundDrawables(drawable,null,null,null)





        //与年级平均的对比
        val drawable2:Drawable
        val unitValue2:String
        val textColor2:Int
        // Grade-average comparison, using the same zero/negative/positive rule as the change value
        // above.
        if(trastGradeAvgPaper==0){
            drawable2 = getDrawableLeftIcon(arrayChangeIcon[2]!!)
            unitValue2="0"
            textColor2=arrayChangeTextColor[2]
        }else{
            if(trastGradeAvgPaper.toString().contains("-")){
                unitValue2=trastGradeAvgPaper.toString().substring(1)+arrayNumberUnit[position]
                drawable2 = getDrawableLeftIcon(arrayChangeIcon[1]!!)
                textColor2=arrayChangeTextColor[1]
            }else{
                unitValue2=trastGradeAvgPaper.toString()+arrayNumberUnit[position]
                drawable2 = getDrawableLeftIcon(arrayChangeIcon[2]!!)
                textColor2=arrayChangeTextColor[2]

            }
        }



        // On page 1 this row ignores the computed colour and arrow: the text is fixed green
        // #00aa00 with no icon, while unitValue2 still drops the sign and adds the unit.
        if(position==1){
            holder.mTvChangeClassValue2.text=unitValue2
            holder.mTvChangeClassValue2.setTextColor(Color.parseColor("#00aa00"))
            holder.mTvChangeClassValue2.setCompoundDrawables(null,null,null,null)
        }else{
            holder.mTvChangeClassValue2.text=unitValue2
            holder.mTvChangeClassValue2.setTextColor(textColor2)
            holder.mTvChangeClassValue2.setCompoundDrawables(drawable2,null,null,null)
        }

        //与区域平均的对比
        val drawable3:Drawable
        val unitValue3:String
        val textColor3:Int
        if(trastAreaAvgPaper==0){
            drawable3 = getDrawableLeftIcon(arrayChangeIcon[2]!!)
            unitValue3="0"
            textColor3=arrayChangeTextColor[2]
        }else{
            if(trastAreaAvgPaper.toString().contains("-")){
                unitValue3=trastAreaAvgPaper.toString().substring(1)+arrayNumberUnit[position]
                    drawable3 = getDrawableLeftIcon(arrayChangeIcon[1]!!)
                    textColor3=arrayChangeTextColor[1]
            }else{
                    unitValue3=trastAreaAvgPaper.toString()+arrayNumberUnit[position]
                    drawable3 = getDrawableLeftIcon(arrayChangeIcon[2]!!)
                    textColor3=arrayChangeTextColor[2]

            }
        }



        // Area-average row on page 1: same fixed green and no icon as the grade-average row.
        if(position==1){
            holder.mTvChangeClassValue3.text=unitValue3
            holder.mTvChangeClassValue3.setTextColor(Color.parseColor("#00aa00"))
            holder.mTvChangeClassValue3.setCompoundDrawables(null,null,null,null)
        }else{
            holder.mTvChangeClassValue3.text=unitValue3
            holder.mTvChangeClassValue3.setTextColor(textColor3)
            holder.mTvChangeClassValue3.setCompoundDrawables(drawable3,null,null,null)
        }

        //与年级最高的对比
        val drawable4:Drawable
        val unitValue4:String
        val textColor4:Int
        if(trastGradeMaxPaper==0){
            drawable4 = getDrawableLeftIcon(arrayChangeIcon[2]!!)
            unitValue4="0"
            textColor4=arrayChangeTextColor[2]
        }else{
            if(trastGradeMaxPaper.toString().contains("-")){
                unitValue4=trastGradeMaxPaper.toString().substring(1)+arrayNumberUnit[position]
                drawable4 = getDrawableLeftIcon(arrayChangeIcon[1]!!)
                textColor4=arrayChangeTextColor[1]
            }else{
                unitValue4=trastGradeMaxPaper.toString()+arrayNumberUnit[position]
                drawable4 = getDrawableLeftIcon(arrayChangeIcon[2]!!)
                textColor4=arrayChangeTextColor[2]

            }
        }



        // On page 1 the two maximum rows, this one and row 5, use fixed blue #0099ff with no icon
        // in place of the sign-based colour and arrow.
        if(position==1){
            holder.mTvChangeClassValue4.text=unitValue4
            holder.mTvChangeClassValue4.setTextColor(Color.parseColor("#0099ff"))
            holder.mTvChangeClassValue4.setCompoundDrawables(null,null,null,null)
        }else{
            holder.mTvChangeClassValue4.text=unitValue4
            holder.mTvChangeClassValue4.setTextColor(textColor4)
            holder.mTvChangeClassValue4.setCompoundDrawables(drawable4,null,null,null)
        }

        //与区域最高的对比
        val drawable5:Drawable
        val unitValue5:String
        val textColor5:Int
        if(trastAreaMaxPaper==0){
            drawable5 = getDrawableLeftIcon(arrayChangeIcon[2]!!)
            unitValue5="0"
            textColor5=arrayChangeTextColor[2]
        }else{
            if(trastAreaMaxPaper.toString().contains("-")){
                unitValue5=trastAreaMaxPaper.toString().substring(1)+arrayNumberUnit[position]
                drawable5 = getDrawableLeftIcon(arrayChangeIcon[1]!!)
                textColor5=arrayChangeTextColor[1]
            }else{
                unitValue5=trastAreaMaxPaper.toString()+arrayNumberUnit[position]
                drawable5 = getDrawableLeftIcon(arrayChangeIcon[2]!!)
                textColor5=arrayChangeTextColor[2]

            }
        }



        if(position==1){
            holder.mTvChangeClassValue5.text=unitValue5
            holder.mTvChangeClassValue5.setTextColor(Color.parseColor("#0099ff"))
            holder.mTvChangeClassValue5.setCompoundDrawables(null,null,null,null)
        }else{
            holder.mTvChangeClassValue5.text=unitValue5
            holder.mTvChangeClassValue5.setTextColor(textColor5)
            holder.mTvChangeClassValue5.setCompoundDrawables(drawable5,null,null,null)
        }

    }

    /**
     * Loads the drawable and sets its bounds to its minimum width and height, which is usually its
     * intrinsic size. Without bounds, setCompoundDrawables would give the icon zero size. A new
     * drawable is loaded for every row on every bind.
     */
    private fun getDrawableLeftIcon(resourceId:Int):Drawable{
        val drawable = context.resources.getDrawable(resourceId)
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        return drawable
    }
    /**
     * Fixed at three real pages; CyclePagerAdapter works from this count, and the per-page arrays
     * above are sized to match it.
     */
    override fun getRealItemCount(): Int {
           return 3
    }

    /**
     * Caches each child view once per holder so binds do not search the layout again. The ids must
     * exist in aibk_adapter_item_main_ca_top, because findViewById returns null for an id the
     * layout lacks, and the bind code uses these fields without null checks.
     */
    inner class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIvTopIcon=itemView.findViewById<AppCompatImageView>(R.id.IvTopIcon)
        val mTvTitle=itemView.findViewById<AppCompatTextView>(R.id.TvTitle)
        val mIvMarkIcon=itemView.findViewById<AppCompatImageView>(R.id.IvMarkIcon)
        val mLlNumberView=itemView.findViewById<LinearLayoutCompat>(R.id.LlNumberView)
        val mTvNumberValue=itemView.findViewById<AppCompatTextView>(R.id.TvNumberValue)
        val mTvNumberUnit=itemView.findViewById<AppCompatTextView>(R.id.TvNumberUnit)
        val mTvNumberFull=itemView.findViewById<AppCompatTextView>(R.id.TvNumberFull)

        val mTvChangeClass1=itemView.findViewById<AppCompatTextView>(R.id.TvChangeClass1)
        val mTvChangeClass2=itemView.findViewById<AppCompatTextView>(R.id.TvChangeClass2)
        val mTvChangeClass3=itemView.findViewById<AppCompatTextView>(R.id.TvChangeClass3)
        val mTvChangeClass4=itemView.findViewById<AppCompatTextView>(R.id.TvChangeClass4)
        val mTvChangeClass5=itemView.findViewById<AppCompatTextView>(R.id.TvChangeClass5)

        val mTvChangeClassValue1=itemView.findViewById<AppCompatTextView>(R.id.TvChangeClassValue1)
        val mTvChangeClassValue2=itemView.findViewById<AppCompatTextView>(R.id.TvChangeClassValue2)
        val mTvChangeClassValue3=itemView.findViewById<AppCompatTextView>(R.id.TvChangeClassValue3)
        val mTvChangeClassValue4=itemView.findViewById<AppCompatTextView>(R.id.TvChangeClassValue4)
        val mTvChangeClassValue5=itemView.findViewById<AppCompatTextView>(R.id.TvChangeClassValue5)
    }
}
