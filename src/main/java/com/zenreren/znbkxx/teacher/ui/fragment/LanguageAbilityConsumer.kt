/*
 * Handles the class language-ability response for CognitiveDiagnosisFragment. On success it stores
 * the data on the fragment and fills in the title text and the five axis labels. It then sets up a
 * horizontal RecyclerView whose adapter shares the axis maximum, and routes item clicks to the
 * fragment's dialog. Any other response code only shows the server message as a toast. The
 * fragment's rootView must already exist when accept runs, because every view lookup dereferences
 * it with !!.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.text.Html
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassLanguageAbilityInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.ui.adapter.AibkLanguageAbilityAdapter
import io.reactivex.functions.Consumer

class LanguageAbilityConsumer(private val fragment: CognitiveDiagnosisFragment) :
    Consumer<BaseData<ClassLanguageAbilityInfor>> {
    override fun accept(classLanguageAbilityInforBaseData: BaseData<ClassLanguageAbilityInfor>) {
        // A code of 1 marks success; the data is stored on the fragment first, so the adapter
        // below receives that same object.
        if (classLanguageAbilityInforBaseData.code == 1) {
            fragment.classLanguageAbilityInfor = classLanguageAbilityInforBaseData.data
            var titleStr = ""
            // Conclusion values 0 to 3 choose the rating word; any other value leaves titleStr
            // empty, so the formatted title shows no rating.
            when (fragment.classLanguageAbilityInfor!!.comprehensive.conclusion) {
                0 -> {
                    titleStr = "暂无诊断结果"
                }
                1 -> {
                    titleStr = "较差"
                }
                2 -> {
                    titleStr = "一般"
                }
                3 -> {
                    titleStr = "较好"
                }
            }
            fragment.rootView!!.findViewById<TextView>(R.id.TvTitleLanguageAbility).text =
                Html.fromHtml(
                    fragment.resources.getString(R.string.aibk_class_language_abaility_diagnosis, titleStr)
                )
            var good = fragment.classLanguageAbilityInfor!!.comprehensive.goodStuNum
            var normal = fragment.classLanguageAbilityInfor!!.comprehensive.generalStuNum
            var error = fragment.classLanguageAbilityInfor!!.comprehensive.badStuNum
            // These steps make error the largest of the three counts, with a negative good count
            // treated as 0; for example, good 5, normal 2 and error 3 leave error at 5.
            if (good <= 0)
                good = 0
            if (good >= normal)
                normal = good
            if (normal >= error)
                error = normal
            // Axis maximum: the largest count rounded up to the next multiple of 4 (at least 4)
            val maxValue = if(error <= 4) 4 else ((error / 4) * 4) + 4
            // maxValue is always a multiple of 4, so each label steps by an exact quarter; error 9
            // or 8 gives maxValue 12 and labels 0, 3, 6, 9, 12, while error 3 gives 4 and labels 0
            // to 4.
            fragment.rootView!!.findViewById<TextView>(R.id.TvLanguageAbailityScore0).text =
                (0 * (maxValue / 4)).toString()
            fragment.rootView!!.findViewById<TextView>(R.id.TvLanguageAbailityScore1).text =
                (1 * (maxValue / 4)).toString()
            fragment.rootView!!.findViewById<TextView>(R.id.TvLanguageAbailityScore2).text =
                (2 * (maxValue / 4)).toString()
            fragment.rootView!!.findViewById<TextView>(R.id.TvLanguageAbailityScore3).text =
                (3 * (maxValue / 4)).toString()
            fragment.rootView!!.findViewById<TextView>(R.id.TvLanguageAbailityScore4).text =
                (4 * (maxValue / 4)).toString()
            val layoutManager = LinearLayoutManager(
                fragment.activity
            )
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            fragment.rootView!!.findViewById<RecyclerView>(R.id.RvLanguageAbility)
                .layoutManager = layoutManager
            // The adapter receives the same maxValue that was used for the axis labels.
            val adapter = AibkLanguageAbilityAdapter(
                fragment.activity,
                fragment.classLanguageAbilityInfor!!,
                maxValue
            )
            adapter.setClickListener(object :
                AibkLanguageAbilityAdapter.OnClickListener {
                override fun onClick(flag: Int) {
                    var type = ""
                    // Flags 0 to 3 map to the type codes passed to the dialog; any other flag
                    // passes an empty string.
                    when (flag) {
                        0 -> type = "TL"
                        1 -> type = "KY"
                        2 -> type = "YD"
                        3 -> type = "XZ"
                    }
                    fragment.showLanguageAbailityDialogView(type)
                }

            })
            fragment.rootView!!.findViewById<RecyclerView>(R.id.RvLanguageAbility).adapter = adapter
        } else {
            MyToast.showToast(classLanguageAbilityInforBaseData.message)
        }
    }
}
