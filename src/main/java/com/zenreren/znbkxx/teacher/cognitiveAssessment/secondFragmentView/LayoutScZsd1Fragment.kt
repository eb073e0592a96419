/*
 * Fills a three-place podium of students for one of two metrics, study time or knowledge-point
 * speed, chosen by comparing rzName with two string resources. initView stores the view, puts
 * rzName into the title and then calls showAdvanceStarView. That method shows either the ranking
 * block or the empty block, depending on the list size. Each entry is written into the slot named
 * by its rank field, not by its position in the list. Ranks other than 1, 2 and 3 are ignored.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyTimeSpeedInfor

/*
学生时长速度 3个学生
 */
class LayoutScZsd1Fragment(
    rzName: String,
    classStudyTimeSpeedInfor: ClassStudyTimeSpeedInfor?
) : KBaseFragment() {
    val rzName = rzName
    val classStudyTimeSpeedInfor = classStudyTimeSpeedInfor
    private var rootView: View? = null

    override fun initView(view: View?) {
        rootView = view
        val tvTitle = rootView!!.findViewById<AppCompatTextView>(R.id.TvTitle)
        tvTitle.text = requireActivity().getString(R.string.tv_sc_zsd_title_a, rzName)
        showAdvanceStarView()
    }

    private fun showAdvanceStarView() {
        // The !! means the fragment must be built with non-null data before initView runs, or a
        // NullPointerException is thrown here.
        val size = classStudyTimeSpeedInfor!!.stuRankList.size
        // With no ranked students, the whole podium is hidden and the empty view is shown
        // instead. A list of 1 or 2 entries fills only the slots of its ranks.
        if (size < 1) {
            val RlRankStuListView = rootView!!.findViewById<RelativeLayout>(R.id.RlRankStuListView)
            RlRankStuListView.visibility = View.GONE
            val RlEmptyView = rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView)
            RlEmptyView.visibility = View.VISIBLE
        } else {
            val RlRankStuListView = rootView!!.findViewById<RelativeLayout>(R.id.RlRankStuListView)
            RlRankStuListView.visibility = View.VISIBLE
            val RlEmptyView = rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView)
            RlEmptyView.visibility = View.GONE

            if (size > 0) {
                // Both flags become true exactly when the list holds two or more entries. With a
                // single entry, only a rank-1 entry is drawn: a lone entry ranked 2 leaves every
                // slot untouched while the podium stays visible.
                var topIsShow = false
                var bottomIsShow = false
                if (size > 1) {
                    topIsShow = true
                }
                if (size > 1) {
                    bottomIsShow = true
                }
                for (i in 0 until size) {
                    val rank = classStudyTimeSpeedInfor!!.stuRankList[i].rank
                    val stuName = classStudyTimeSpeedInfor!!.stuRankList[i].stuName
                    val stuPhoto = classStudyTimeSpeedInfor!!.stuRankList[i].stuPhoto
                    val stuStudyTime = classStudyTimeSpeedInfor!!.stuRankList[i].stuStudyTime
                    val stuZsdSpeed = classStudyTimeSpeedInfor!!.stuRankList[i].stuZsdSpeed
                    // If rzName matches neither resource string, mName stays empty and each slot's
                    // metric text is blank.
                    var mName = ""
                    if (rzName == requireActivity().getString(R.string.tv_sc_zsd_array_1)) {
                        // Study time is shown as stored, with an "h" suffix and no rounding, so
                        // 3.5 displays as "3.5h".
                        mName = "${stuStudyTime}h"
                    } else if (rzName == requireActivity().getString(R.string.tv_sc_zsd_array_2)) {
                        // Speed goes through ZenrerenMethod.roundInt with 0 and is shown without a
                        // unit.
                        mName = ZenrerenMethod.roundInt(stuZsdSpeed, 0)
                            .toString()
                    }
                    // If two entries share a rank, the later one in the list overwrites the
                    // earlier one's photo, name and metric.
                    if (rank == 1) {
                        ZenrerenMethod.loadRoundImage(
                            requireActivity(),
                            rootView!!.findViewById<AppCompatImageView>(R.id.IvStudentHead1),
                            stuPhoto
                        )
                        val TvStuName1 = rootView!!.findViewById<AppCompatTextView>(R.id.TvStuName1)
                        TvStuName1.text = stuName
                        val TvStuIndex1 = rootView!!.findViewById<AppCompatTextView>(R.id.TvStuIndex1)
                        TvStuIndex1.text = mName
                    } else if (rank == 2) {
                        if (topIsShow) {
                            ZenrerenMethod.loadRoundImage(
                                requireActivity(),
                                rootView!!.findViewById<AppCompatImageView>(R.id.IvStudentHead2),
                                stuPhoto
                            )
                            val TvStuName2 =
                                rootView!!.findViewById<AppCompatTextView>(R.id.TvStuName2)
                            TvStuName2.text = stuName
                            val TvStuIndex2 =
                                rootView!!.findViewById<AppCompatTextView>(R.id.TvStuIndex2)
                            TvStuIndex2.text = mName
                        }
                    } else if (rank == 3) {
                        if (bottomIsShow) {
                            ZenrerenMethod.loadRoundImage(
                                requireActivity(),
                                rootView!!.findViewById<AppCompatImageView>(R.id.IvStudentHead3),
                                stuPhoto
                            )
                            val TvStuName3 =
                                rootView!!.findViewById<AppCompatTextView>(R.id.TvStuName3)
                            TvStuName3.text = stuName
                            val TvStuIndex3 =
                                rootView!!.findViewById<AppCompatTextView>(R.id.TvStuIndex3)
                            TvStuIndex3.text = mName
                        }
                    }
                }
            }
        }
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_sczsd_1
    }


}
