/*
 * Binds a RecyclerView of student rows from one ClassLanguageInfor. getItemCount and
 * onBindViewHolder make the same type check, so the row count and the rows come from the same
 * list; any type other than 1 uses badStudentList. A tap writes the row's student into the shared
 * Ext fields before the activity starts.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassLanguageInfor
import com.zenreren.znbkxx.teacher.cognitivediagnosis.DiagnosisStuActivity

/**
 * 语言能力学生名单适配器: type 1 lists the good students, type 2 the bad ones. A row opens the
 * student's diagnosis.
 */
class LayoutYynl2Adapter(val context: Context, val type: Int, val classLanguageInfor: ClassLanguageInfor) :
    KBaseRecyclerAdapter() {

    /**
     * attachToRoot is false: parent only supplies layout params, and RecyclerView attaches the row
     * itself.
     */
    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_chyf_student, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val view = holder.convertView
        val stuID: String
        val stuName: String
        val photoPath: String
        val stuRank: Int
        if (type == 1) {
            // The four values are copied into vals so the click listener below keeps this row's
            // student.
            classLanguageInfor.goodStudentList[position].let {
                stuID = it.stuID; stuName = it.stuName; photoPath = it.StuPhtotoPath; stuRank = it.stuRank
            }
        } else {
            classLanguageInfor.badStudentList[position].let {
                stuID = it.stuID; stuName = it.stuName; photoPath = it.StuPhtotoPath; stuRank = it.stuRank
            }
        }
        ZenrerenMethod.loadRoundImage(context, view.findViewById<AppCompatImageView>(R.id.IvStudentHeadShot), photoPath)
        view.findViewById<AppCompatTextView>(R.id.TvStudentName).text = stuName
        // Hidden on each bind; only the rank is shown in this list.
        view.findViewById<AppCompatTextView>(R.id.TvScoreRate).visibility = View.GONE
        // stuRank 3 shows 第3名.
        view.findViewById<AppCompatTextView>(R.id.TvMasteryRank).text = "第${stuRank}名"
        ZenrerenMethod.addClickScale(view.findViewById<LinearLayoutCompat>(R.id.LlStuItemView))
        view.findViewById<LinearLayoutCompat>(R.id.LlStuItemView).setOnClickListener {
            // Both Ext fields are set before startActivity, so they already hold this row's
            // student when the activity is launched.
            Ext.STU_ID = stuID
            Ext.STU_NAME = stuName
            context.startActivity(Intent(context, DiagnosisStuActivity::class.java))
        }
        // With 5 rows, only position 4 drops the divider.
        view.findViewById<View>(R.id.ViewDividingLine).visibility =
            if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return if (type == 1) classLanguageInfor.goodStudentList.size else classLanguageInfor.badStudentList.size
    }

    /**
     * Each position is its own view type, so a recycled holder is only handed back for a row at
     * the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
