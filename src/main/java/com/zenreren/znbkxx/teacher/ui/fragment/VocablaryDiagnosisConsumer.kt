/*
 * Handles the class vocabulary diagnosis response by filling views under the fragment's rootView.
 * On code 1 the payload is stored in the fragment's classVocablaryDiagnosisInfor. TotalConslusion
 * then picks the header icon, title and subtitle. The lVList entries at index 0 (listening) and
 * index 1 (reading) feed two RecyclerViews. Each adapter gets a click listener built from this
 * consumer, and the listener reaches the fragment through it. Any other code only shows
 * data.message as a toast.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocablaryDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.ui.adapter.AibkListenVocabularyCountAdapter
import com.zenreren.znbkxx.teacher.ui.adapter.AibkReadVocabularyCountAdapter

import io.reactivex.functions.Consumer

/**网络请求回调**/
class VocablaryDiagnosisConsumer (val fragment: CognitiveDiagnosisFragment) : Consumer<BaseData<ClassVocablaryDiagnosisInfor>> {
    @Throws(Exception::class)
    override fun accept(data: BaseData<ClassVocablaryDiagnosisInfor>) {
        if (data.code == 1) {
            // The response is kept on the fragment before any view work, because the reads below
            // and both adapters use this field. Each !! on it throws if the payload is null, and
            // every !! on rootView requires the view to exist already.
            fragment.classVocablaryDiagnosisInfor = data.data
            // TotalConslusion selects the header: 0 shows the empty icon and fixed text, 1 the
            // weak-result strings, and 2 and 3 the good-result strings. Any other value leaves the
            // header views as they were.
            if (fragment.classVocablaryDiagnosisInfor!!.TotalConslusion == 0) {
                fragment.rootView!!.findViewById<ImageView>(R.id.IvVocabularyMasterIcon)!!
                    .setImageResource(R.mipmap.aibk_icon_chrz_empty)
                // getString substitutes the literal into the string resource, and Html.fromHtml
                // renders the markup the resource holds.
                fragment.rootView!!.findViewById<TextView>(R.id.TvTitleVocabularyMaster).text =
                    Html.fromHtml(
                        fragment.resources.getString(
                            R.string.aibk_class_vocabulary_master_rate_empty,
                            "暂无诊断结果"
                        )
                    )
                // This subtitle is set as plain text and does not go through Html.fromHtml.
                fragment.rootView!!.findViewById<TextView>(R.id.TvSubHeadVocabulary).text =
                    "班级学生词汇学习量较少,请督促学生抓紧学习"
            } else {
                // Branch 1 shows TotalVocaMin, and branches 2 and 3 show TotalVocaMix.
                val totalVocaMix: Double = fragment.classVocablaryDiagnosisInfor!!.TotalVocaMix
                val totalVocaMin: Double = fragment.classVocablaryDiagnosisInfor!!.TotalVocaMin
                val totalVocaMedium: Double = fragment.classVocablaryDiagnosisInfor!!.TotalVocaMedium
                if (fragment.classVocablaryDiagnosisInfor!!.TotalConslusion == 1) {
                    fragment.rootView!!.findViewById<ImageView>(R.id.IvVocabularyMasterIcon)!!
                        .setImageResource(R.mipmap.aibk_icon_chrz_c)
                    fragment.rootView!!.findViewById<TextView>(R.id.TvTitleVocabularyMaster).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_vocabulary_master_rate_bad,
                                "较差"
                            )
                        )
                    // The ratio goes through formatDouble with 2, is multiplied by 100 and is
                    // passed to killlingDouble before substitution. For example, a ratio that
                    // formatDouble returns as 0.35 becomes 35.0 before killlingDouble.
                    fragment.rootView!!.findViewById<TextView>(R.id.TvSubHeadVocabulary).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_vocabulary_master_small,
                                ZenrerenMethod.killlingDouble(
                                    ZenrerenMethod.formatDouble(
                                        totalVocaMin,
                                        2
                                    ) * 100
                                ).toString()
                            )
                        )
                } else if (fragment.classVocablaryDiagnosisInfor!!.TotalConslusion == 2) {
                    fragment.rootView!!.findViewById<ImageView>(R.id.IvVocabularyMasterIcon)!!
                        .setImageResource(R.mipmap.aibk_icon_chrz_b)
                    fragment.rootView!!.findViewById<TextView>(R.id.TvTitleVocabularyMaster).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_vocabulary_master_rate_good,
                                "较好"
                            )
                        )
                    fragment.rootView!!.findViewById<TextView>(R.id.TvSubHeadVocabulary).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_vocabulary_master_big,
                                ZenrerenMethod.killlingDouble(
                                    ZenrerenMethod.formatDouble(
                                        totalVocaMix,
                                        2
                                    ) * 100
                                )
                            )
                        )
                } else if (fragment.classVocablaryDiagnosisInfor!!.TotalConslusion == 3) {
                    // Level 3 differs from level 2 only in the icon; it uses the same title and
                    // subtitle resources.
                    fragment.rootView!!.findViewById<ImageView>(R.id.IvVocabularyMasterIcon)!!
                        .setImageResource(R.mipmap.aibk_icon_chrz_a)
                    fragment.rootView!!.findViewById<TextView>(R.id.TvTitleVocabularyMaster).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_vocabulary_master_rate_good,
                                "较好"
                            )
                        )
                    fragment.rootView!!.findViewById<TextView>(R.id.TvSubHeadVocabulary).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_vocabulary_master_big,
                                ZenrerenMethod.killlingDouble(
                                    ZenrerenMethod.formatDouble(
                                        totalVocaMix,
                                        2
                                    ) * 100
                                )
                            )
                        )
                }
            }
            // Sums masterStuNum over vocabMap entries 0, 1 and 2 of lVList[0]; for example, 4, 10
            // and 6 give 20. lVList needs at least two entries and each vocabMap at least three,
            // or get throws.
            var listenCount = 0
            for (i in 0..2) {
                listenCount = listenCount + fragment.classVocablaryDiagnosisInfor!!.lVList
                    .get(0).vocabMap.get(i).masterStuNum
            }
            // The same total is shown here and handed to the adapter below.
            fragment.rootView!!.findViewById<TextView>(R.id.TvListenMaxStuNum).text =
                listenCount.toString()
            // Each RecyclerView gets its own LinearLayoutManager, since a layout manager can be
            // attached to only one RecyclerView at a time.
            val linearLayoutManager1 = LinearLayoutManager(fragment.activity)
            linearLayoutManager1.orientation = LinearLayoutManager.VERTICAL
            fragment.rootView!!.findViewById<RecyclerView>(R.id.RvListenVocabularyCount)
                .setLayoutManager(linearLayoutManager1)
            // The adapter receives the summed student count and the whole diagnosis object, not
            // just the listening entry.
            val listenVocabularyCountAdapter = AibkListenVocabularyCountAdapter(
                fragment.activity,
                listenCount,
                fragment.classVocablaryDiagnosisInfor!!
            )
            // Passing this consumer gives the click listener a path back to the fragment.
            listenVocabularyCountAdapter.setClickListener(VocabularyListenCountClickListener(this))
            fragment.rootView!!.findViewById<RecyclerView>(R.id.RvListenVocabularyCount)
                .setAdapter(listenVocabularyCountAdapter)
            // Same three-entry sum as above, taken over lVList[1] for the reading list.
            var readCount = 0
            for (i in 0..2) {
                readCount = readCount + fragment.classVocablaryDiagnosisInfor!!.lVList
                    .get(1).vocabMap.get(i).masterStuNum
            }
            fragment.rootView!!.findViewById<TextView>(R.id.TvReadMaxStuNum).text =
                readCount.toString()
            val linearLayoutManager2 = LinearLayoutManager(fragment.activity)
            linearLayoutManager2.orientation = LinearLayoutManager.VERTICAL
            fragment.rootView!!.findViewById<RecyclerView>(R.id.RvReadVocabularyCount)
                .setLayoutManager(linearLayoutManager2)
            val readVocabularyCountAdapter = AibkReadVocabularyCountAdapter(
                fragment.activity,
                readCount,
                fragment.classVocablaryDiagnosisInfor!!
            )
            // The reading list's listener likewise holds this consumer to reach the fragment.
            readVocabularyCountAdapter.setClickListener(VocabularyReadCountClickListener(this))
            fragment.rootView!!.findViewById<RecyclerView>(R.id.RvReadVocabularyCount)
                .setAdapter(readVocabularyCountAdapter)
        } else {
            // Other codes show the server message and leave the views and the stored data as they
            // were.
            MyToast.showToast(data.message)
        }
    }

}
