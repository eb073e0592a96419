/*
 * Fragment that shows a vertical RecyclerView of the short-answer layout, filled by
 * QuesReviewAdapterChildJdt. It builds that adapter with the same activity, review data and
 * index_A, index_B and index_C it was given. Everything is wired in initView, which KBaseFragment
 * calls with the layout from createLayout.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor

class QuesReviewFragmentParentJdt(
    val activity:AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A:Int,
    val index_B:Int,
    val index_C:Int,
    ) : KBaseFragment() {

        /**
         * Holds the view passed to initView and stays null until then.
         */
        var  rootView: View? =null
        override fun createLayout(): Int{
            return R.layout.aibk_adapter_parent_jdt
        }
        override fun initView(view: View){
            rootView = view

            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            // The layout manager is attached before the adapter, so the list can lay out rows as
            // soon as it has data.
            rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).layoutManager=linearLayoutManager


            // The adapter receives the same data and indices, so this fragment and its rows always
            // point at one child question.
            val adapterChildJdt = QuesReviewAdapterChildJdt(activity,testPaperReviewInfor,
                index_A,index_B,index_C)

            rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).adapter = adapterChildJdt

        }
}
