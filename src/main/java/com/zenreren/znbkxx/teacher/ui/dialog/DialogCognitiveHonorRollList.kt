/*
 * Shows a class's cognitive honor roll as a full-width sheet that slides up from the bottom of the
 * screen. The constructor keeps the roll data, and onCreate sets the layout and the window. It
 * then calls initView, which fills a three-slot podium from the leading entries of
 * classIndexInfoList. initView also hands the whole data object to an adapter for the vertical
 * list below. initView must run after setContentView, because every findViewById lookup depends on
 * that layout.
 */
package com.zenreren.znbkxx.teacher.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuCognitiveHonorRollListInfor
import com.zenreren.znbkxx.teacher.ui.adapter.AibkClassStuHonorRollListAdapter
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.CircleImageView
import android.widget.TextView

/**
 * A null context throws at construction, because of the !! applied before the Dialog superclass
 * call.
 */
class DialogCognitiveHonorRollList(context: Context?, classStuCognitiveHonorRollListInfor: ClassStuCognitiveHonorRollListInfor) :
    Dialog(context!!, R.style.CustomDialog) {
    val classStuCognitiveHonorRollListInfor = classStuCognitiveHonorRollListInfor

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_student_cognitive_honor_roll_list) //设置layout

        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.BOTTOM) //设置坐标
        dialogWindow.setWindowAnimations(R.style.MyDialogBottomTranslate) //设置弹出动画
        val layoutParams = dialogWindow.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Hands the edited attributes back to the dialog so the full-width, wrap-content size is
        // applied to the window.
        onWindowAttributesChanged(layoutParams)
        // A tap outside the sheet dismisses it, and so does the close icon wired in initView.
        setCanceledOnTouchOutside(true)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        findViewById<BamImageView>(R.id.IvCloseDialog).setOnClickListener {
            dismiss()
        }
        // The podium shows as many of the first three entries of classIndexInfoList as there
        // are; slots without a student stay empty. Index 0 fills
        // the "TopOne" views, so the list order decides the ranking shown.
        val topList = classStuCognitiveHonorRollListInfor.classIndexInfoList
        val nameIds = intArrayOf(R.id.TvNameTopOne, R.id.TvNameTopTwo, R.id.TvNameTopThree)
        val scoreIds = intArrayOf(R.id.TvScoreTopOne, R.id.TvScoreTopTwo, R.id.TvScoreTopThree)
        val headIds = intArrayOf(R.id.CivHeadTopOne, R.id.CivHeadTopTwo, R.id.CivHeadTopThree)
        val titleIds = intArrayOf(R.id.TvTitlesTopOne, R.id.TvTitlesTopTwo, R.id.TvTitlesTopThree)
        for (i in 0 until minOf(3, topList.size)) {
            findViewById<TextView>(nameIds[i]).text = topList[i].stuName
            // The score is shown as the text that ZenrerenMethod.killlingDouble produces, not as
            // the raw stuScore value.
            findViewById<TextView>(scoreIds[i]).text = ZenrerenMethod.killlingDouble(topList[i].stuScore)
            // Glide loads the photo asynchronously into the circular head view, bound to the
            // dialog's context.
            Glide.with(context).load(topList[i].stuPhotoPath).into(findViewById<CircleImageView>(headIds[i]))
            findViewById<TextView>(titleIds[i]).text = topList[i].cognitiveGradeName
        }

        var llManager = LinearLayoutManager(context)
        llManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.RvStuHonorRollList).layoutManager = llManager
        // The adapter gets the whole roll object, not only the entries after the podium. Which
        // rows it lists, and whether the top three appear again, is decided inside
        // AibkClassStuHonorRollListAdapter.
        var adapterAibkClassStuHonorRollList = AibkClassStuHonorRollListAdapter(
            context,
            classStuCognitiveHonorRollListInfor
        )
        findViewById<RecyclerView>(R.id.RvStuHonorRollList).adapter =
            adapterAibkClassStuHonorRollList
    }
}
