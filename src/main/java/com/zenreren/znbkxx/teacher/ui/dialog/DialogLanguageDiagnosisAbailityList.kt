/*
 * Shows a dialog, pinned to the bottom of the screen, that summarises how a class splits across
 * three levels of one language ability, with a count line and a two-column student grid for each
 * level. Only the first entry of classAbilityInfo is read. Its ability code sets the name used in
 * the title, and its abilityInfo entries 0, 1 and 2 feed the good, general and poor sections in
 * that order. Each grid gets its own adapter, built from the whole data object plus the level
 * index 0, 1 or 2. The data must hold at least one ability entry with at least three levels, or
 * the indexing throws.
 */
package com.zenreren.znbkxx.teacher.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuLanguageAbilityInfor
import com.zenreren.znbkxx.teacher.ui.adapter.AibkLanguageAbailityStuItemAdapter
import com.zenreren.znbkxx.teacher.widget.BamImageView

class DialogLanguageDiagnosisAbailityList(
    context: Context?,
    val classStuLanguageAbilityInfor: ClassStuLanguageAbilityInfor
) :
    Dialog(context!!, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_student_language_diagnosis_abaility_list)

        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Applies the edited width and height to the dialog window.
        onWindowAttributesChanged(lp)
        setCanceledOnTouchOutside(true)

        initView()
    }

    private fun initView() {
        findViewById<BamImageView>(R.id.IvCloseDialog).setOnClickListener {
            dismiss()
        }

        val type = (classStuLanguageAbilityInfor.classAbilityInfo[0]).ablilityName
        // Maps the ability code to the display name used in the title and in every count line. For
        // example, "XZ" gives its mapped name, while an unlisted code such as "ZZ" leaves the name
        // blank and the lines still render.
        val name = when (type) {
            "TL" -> "听力"
            "KY" -> "口语"
            "YD" -> "阅读"
            "XZ" -> "写作"
            else -> ""
        }

        val titleView = findViewById<TextView>(R.id.TvTitleStuIntervalList)
        titleView.text = "语言认知能力情况 · ${name}能力"


        // Each count line fills the same string resource with the ability name, a level word and
        // that level's totalNum, then parses the result as HTML.
        var num = classStuLanguageAbilityInfor.classAbilityInfo[0].abilityInfo[0].totalNum
        var tv = findViewById<TextView>(R.id.TvAbailityGood)
        tv.text = Html.fromHtml(
            context.resources.getString(
                R.string.aibk_class_student_language_abaility_infor,
                name, "较好", num
            )
        )
        // Index 1 is the general level, shown between the good section (index 0) and the poor
        // section (index 2).
        num = classStuLanguageAbilityInfor.classAbilityInfo[0].abilityInfo[1].totalNum
        tv = findViewById<TextView>(R.id.TvAbailityGeneral)
        tv.text = Html.fromHtml(
            context.resources.getString(
                R.string.aibk_class_student_language_abaility_infor,
                name, "一般", num
            )
        )
        num = classStuLanguageAbilityInfor.classAbilityInfo[0].abilityInfo[2].totalNum
        tv = findViewById<TextView>(R.id.TvAbailityBad)
        tv.text = Html.fromHtml(
            context.resources.getString(
                R.string.aibk_class_student_language_abaility_infor,
                name, "较差", num
            )
        )

        // Two columns, laid out vertically. Each list needs its own layout manager
        // because one cannot be attached to two RecyclerViews.
        var mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        var recyclerView = findViewById<RecyclerView>(R.id.RvStuAbailityGoodList)
        recyclerView.layoutManager = mLayoutManager
        // Level index 0 pairs this grid with the good section, whose count came from
        // abilityInfo[0]; the grids below keep the same pairing with indices 1 and 2.
        var adapter = AibkLanguageAbailityStuItemAdapter(context, classStuLanguageAbilityInfor, 0)
        findViewById<RecyclerView>(R.id.RvStuAbailityGoodList).adapter = adapter

        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView = findViewById<RecyclerView>(R.id.RvStuAbailityGeneralList)
        recyclerView.layoutManager = mLayoutManager
        adapter = AibkLanguageAbailityStuItemAdapter(context, classStuLanguageAbilityInfor, 1)
        findViewById<RecyclerView>(R.id.RvStuAbailityGeneralList).adapter = adapter

        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView = findViewById<RecyclerView>(R.id.RvStuAbailityBadList)
        recyclerView.layoutManager = mLayoutManager
        adapter = AibkLanguageAbailityStuItemAdapter(context, classStuLanguageAbilityInfor, 2)
        findViewById<RecyclerView>(R.id.RvStuAbailityBadList).adapter = adapter

    }

}
