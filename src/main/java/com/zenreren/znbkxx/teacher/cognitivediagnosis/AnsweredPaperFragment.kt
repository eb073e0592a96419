/*
 * Shows personTotalPaperCount in a condensed asset font, followed by five signed paper-count
 * differences read from a PaperNumInfo parcelable. The sign of each difference chooses the text
 * colour and the arrow, and its magnitude is printed with the unit 份. The data is read lazily on
 * its first use in initView, so the fragment must be created with a "paperNumInfo" argument.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.PaperNumInfo

import kotlin.math.abs

class AnsweredPaperFragment : BaseFragment() {

    /**
     * Lazy, so the arguments bundle is read only once the fragment is in use; a missing
     * "paperNumInfo" entry makes the !! throw on first access.
     */
    val data by lazy{ requireArguments().getParcelable<PaperNumInfo>("paperNumInfo")!! }

    override fun createLayout(): Int {
        return R.layout.fmt_answered_paper
    }

    override fun initView(mView: View) {
        view!!.findViewById<TextView>(R.id.tv_paper_num).text = data.personTotalPaperCount.toString()
        // Typeface.createFromAsset throws if the file is absent from assets, so this path must
        // match the asset name exactly.
        view!!.findViewById<TextView>(R.id.tv_paper_num).typeface = Typeface.createFromAsset(requireActivity().assets,"fonts/DIN Condensed Bold.ttf")
        // A negative change gets #ee4a4a, a down arrow and the absolute value, so -3 becomes ↓3份.
        if(data.paperCountChange<0){
            view!!.findViewById<TextView>(R.id.tv_last_week).setTextColor(Color.parseColor("#ee4a4a"))
            view!!.findViewById<TextView>(R.id.tv_last_week).text = "↓${abs(data.paperCountChange)}份"
        }else if(data.paperCountChange==0){
            view!!.findViewById<TextView>(R.id.tv_last_week).setTextColor(Color.parseColor("#666666"))
            view!!.findViewById<TextView>(R.id.tv_last_week).text = "↑0份"
        }else{
            view!!.findViewById<TextView>(R.id.tv_last_week).setTextColor(Color.parseColor("#00aa00"))
            view!!.findViewById<TextView>(R.id.tv_last_week).text = "↑${data.paperCountChange}份"
        }

        // The same three-way sign rule repeats for each remaining field and its own TextView; keep
        // the branches in step when changing colours or text.
        if(data.trastClassAvgPaper<0){
            view!!.findViewById<TextView>(R.id.tv_class_avg).setTextColor(Color.parseColor("#ee4a4a"))
            view!!.findViewById<TextView>(R.id.tv_class_avg).text = "↓${abs(data.trastClassAvgPaper)}份"
        }else if(data.trastClassAvgPaper==0){
            view!!.findViewById<TextView>(R.id.tv_class_avg).setTextColor(Color.parseColor("#666666"))
            view!!.findViewById<TextView>(R.id.tv_class_avg).text = "↑0份"
        }else{
            view!!.findViewById<TextView>(R.id.tv_class_avg).setTextColor(Color.parseColor("#00aa00"))
            view!!.findViewById<TextView>(R.id.tv_class_avg).text = "↑${data.trastClassAvgPaper}份"
        }

        if(data.trastClassMaxPaper<0){
            view!!.findViewById<TextView>(R.id.tv_class_high).setTextColor(Color.parseColor("#ee4a4a"))
            view!!.findViewById<TextView>(R.id.tv_class_high).text = "↓${abs(data.trastClassMaxPaper)}份"
        }else if(data.trastClassMaxPaper==0){
            view!!.findViewById<TextView>(R.id.tv_class_high).setTextColor(Color.parseColor("#666666"))
            view!!.findViewById<TextView>(R.id.tv_class_high).text = "↑0份"
        }else{
            view!!.findViewById<TextView>(R.id.tv_class_high).setTextColor(Color.parseColor("#00aa00"))
            view!!.findViewById<TextView>(R.id.tv_class_high).text = "↑${data.trastClassMaxPaper}份"
        }

        if(data.trastGradeAvgPaper<0){
            view!!.findViewById<TextView>(R.id.tv_grade_avg).setTextColor(Color.parseColor("#ee4a4a"))
            view!!.findViewById<TextView>(R.id.tv_grade_avg).text = "↓${abs(data.trastGradeAvgPaper)}份"
        }else if(data.trastGradeAvgPaper==0){
            view!!.findViewById<TextView>(R.id.tv_grade_avg).setTextColor(Color.parseColor("#666666"))
            view!!.findViewById<TextView>(R.id.tv_grade_avg).text = "↑0份"
        }else{
            view!!.findViewById<TextView>(R.id.tv_grade_avg).setTextColor(Color.parseColor("#00aa00"))
            view!!.findViewById<TextView>(R.id.tv_grade_avg).text = "↑${data.trastGradeAvgPaper}份"
        }

        if(data.trastGradeMaxPaper<0){
            view!!.findViewById<TextView>(R.id.tv_grade_high).setTextColor(Color.parseColor("#ee4a4a"))
            view!!.findViewById<TextView>(R.id.tv_grade_high).text = "↓${abs(data.trastGradeMaxPaper)}份"
        }else if(data.trastGradeMaxPaper==0){
            view!!.findViewById<TextView>(R.id.tv_grade_high).setTextColor(Color.parseColor("#666666"))
            view!!.findViewById<TextView>(R.id.tv_grade_high).text = "↑0份"
        }else{
            view!!.findViewById<TextView>(R.id.tv_grade_high).setTextColor(Color.parseColor("#00aa00"))
            view!!.findViewById<TextView>(R.id.tv_grade_high).text = "↑${data.trastGradeMaxPaper}份"
        }

    }

}
