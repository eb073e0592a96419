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
 * Bottom sheet showing the top three entries of classIndexInfoList as a podium, with a scrolling
 * list below it. A null context throws NullPointerException at context!! before the dialog is
 * created.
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
        // Editing the attributes object alone does not resize the window. This call hands the
        // edited params back so the full-width, content-height size takes effect.
        onWindowAttributesChanged(layoutParams)
        setCanceledOnTouchOutside(true)
        // initView must run after setContentView; the views it looks up only exist once the layout
        // is inflated.
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        findViewById<BamImageView>(R.id.IvCloseDialog).setOnClickListener {
            dismiss()
        }
        // Indexes 0, 1 and 2 are read unconditionally, so classIndexInfoList needs at least three
        // entries. With fewer, an index exception is thrown and nothing is shown. Index 0 fills
        // the "TopOne" views, so the list order decides the ranking shown.
        var stuNameTopOne = classStuCognitiveHonorRollListInfor.classIndexInfoList[0].stuName
        var stuNameTopTwo = classStuCognitiveHonorRollListInfor.classIndexInfoList[1].stuName
        var stuNameTopThree = classStuCognitiveHonorRollListInfor.classIndexInfoList[2].stuName
        var stuScoreTopOne = classStuCognitiveHonorRollListInfor.classIndexInfoList[0].stuScore
        var stuScoreTopTwo = classStuCognitiveHonorRollListInfor.classIndexInfoList[1].stuScore
        var stuScoreTopThree = classStuCognitiveHonorRollListInfor.classIndexInfoList[2].stuScore
        var stuPhotoPathTopOne =
            classStuCognitiveHonorRollListInfor.classIndexInfoList[0].stuPhotoPath
        var stuPhotoPathTopTwo =
            classStuCognitiveHonorRollListInfor.classIndexInfoList[1].stuPhotoPath
        var stuPhotoPathTopThree =
            classStuCognitiveHonorRollListInfor.classIndexInfoList[2].stuPhotoPath

        var cognitiveGradeNameTopOne =
            classStuCognitiveHonorRollListInfor.classIndexInfoList[0].cognitiveGradeName
        var cognitiveGradeNameTopTwo =
            classStuCognitiveHonorRollListInfor.classIndexInfoList[1].cognitiveGradeName
        var cognitiveGradeNameTopThree =
            classStuCognitiveHonorRollListInfor.classIndexInfoList[2].cognitiveGradeName

        findViewById<TextView>(R.id.TvNameTopOne).text = stuNameTopOne
        findViewById<TextView>(R.id.TvNameTopTwo).text = stuNameTopTwo
        findViewById<TextView>(R.id.TvNameTopThree).text = stuNameTopThree
        findViewById<TextView>(R.id.TvScoreTopOne).text = ZenrerenMethod.killlingDouble(stuScoreTopOne)
        findViewById<TextView>(R.id.TvScoreTopTwo).text = ZenrerenMethod.killlingDouble(stuScoreTopTwo)
        findViewById<TextView>(R.id.TvScoreTopThree).text = ZenrerenMethod.killlingDouble(stuScoreTopThree)
        // Glide is bound to the dialog's context, so loads follow that context's lifecycle.
        Glide.with(context).load(stuPhotoPathTopOne).into(findViewById<CircleImageView>(R.id.CivHeadTopOne))
        Glide.with(context).load(stuPhotoPathTopTwo).into(findViewById<CircleImageView>(R.id.CivHeadTopTwo))
        Glide.with(context).load(stuPhotoPathTopThree).into(findViewById<CircleImageView>(R.id.CivHeadTopThree))
        findViewById<TextView>(R.id.TvTitlesTopOne).text = cognitiveGradeNameTopOne
        findViewById<TextView>(R.id.TvTitlesTopTwo).text = cognitiveGradeNameTopTwo
        findViewById<TextView>(R.id.TvTitlesTopThree).text = cognitiveGradeNameTopThree

        var llManager = LinearLayoutManager(context)
        llManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.RvStuHonorRollList).layoutManager = llManager
        // The adapter gets the whole info object, not the list with the first three removed.
        var adapterAibkClassStuHonorRollList = AibkClassStuHonorRollListAdapter(
            context,
            classStuCognitiveHonorRollListInfor
        )
        findViewById<RecyclerView>(R.id.RvStuHonorRollList).adapter =
            adapterAibkClassStuHonorRollList
    }
}
